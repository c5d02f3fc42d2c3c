/*
 * Handles a race-types load result: a non-empty list opens RaceTypesFragment titled with the races
 * string, and a null or empty list shows an error dialog instead.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.activities.MainActivity

class RaceTypesResultHandler(private val fragment: MainFragment) :
    (Boolean, String?, ArrayList<RaceTypes>?) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        p3: ArrayList<RaceTypes>?
    ) {
        // A false flag does nothing, not even the error dialog.
        if (p1) {
            if (!p3.isNullOrEmpty()) {
                MainActivity.replaceFragment(
                    RaceTypesFragment(
                        fragment.getString(R.string.str_races),
                        p3
                    )
                )
            } else crrContx.showErrorDialogEx("Empty raceTypes")
        }
    }
}
