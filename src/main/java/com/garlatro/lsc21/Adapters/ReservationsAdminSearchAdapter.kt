/*
 * Lists reservations for an admin search, showing each participant's name with the reservation's
 * start and end dates and painting both dates red once the end has passed. ViewtHolder records
 * each row's default date colours when it is created so that a bind can put them back. setNData
 * swaps in a new result list and redraws every row.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.TransStatusInfos
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.R

class ReservationsAdminSearchAdapter(

    var context: Context,
    var recyclerView: RecyclerView,


    var parentReservableInfos: ReservableInfos,

    var isCompany: Boolean,

    var data: ArrayList<ReservationInfos>,
    var transStatusInfos: ArrayList<TransStatusInfos>

) : RecyclerView.Adapter<ReservationsAdminSearchAdapter.ViewtHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {

        val view = LayoutInflater.from(viewGroup?.context)
            .inflate(R.layout.rv_reservations_admin_search, viewGroup, false)



        return ViewtHolder(view)
    }


    override fun onBindViewHolder(viewtHolder: ViewtHolder, position: Int) {

        val o: ReservationInfos? = data?.get(position)

        o?.let {

            viewtHolder.itemView.findViewById<TextView>(R.id.tvParticipationName).setTextEx( it.participant_name )


            var tel = SpannableString( it.tel )
            val tel_underLine = UnderlineSpan()

            tel.setSpan(tel_underLine, 0, tel.length, 0)


            viewtHolder.itemView.findViewById<TextView>(R.id.tvReservationFrom).setTextEx( fsToFormatDateEx( it.start_date )  )
            viewtHolder.itemView.findViewById<TextView>(R.id.tvReservationTo).setTextEx( fsToFormatDateEx( it.end_date )  )


            // If the reservation has already ended, the from & to texts are displayed in red.
            val endTime = toDateTimeEx( fsToFormatDateEx( it.end_date )  )?.time.toDoubleEx()
            // endTime comes from the end date formatted and then parsed back into milliseconds. A
            // result of 0.0 is treated as no usable end time, and such rows keep their default
            // colours. For example, an end time 1,000 ms before System.currentTimeMillis() turns
            // both texts red.
            if (endTime  != 0.0 && endTime  < System.currentTimeMillis()) {

                // The red is resolved through crrContx, not through the adapter's context.
                viewtHolder.itemView.findViewById<TextView>(R.id.tvReservationFrom).setTextColor( crrContx.getColor(R.color.red_btn) )
                viewtHolder.itemView.findViewById<TextView>(R.id.tvReservationTo).setTextColor( crrContx.getColor(R.color.red_btn) )

            } else {

                // Restores the colours captured when the holder was created, so a recycled row
                // that was red for an ended reservation does not stay red.
                viewtHolder.itemView.findViewById<TextView>(R.id.tvReservationFrom).setTextColor( viewtHolder.fromDefaultColors )
                viewtHolder.itemView.findViewById<TextView>(R.id.tvReservationTo).setTextColor( viewtHolder.toDefaultColors )

            }





        }
    }

    /**
     * Replaces the list reference rather than copying into the old list, and notifyDataSetChanged
     * rebinds every row.
     */
    fun setNData( _reservations : ArrayList<ReservationInfos>){

        data = _reservations
        notifyDataSetChanged()

    }

    override fun getItemCount(): Int {
        // Like the timeline adapter, this sizes the view cache to the result list on every count
        // query.
        recyclerView?.setItemViewCacheSize(data?.size ?: 0)
        return data?.size ?: 0
    }



    class  ViewtHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {
        /**
         * Captured at creation, before any bind recolours the texts, so these hold the layout's
         * original colour lists.
         */
        val fromDefaultColors = itemview.findViewById<TextView>(R.id.tvReservationFrom).textColors
        val toDefaultColors = itemview.findViewById<TextView>(R.id.tvReservationTo).textColors

    }
}
