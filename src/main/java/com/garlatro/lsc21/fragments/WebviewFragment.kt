/*
 * Shows one remote or inline document in either a PDF viewer or a WebView, and only one of the two
 * views is visible at a time. A URL ending in "pdf" (case-insensitive) is downloaded to a local
 * file and rendered in PDFView. Any other non-empty URL loads in the WebView. With no URL, the
 * data string is styled and loaded as HTML. onResume and onPause pass the lifecycle on to the
 * WebView and its timers, and onPause also calls the locale helper.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.garlatro.lsc21.Extentions.getStyledHtmlContentNew
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Utility.Downloader
import com.garlatro.lsc21.Utility.LocaleHelper
import com.garlatro.lsc21.Utility.WebViewClientHelper
import com.github.barteksc.pdfviewer.PDFView
import java.io.File

/**
 * When _url is non-empty it takes priority and data is ignored; data is used only when _url is
 * null or empty.
 */
class WebviewFragment(val _url : String?, val data : String?) : MasterFragment(){
    override var name: String = "WebviewFragment";

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this(null, null)

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (_url?.lowercase()?.endsWith("pdf") == true){
            Log.d(TAG, "onActivityCreated: pdf!")
            requireView().findViewById<WebView>(R.id.mWebView).setVisibilityEx(false);
            requireView().findViewById<PDFView>(R.id.pdfView).setVisibilityEx(true);

            val filename = _url.substring(_url.lastIndexOf('/')+1)
            // The callback receives the local file path. If the fragment's view is gone by the
            // time the download finishes, it returns without loading.
            Downloader.downloadFile(_url, filename) {
                (view ?: return@downloadFile).findViewById<PDFView>(R.id.pdfView)
                        .fromFile(File(it))
                        .enableSwipe(true)
                        .enableDoubletap(true)
                        .defaultPage(0)
                        .enableAnnotationRendering(false)
                        .password(null)
                        .load();
            };

            // Returning here skips the WebView setup below, which the PDF path does not need.
            return;
        }

        //If not pdf
        requireView().findViewById<PDFView>(R.id.pdfView).setVisibilityEx(false);
        requireView().findViewById<WebView>(R.id.mWebView).setVisibilityEx(true);

        //Setup webview
        requireView().findViewById<WebView>(R.id.mWebView).webViewClient = WebViewClientHelper();
        // A colour value of 0 is fully transparent, so the layout behind shows through the page.
        requireView().findViewById<WebView>(R.id.mWebView).setBackgroundColor(0);
        if (!_url.isNullOrEmpty()) {
            requireView().findViewById<WebView>(R.id.mWebView).loadUrl(_url.toStringEx());
        } else {
            val targetData = this.data.toStringEx();
            // There is no base URL, so the inline HTML has no origin for resolving relative links.
            // The raw data is wrapped by getStyledHtmlContentNew before loading.
            requireView().findViewById<WebView>(R.id.mWebView).loadDataWithBaseURL(null, targetData.getStyledHtmlContentNew(), "text/html", "utf-8", null);
            // Turning off the scroll container is applied only to inline HTML content, not to
            // loaded URLs.
            requireView().findViewById<WebView>(R.id.mWebView).setScrollContainer(false);
        }
    }

    override fun onResume() {
        super.onResume();

        requireView().findViewById<WebView>(R.id.mWebView)?.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not just this one.
        requireView().findViewById<WebView>(R.id.mWebView)?.resumeTimers();
    }

    override fun onPause() {
        super.onPause();
        requireView().findViewById<WebView>(R.id.mWebView)?.onPause();
        requireView().findViewById<WebView>(R.id.mWebView)?.pauseTimers();
        // The locale helper runs after the WebView has been paused.
        LocaleHelper.fixLocaleOnStopAndBack(resources!!);
    }
}
