/*
 * Handles a companies load result: when the flag is true and a list arrived, it opens
 * ReservationsFragment in company mode, titled with the companies string from MainFragment.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

class CompaniesResultHandler(private val fragment: MainFragment) :
    (Boolean, String?, ArrayList<ReservableInfos>?) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: String?, // not used
        p3: ArrayList<ReservableInfos>?
    ) {
        if (p1) {
            // An empty list still opens the screen; only a null list is skipped.
            if (p3 != null) {
                MainActivity.replaceFragment(
                    ReservationsFragment.newInstance(
                        fragment.getString(R.string.str_companies),
                        p3,
                        _isCompany = true
                    )
                )
            }
        }
    }

}
