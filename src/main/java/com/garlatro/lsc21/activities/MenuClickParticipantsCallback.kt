/*
 * On success, it opens the participants screen for participationId with the returned list and a
 * title from resources.
 */
package com.garlatro.lsc21.activities

import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.ParticipantsFragment

class MenuClickParticipantsCallback(private val activity: MainActivity): (Boolean, String?, ArrayList<ParticipantInfo>?, Int) -> Unit {
    override fun invoke(success: Boolean, msg: String?, data: ArrayList<ParticipantInfo>?, participationId: Int) {
        if (success) {
            // The cast needs data to be non-null on success; a null list makes the cast throw.
            MainActivity.replaceFragment(ParticipantsFragment(activity.getString(R.string.str_participants), data as ArrayList<ParticipantInfo>, participationId))
        }
    }
}
