/*
 * Zero-argument function object that does nothing when invoked, used as an empty callback.
 */
package com.garlatro.lsc21.fragments

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
