/*
 * Handles the result of a reservations lookup. On success, it opens the reservations fragment even
 * for a null result, passing a localized title, a reserved flag and both lists.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ReservationsMyFragment
import com.garlatro.lsc21.R

internal object GoToReservationAction : (Boolean, String?, Reservations?) -> Unit {
    override fun invoke(success: Boolean, message: String?, crrReservations: Reservations?) {
        if (success) {
            // isReserved is true only when the first reservable entry's reserve_type converts to 1
            // through toIntEx.
            val isReserved =
                crrReservations?.reservableinfos?.firstOrNull()?.reserve_type.toIntEx() == 1
            MainActivity.replaceFragment(
                ReservationsMyFragment(
                    crrContx?.getString(R.string.str_my_reservations).toStringEx(),
                    isReserved,
                    crrReservations?.reservationinfos ?: ArrayList(),
                    crrReservations?.reservableinfos
                )
            )
        }
    }
}
