/*
 * Handles a reservations load result: on success with a non-null list it opens
 * ReservationsFragment in non-company mode, titled with the reservations string. It opens the same
 * screen as CompaniesResultHandler and differs only in the title and the _isCompany flag.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

class ReservationsResultHandler(private val fragment: MainFragment) :
    (Boolean, String?, ArrayList<ReservableInfos>?) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: String?, // not used
        p3: ArrayList<ReservableInfos>?
    ) {
        if (p1) {
            if (p3 != null) {
                MainActivity.replaceFragment(
                    ReservationsFragment.newInstance(
                        fragment.getString(R.string.str_reservations),
                        p3,
                        _isCompany = false
                    )
                )
            }
        }
    }
}
