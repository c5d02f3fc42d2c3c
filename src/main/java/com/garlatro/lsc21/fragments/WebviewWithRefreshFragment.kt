/*
 * Displays either a PDF or a web page inside one layout, choosing by whether the url ends in
 * "pdf". For a PDF, `onActivityCreated` downloads the file with `Downloader` and renders it in
 * `PDFView`. Otherwise it sets up the `WebView` and loads inline `data` or HTML fetched with
 * OkHttp, and swipe-to-refresh reloads the url. The lifecycle overrides pause and resume the
 * WebView and its timers along with the fragment.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Extentions.getStyledHtmlContentNew
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Utility.Downloader
import com.garlatro.lsc21.Utility.LocaleHelper
import com.github.barteksc.pdfviewer.PDFView

import java.io.File
import java.io.IOException
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * When `data` is non-empty it takes priority over `_url` for web content; `_url` still decides the
 * PDF branch and the refresh reload.
 */
class WebviewWithRefreshFragment(val _url: String?,
                                 val data: String?): MasterFragment() {

    override var name: String = "WebviewFragment"

    // Content of the view
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)


        // The matching view is shown and the other hidden, so only one of `WebView` and `PDFView`
        // is visible.
        if (_url != null && _url.lowercase().endsWith("pdf")) {
            Log.d(TAG, "onActivityCreated: pdf!")

            requireView().findViewById<WebView>(R.id.mWebView).setVisibilityEx(false)
            requireView().findViewById<PDFView>(R.id.pdfView).setVisibilityEx(true)

            val nam = _url?.substring(_url!!.lastIndexOf('/') + 1)

            val url = _url.toString()

            // The callback's argument is used as a local file path; the PDF opens on page 0 with
            // swipe and double-tap enabled and annotations not rendered.
            Downloader.downloadFile(url, nam!!) {

                requireView().findViewById<PDFView>(R.id.pdfView)
                    .fromFile(File(it))
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .load()

            }

        }else{

            requireView().findViewById<PDFView>(R.id.pdfView).setVisibilityEx(false)
            requireView().findViewById<WebView>(R.id.mWebView).setVisibilityEx(true)

            requireView().findViewById<WebView>(R.id.mWebView).webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Inject the app font into the loaded page
                    view?.postDelayed({
                        // The script runs 500 ms after the page finishes. It appends a style
                        // element whose `!important` rules override the page's own font settings
                        // for body, paragraphs, headings and divs.
                        view?.evaluateJavascript("""
            var newStyle = document.createElement('style');
            newStyle.appendChild(document.createTextNode(
                "@font-face { font-family: 'almarai'; font-style: normal; font-weight: 400; src: url('file:///android_asset/sst_arabic_medium.ttf'); }" +
                "body, p, h1, h2, h3, h4, h5, h6, div { font-family: 'almarai' !important; }"
            ));
            document.head.appendChild(newStyle);
        """, null)
                    }, 500)
                }
            }

            requireView().findViewById<WebView>(R.id.mWebView).setBackgroundColor(Color.TRANSPARENT)

            // JavaScript must be on for the font script in `onPageFinished` to run, as well as any
            // scripts on the page.
            requireView().findViewById<WebView>(R.id.mWebView).settings.javaScriptEnabled = true
            requireView().findViewById<WebView>(R.id.mWebView).settings
                .javaScriptCanOpenWindowsAutomatically = true

            if (data != null && data.isNotEmpty()) {
                // Passing a null base URL means relative links inside `data` have no host to
                // resolve against.
                requireView().findViewById<WebView>(R.id.mWebView).loadDataWithBaseURL(
                    null,
                    getStyledHtmlContentNew(data.toString()),
                    "text/html",
                    "utf-8",
                    null
                )
            }else{
                val url = _url.toString()
                Log.d(TAG, "onActivityCreated: url=$url")

                // The page is fetched with OkHttp and its HTML is passed through
                // `getStyledHtmlContentNew` before loading. Because `url` is used as the base,
                // relative resources still resolve against it.
                downloadHtmlPage(url)
            }

            // Swipe Refresh
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {

                // Refresh reloads `_url` with `loadUrl`, so the refreshed page skips
                // `getStyledHtmlContentNew`. For inline `data`, this replaces it with the url's
                // page. A null `_url` reloads nothing.
                if (_url != null && !_url.lowercase(Locale.ROOT).endsWith("pdf")) {
                    requireView().findViewById<WebView>(R.id.mWebView).loadUrl(_url.toString())
                }

                // The spinner is cleared right away rather than when the page finishes loading.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing =
                    false
            }

        }
    }


    /**
     * A new client is built for each call. If the body is null, nothing is loaded.
     */
    private fun downloadHtmlPage(url: String) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
            }

            override fun onResponse(call: Call, response: Response) {
                val html = response.body?.string()
                if (html != null) {
                    // OkHttp delivers `onResponse` on a background thread, so the WebView load is
                    // posted to the UI thread. The null-safe `activity` and `view` drop the result
                    // if the fragment no longer has them.
                    activity?.runOnUiThread {
                        view?.findViewById<WebView>(R.id.mWebView)?.loadDataWithBaseURL(
                            url,
                            getStyledHtmlContentNew(html),
                            "text/html",
                            "UTF-8",
                            null
                        )
                    }
                }
            }
        })
    }


    // Create the view
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_webview_with_refresh, container, false)
    }


    override fun onResume() {
        super.onResume()

        // This resumes the page and the JavaScript timers that `onPause` paused.
        requireView().findViewById<WebView>(R.id.mWebView)?.apply {
            onResume()
            resumeTimers()
        }
    }

    override fun onPause() {
        super.onPause()

        requireView().findViewById<WebView>(R.id.mWebView)?.apply {
            onPause()
            // `pauseTimers` applies to all WebViews in the process, not only this one, until
            // `resumeTimers` runs in `onResume`.
            pauseTimers()
        }

        // This runs after the WebView is paused, passing this fragment's resources to
        // `LocaleHelper`.
        LocaleHelper.fixLocaleOnStopAndBack(this.resources)
    }
}
