/*
 * Accepts any value, including null, and ignores it: a do-nothing one-argument callback.
 */
package com.garlatro.lsc21.fragments

object NoOpConsumer : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
    }
}
