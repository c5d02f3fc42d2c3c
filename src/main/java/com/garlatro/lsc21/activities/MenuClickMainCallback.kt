/*
 * On success, it shows the activity's cached main fragment.
 */
package com.garlatro.lsc21.activities

import com.garlatro.lsc21.fragments.MainFragment

class MenuClickMainCallback(private val activity: MainActivity): (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, msg: String?) {
        if (success) {
            // Builds the fragment only on first use, so later taps reuse the same instance.
            if (activity.mainFragment == null) activity.mainFragment = MainFragment()
            MainActivity.replaceFragment(activity.mainFragment!!, true)
        }
    }
}
