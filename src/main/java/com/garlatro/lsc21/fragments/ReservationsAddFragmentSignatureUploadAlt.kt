/*
 * Uploads the received signature bitmap as a reservationSignature image for the fragment's current
 * reservation, and ReservationsAddFragmentSignatureSavedAlt handles the result.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Bitmap
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE

class ReservationsAddFragmentSignatureUploadAlt(private val fragment: ReservationsAddFragment) : (Bitmap?) -> Unit {
    override fun invoke(bitmap: Bitmap?) {
        // A null bitmap skips the upload, and !! throws when reservationInfos or its
        // reservation_id is null.
        bitmap?.let {
            IMAGE.uploadSignImage(
                ENUM_IMAGE_TYPE.reservationSignature,
                fragment.reservationInfos!!.reservation_id!!,
                it,
                ReservationsAddFragmentSignatureSavedAlt(fragment)
            )
        }
    }
}
