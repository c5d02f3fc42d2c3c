package com.garlatro.lsc21.Utility

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Keeps web pages (http, https) inside the app's WebView, and hands any other link (tel:,
 * mailto:, whatsapp:, market: ...) to the app that handles it. A link nothing can open is
 * ignored.
 */
class WebViewClientHelper : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handle(view, request.url)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handle(view, Uri.parse(url))
    }

    private fun handle(view: WebView, uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase()
        if (scheme == "http" || scheme == "https" || scheme == "about" || scheme == "data") return false
        try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
        }
        return true
    }
}
