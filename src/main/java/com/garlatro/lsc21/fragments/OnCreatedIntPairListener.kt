/*
 * Listener for two Int arguments that ignores both and does nothing.
 */
package com.garlatro.lsc21.fragments

internal val OnCreatedIntPairListener: (Int, Int) -> Unit = { _: Int, _: Int -> }
