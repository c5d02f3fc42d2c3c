/*
 * Shows participant tickets in a RecyclerView, one row each, with avatar, name, purchase date and
 * ticket number. Rows whose status is past paid also show the last transaction's date and time, in
 * red for reused and green otherwise. The share button turns the ticket's QR code into an image,
 * saves it to the device's media store and sends it with a message to the participant's contact
 * phone. setNData swaps the list and addNData appends to it, and both rebind every row through
 * notifyDataSetChanged.
 */
package com.garlatro.lsc21.Adapters

import android.app.Activity
import android.content.Context
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.Extentions.*
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_TICKET_TRANS_STATUS

import java.util.ArrayList
import java.util.HashMap

/**
 * Keeps the activity, context and RecyclerView given to the constructor; context supplies the
 * status colors used while binding.
 */
class TicketsAdminAdapter : RecyclerView.Adapter<TicketsAdminAdapter.ViewtHolder> {
    var activity: Activity
    var context: Context
    var data: ArrayList<ParticipantTicketInfo>
    var recyclerView: RecyclerView
    var mp: HashMap<Int, TechnicalInspectionAddSubAdapter> = HashMap<Int, TechnicalInspectionAddSubAdapter>()

    constructor(
        activity: Activity,
        context: Context,
        recyclerView: RecyclerView,
        data: ArrayList<ParticipantTicketInfo>
    ) {
        this.activity = activity
        this.context = context
        this.recyclerView = recyclerView
        this.data = data
    }

    /**
     * Caches no child views, so onBindViewHolder looks up every child with findViewById on each
     * bind.
     */
    class ViewtHolder : RecyclerView.ViewHolder {
        constructor(itemView: View) : super(itemView)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) = ViewtHolder(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_ticket_admin, viewGroup, false)
    )

    /**
     * Fills the recycled row at position from data; every field is set again because the view may
     * still hold another ticket's values.
     */
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        data?.let {
            it.get(position)?.let {
                vh.itemView.findViewById<ImageView>(R.id.imgParticipant).setImageByIdEx("Participants"
                    , it.fk_participant.toStringEx()
                    , maxWidth = getPx(25)
                    , maxHeight = getPx(25)
                    , "jpg"
                    , placeholder = R.drawable.ic_avatar)
                vh.itemView.findViewById<TextView>(R.id.tvParticipantName).setTextEx(it.participant_name)
                // Share flow: builds a QR bitmap from qr_code and class_color; if no bitmap comes
                // back, the click does nothing.
                vh.itemView.findViewById<ImageView>(R.id.imgShare).setOnClickListenerEx { _ ->
                    val bitmap = getQrCodeBitmapEx(it.qr_code, it.class_color)
                    if (bitmap != null) {

                        // insertImage writes the bitmap into the shared image store and returns a
                        // content URI string; on null the handler returns before any sharing.
                        val path: String = MediaStore.Images.Media.insertImage(
                            crrContx.contentResolver,
                            bitmap,
                            "title",
                            null
                        ) ?: return@setOnClickListenerEx

                        // Sharing runs only when contact_phone is non-null; the message is built
                        // from the class name and ticket name.
                        it.contact_phone?.let { phone ->
                            shareImageToWhatsappNumberEx(
                                myContext = crrContx,
                                message = ParticipantTicketInfo.getMsg(it?.class_name.toStringEx(), it.ticket_name.toStringEx()).toStringEx(),
                                path = path,
                                mobileNo = phone
                            ){
                                status, message ->

                            }
                        }

                    }
                }
                vh.itemView.findViewById<TextView>(R.id.tvTicketDate).setTextEx(it.buy_date.fsToFormatDateEx())
                vh.itemView.findViewById<TextView>(R.id.tvTicketNo).setTextEx(it.participant_ticket_id.toStringEx().toEngNoEx())


                //last trans ----------------------------------------------------------------------------

                vh.itemView.findViewById<LinearLayout>(R.id.lyTicketUsedDate).setVisibilityEx(it.ticket_status.toIntEx() > ENUM_TICKET_TRANS_STATUS.paid)
                // Reads the visibility back so the date fields are filled only when the block is
                // shown.
                if (vh.itemView.findViewById<LinearLayout>(R.id.lyTicketUsedDate).getVisibilityEx() == true){

                    // The stored date is formatted and then parsed back into a date-time, so the
                    // date and time can be shown separately.
                    var date = it.last_trans_date.fsToFormatDateTimeEx(true).toDateTimeEx()
                    vh.itemView.findViewById<TextView>(R.id.tvTicketUsedDate).setTextEx(date?.formatDateEx())
                    vh.itemView.findViewById<TextView>(R.id.tvTicketUsedTime).setTextEx(date?.formatTimeEx())

                    // Reused gets red and every other status past paid gets green; both branches
                    // set the color so a recycled row never keeps a previous ticket's color.
                    if (it.ticket_status.toIntEx() == ENUM_TICKET_TRANS_STATUS.reused) {
                        vh.itemView.findViewById<TextView>(R.id.tvTicketUsedDate).setTextColor(context.getColor(R.color.red_btn))
                        vh.itemView.findViewById<ImageView>(R.id.imgTicketUsed).setColorFilter(context.getColor(R.color.red_btn))
                    } else {
                        vh.itemView.findViewById<TextView>(R.id.tvTicketUsedDate).setTextColor(context.getColor(R.color.green))
                        vh.itemView.findViewById<ImageView>(R.id.imgTicketUsed).setColorFilter(context.getColor(R.color.green))
                    }

                 }
            }

        }
    }


    /**
     * Replaces the list reference, so later addNData calls append into the list passed here.
     */
    fun setNData(_data: ArrayList<ParticipantTicketInfo>) {
        data = _data
        notifyDataSetChanged()
    }

    /**
     * Appends in place, changing the list object the adapter was last given.
     */
    fun addNData(_data: ArrayList<ParticipantTicketInfo>) {
        data.addAll(_data)
        notifyDataSetChanged()
    }

    /**
     * Each call also sizes the view cache to the item count, so with 40 tickets up to 40
     * off-screen rows are kept instead of being rebound.
     */
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size.toIntEx())
        return data.size.toIntEx()
    }


}
