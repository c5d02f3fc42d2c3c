/*
 * Shared no-op callback, passed where a completion action is required but nothing follows.
 */
package com.garlatro.lsc21.fragments

internal val OnCreatedEmptyAction: () -> Unit = {}
