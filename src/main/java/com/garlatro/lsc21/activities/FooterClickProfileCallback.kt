/*
 * On a successful reply, it reloads the participant data and opens a profile screen titled from
 * resources for the given participant.
 */
package com.garlatro.lsc21.activities

import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.ProfileFragment

class FooterClickProfileCallback(private val activity: MainActivity): (Boolean, String?, ParticipantInfo?) -> Unit {
    override fun invoke(success: Boolean, msg: String?, participantInfo: ParticipantInfo?) {
        if (success) {
            MainActivity.loadParticipantData()
            // On success, participantInfo must not be null, or the !! throws.
            MainActivity.replaceFragment(ProfileFragment(activity.getString(R.string.str_profile), participantInfo!!))
        }
    }
}
