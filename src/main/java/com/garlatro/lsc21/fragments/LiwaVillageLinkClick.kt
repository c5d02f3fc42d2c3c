package com.garlatro.lsc21.fragments

import android.view.View
import com.garlatro.lsc21.DB.Models.LinksInfo
import com.garlatro.lsc21.Extentions.openUrlOnBrowserEx
import kotlin.jvm.internal.Ref

class LiwaVillageLinkClick(
    private val liwavillageLink: LinksInfo?,
    private val fragment: MainFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // A null link or url makes the click do nothing.
        liwavillageLink?.let {
            it.url?.apply { fragment.requireContext().openUrlOnBrowserEx(this) }
        }
    }
}
