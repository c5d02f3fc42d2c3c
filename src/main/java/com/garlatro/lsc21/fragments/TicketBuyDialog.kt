/*
 * Shows a ticket-purchase dialog for one ticket class and keeps its price labels and
 * confirm-button total in step with the person and parking counters. The constructor inflates the
 * layout, sets up the counters and listeners, and calls calcTotalCost once. After that, every
 * counter change or parking-switch click calls calcTotalCost again, which refreshes pCount and
 * cCount. The confirm button passes those counts to addTicket. For admins, addTicket registers the
 * ticket and sends its QR code image by WhatsApp; for other users, it creates an order and opens
 * ForPaymentActivity.
 */
package com.garlatro.lsc21.fragments

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garlatro.lsc21.CrrAct
import com.garlatro.lsc21.CrrContx
import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.DB.Models.TicketEventDayInfos
import com.garlatro.lsc21.DB.Models.TicketInfos
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.getQrCodeBitmapEx
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isCheckedEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.shareImageToWhatsappNumberEx
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.model.OrderHolder

import java.io.Serializable

class TicketBuyDialog(var context: Context, var ticket: TicketInfos, var ticketEventDayInfo: TicketEventDayInfos) {

    companion object {
        /**
         * Holds the most recently constructed dialog so that paymentSuccessfully can close it from
         * outside; the dismiss listener clears it only when it still points to this instance.
         */
        var _dialog:Dialog?=null
        /**
         * Does nothing if no dialog is held.
         */
        fun paymentSuccessfully(){
            _dialog?.dismiss()
        }
    }

    val dialog = Dialog(context, R.style.ThemeOverlay_AppCompat_Dialog_Alert)
    /**
     * lq counts persons and lqCar counts parking spots; calcTotalCost reads their _txt text.
     */
    var lq:LsQuantity = LsQuantity()
    var lqCar:LsQuantity = LsQuantity()

    /**
     * pCount, cCount and mobile are overwritten by calcTotalCost and the confirm click, so they
     * only hold current values after those have run.
     */
    var pCount:Int=1
    var mobile:String=""
    var cCount:Int=0
    init {
        _dialog=dialog
        val view: View = CrrAct.layoutInflater.inflate(R.layout.dialog_ticket_buy, null)
        // Android requires window features to be requested before content is set, so this must
        // come first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setContentView(view)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<LinearLayout>(R.id.lyAdminCost).setVisibilityEx(shpParticipant.isAdmin())
        dialog.findViewById<LinearLayout>(R.id.lyAdminPartDetail).setVisibilityEx(shpParticipant.isAdmin())
        // The selectable quantity rows appear only when included_persons_count is exactly 1; a
        // null or any other value shows the fixed included totals instead.
        visibleItems(ticket.included_persons_count?.let { it == 1 }?:run{ false })

        // For each person-count change, the row shows count times ticket price (for example 3 × 50
        // = 150) and then refreshes the overall total.
        lq.incDecEx(dialog.findViewById<TextView>(R.id.tvQuantity),
            dialog.findViewById<ImageView>(R.id.imgQuantityPlus),
            dialog.findViewById<ImageView>(R.id.imgQuantityMinus),
            ticket.max_person_quantity,1) { _, new ->
            dialog.findViewById<TextView>(R.id.tvPersonCountCost).setTextEx((new * ticket.ticket_price.toDoubleEx()).toDirhamEx())
            calcTotalCost()
        }

        // Same as the person counter, but priced by the home page's parking_fess.
        lqCar.incDecEx(dialog.findViewById<TextView>(R.id.tvCarQuantity),
            dialog.findViewById<ImageView>(R.id.imgCarQuantityPlus),
            dialog.findViewById<ImageView>(R.id.imgCarQuantityMinus),
            ticket.max_parking_quantity,0) { _, new ->
            dialog.findViewById<TextView>(R.id.tvParkingCost).setTextEx((new * MyApp.homePage?.parking_fess.toDoubleEx()).toDirhamEx())
            calcTotalCost()
        }
        lqCar.setMin(0)

        dialog.findViewById<TextView>(R.id.tvTicketClass).setTextEx(ticket.class_name)
        dialog.findViewById<TextView>(R.id.tvPersonCountCost).setTextEx(ticket.ticket_price.toDirhamEx())
        // Replaces the label set on the previous line: if the person row is visible, the price is
        // multiplied by the counter, with 1 as the fallback when the text doesn't parse.
        dialog.findViewById<TextView>(R.id.tvPersonCountCost).setTextEx(if(dialog.findViewById<LinearLayout>(R.id.lyPersonQuantity).getVisibilityEx())
            (lq._txt.getTextEx().toIntEx(1)*ticket.ticket_price.toDoubleEx()).toDirhamEx() else ticket.ticket_price.toDoubleEx().toDirhamEx() )

        // The participant parking switch contributes 0 or 1 parking spot, so toggling it changes
        // the total.
        dialog.findViewById<Switch>(R.id.swHasParking).setOnClickListenerEx {
            calcTotalCost()
        }
        dialog.findViewById<TextView>(R.id.tvParkingCost).setTextEx(if(dialog.findViewById<LinearLayout>(R.id.lyParkingQuantity).getVisibilityEx())
            (lqCar._txt.getTextEx().toIntEx()*MyApp.homePage?.parking_fess.toDoubleEx()).toDirhamEx()
            else MyApp.homePage?.parking_fess.toDoubleEx().toDirhamEx() )
        var countries = MyApp.countries
        // The entry with calling_code "971" is preselected in the country spinner; fkCountry is
        // null when MyApp.countries is null.
        var country = countries?.filter { it.calling_code=="971" }?.get(0)
        var fkCountry = country?.country_id

        // Runs once here so the button label and pCount/cCount are valid before any counter is
        // touched.
        calcTotalCost()

        // lyTotalCar and lyTotalPerson are visible only when visibleItems received false, i.e. the
        // ticket bundles fixed counts.
        if(dialog.findViewById<LinearLayout>(R.id.lyTotalCar).getVisibilityEx())
            dialog.findViewById<TextView>(R.id.tvTotalCar).setTextEx(ticket.included_parkings_count.toString()+ " "+context.getString(R.string.str_parking))

        if(dialog.findViewById<LinearLayout>(R.id.lyTotalPerson).getVisibilityEx())
            dialog.findViewById<TextView>(R.id.tvTotalPerson).setTextEx(ticket.included_persons_count.toString()+" "+context.getString(R.string.str_person))

        dialog.findViewById<LinearLayout>(R.id.cutSpCountries).spCountriesClickEx(context,
            countries,false,
            country) { new ->
            fkCountry = new?.country_id
        }

        // Dismissing also runs the dismiss listener, which restores the progress bar.
        dialog.findViewById<TextView>(R.id.tvBack).setOnClickListenerEx {
            dialog.dismiss()
        }

        // While shown, the dialog's own progress bar replaces the app-wide one
        var oldProgressBarSt:ConstraintLayout? = null
        dialog.setOnShowListener {
            oldProgressBarSt = MyApp.progressBarSt
            MyApp.progressBarSt = dialog.findViewById<ConstraintLayout>(R.id.progressBar)
        }
        dialog.setOnDismissListener {
            MyApp.progressBarSt = oldProgressBarSt
            // Compares by identity so that dismissing an older dialog does not clear the reference
            // to a newer one.
            if (_dialog === dialog) _dialog = null
        }
        dialog.findViewById<TextView>(R.id.tvOk).setOnClickListenerEx {
            if(shpParticipant.isAdmin()){
                // The name check is stored before the mobile check so both fields show their
                // errors, even though the || below would otherwise skip the second check.
                val b=dialog.findViewById<EditText>(R.id.etParticipantName).isEmptyEx(
                    dialog.findViewById<LinearLayout>(R.id.lyParticipantName),
                    dialog.findViewById<TextView>(R.id.tvParticipantNameError),
                    dialog.findViewById<EditText>(R.id.etParticipantName).hint.getRequiredErrorByLangEx())
                if(dialog.findViewById<EditText>(R.id.etMobile).isEmptyEx(
                        dialog.findViewById<LinearLayout>(R.id.lyMobile),
                        dialog.findViewById<TextView>(R.id.tvMobileError),
                    dialog.findViewById<EditText>(R.id.etMobile).hint.getRequiredErrorByLangEx()) || b){
                    return@setOnClickListenerEx
                }
                // The country-code text without "+" is joined to the number, for example "+971"
                // and "501234567" give "971501234567".
                mobile=dialog.findViewById<TextView>(R.id.txtCountryCode).getTextEx().toStringEx().replace("+","") +
                        dialog.findViewById<EditText>(R.id.etMobile).getTextEx()
                // For admins, a ticket counts as free when the "paid" switch is off.
                addTicket(ticket,pCount,cCount,!dialog.findViewById<Switch>(R.id.swIsPayed).isCheckedEx(),
                    dialog.findViewById<EditText>(R.id.etParticipantName).getTextEx().toStringEx(),
                    mobile)
            }else{
                // Non-admin purchases are never free and use the name and mobile stored in
                // shpParticipant.
                addTicket(ticket,pCount,cCount,false,shpParticipant.name, shpParticipant.mobile)
            }
        }
    }

    /**
     * Persons default to 1 and parking to 0. Parking comes from the admin counter when it is
     * visible, otherwise from the participant switch. For example, 2 persons at 100 plus 1 parking
     * at 20 gives a total of 220.
     */
    fun calcTotalCost(){
        pCount=1
        if(dialog.findViewById<LinearLayout>(R.id.lyPersonQuantity).getVisibilityEx())
            pCount = lq._txt.getTextEx().toIntEx(1)

        cCount=0
        if(dialog.findViewById<LinearLayout>(R.id.lyParkingQuantity).getVisibilityEx()){
            cCount = lqCar._txt.getTextEx().toIntEx()
        }else{
            if(dialog.findViewById<LinearLayout>(R.id.lyPartParkingOption).getVisibilityEx()){
                cCount = if(dialog.findViewById<Switch>(R.id.swHasParking).isCheckedEx()) 1 else 0
            }
        }
        var totalCost=pCount* (ticket.ticket_price.toDoubleEx()) +
                cCount*MyApp.homePage?.parking_fess.toDoubleEx()
        dialog.findViewById<TextView>(R.id.tvOk).setTextEx(context.getString(R.string.str_buying)+"/"+totalCost.toDirhamEx()+" ")
    }

    /**
     * lyPartParkingOption and lyParkingQuantity are never both visible, which is what
     * calcTotalCost's if/else relies on.
     */
    fun visibleItems(visible:Boolean){
        dialog.findViewById<LinearLayout>(R.id.lyPartParkingOption).setVisibilityEx(!shpParticipant.isAdmin() && visible)
        dialog.findViewById<LinearLayout>(R.id.lyParkingQuantity).setVisibilityEx(shpParticipant.isAdmin() && visible)
        dialog.findViewById<LinearLayout>(R.id.lyPersonQuantity).setVisibilityEx(visible)
        dialog.findViewById<LinearLayout>(R.id.lyTotalCarCost).setVisibilityEx(visible)
        dialog.findViewById<LinearLayout>(R.id.lyTotalPersonCost).setVisibilityEx(visible)
        dialog.findViewById<LinearLayout>(R.id.lyTotalCar).setVisibilityEx(!visible)
        dialog.findViewById<LinearLayout>(R.id.lyTotalPerson).setVisibilityEx(!visible)
    }

    /**
     * If there is no QR bitmap, or if saving the image to MediaStore returns null, the method
     * returns without calling callBack, so the admin flow neither reloads nor dismisses.
     */
    fun sendQurCode(mobile:String,_ticket: ParticipantTicketInfo, callBack: (()->Unit)? = null){
        // The QR bitmap is built from qr_code and tinted with the ticket's class_color.
        var m = _ticket.qr_code?.getQrCodeBitmapEx(_ticket.class_color)
        if(m != null) {
            val pathofBmp: String = MediaStore.Images.Media.insertImage(CrrContx.contentResolver, m, "title", null) ?: return
            var msg = ParticipantTicketInfo.getMsg(_ticket.class_name.toStringEx(),_ticket.ticket_name.toStringEx())
            msg = msg.toStringEx()
            // callBack runs from the share completion and ignores that completion's two arguments.
            CrrContx.shareImageToWhatsappNumberEx(msg, pathofBmp, mobile) { _, _ ->
                callBack?.invoke()
            }
        }
    }

    /**
     * The festival id comes from MyApp.homePage. An unsuccessful result, or a null data for
     * admins, leaves the dialog open with no further action.
     */
    fun addTicket(ticketInfos: TicketInfos, personCount:Int,parkingCount:Int,isFree:Boolean,participant_name: String, mobile:String){
        ParticipantTicketInfo.add(ticketInfos,MyApp.homePage?.festivalInfo?.festival_id.toIntEx(),personCount,parkingCount,isFree, participant_name, mobile) { success, msg, obj, data ->
            if(success){
                if(shpParticipant.isAdmin()){
                    data?.let {
                        // Reloading the event list and dismissing the dialog wait until the QR
                        // share reports completion.
                        sendQurCode(mobile,it) {
                            TicketEventFragment.reloadData()
                            dialog.dismiss()
                        }
                    }
                }else {
                    // The dialog stays open here; paymentSuccessfully is what closes it through
                    // _dialog.
                    Order.add2(obj, ENUM_PAYMENT_TYPE.ticketFees, data?.participant_ticket_id.toIntEx(), "TicketEventFragment") { success, msg, obj, data ->
                        if (success && obj != null) {
                            // The order is stored in OrderHolder, and only its data is passed to
                            // ForPaymentActivity under "orderUnique".
                            OrderHolder.order = obj
                            context.startActivity(
                                Intent(context, ForPaymentActivity::class.java)
                                    .putExtra("orderUnique", data as Serializable?)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * _dialog is already set in the constructor, so paymentSuccessfully can reach this dialog even
     * before show is called.
     */
    fun show(){
        dialog.show()
    }

}
