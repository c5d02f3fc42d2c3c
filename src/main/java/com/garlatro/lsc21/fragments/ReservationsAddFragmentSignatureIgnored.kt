/*
 * Accepts a possibly null Bitmap and does nothing with it.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Bitmap

object ReservationsAddFragmentSignatureIgnored : (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {

    }
}
