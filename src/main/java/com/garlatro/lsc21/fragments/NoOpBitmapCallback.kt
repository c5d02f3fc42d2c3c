/*
 * Accepts a possibly null bitmap and does nothing with it.
 */
package com.garlatro.lsc21.fragments

internal class NoOpBitmapCallback : kotlin.jvm.functions.Function1<android.graphics.Bitmap?, Unit> {
    override fun invoke(bitmap: android.graphics.Bitmap?) {
    }
}
