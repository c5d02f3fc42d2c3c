/*
 * Handles a live-results query: when the request succeeded and the second flag says results exist,
 * it starts LiveBroadcastActivity. Otherwise it shows a no-live-result error, and a failed request
 * does nothing.
 */
package com.garlatro.lsc21.fragments

import android.content.Intent
import com.garlatro.lsc21.DB.Models.LiveResults
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.activities.LiveBroadcastActivity

class LiveResultsHandler(private val fragment: MainFragment) :
    (Boolean, String?, Boolean, LiveResults?) -> Unit {
    override fun invoke(bo: Boolean, s: String?, bo2: Boolean, inf: LiveResults?) {
        if (bo) {
            if (bo2) {
                // The results are stored in this class-level field before the activity starts,
                // because they are handed over through it rather than through the Intent.
                LiveBroadcastActivity.results = inf
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        LiveBroadcastActivity::class.java
                    )
                )
            } else crrContx.showErrorDialogEx(crrContx.getString(R.string.str_no_live_result))
        }

    }
}
