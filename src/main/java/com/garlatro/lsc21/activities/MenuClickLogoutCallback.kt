/*
 * On a successful logout reply, it resets idAs to 0, saves the returned participant if one is
 * present, reloads the home page data without navigating, and restarts MainActivity on a cleared
 * task.
 */
package com.garlatro.lsc21.activities

import android.content.Intent
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.SharedPref.shpParticipant

class MenuClickLogoutCallback(private val activity: MainActivity) : (Boolean, String?, ParticipantInfo?) -> Unit {
    override fun invoke(success: Boolean, msg: String?, data: ParticipantInfo?) {
        if (success) {
            shpParticipant.idAs = 0
            // A null data skips the save, but the reload and restart still happen.
            data?.saveData()
            MainActivity.loadHomePageData(false)
            val intent = Intent(activity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }
    }
}
