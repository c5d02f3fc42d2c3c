/*
 * On a successful reply, it shows a newly built MainFragment; on failure, nothing changes.
 */
package com.garlatro.lsc21.activities

import com.garlatro.lsc21.fragments.MainFragment

object FooterClickMainCallback: (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, msg: String?) {
        if (success) {
            MainActivity.replaceFragment(MainFragment(), true)

        }
    }
}
