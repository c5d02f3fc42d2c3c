/*
 * Footer click handler that opens the contact screen.
 */
package com.garlatro.lsc21.activities

import android.view.View
import com.garlatro.lsc21.DB.Models.Socials

object FooterClickContactUsCallback: (View) -> Unit {
    override fun invoke(v: View) {
        // If Socials.goToContactUs() returns null, the elvis returns early and no fragment is
        // replaced.
        MainActivity.replaceFragment(Socials.goToContactUs()?: return)

    }

}
