/*
 * Lets the user register persons and cars against a participant's ticket after its QR code is
 * read. Two LsQuantity counters are bound to plus/minus buttons and capped by the ticket's
 * remaining person and parking counts. The register button rejects a selection where both counts
 * are zero. Otherwise it sends the QR code and both counts to ParticipantTicketInfo.getSetByQr,
 * and only a successful result closes the dialog and runs the caller's callback. While shown, the
 * dialog takes over the app-wide progress bar.
 */
package com.garlatro.lsc21.fragments

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlatro.lsc21.CrrAct
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.formatTimeEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import java.util.Calendar

class TicketQRResultOptionDialog(var context: Context, var ticket: ParticipantTicketInfo, var callBack: () -> Unit) {
    val dialog = Dialog(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    var lq = LsQuantity()
    var lqCar = LsQuantity()
    init {
        val li = CrrAct.layoutInflater
        val view =li.inflate(R.layout.dialog_ticket_qr_result_option,null)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setContentView(view)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT)
        }

        // The person counter starts at 1 when the ticket still has persons left, and at 0
        // otherwise. For example, 3 remaining gives a start of 1 and a cap of 3. Any change clears
        // the error highlight.
        lq.incDecEx(
                txt = dialog.findViewById<TextView>(R.id.tvQuantity),
                inc = dialog.findViewById(R.id.imgQuantityPlus),
                dec = dialog.findViewById(R.id.imgQuantityMinus),
                maxValue = ticket.remaining_persons_count,
                defaultValue = if(ticket.remaining_persons_count.toIntEx()>0) 1 else 0,
                callback = {lq,oldQ-> setError(false) }
        )
        lq.setMin(0)

        // The car counter always starts at 0, whatever parking remains.
        lqCar.incDecEx(
                txt = dialog.findViewById<TextView>(R.id.tvCarQuantity),
                inc = dialog.findViewById(R.id.imgCarQuantityPlus),
                dec = dialog.findViewById(R.id.imgCarQuantityMinus),
                maxValue = ticket.remaining_parkings_count,
                defaultValue = 0,
                callback = {lq,oldQ-> setError(false) }
        )
        lqCar.setMin(0)

        // The date and time shown are the device's current moment, not values read from the
        // ticket.
        val c = Calendar.getInstance()
        dialog.findViewById<TextView>(R.id.tvTicketDate).setTextEx(c.time.formatDateEx())
        dialog.findViewById<TextView>(R.id.tvTicketTime).setTextEx(c.time.formatTimeEx())
        dialog.findViewById<TextView>(R.id.tvAllowParking).setTextEx(ticket.remaining_parkings_count.toStringEx())
        dialog.findViewById<TextView>(R.id.tvAllowPerson).setTextEx(ticket.remaining_persons_count.toStringEx())

        dialog.findViewById<TextView>(R.id.tvRegister).setOnClickListenerEx { v ->
            setError(false)
            val pQty = lq.get()
            val cQty = lqCar.get()
            // at least one person or one car must be selected
            if(pQty==0 && cQty==0){
                setError(true)
                return@setOnClickListenerEx
            }

            // When the result flag is false, the dialog stays open with the chosen counts, so the
            // user can press register again.
            ParticipantTicketInfo.getSetByQr(ticket.qr_code.toStringEx(),pQty,cQty) { b, e,m ->
                if(b)  {
                    dialog.dismiss()
                    callBack()
                }
            }

        }

        // route the global progress bar to this dialog while it is shown
        var oldProgressBarSt: ConstraintLayout? = null
        // The previous progress bar holder is saved on show and restored on dismiss, so the screen
        // underneath gets its own progress bar back.
        dialog.setOnShowListener {
            oldProgressBarSt = MyApp.progressBarSt
            MyApp.progressBarSt = dialog.findViewById<ConstraintLayout>(R.id.progressBar)
        }
        dialog.setOnDismissListener {
            MyApp.progressBarSt= oldProgressBarSt
        }
    }

    /**
     * Both rows are flagged or cleared together, because the empty-selection rule concerns persons
     * and cars combined.
     */
    private fun setError(b: Boolean) {
        dialog.findViewById<LinearLayout>(R.id.lyTotalCar).setErrorEx(b,null,null)
        dialog.findViewById<LinearLayout>(R.id.lyTotalPerson).setErrorEx(b,null,null)
    }

    /**
     * Construction only builds the dialog, so nothing appears until this is called.
     */
    fun show(){ dialog.show() }
}
