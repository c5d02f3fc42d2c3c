/*
 * After a successful signature upload, flags the fragment's reservation as having a signature
 * image, then calls addOrder with it.
 */
package com.garlatro.lsc21.fragments

class ReservationsAddFragmentSignatureSaved(private val fragment: ReservationsAddFragment) : (Boolean, String?) -> Unit {
    override fun invoke(ok: Boolean, refName: String?) {
        if (ok) {
            fragment.reservationInfos?.signature_image_exists = true
            fragment.addOrder(fragment.reservationInfos!!)
        }
    }
}
