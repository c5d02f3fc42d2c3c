/*
 * No-op callback passed by OnCreatedImageShown as the image dialog's close handler.
 */
package com.garlatro.lsc21.fragments

internal val OnCreatedImageDismissed: () -> Unit = {}
