/*
 * Shows one image in a zoomable PhotoView dialog, either from a Bitmap or from a URL that is
 * downloaded first. The file-level imageDialog holds the dialog on screen, so a request made while
 * one is showing is dropped and only hides MyApp's waiting indicator. The URL form turns the
 * indicator on, resolves relative paths against MyApp.urlBase, downloads the image, saves the home
 * page popup URL to shpSettings, and passes the bitmap to the Bitmap form. It wraps the callbacks
 * so the indicator goes off when the dialog closes.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import com.garlatro.lsc21.Extentions.downloadImageEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.SharedPref.shpSettings
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.appDis
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.card.MaterialCardView

/**
 * Set while an image dialog exists and set back to null by each close path, so the next call can
 * open a fresh one.
 */
private var imageDialog: Dialog? = null

// Plain forms, with the context first.
@JvmName("showImageDialogExPlain") fun showImageDialogEx(context: Context?, img: Bitmap, onCloseCallback: (() -> Unit)? = null, onClickCallback: (() -> Unit)? = null) =
    context.showImageDialogEx(img, onCloseCallback, onClickCallback)
@JvmName("showImageDialogExPlain2") fun showImageDialogEx(context: Context?, url: String?, onCloseCallback: (() -> Unit)? = null, onClickCallback: (() -> Unit)? = null) =
    context.showImageDialogEx(url, onCloseCallback, onClickCallback)

fun Context?.showImageDialogEx(
    img:Bitmap,
    onCloseCallback:(()->Unit)?=null,
    onClickCallback:(()->Unit)?=null
) {
    if (this == null) return
    // The new bitmap and its callbacks are discarded here, and neither callback will ever run for
    // this call.
    if (imageDialog?.isShowing == true) {
        MyApp.showWaiting(false);
        return
    }
    imageDialog = Dialog(this@showImageDialogEx, android.R.style.Theme_Dialog)
    imageDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    imageDialog?.setCancelable(false)
    imageDialog?.setContentView(R.layout.msg_image_dialog)
    imageDialog?.window?.decorView?.setBackgroundResource(android.R.color.transparent)
    // the layout is expected to contain lyMsg with layout params
    imageDialog?.findViewById<LinearLayoutCompat>(R.id.lyMsg)?.layoutParams!!
    imageDialog?.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
    )
    imageDialog?.findViewById<PhotoView>(R.id.imgPhoto)?.setImageBitmap(img)
    imageDialog?.findViewById<PhotoView>(R.id.imgPhoto)?.let { photoView ->
        photoView.layoutParams?.width = appDis.widthPixels -20
        photoView.scaleType = ImageView.ScaleType.FIT_CENTER
        photoView.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning the same params object applies the changed width and height to the view.
        photoView.layoutParams = photoView.layoutParams
        photoView.requestLayout()
    }
    imageDialog?.setCanceledOnTouchOutside(true)
    // Only a tap outside cancels the dialog. Back and the buttons call dismiss, which does not
    // fire this listener, so onCloseCallback runs once per close.
    imageDialog?.setOnCancelListener {
        onCloseCallback?.invoke()
        imageDialog = null
    }
    imageDialog?.setOnKeyListener { _, keyCode, _ ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onCloseCallback?.invoke()
            imageDialog?.dismiss()
            imageDialog = null
        }
        true
    }
    imageDialog?.findViewById<MaterialCardView>(R.id.cvCloseDialog).setOnClickListenerEx {
        onCloseCallback?.invoke()
        imageDialog?.dismiss()
        imageDialog = null
    }
    // A tap on the photo runs onCloseCallback first, then onClickCallback, and then closes the
    // dialog.
    imageDialog?.findViewById<PhotoView>(R.id.imgPhoto).setOnClickListenerEx {
        onCloseCallback?.invoke()
        onClickCallback?.invoke()
        imageDialog?.dismiss()
        imageDialog = null
    }
    // A failing show is only logged. imageDialog stays set but is not showing, so the next call
    // goes ahead.
    try {
        imageDialog?.show()
    } catch (e: Exception) {
        Log.d(TAG, "showImageDialogEx: Exception:$e")
    }
}

fun Context?.showImageDialogEx(
    url:String?,
    onCloseCallback:(()->Unit)?=null,
    onClickCallback:(()->Unit)?=null
) {
    // The receiver is cast to Activity for the waiting indicator before the URL is checked.
    MyApp.showWaiting(true, this as Activity)
    // With no URL there is nothing to download, so the indicator is hidden and onCloseCallback
    // reports the close at once.
    if (url.isNullOrEmpty()) {
        MyApp.showWaiting(false);
        onCloseCallback?.invoke()
        return
    }
    downloadImageEx (
        this, if (!url.startsWith("http")) MyApp.urlBase + "/" + url else url
    ) {
        if (it != null) {
            // Falls back to an empty string if homePage, popupInfo or popup_url is null.
            val popup_url = MyApp.homePage?.let { homePage ->
                homePage.popupInfo?.let { popupInfo ->
                    popupInfo.popup_url ?: ""
                } ?: ""
            } ?: ""
            shpSettings.popupUrl = popup_url
            // Both wrappers hide the indicator. A tap on the photo runs both wrappers, so
            // showWaiting(false) is called twice.
            showImageDialogEx(
                it,{
                    MyApp.showWaiting(false);
                    onCloseCallback?.invoke()
                } ,{
                    MyApp.showWaiting(false);
                    onClickCallback?.invoke()
                }
            )
        }
        else {
            // A null bitmap means the download failed, and this is treated like a close.
            MyApp.showWaiting(false);
            onCloseCallback?.invoke()
        }
    }
}
