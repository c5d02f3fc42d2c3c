/*
 * After a successful signature upload, marks the reservation as having a signature image and
 * passes it to the fragment's addOrder; on failure nothing happens.
 */
package com.garlatro.lsc21.fragments

internal class SignatureUploadCallback(private val reservationInfos: com.garlatro.lsc21.DB.Models.ReservationInfos,
                                       private val fragment: ReservationsAddFragment) : (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, _msg: String?) {
        if (success) {
            reservationInfos?.signature_image_exists = true
            fragment.addOrder(reservationInfos)
        }
    }
}
