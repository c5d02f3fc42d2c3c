/*
 * Builds and shows a full-width, frameless message dialog from the msg_error layout, filling its
 * body and title and calling callBack with true once it closes. showErrorDialogEx uses the
 * str_sorry string when the title is null or blank, while showDefultDialogEx passes the title
 * through as given and always lets a tap outside close it. Both turn off normal cancelling and
 * handle Back in their own key listener.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.R

/**
 * Shows the message dialog unless the receiver is null, in which case nothing happens and callBack
 * is never called.
 */
// Plain form, with the context first.
@JvmName("showErrorDialogExPlain") fun showErrorDialogEx(context: Context?, body: String?, title: String? = null, showTitle: Boolean = true, callBack: ((it: Boolean) -> Unit)? = null) =
    context.showErrorDialogEx(body, title, showTitle, callBack = callBack)

fun Context?.showErrorDialogEx(
    body: String?,
    title: String? = null,
    showTitle: Boolean = true,
    // msg_error has no button to label, so btnText is not shown; cancelable false keeps a tap
    // outside from closing the dialog (Back still closes it).
    btnText: String? = null,
    cancelable: Boolean = true,
    callBack: ((it: Boolean) -> Unit)? = null
) {
    if (this == null) return
    val dialog = Dialog(this@showErrorDialogEx, android.R.style.Theme_Dialog)
    dialog.apply {
        // Android requires window features to be requested before setContentView adds content, so
        // this call has to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog itself is not cancelable, so Back is handled only by the key listener below,
        // which dismisses the dialog.
        setCancelable(false)
        setContentView(R.layout.msg_error)
        // A transparent decor background drops the theme's frame, so only the layout's own drawing
        // shows.
        window?.decorView?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        // A null body skips the call and keeps whatever text the layout already has.
        body?.let {
            findViewById<TextView>(R.id.tvMsgBody).setTextEx(it)
        }
        findViewById<View>(R.id.tvMsgTitle).setVisibilityEx(showTitle)
        // A blank title such as "  " counts as missing here and gets the str_sorry fallback.
        if (!title.isNullOrBlank()) {
            findViewById<TextView>(R.id.tvMsgTitle).setTextEx(title)
        }
        else {
            findViewById<TextView>(R.id.tvMsgTitle)
                .setTextEx(this@showErrorDialogEx.getString(R.string.str_sorry))
        }
        // When cancelable is false, no outside-touch close is set up, so a tap outside does
        // nothing.
        if (cancelable) setCanceledOnTouchOutside(true)
        // The dismiss listener runs on every close path (Back, a tap outside or a dismiss call),
        // so callBack always gets true.
        setOnDismissListener {
            callBack?.invoke(true)
        }
        // Returning true for every key consumes all key events. Back dismisses the dialog, and
        // every other key is ignored.
        setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            true
        })
        show()
    }
}

/**
 * Same dialog as showErrorDialogEx, but the title has no str_sorry fallback and a tap outside
 * always closes it.
 */
fun Context?.showDefultDialogEx(
    body: String?,
    title: String? = null,
    showTitle: Boolean = true,
    callBack: ((it: Boolean) -> Unit)? = null
) {
    if (this == null) return
    val dialog = Dialog(this@showDefultDialogEx, android.R.style.Theme_Dialog)
    dialog.apply {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setContentView(R.layout.msg_error)
        window?.decorView?.setBackgroundResource(android.R.color.transparent)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
        body?.let {
            findViewById<TextView>(R.id.tvMsgBody).setTextEx(it)
        }
        findViewById<View>(R.id.tvMsgTitle).setVisibilityEx(showTitle)
        findViewById<TextView>(R.id.tvMsgTitle).setTextEx(title)

        setCanceledOnTouchOutside(true)
        setOnDismissListener {
            callBack?.invoke(true)
        }
        setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
            }
            true
        })
        show()
    }
}
