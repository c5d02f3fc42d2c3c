/*
 * On a successful reply, it opens the racers screen with a title taken from the activity's string
 * resources.
 */
package com.garlatro.lsc21.activities

import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.RacersFragment

class MenuClickRacersCallback(private val activity: MainActivity): (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, msg: String?) {
        if (success) {
            MainActivity.replaceFragment(RacersFragment(activity.getString(R.string.str_my_racers)))
        }
    }
}
