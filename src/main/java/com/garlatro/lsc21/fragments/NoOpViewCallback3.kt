/*
 * Accepts a view and does nothing with it when invoked.
 */
package com.garlatro.lsc21.fragments

import android.view.View

internal class NoOpViewCallback3 : kotlin.jvm.functions.Function1<android.view.View, Unit> {
    override fun invoke(view: View) {
    }
}
