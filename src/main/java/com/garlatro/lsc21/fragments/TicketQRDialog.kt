/*
 * Builds a full-width dialog, anchored to the bottom of the screen, that shows a ticket's QR code
 * bitmap. The content view is set in init, so setNBitmap can fill the image at any time after
 * construction. show turns on FLAG_SECURE, and the dismiss listener removes it again.
 */
package com.garlatro.lsc21.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import com.garlatro.lsc21.CrrAct
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.R

class TicketQRDialog(_context: Context, _ticket: ParticipantTicketInfo) {
    var context: Context = _context
    var ticket: ParticipantTicketInfo = _ticket
    var bitmap: Bitmap? = null
    val dialog = Dialog(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    init {
        val inflater = CrrAct.layoutInflater
        val v = inflater.inflate(R.layout.dialog_ticket_qr, null)

        // Must come before setContentView, because Android rejects window features once content
        // has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setContentView(v)
        // The transparent background lets the layout's own shape show instead of the theme's
        // dialog background.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)


        dialog.findViewById<Button>(R.id.tvOk).setOnClickListenerEx {
            dialog.dismiss()
        }
        // Runs for the OK button and for any other way the dialog closes.
        dialog.setOnDismissListener {
            dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun setNBitmap(_bitmap: Bitmap) {
        dialog.findViewById<ImageView>(R.id.imgQrCode).setImageBitmap(_bitmap)
    }

    // Blocks screenshots while the ticket QR code is shown
    fun show() {
        dialog.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        dialog.show()
    }
}
