/*
 * Handles the result of a news lookup. On success, it opens a detail fragment for the news item,
 * titled by news_title, or shows a general error dialog if the item is null.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.NewsDetailFragment
import com.garlatro.lsc21.R

internal object GoToNewsAction : (Boolean, String?, News?) -> Unit {
    override fun invoke(success: Boolean, message: String?, crrNews: News?) {
        // A false success flag ends the call silently, and message is unused.
        if (success) {
            if (crrNews != null)
                MainActivity.replaceFragment(
                    NewsDetailFragment(
                        crrNews.news_title.toStringEx(),
                        crrNews
                    )
                )
            else
                crrContx.showErrorDialogEx(crrContx.getString(R.string.err_general))
        }
    }
}
