/*
 * Shows demand types as a grid of tiles, each with an image and a description, plus one special
 * tile for the user's own requests. onCreateViewHolder inflates rv_services and sizes each tile to
 * a third of the screen width after a margin. onBindViewHolder then fills the tile from the
 * DemandTypeInfos at that position and attaches a click handler.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.DemandTypeInfos
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.isGuestEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis

class ServicesAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<DemandTypeInfos>
) : RecyclerView.Adapter<ServicesAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val vh = ViewtHolder(
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_services, viewGroup, false)
        )
        /**
         * Three tiles fit across a row: with widthPixels 1080 and 60.getPx() giving 180, each tile
         * is (1080 - 180) / 3 = 300 pixels, and integer division drops any remainder.
         */
        vh.itemView.layoutParams.width = (appDis.widthPixels - 60.getPx()) / 3
        return vh
    }

    override fun getItemCount(): Int {
        // Setting the view cache to the item count keeps every scrolled-away row cached, and this
        // is redone each time the count is queried.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }


    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val infos = data[position]

        if (infos != null) {
            // An id of -1 marks the my-requests entry, which uses a bundled drawable and string
            // instead of an image looked up under DemandTypes by the id.
            if (infos.demand_type_id != -1) {
                vh.itemView.findViewById<ImageView>(R.id.imgServices)
                    .setImageByIdEx(
                        "DemandTypes",
                        infos.demand_type_id.toStringEx(), 50.getPx(), 50.getPx()
                    )
                vh.itemView.findViewById<TextView>(R.id.tvServices)
                    .setTextEx(infos.demand_type_desc)

            } else {
                vh.itemView.findViewById<ImageView>(R.id.imgServices)
                    .setImageResource(R.drawable.ic_request)
                vh.itemView.findViewById<TextView>(R.id.tvServices)
                    .setTextEx(context.getString(R.string.str_my_requests))
            }

            vh.itemView.setOnClickListenerEx {
                // A tap from a guest user does nothing; for other users the tap is branched on
                // demand_type_id.
                if (context.isGuestEx()) {
                    return@setOnClickListenerEx
                }
                when (infos.demand_type_id) {
                    1 -> {

                    }
                    2 -> {

                    }
                    3 -> {

                    }
                }
            }
        }

    }
}
