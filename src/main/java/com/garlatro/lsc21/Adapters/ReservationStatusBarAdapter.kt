/*
 * Draws a vertical timeline of reservation stages, one row per entry in data, each styled by its
 * progress value. onBindViewHolder hides the outer dotted lines on the first and last rows and
 * makes the date/time block and status icon visible. A when on progress then colours the text,
 * icon and card and decides which solid connector lines appear; for a passed stage it looks one
 * entry ahead. setTextColor is the helper for the text colouring. getItemCount also sizes the
 * RecyclerView's view cache to the list.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.ReservartionStatusStageInfos
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.fsToFormatTimeEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_RESERVATIONS_STATUS_INFO
import com.google.android.material.card.MaterialCardView

/**
 * recyclerView is used only by getItemCount, to size its view cache.
 */
class ReservationStatusBarAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<ReservartionStatusStageInfos>
) : RecyclerView.Adapter<ReservationStatusBarAdapter.ViewtHolder>() {


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {

        val view = LayoutInflater.from(viewGroup?.context)
            .inflate(R.layout.rv_reservation_status_bar, viewGroup, false)
        return ViewtHolder(view)
    }

    /**
     * Resolves clr as a colour resource through context and applies it to the date, time and
     * status texts of the row.
     */
    fun setTextColor(vh : ViewtHolder, clr : Int){
        vh.itemView.findViewById<TextView>(R.id.tvDate).setTextColor(context.getColor(clr))
        vh.itemView.findViewById<TextView>(R.id.tvTime).setTextColor(context.getColor(clr))

        vh.itemView.findViewById<TextView>(R.id.tvReservationStatus).setTextColor(context.getColor(clr))
    }

    override fun onBindViewHolder(viewtHolder: ViewtHolder, position: Int) {


        //hide top, bottom connecting doted line
        if (position == 0) {

            viewtHolder.itemView.findViewById<TextView>(R.id.imgDottedStart).setVisibility(View.INVISIBLE)

        }
        if (position == data.size - 1) {


            viewtHolder.itemView.findViewById<TextView>(R.id.imgDottedEnd).setVisibility(View.INVISIBLE)
        }

        // data has a non-null element type, so o is never null here and the let block always runs.
        val o = data?.get(position)
        o?.let {

            viewtHolder.itemView.findViewById<TextView>(R.id.tvReservationStatus).setTextEx(it.status_stage)

            viewtHolder.itemView.findViewById<TextView>(R.id.tvDate).setTextEx(fsToFormatDateEx(it.stage_trans_date))
            viewtHolder.itemView.findViewById<TextView>(R.id.tvTime).setTextEx(fsToFormatTimeEx(it.stage_trans_date))

            // The date/time block and icon are made visible on every bind, and the future branch
            // hides them again afterwards, so this order has to stay.
            viewtHolder.itemView.findViewById<ConstraintLayout>(R.id.lyDateTime).setVisibility(
                View.VISIBLE
            )
            viewtHolder.itemView.findViewById<ImageView>(R.id.imgStatus).setVisibility(View.VISIBLE)


            // Example with stages [passedSuccess, passedSuccess, active, future]: row 0 shows only
            // its end line, and row 1 shows start and end lines. Row 2 shows its start line and
            // the waiting icon. Row 3 has no icon, a gray_c card stroke, hidden date/time and a
            // hidden bottom dotted line. Progress values outside these four cases get no stage
            // styling.
            when (it.progress) {

                ENUM_RESERVATIONS_STATUS_INFO.passedFailed -> {


                    // A failed stage gets red texts and a red-filled, red-stroked card, and no
                    // colour filter is set on its icon.
                    setTextColor(viewtHolder, R.color.red )

                    viewtHolder.itemView.findViewById<ImageView>(R.id.imgStatus).setImageResource(R.drawable.check_circle_cancel)


                    viewtHolder.itemView.findViewById<MaterialCardView>(R.id.mcvStatus).setCardBackgroundColor(  context.getColor(  R.color.red ))
                    viewtHolder.itemView.findViewById<MaterialCardView>(R.id.mcvStatus).setStrokeColor(  context.getColor(  R.color.red ))



                }

                ENUM_RESERVATIONS_STATUS_INFO.passedSuccess -> {

                    viewtHolder.itemView.findViewById<ImageView>(R.id.imgStatus).setImageResource(R.drawable.check_circle)

                    // The start connector is shown on every passed or active stage except the
                    // first row.
                    if(position != 0) viewtHolder.itemView.findViewById<TextView>(R.id.tvCurrentStatusStartLine).setVisibility(View.VISIBLE)


                    // The end connector depends on the next stage. It is shown when that stage is
                    // passedSuccess or active, and is left untouched when the next stage has
                    // another progress value or when this is the last row.
                    if(position < data!!.size - 1)
                        if( data[position + 1].progress == ENUM_RESERVATIONS_STATUS_INFO.passedSuccess )
                            viewtHolder.itemView.findViewById<TextView>(R.id.tvCurrentStatusEndLine).setVisibility(View.VISIBLE)
                        else if( data[position + 1].progress == ENUM_RESERVATIONS_STATUS_INFO.active )
                            viewtHolder.itemView.findViewById<TextView>(R.id.tvCurrentStatusEndLine).setVisibility(View.VISIBLE)


                    setTextColor(viewtHolder, R.color.green_2 )

                    viewtHolder.itemView.findViewById<MaterialCardView>(R.id.mcvStatus).setCardBackgroundColor(  context.getColor(  R.color.white ))
                    viewtHolder.itemView.findViewById<MaterialCardView>(R.id.mcvStatus).setStrokeColor(  context.getColor(  R.color.green_2 ))
                    // Of the four branches, only this one tints the icon, here with green_2.
                    viewtHolder.itemView.findViewById<ImageView>(R.id.imgStatus).setColorFilter(  context.getColor(  R.color.green_2 ))



                }

                ENUM_RESERVATIONS_STATUS_INFO.active -> {

                    if(position != 0) viewtHolder.itemView.findViewById<TextView>(R.id.tvCurrentStatusStartLine).setVisibility(View.VISIBLE)

                    setTextColor(viewtHolder, R.color.green_2 )

                    viewtHolder.itemView.findViewById<ImageView>(R.id.imgStatus).setImageResource(R.drawable.check_circle_wait)

                    viewtHolder.itemView.findViewById<MaterialCardView>(R.id.mcvStatus).setCardBackgroundColor(  context.getColor(  R.color.white ))
                    viewtHolder.itemView.findViewById<MaterialCardView>(R.id.mcvStatus).setStrokeColor(  context.getColor(  R.color.green_2 ))


                }

                ENUM_RESERVATIONS_STATUS_INFO.future -> {

                    // This branch does not call setTextColor.
                    viewtHolder.itemView.findViewById<ImageView>(R.id.imgStatus).setVisibility(View.INVISIBLE)

                    viewtHolder.itemView.findViewById<MaterialCardView>(R.id.mcvStatus).setCardBackgroundColor(  context.getColor(  R.color.white ))
                    viewtHolder.itemView.findViewById<MaterialCardView>(R.id.mcvStatus).setStrokeColor(  context.getColor(  R.color.gray_c ))

                    viewtHolder.itemView.findViewById<ConstraintLayout>(R.id.lyDateTime).setVisibility(
                        View.INVISIBLE
                    )

                }


            }

        }
    }


    override fun getItemCount(): Int {
        // Runs on every count query and makes the view cache hold as many offscreen views as there
        // are stages.
        recyclerView?.setItemViewCacheSize(data?.size ?: 0)
        return data?.size ?: 0
    }



    /**
     * Holds no view references, so every bind looks its views up through itemView.
     */
    class  ViewtHolder(itemview: View) : RecyclerView.ViewHolder(itemview) {

    }
}
