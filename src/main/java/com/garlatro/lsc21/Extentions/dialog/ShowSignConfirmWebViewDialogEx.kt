/*
 * Shows a non-cancelable dialog that displays a document from a URL, along with the signer's name
 * and today's date. It collects a signature bitmap before the save button can complete. URLs
 * ending in "pdf" are downloaded and rendered in a PDFView, and any other URL is loaded in a
 * WebView. Tapping the signature image opens showSignaturePadDialogEx, and its two callbacks
 * enable or disable the save card. The local btm is shared between the signature callbacks and the
 * save click, which dismisses the dialog and hands btm to okCallBack. A null receiver shows
 * nothing.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.KeyEvent.KEYCODE_BACK
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.Downloader
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.px
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.appDis
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.card.MaterialCardView
import java.io.File
import java.util.Calendar

fun Context?.showSignConfirmWebViewDialogEx(url: String, name: String, okCallBack: (Bitmap?) -> Unit) {
    this?.let { nonNullContext ->
        val dialog = Dialog(nonNullContext)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside taps do not close the dialog, but the key listener below still lets back dismiss
        // it.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.msg_sign_webview_confirm)
        dialog.findViewById<TextView>(R.id.tvSignatureWebViewConfOk).setTextEx(getString(R.string.str_save))
        dialog.findViewById<TextView>(R.id.tvSignatureWebViewConfCancel).setTextEx(getString(R.string.str_cancel))
        dialog.findViewById<TextView>(R.id.tbLabelSignature).setTextEx(getString(R.string.str_signature))
        dialog.findViewById<TextView>(R.id.tbLabelDate).setTextEx(getString(R.string.str_date))
        dialog.findViewById<TextView>(R.id.tbLabelName).setTextEx(getString(R.string.str_name))
        dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

        // The card is sized from the appDis display metrics, minus 40.px on each axis.
        var lp = dialog.findViewById<MaterialCardView>(R.id.lySignatureConfWebView).layoutParams
        lp.width = appDis.widthPixels - 40.px
        lp.height = appDis.heightPixels - 40.px
        dialog.findViewById<MaterialCardView>(R.id.lySignatureConfWebView).layoutParams = lp
        dialog.findViewById<TextView>(R.id.tvSignaturePartName).setTextEx(name)
        dialog.findViewById<TextView>(R.id.tvSignatureDate).setTextEx(Calendar.getInstance().time.formatDateEx().toEngNoEx())
        // The check is a case-insensitive suffix match. For example, ".../doc.PDF" takes the PDF
        // branch, while ".../doc.pdf?v=1" goes to the WebView.
        if (url.lowercase().endsWith("pdf")) {
            dialog.findViewById<PDFView>(R.id.pdfvSignatureConf).setVisibilityEx(true)
            dialog.findViewById<WebView>(R.id.wbvSignatureConf).setVisibilityEx(false)
            val downloadName = url.substring(url.lastIndexOf('/') + 1)
            // The callback receives a file path and renders the PDF from page 0, with annotations
            // off and no password. Until then the PDFView stays empty.
            Downloader.downloadFile(url, downloadName) {
                dialog.findViewById<PDFView>(R.id.pdfvSignatureConf).fromFile(File(it))
                    .enableSwipe(true)
                    .enableDoubletap(true)
                    .defaultPage(0)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .load()
            }

        } else {
            dialog.findViewById<PDFView>(R.id.pdfvSignatureConf).setVisibilityEx(false)
            dialog.findViewById<WebView>(R.id.wbvSignatureConf).setVisibilityEx(true)
            // Setting a WebViewClient keeps link navigation inside this WebView. The 0 background
            // color makes the view transparent.
            dialog.findViewById<WebView>(R.id.wbvSignatureConf).webViewClient = WebViewClient()
            dialog.findViewById<WebView>(R.id.wbvSignatureConf).settings.javaScriptEnabled = true
            dialog.findViewById<WebView>(R.id.wbvSignatureConf).setBackgroundColor(0)
            dialog.findViewById<WebView>(R.id.wbvSignatureConf).loadUrl(url)

        }

        // btm is captured by both the signature callbacks and the save click, so it holds whatever
        // signature was set most recently.
        var btm: Bitmap? = null
        dialog.findViewById<ImageView>(R.id.imgSignaturePart).setOnClickListenerEx {
            // Each tap clears the previous signature image before the pad opens. The save card's
            // enabled state changes only when one of the pad's callbacks runs.
            btm = null
            dialog.findViewById<ImageView>(R.id.imgSignaturePart).setImageDrawable(null)
            // The first callback receives the drawn bitmap and turns the save card red and enabled
            // only when that bitmap is non-null. The second callback greys out and disables the
            // save card.
            showSignaturePadDialogEx(this, {
                btm = it
                dialog.findViewById<ImageView>(R.id.imgSignaturePart).setImageBitmap(btm)

                if (btm != null) {
                    dialog.findViewById<MaterialCardView>(R.id.cvSignatureWebViewConfOk)
                        .setCardBackgroundColor(getColor(R.color.red_btn))
                    dialog.findViewById<MaterialCardView>(R.id.cvSignatureWebViewConfOk).isEnabled =
                        true
                }
            } , { it : Bitmap? ->
                dialog.findViewById<MaterialCardView>(R.id.cvSignatureWebViewConfOk)
                    .setCardBackgroundColor(getColor(R.color.gray_9))
                dialog.findViewById<MaterialCardView>(R.id.cvSignatureWebViewConfOk).isEnabled =
                    false

            })
        }

        // The save card starts grey and disabled, so saving needs a signature from the pad first.
        dialog.findViewById<MaterialCardView>(R.id.cvSignatureWebViewConfOk)
            .setCardBackgroundColor(getColor(R.color.gray_9))
        dialog.findViewById<MaterialCardView>(R.id.cvSignatureWebViewConfOk).isEnabled = false
        dialog.findViewById<MaterialCardView>(R.id.cvSignatureWebViewConfOk).setOnClickListenerEx {
            // The dialog is dismissed before okCallBack runs, so the callback runs after the
            // dialog has been told to close.
            dialog.dismiss()
            okCallBack(btm)
        }
        dialog.findViewById<TextView>(R.id.tvSignatureWebViewConfCancel).setOnClickListenerEx {
            dialog.dismiss()
        }
        // The listener returns true, so it consumes every key event. Back dismisses the dialog
        // without calling okCallBack.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KEYCODE_BACK) {
                dialog.dismiss()
            }
            true
        }
        dialog.show()
    }

}
