/*
 * Handles a calendar load result by swapping in a CalenderFragment titled from the owning
 * MainFragment's resources.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.AGENDA
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

class CalenderResultHandler(private val fragment: MainFragment) :
    (Boolean, String?, List<AGENDA>?) -> Unit {
    override fun invoke(p1: Boolean, p2: String?, p3: List<AGENDA>?) {
        // The string and the list are ignored here.
        if (p1)
            MainActivity.replaceFragment(CalenderFragment(fragment.getString(R.string.str_calender)))
    }
}
