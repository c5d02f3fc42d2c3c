/*
 * Shows a list of Alerts as RecyclerView rows inflated from rv_alerts, each with the title and the
 * formatted creation date. A row's card is gray when the alert is unread and white when it is
 * read. Clicking a row turns its card white and calls the alert's gotoFragment. setNData swaps in
 * a new list and addNData appends to the current one, and both redraw every row.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.Alerts
import com.garlatro.lsc21.Extentions.fsToFormatDateTimeEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.google.android.material.card.MaterialCardView

class AlertsAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<Alerts>
) : RecyclerView.Adapter<AlertsAdapter.ViewtHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val layoutView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_alerts, viewGroup, false)

        return ViewtHolder(
            layoutView
        )
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val obj = data[position]
        obj?.let {
            vh.itemView.findViewById<TextView>(R.id.tvAlertTitle).setTextEx(it.alert_title)

            vh.itemView.findViewById<TextView>(R.id.tvAlertDate)
                .setTextEx(it.create_date.fsToFormatDateTimeEx())

            // Both branches set a color because rows are reused, so without the else a read alert
            // could keep the gray of an earlier unread one.
            if (!obj.isRead) {
                vh.itemView.findViewById<MaterialCardView>(R.id.cvAlertMain).setCardBackgroundColor(crrContx.getColor(R.color.gray_e))
            } else {
                vh.itemView.findViewById<MaterialCardView>(R.id.cvAlertMain)
                    .setCardBackgroundColor(crrContx.getColor(R.color.white))
            }

            // Only the card view is recolored here and isRead is not changed, so a later rebind
            // picks the color from isRead again.
            vh.itemView.setOnClickListenerEx {
                vh.itemView.findViewById<MaterialCardView>(R.id.cvAlertMain)
                    .setCardBackgroundColor(crrContx.getColor(R.color.white))
                obj.gotoFragment()
            }
        }
    }

    override fun getItemCount(): Int {
        // The cache is resized to the list size each time the count is read, so with 40 alerts up
        // to 40 off-screen rows are kept without a rebind.
        recyclerView.setItemViewCacheSize(data.size);
        return data.size
    }

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setNData(dats: ArrayList<Alerts>) {
        /**
         * The adapter keeps the caller's list itself, so addNData later appends into that same
         * list.
         */
        data = dats
        notifyDataSetChanged()
    }
    fun addNData(_data: ArrayList<Alerts>) {
        data.addAll(_data)
        notifyDataSetChanged()
    }

}
