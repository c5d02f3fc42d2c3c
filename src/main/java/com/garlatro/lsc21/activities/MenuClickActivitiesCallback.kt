/*
 * On success, it opens the activities screen with the returned participation list and a title from
 * resources.
 */
package com.garlatro.lsc21.activities

import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.ActivitiesFragment

class MenuClickActivitiesCallback(private val activity: MainActivity): (Boolean, String?, ArrayList<ParticipationInfo>?) -> Unit {
    override fun invoke(success: Boolean, msg: String?, data: ArrayList<ParticipationInfo>?) {
        if (success) {
            // data may be null here; it is passed to newInstance unchanged, and the third argument
            // is null.
            MainActivity.replaceFragment(ActivitiesFragment.newInstance(activity.getString(R.string.str_activities), data, null))
        }
    }
}
