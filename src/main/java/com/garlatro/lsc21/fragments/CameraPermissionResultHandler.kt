package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.TicketsSummaryInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

/**
 * Home QR button: with the camera allowed, loads today's ticket summary and opens the scanner
 * with it. A refused permission or a failed load opens nothing.
 */
class CameraPermissionResultHandler(private val fragment: MainFragment) : (Boolean) -> Unit {
    override fun invoke(status: Boolean) {
        if (status)
            TicketsSummaryInfo.get { success, _, info ->
                if (success)
                    MainActivity.replaceFragment(TicketsScanFragment(fragment.getString(R.string.str_tickets), info))
            }
    }
}
