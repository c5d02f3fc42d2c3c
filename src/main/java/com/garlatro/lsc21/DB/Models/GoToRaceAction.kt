/*
 * Handles the result of a race-type lookup that returns a list. On success, it opens a detail
 * fragment for the first race type, titled by race_type_name.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.RaceDetailFragment
import com.garlatro.lsc21.R

internal object GoToRaceAction : (Boolean, String?, ArrayList<RaceTypes>?) -> Unit {
    override fun invoke(success: Boolean, message: String?, crrRaces: ArrayList<RaceTypes>?) {
        if (success) {
            // Only the first element is shown. A null or empty list yields null here and leads to
            // the general error dialog.
            val crrRace = crrRaces?.firstOrNull()

            if (crrRace != null)
                MainActivity.replaceFragment(
                    RaceDetailFragment(
                        crrRace.race_type_name.toStringEx(),
                        crrRace
                    )
                )
            else
                crrContx.showErrorDialogEx(crrContx.getString(R.string.err_general))
        }
    }
}
