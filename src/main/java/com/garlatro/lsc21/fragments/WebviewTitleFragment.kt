/*
 * Shows a titled screen that hosts a web or PDF viewer as a child fragment. The companion
 * `openFile` is the entry point: a URL ending in "pdf" goes to an external app through an
 * ACTION_VIEW intent, any other non-empty URL opens a new instance of this fragment through
 * `MainActivity.replaceFragment`, and a missing URL shows an error dialog. When the instance is
 * created, `onCreated` sets up the optional action button and adds `WebviewFragment` or
 * `WebviewWithRefreshFragment` into `R.id.webview_container`.
 */
package com.garlatro.lsc21.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.garlatro.lsc21.R
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.activities.MainActivity

/**
 * `isLogin` sets both footer and profile visibility. `url` and `data` are passed unchanged to the
 * child viewer, and `withRefresh` picks which child class is used.
 */
class WebviewTitleFragment(_title: String,
                           isLogin: Boolean,
                           val url: String?,
                           val data: String?,
                           val btnTitle: String? = null,
                           var withRefresh: Boolean = true,
                           var callback: (() -> Unit)? = null): MasterFragment() {

    override var name: String = "WebviewTitleFragment"
    override var title: String = _title
    override var isViewBack: Boolean  = true
    override var isViewFooter: Boolean  = isLogin
    override var isViewProfile: Boolean  = isLogin

    /**
     * Set on the first `onCreated`, so a later call on the same instance returns early instead of
     * adding a second child viewer or binding the button again.
     */
    var isLoaded: Boolean = false

    companion object{

        fun openFile(url: String?, title: String?, withRefresh: Boolean = true){

            // A null or empty url falls to the error dialog below.
            if (url != null && url.isNotEmpty()){

                // The test runs on the lowercased ending, so "doc.PDF" goes to the external
                // viewer, while "doc.pdf?x=1" ends in "1" and opens in this fragment instead.
                if (url.lowercase().endsWith("pdf")){
                    val pdf = Uri.parse(url)
                    val newIntent = Intent(Intent.ACTION_VIEW)
                    newIntent.setDataAndType(pdf, "application/pdf")
                    newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    crrAct.startActivity(newIntent)
                }else{
                    // Pages open in the refreshing viewer unless a caller asks for the plain one.
                    if (withRefresh)
                        // Opened with `isLogin` false, so footer and profile are hidden, no button
                        // title is set and `data` is null, which makes the child load from the
                        // url.
                        MainActivity.replaceFragment(WebviewTitleFragment(title.toStringEx(), false, url,null, withRefresh = withRefresh))
                    else
                        MainActivity.replaceFragment(WebviewTitleFragment(title.toStringEx(), false, url,null, withRefresh = false))
                }
            }else{
                crrAct.showErrorDialogEx(crrContx.getString(R.string.str_file_does_not_exist))
            }

        }

    }

    override fun onCreated() {
        if (isLoaded)
            return

        isLoaded = true

        if (this.btnTitle != null) {
            requireView().findViewById<TextView>(R.id.tvBtn).setTextEx(this.btnTitle)
            requireView().findViewById<TextView>(R.id.tvBtn).setVisibilityEx(true)

            // The button only acts when a callback is set; the callback runs before
            // `MainActivity.onBackPressed` leaves this screen.
            requireView().findViewById<TextView>(R.id.tvBtn).setOnClickListenerEx {
                if (this.callback != null) {
                    this.callback?.invoke()
                    MainActivity.onBackPressed()
                }
            }

        }else{
            requireView().findViewById<TextView>(R.id.tvBtn).setVisibilityEx(false)
        }

        var webviewFragment: Fragment? = null
        if (!withRefresh) {
            webviewFragment = WebviewFragment(url, data)
        }else {
            webviewFragment = WebviewWithRefreshFragment(url,data)
        }
        // The viewer is added through this fragment's own child manager, so it lives and is
        // removed together with this fragment.
        childFragmentManager.beginTransaction().apply {
            setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            add(R.id.webview_container, webviewFragment)
            commit()
        }

    }

    // Create the view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(R.layout.fragment_webview_title, container, false)
    }

}
