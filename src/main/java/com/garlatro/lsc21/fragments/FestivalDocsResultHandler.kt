/*
 * Handles a festival-docs load result by opening a DocsFragment titled with the festival-guide
 * string when the flag is true and a list arrived.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.FestivalDocs
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

class FestivalDocsResultHandler(private val fragment: MainFragment) :
    (Boolean, String?, List<FestivalDocs>?) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: String?,
        it: List<FestivalDocs>?
    ) {
        var mustReloadFestivalDocsData = false
        mustReloadFestivalDocsData = p1
        if (mustReloadFestivalDocsData)
            // A null list or a false flag leaves the screen unchanged; an empty list still opens
            // DocsFragment.
            if (it != null) {
                MainActivity.replaceFragment(
                    DocsFragment(
                        fragment.getString(R.string.str_festival_guide),
                        it ?: ArrayList()
                    )
                )
            }
    }
}
