/*
 * On a successful demands load, opens the admin request list titled with the camping-site string.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

class DemandsAdminResultHandler(private val fragment: MainFragment) :
    (Boolean, String?, Demands?) -> Unit {
    override fun invoke(p1: Boolean, p2: String?, p3: Demands?) {
        if (p1) {
            // p3!! throws if a success arrives without a Demands object.
            MainActivity.replaceFragment(
                DemandRequestsAdminFragment(
                    fragment.getString(R.string.str_camping_site),
                    p3!!
                )
            )
        }
    }
}
