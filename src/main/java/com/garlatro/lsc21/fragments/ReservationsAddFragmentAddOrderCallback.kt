/*
 * Handles the result of creating a payment order: on success it puts the order in the shared
 * OrderHolder and opens ForPaymentActivity, passing orderUnique and this reservation's id as
 * extras.
 */
package com.garlatro.lsc21.fragments

import android.content.Intent
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.model.OrderHolder
import payment.sdk.android.core.Order

class ReservationsAddFragmentAddOrderCallback(private val fragment: ReservationsAddFragment, private val reservationInfos: ReservationInfos) : (Boolean, String?, Order?, Int?) -> Unit {
    override fun invoke(ok: Boolean, msg: String?, order: Order?, orderUnique: Int?) {
        // On failure or a null order nothing happens, and msg is not used.
        if (ok && order != null) {
            OrderHolder.order = order
            fragment.startActivity(Intent(
                fragment.requireContext(),
                ForPaymentActivity::class.java
            )
                .putExtra("orderUnique", orderUnique)
                .putExtra("reservationId", reservationInfos.reservation_id)
            )
        }
    }
}
