/*
 * After a successful load, it refreshes the participant data and opens a new MainFragment only
 * when withGoToMainFragment is true.
 */
package com.garlatro.lsc21.activities

import com.garlatro.lsc21.fragments.MainFragment

class LoadHomePageDataCallback(private val withGoToMainFragment: Boolean): (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, msg: String?) {
        if (success) {
            MainActivity.loadParticipantData()
            if (withGoToMainFragment){
                MainActivity.replaceFragment(MainFragment(), true)
            }
        }
    }
}
