/*
 * Builds confirmation dialogs on a nullable Context, and each one returns at once when the
 * receiver is null. The exit, guest, complete-profile, yes/no and continue helpers only choose
 * texts, labels, colours and callbacks. All of them then route through showConfirmDialogEx, which
 * inflates msg_confirm, fills it and shows it. The guest and profile prompts hide the title and
 * replace the current fragment through MainActivity from the positive button.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.ProfileFragment
import com.google.android.material.card.MaterialCardView

/**
 * Titled yes/no dialog; No only closes it, because no cancel callback is passed.
 */
fun Context?.showExitAppDialogEx( okCallBack: () -> Unit) {
    if (this == null) {
        return
    }
    showYesNoDialogEx(
        getString(R.string.str_exit_message), getString(R.string.str_exit_title), null, okCallBack
    )
}

/**
 * Untitled prompt whose positive button, labelled with the login string, opens LoginFragment;
 * Cancel just closes.
 */
fun Context?.showGuestDialogEx() {
    if (this == null) {
        return
    }
    showConfirmDialogEx(
        getString(R.string.str_feature_registered), "", false, {
            MainActivity.replaceFragment(LoginFragment(getString(R.string.str_login)))
        }, getString(R.string.str_login), getString(R.string.str_cancel)
    )
}

fun Context?.showCompleteProfileEx(msg:String) {
    if (this == null) {
        return
    }
    showConfirmDialogEx(
          msg, "", false, {
            // The profile screen opens only after the current participant loads successfully; on
            // failure nothing more happens once the dialog has closed. The callback's msg
            // parameter shadows the function's msg.
            ParticipantDetailedInfo.getCurrentParticipant { isSuccess, msg, participant ->
                if (isSuccess) {
                    MainActivity.replaceFragment(
                        ProfileFragment(
                            getString(R.string.str_profile),
                            participant!!, true
                        )
                    )
                }
            }
        }, getString(R.string.str_go_to_profile), getString(R.string.str_cancel)
    )
}



/**
 * Uses the Yes and No strings as labels with the default green and red colours; cancelCallBack
 * runs before the dialog closes, and okCallBack runs after.
 */
fun Context?.showYesNoDialogEx(
    body: String,
    title: String,
    cancelCallBack: (() -> Unit)? = null,
    okCallBack: () -> Unit
) {
    if (this == null) {
        return
    }
    showConfirmDialogEx(
        body, title, true, okCallBack, getString(R.string.str_yes),
        getString(R.string.str_no), cancelCallBack
    )
}

/**
 * goToCallBack is the positive button and stayCallBack the negative one, so the go-to label is
 * coloured red_btn and the stay label gray_4.
 */
fun Context?.showContinueDialogEx(
    body: String,
    title: String,
    stayTitle: String,
    goToTitle: String,
    stayCallBack: (() -> Unit)? = null,
    goToCallBack: () -> Unit
) {
    if (this == null) {
        return
    }
    showConfirmDialogEx(
        body,
        title,
        true,
        goToCallBack,
        goToTitle,
        stayTitle,
        stayCallBack,
        R.color.red_btn,
        R.color.gray_4
    )
}

/**
 * Does nothing on a null receiver. Back and outside taps do not close the dialog unless
 * isCloseOnKey is set; it closes through one of its two buttons.
 */
// Plain form, with the context first and the option names the notify chooser uses;
// hideCloseBtn keeps Back and outside taps from closing the dialog.
@JvmName("showConfirmDialogExPlain") fun showConfirmDialogEx(
    context: Context?, body: String, title: String, isVisibleTitle: Boolean, positiveFun: (() -> Unit)?,
    positiveButtonText: String? = null, negativeButtonText: String? = null, negativeFun: (() -> Unit)? = null,
    positiveButtonTextColor: Int = R.color.green, negativeButtonTextColor: Int = R.color.red, hideCloseBtn: Boolean = true
) = context.showConfirmDialogEx(body, title, isVisibleTitle, positiveFun, positiveButtonText, negativeButtonText, negativeFun, positiveButtonTextColor, negativeButtonTextColor, !hideCloseBtn)

/**
 * Shows a two-button dialog from msg_confirm that either button closes; every callback is
 * optional, and a null or empty label keeps the layout's own text.
 */
fun Context?.showConfirmDialogEx(
    body: String,
    title: String,
    isVisibleTitle: Boolean,
    successCallBack: (() -> Unit)?,
    okStr: String? = null,
    cancelStr: String? = null,
    cancelCallBack: (() -> Unit)? = null,
    okColor: Int = R.color.green,
    cancelColor: Int = R.color.red,
    isCloseOnKey: Boolean = false
) {
    if (this == null) {
        return
    }
    val dialog = Dialog(this, android.R.style.Theme_Dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // The dialog is not cancelable, so only the two buttons close it unless isCloseOnKey enables
    // outside taps and the key listener below.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.msg_confirm)
    val decorView = dialog.window?.decorView
    decorView?.setBackgroundResource(android.R.color.transparent)
    val lp = dialog.findViewById<MaterialCardView>(R.id.lyMsg).layoutParams
    dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

    // okColor and cancelColor are resolved with getColor, so they must be colour resource ids
    // rather than ARGB values.
    dialog.findViewById<TextView>(R.id.tvOk).setTextColor(getColor(okColor))
    dialog.findViewById<TextView>(R.id.tvCancel).setTextColor(getColor(cancelColor))
    dialog.findViewById<MaterialCardView>(R.id.lyMsg).layoutParams = lp
    dialog.findViewById<TextView>(R.id.tvMsgBody).setTextEx(body)

    if (isVisibleTitle) {
        dialog.findViewById<TextView>(R.id.tvMsgTitle).visibility = View.VISIBLE
        dialog.findViewById<TextView>(R.id.tvMsgTitle).setTextEx(title)
    } else {
        dialog.findViewById<TextView>(R.id.tvMsgTitle).visibility = View.GONE
    }

    // A null or empty okStr leaves the label set in msg_confirm.
    if (!okStr.isNullOrEmpty()) {
        dialog.findViewById<TextView>(R.id.tvOk).setTextEx(okStr)
    }
    if (!cancelStr.isNullOrEmpty()) {
        dialog.findViewById<TextView>(R.id.tvCancel).setTextEx(cancelStr)
    }
    // OK closes the dialog before running successCallBack, while Cancel runs cancelCallBack first
    // and then closes.
    dialog.findViewById<TextView>(R.id.tvOk).setOnClickListenerEx {
        dialog.dismiss()
        successCallBack?.invoke()
    }
    dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListenerEx {
        cancelCallBack?.invoke()
        dialog.dismiss()
    }
    // Back and outside taps close the dialog without running either callback, since they do not go
    // through the buttons.
    if (isCloseOnKey) {
        dialog.setCanceledOnTouchOutside(true)
        // Back closes the dialog; every key event is consumed
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            true
        }
    }
    dialog.show()
}
