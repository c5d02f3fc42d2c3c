/*
 * Switches the session to the participant in shpParticipant.id, saves the given participant,
 * reloads the home page data without navigating, and restarts MainActivity.
 */
package com.garlatro.lsc21.activities

import android.content.Intent
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.SharedPref.shpParticipant

class GetSingleParticipantCallback(private val participantInfo: ParticipantInfo, private val activity: MainActivity): () -> Unit {
    override fun invoke() {
        shpParticipant.idAs = shpParticipant.id
        participantInfo.saveData()
        MainActivity.loadHomePageData(false)
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the current task, so the new MainActivity starts
        // with no back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

}
