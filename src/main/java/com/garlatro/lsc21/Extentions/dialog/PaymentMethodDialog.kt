/*
 * Shows a Material alert dialog that lets the user pick a payment method from a list and runs the
 * matching callback. The title is a styled TextView rather than plain title text. The list always
 * holds the Visa label, and holds the Samsung label only when isSupportSamsung is true. A cancel
 * button closes the dialog without calling either callback.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garlatro.lsc21.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

@SuppressLint("SetTextI18n")

fun Activity.paymentMethodDialog(
    isSupportSamsung : Boolean,
    onVisaClick: () -> Unit,
    onSamsungClick: (() -> Unit)? = null
) {
    // Visa is always at index 0, and Samsung, when shown, is at index 1.
    val types = if (isSupportSamsung) arrayOf(
        getString(R.string.choose_visa),
        getString(R.string.choose_samsung)
    ) else arrayOf(getString(R.string.choose_visa))

    val materialAlertDialogBuilder = MaterialAlertDialogBuilder(this)

    val tvTitle = TextView(this)
    tvTitle.text = getString(R.string.choose_payment_type)
    // The padding values are raw pixels, so the title's spacing changes with screen density.
    tvTitle.setPadding(30, 30, 30, 30)
    tvTitle.textSize = 18f
    val sstMedium = ResourcesCompat.getFont(this, R.font.sst_arabic_medium)
    tvTitle.typeface = sstMedium
    tvTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.red_btn))
    tvTitle.setTextColor(Color.WHITE)
    materialAlertDialogBuilder.setCustomTitle(tvTitle)

    materialAlertDialogBuilder.setItems(types) { _ , which ->
        run {
            // The tapped row is matched by its label text, not its index. If both string resources
            // resolved to the same text, the Visa branch would win.
            if (types[which] == getString(R.string.choose_visa)) {
                onVisaClick()
            } else if (types[which] == getString(R.string.choose_samsung) && onSamsungClick != null) {
                onSamsungClick()
            }
        }
    }

    materialAlertDialogBuilder.setNegativeButton(resources.getString(R.string.str_cancel)) { dialog, _ ->
        dialog.dismiss()
    }
    materialAlertDialogBuilder.show()
}
