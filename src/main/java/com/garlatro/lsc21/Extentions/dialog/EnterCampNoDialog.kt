/*
 * Shows a dialog that asks for a camp number and an optional picture, then reports the result
 * through callBak. The picker on imgCampImg stores the chosen file in campImg, and the OK handler
 * later reads it together with the text of etCampNo. OK and Cancel detach the dismiss listener
 * before closing, so only a dismissal from elsewhere falls through to the listener's (null, null)
 * report.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView
import java.io.File

/**
 * Does nothing on a null receiver. OK passes the entered number and the picked image. Cancel
 * passes (null, null). Any other dismiss also calls callBak(null, null); OK and Cancel call it
 * once.
 */
fun Context?.enterCampNoDialog(
    activityResultLauncher: ActivityResultLauncher<Intent>,
    callBak: (String?, File?) -> Unit
) {
    if (this == null) {
        return
    }
    val dialog = Dialog(this, android.R.style.Theme_Dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)
    dialog.window!!.setContentView(R.layout.dialog_enter_camp_no)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    val decorView = dialog.window?.decorView
    decorView?.setBackgroundResource(android.R.color.transparent)
    val lp = dialog.findViewById<MaterialCardView>(R.id.lyMsg).layoutParams
    dialog.window?.setLayout(
        WindowManager.LayoutParams.MATCH_PARENT,
        WindowManager.LayoutParams.WRAP_CONTENT
    )
    // Stays null when no picture is picked, and OK then passes null for the file.
    var campImg: File? = null
    dialog.findViewById<ImageView>(R.id.imgCampImg)
        .pickerEx(activityResultLauncher, isCopress = false, isShowSheet = true) {
            // Picking a file clears any error shown under the image row.
            dialog.findViewById<LinearLayout>(R.id.lyCampImg).setErrorEx(
                false,
                dialog.findViewById<TextView>(R.id.tvCampImgError),
                ""
            )
            campImg = it
        }


    dialog.findViewById<TextView>(R.id.tvOk).setOnClickListenerEx {
        // While isEmptyEx reports the field empty, the dialog stays open and callBak is not
        // called.
        if (dialog.findViewById<EditText>(R.id.etCampNo).isEmptyEx(
                dialog.findViewById<LinearLayout>(R.id.lyCampNo),
                dialog.findViewById<TextView>(R.id.tvCampNoError),
                getString(R.string.err_camp_no_required)
            )
        ) {
            return@setOnClickListenerEx
        }
        callBak(dialog.findViewById<EditText>(R.id.etCampNo).getTextEx(), campImg)
        // Removing the listener first stops dismiss from firing a (null, null) report after the
        // real result.
        dialog.setOnDismissListener(null)
        dialog.dismiss()
    }

    dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListenerEx {
        callBak(null, null)
        dialog.setOnDismissListener(null)
        dialog.dismiss()
    }

    // Reached only when the dialog closes some way other than OK or Cancel, because
    // setCancelable(false) blocks Back and outside taps.
    dialog.setOnDismissListener {
        callBak(null, null)
        dialog.dismiss()
    }

    dialog.show()
}
