/*
 * Shows a non-cancelable message dialog with a body text, an optional title and an optional list
 * of images, and returns without showing anything when the context is null. Its only button
 * dismisses the dialog and then calls callBack with true.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.text.method.ScrollingMovementMethod
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.ImageAdapter
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.msg_success.*

fun Context?.showSuccessDialogEx(
    body: String,
    title: String? = null,
    listImages: ArrayList<Bitmap>? = null,
    callBack: ((Boolean) -> Unit)?
) {
    if (this == null)
        return
    val dialog = Dialog(this, android.R.style.Theme_Dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.setContentView(R.layout.msg_success)
    dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
    val lp = dialog.lyMsg.layoutParams
    // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window fills the width and
    // its height fits the content.
    dialog.window?.setLayout(-1, -2)

    dialog.tvMsgBody.setTextEx(body)
    // A long body can scroll inside the text view instead of stretching the dialog.
    dialog.tvMsgBody.movementMethod = ScrollingMovementMethod()
    // A title that is null, empty or only whitespace hides the title view.
    if (!title.isNullOrBlank()) {
        dialog.tvMsgTitle.setVisibilityEx(true)
        dialog.tvMsgTitle.setTextEx(title)
    } else {
        dialog.tvMsgTitle.setVisibilityEx(false)
    }
    // A non-null but empty list still makes the RecyclerView visible. A null list leaves it with
    // the visibility the layout sets.
    if (listImages != null) {
        dialog.RVImages.setVisibilityEx(true)
        val adapter = ImageAdapter(this, dialog.RVImages, listImages)
        dialog.RVImages.setLayoutManager(LinearLayoutManager(this))
        dialog.RVImages.setAdapter(adapter)
    }
    dialog.tvMsgOk.setOnClickListenerEx {
        dialog.dismiss()
        // Here callBack only ever receives true, and only after OK has dismissed the dialog.
        callBack?.invoke(true)
    }
    dialog.show()
}
