package com.garlatro.lsc21.fragments

import android.view.View
import com.garlatro.lsc21.DB.Models.LinksInfo
import com.garlatro.lsc21.Extentions.openUrlOnBrowserEx
import kotlin.jvm.internal.Ref

class LiwaVillageLinkClick(
    private val liwavillageLink: Ref.ObjectRef<LinksInfo>,
    private val fragment: MainFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Reads the ref at click time; a null link or url makes the click do nothing.
        liwavillageLink.element?.let {
            it.url?.apply { fragment.requireContext().openUrlOnBrowserEx(this) }
        }
    }
}
