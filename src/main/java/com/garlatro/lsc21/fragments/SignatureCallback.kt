/*
 * Uploads a non-null signature bitmap as a reservation signature image, keyed by the reservation
 * id converted with toIntEx, and passes the upload result on to SignatureUploadCallback.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.Extentions.toIntEx

internal class SignatureCallback(private val reservationInfos: com.garlatro.lsc21.DB.Models.ReservationInfos,
                                 private val fragment: ReservationsAddFragment) : kotlin.jvm.functions.Function1<android.graphics.Bitmap?, Unit> {
    override fun invoke(bitmap: android.graphics.Bitmap?) {
        // A null bitmap stops here, so nothing is uploaded and no order follows.
        if (bitmap != null) {
            com.garlatro.lsc21.DB.Models.IMAGE.uploadSignImage(
                com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE.reservationSignature, reservationInfos.reservation_id.toIntEx(), bitmap,
                SignatureUploadCallback(reservationInfos, fragment)
            )
        }
    }
}
