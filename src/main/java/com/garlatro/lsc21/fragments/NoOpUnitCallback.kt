/*
 * Takes no arguments and does nothing when it is invoked.
 */
package com.garlatro.lsc21.fragments

internal class NoOpUnitCallback : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
    }
}
