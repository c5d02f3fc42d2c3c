/*
 * Lists the participant's own tickets as cards. Each card shows a QR code that opens a
 * TicketQRDialog, the class name in its class colour, the price, the counts and the booking and
 * usage dates. From a card the QR image can be shared to WhatsApp through the media store. A "pay
 * now" card appears while the ticket status is below paid. Paying creates an order through
 * Order.add2, puts it in OrderHolder, and then opens ForPaymentActivity. setNData replaces the
 * list, while addNData appends to it, and both redraw every row.
 */
package com.garlatro.lsc21.Adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.fsToFormatTimeEx
import com.garlatro.lsc21.Extentions.getQrCodeBitmapEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.shareImageToWhatsappNumberEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.Utility.ENUM_TICKET_TRANS_STATUS
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.fragments.TicketQRDialog
import com.garlatro.lsc21.model.OrderHolder
import com.google.android.material.card.MaterialCardView

import java.io.Serializable

class TicketMyAdapter(
    var activity : Activity,
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ParticipantTicketInfo>
) : RecyclerView.Adapter<TicketMyAdapter.ViewtHolder>() {

    var mp : HashMap<Int, TechnicalInspectionAddSubAdapter> = hashMapOf<Int, TechnicalInspectionAddSubAdapter>()

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_ticket_my, viewGroup, false)
        return ViewtHolder(v)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // Each bind builds a new dialog for the row's ticket, so the QR dialog always shows the
        // data bound at that moment.
        data?.let { listData ->
            listData[position]?.let { crrData ->
                val _dialog = TicketQRDialog(context, crrData)

                // If this bitmap is null, the image view is cleared and the dialog gets no bitmap
                // from this bind.
                val bitmap = crrData.qr_code?.getQrCodeBitmapEx(crrData.class_color)
                vh.itemView.findViewById<ImageView>(R.id.imgQrCode).setImageBitmap(bitmap)
                bitmap?.let {
                    _dialog.setNBitmap(bitmap)
                }

                vh.itemView.findViewById<ImageView>(R.id.imgQrCode).setOnClickListenerEx {
                    _dialog.show()
                }

                vh.itemView.findViewById<TextView>(R.id.tvTicketClass).setTextEx(crrData.class_name)
                // A null class colour falls back to black. Any other value goes straight to
                // Color.parseColor, which needs a form such as "#RRGGBB".
                vh.itemView.findViewById<TextView>(R.id.tvTicketClass).setTextColor(Color.parseColor(crrData.class_color ?: "#000000"))
                vh.itemView.findViewById<TextView>(R.id.tvTicketPrice).setTextEx(crrData.total_cost.toDirhamEx())

                vh.itemView.findViewById<TextView>(R.id.tvFestivalName).setTextEx(crrData.festival_name)
                vh.itemView.findViewById<TextView>(R.id.tvTotalCar).setTextEx("${crrData.parking_quantity} ${context.getString(R.string.str_parking)}")
                vh.itemView.findViewById<TextView>(R.id.tvTotalPerson).setTextEx("${crrData.persons_count} ${context.getString(R.string.str_person)}")

                vh.itemView.findViewById<TextView>(R.id.tvTicketName).setTextEx(crrData.ticket_name)
                vh.itemView.findViewById<TextView>(R.id.tvTicketNo).setTextEx(crrData.participant_ticket_id.toStringEx())
                vh.itemView.findViewById<TextView>(R.id.tvBookedDate).setTextEx(crrData.buy_date.fsToFormatDateEx())

                // Status decides the layout. Below paid, the pay card shows and the used-date row
                // is invisible. At paid, both are hidden. Above paid, the used-date row shows.
                // INVISIBLE still keeps the row's space in the card.
                vh.itemView.findViewById<LinearLayout>(R.id.lyUsedDate).visibility = (if (crrData.ticket_status.toIntEx() <= ENUM_TICKET_TRANS_STATUS.paid) View.INVISIBLE else View.VISIBLE)
                vh.itemView.findViewById<TextView>(R.id.tvTicketUsedDate).setTextEx(crrData.last_trans_date.fsToFormatDateEx())
                vh.itemView.findViewById<TextView>(R.id.tvTicketUsedTime).setTextEx(crrData.last_trans_date.fsToFormatTimeEx())

                // The bitmap is rebuilt on click instead of reusing the one from the bind.
                // insertImage returns the saved image's URI as a string, and a null result ends
                // the share without doing anything.
                vh.itemView.findViewById<ImageView>(R.id.imgShare).setOnClickListenerEx {
                    val qr_code = crrData.qr_code
                    val bitmap = qr_code?.getQrCodeBitmapEx(crrData.class_color)
                    bitmap?.let {
                        val path: String = MediaStore.Images.Media.insertImage(
                            crrContx.getContentResolver(),
                            bitmap, "title", null
                        ) ?: return@let
                        crrData.let {
                            // The share goes ahead only when the ticket has a contact phone. The
                            // message text comes from the class and ticket names, and the result
                            // callback ignores the outcome.
                            if (it.contact_phone != null) {
                                //Avoid Fathing not available phone number
                                crrContx.shareImageToWhatsappNumberEx(
                                    ParticipantTicketInfo.getMsg(
                                        it.class_name.toStringEx(),
                                        it.ticket_name.toStringEx())
                                    .toStringEx(),
                                    path) { success,_ ->}
                            }
                        }
                    }
                }

                // Pay now shows only for a ticket not yet paid, and the pay click is attached only
                // while the card is visible.
                vh.itemView.findViewById<MaterialCardView>(R.id.mcvPayNow).setVisibilityEx(crrData.ticket_status.toIntEx() < ENUM_TICKET_TRANS_STATUS.paid)
                // Checking visibility here keeps the pay click attached only to cards that show
                // the pay option.
                if (vh.itemView.findViewById<MaterialCardView>(R.id.mcvPayNow).getVisibilityEx()) {
                    vh.itemView.findViewById<MaterialCardView>(R.id.mcvPayNow).setOnClickListenerEx {
                        // The order is created for the ticket's total cost under the ticket fees
                        // type, linked to participant_ticket_id. On a failure or a null order,
                        // nothing happens.
                        Order.add2(crrData.total_cost.toDoubleEx(), ENUM_PAYMENT_TYPE.ticketFees, crrData.participant_ticket_id.toIntEx(), "TicketsMyFragment") { success, message, order, orderUnique ->
                            if (success && order != null) {
                                // The order is handed over through the OrderHolder field, and only
                                // the orderUnique value travels in the intent extra. That field
                                // must be set before the activity starts.
                                OrderHolder.order = order;
                                context.startActivity(Intent(context, ForPaymentActivity::class.java).putExtra("orderUnique", orderUnique as Serializable?))
                            }
                        }
                    }
                }
            }


        }
    }

    /**
     * Replaces the list reference, so later addNData calls append to the list passed in here.
     */
    fun setNData(_data: ArrayList<ParticipantTicketInfo>) {
        data = _data
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list in place and then redraws all rows, not only the added ones.
     */
    fun addNData(_data: ArrayList<ParticipantTicketInfo>) {
        data.addAll(_data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items through toIntEx. The cache is sized to the whole list,
        // so off-screen cards are kept.
        recyclerView.setItemViewCacheSize(data?.size.toIntEx())
        return data?.size.toIntEx()
    }
}
