/*
 * Handles the reply after an order is sent to the server. When both the reply and the stored
 * status succeed, it reloads the pending order by its unique number, sends a copy to the matching
 * payment-success handler, and then deletes the stored order.
 */
package com.garlatro.lsc21.activities

import com.garlatro.lsc21.DB.Models.OrderTempData
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.sRealm
import kotlin.jvm.internal.Ref

class AddToServerCallback(private val status: Boolean, private val orderData: Ref.ObjectRef<OrderTempData?>, private val orderUnique: Int): (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, msg: String?) {
        if (success && status){
            // Writes into the shared ref, so the caller also sees the reloaded record; it is null
            // when no row matches orderUnique.
            orderData.element =
                sRealm.where(OrderTempData::class.java).equalTo("order_unique", orderUnique)
                    .findFirst()
            orderData.element?.let { element ->
                val data = sRealm.copyFromRealm(element)
                when (data.order_type) {
                    ENUM_PAYMENT_TYPE.reservationFees -> MainActivity.paymentSuccessfullyReservation()
                    ENUM_PAYMENT_TYPE.raceJoinFees -> MainActivity.paymentSuccessfullyParticipation(data)
                    ENUM_PAYMENT_TYPE.ticketFees, ENUM_PAYMENT_TYPE.objectionFeedbackFees -> MainActivity.paymentSuccessfullyTicket(
                        data
                    )
                }
            }
            // The delete runs in a write transaction, as Realm requires, even when no order type
            // matched; a null record makes it do nothing.
            sRealm.executeTransaction {
                orderData.element?.deleteFromRealm()
            }
        }
    }

}
