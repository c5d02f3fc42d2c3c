/*
 * Shows a modal dialog for capturing a handwritten signature, and returns without showing anything
 * when the context is null. The save card starts disabled and follows the pad's signed and cleared
 * events, so it can only be pressed while the pad holds strokes. Save dismisses the dialog and
 * passes the pad's transparent bitmap to okCallBack. Cancel or the back key dismisses it and
 * passes null to cancelCallBack when one is given.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.view.KeyEvent
import android.view.View
import android.view.Window
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis
import com.github.gcacace.signaturepad.views.SignaturePad
import com.google.android.material.card.MaterialCardView
import kotlinx.android.synthetic.main.msg_signature.*

// Plain form of the extension below (receiver passed first).
@JvmName("showSignaturePadDialogExPlain") fun showSignaturePadDialogEx(context: Context?, okCallBack: (Bitmap?) -> Unit, cancelCallBack: ((Bitmap?) -> Unit)?) = context.showSignaturePadDialogEx(okCallBack, cancelCallBack)

fun Context?.showSignaturePadDialogEx(
    okCallBack: (Bitmap?) -> Unit,
    cancelCallBack: ((Bitmap?) -> Unit)?
) {
    if (this == null)
        return
    val cntx = this
    val dialog = Dialog(this)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    // Touching outside the dialog cannot dismiss it, so the only exits are save, cancel and the
    // back key handled by the key listener below.
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.msg_signature)
    dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)

    val lp = dialog.lySignature.layoutParams
    // The card's width is the display width minus getPx(40), leaving a margin beside the signature
    // area.
    lp.width = appDis.widthPixels - getPx(40)
    dialog.lySignature.layoutParams = lp

    dialog.cvSignatureClear.setOnClickListenerEx {
        // Clearing the pad fires onClear in the listener below, which also disables the save card
        // again.
        dialog.signaturePad.clear()
    }
    dialog.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
        override fun onStartSigning() {
        }

        // The pad calls onSigned after strokes are drawn, which turns the save card red and makes
        // it clickable.
        override fun onSigned() {
            dialog.cvSignatureSave.setCardBackgroundColor(cntx.getColor(R.color.red_btn))
            dialog.cvSignatureSave.isEnabled = true
        }

        override fun onClear() {
            dialog.cvSignatureSave.setCardBackgroundColor(cntx.getColor(R.color.gray_9))
            dialog.cvSignatureSave.isEnabled = false
        }

    })

    // The pad starts empty and its listener only reacts to later changes, so the disabled grey
    // state has to be set here.
    dialog.cvSignatureSave.setCardBackgroundColor(getColor(R.color.gray_9))
    dialog.cvSignatureSave.isEnabled = false
    dialog.cvSignatureSave.setOnClickListenerEx {
        dialog.dismiss()
        // The bitmap is read after dismiss(), from the pad's current strokes.
        okCallBack(dialog.signaturePad.getTransparentSignatureBitmap(true))
    }

    dialog.cvSignatureCancel.setOnClickListenerEx {
        dialog.dismiss()
        cancelCallBack?.invoke(null)
    }

    // Back key acts like cancel; all key events are consumed
    dialog.setOnKeyListener { _, i, _ ->
        if (i == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
            cancelCallBack?.invoke(null)
        }
        true
    }

    dialog.show()
}
