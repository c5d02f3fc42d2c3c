/*
 * Runs when the reservable list has loaded: on success it replaces the current screen with a
 * ReservationsMyFragment that gets the my-reservations title, the fragment's company flag, the
 * constructor's reservationinfos, the loaded list and the page.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.Page
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx

class ReservationsAddFragmentGoToMyReservations(private val fragment: ReservationsAddFragment, private val reservations: Reservations?, private val page: Page?) : (Boolean, String?, ArrayList<ReservableInfos>?) -> Unit {
    /**
     * The reservations parameter shadows the constructor property, which is reached as
     * this.reservations; a null property gives an empty list.
     */
    override fun invoke(ok: Boolean, msg: String?, reservations: ArrayList<ReservableInfos>?) {
        // On failure nothing happens, and msg is not used.
        if (ok)
            MainActivity.replaceFragment(
                ReservationsMyFragment(
                    crrContx?.getString(R.string.str_my_reservations).toStringEx(),
                    fragment.isCompanyReservations,
                    this.reservations?.reservationinfos ?: arrayListOf(),
                    reservations,
                    null,
                    page
                )
            )
    }
}
