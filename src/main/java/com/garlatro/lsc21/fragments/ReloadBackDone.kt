/*
 * No-op completion callback with no arguments; invoking it has no effect.
 */
package com.garlatro.lsc21.fragments

internal val ReloadBackDone: () -> Unit = {}
