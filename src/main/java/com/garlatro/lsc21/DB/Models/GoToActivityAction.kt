/*
 * Handles the result of an agenda lookup. On success with an agenda, it opens that agenda's detail
 * fragment in the main activity, titled by its activity_title. On success with null, it shows a
 * general error dialog.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.CalenderDetailFragment
import com.garlatro.lsc21.R

internal object GoToActivityAction : (Boolean, String?, AGENDA?) -> Unit {
    override fun invoke(success: Boolean, message: String?, crrAgenda: AGENDA?) {
        // A false success flag does nothing, and message is never read.
        if (success) {
            if (crrAgenda != null)
                MainActivity.replaceFragment(
                    CalenderDetailFragment(
                        crrAgenda.activity_title.toStringEx(),
                        crrAgenda
                    )
                )
            else
                crrContx.showErrorDialogEx(crrContx.getString(R.string.err_general))
        }
    }
}
