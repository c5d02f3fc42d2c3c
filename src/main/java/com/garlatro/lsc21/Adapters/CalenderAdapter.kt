/*
 * Shows AGENDA items as RecyclerView rows inflated from rv_calender. Each row holds an image, a
 * formatted activity date, a description and a title. The image is loaded at 65 by 120 units,
 * which getPx converts to pixels. A click does nothing inside the adapter and is only passed on
 * through callBack, so the caller decides what happens. setNData replaces the whole list and
 * redraws every row.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.AGENDA
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R

class CalenderAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var data: ArrayList<AGENDA>,
    var callBack: (filds: String?, obj: AGENDA) -> Unit
) : RecyclerView.Adapter<CalenderAdapter.ViewtHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val layoutView =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_calender, viewGroup, false)

        return ViewtHolder(
            layoutView
        )
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val obj = data[position]
        obj?.let {
            vh.itemView.findViewById<ImageView>(R.id.imgAgenda)
                .setImageEx(it.image_link, 65.getPx(), 120.getPx())

            vh.itemView.findViewById<TextView>(R.id.tvAgendaDate)
                .setTextEx(it.activity_date.fsToFormatDateEx())

            vh.itemView.findViewById<TextView>(R.id.tvAgendaDesc).setTextEx(it.activity_desc)

            vh.itemView.findViewById<TextView>(R.id.tvAgendaTitle).setTextEx(it.activity_title)

            vh.itemView.setOnClickListenerEx {
                // The first argument is the title already turned into a string by toStringEx, and
                // the second is the whole AGENDA item.
                callBack(obj.activity_title.toStringEx(), obj)
            }
        }
    }

    override fun getItemCount(): Int {
        // Sized to the list on every count read, so every row can stay cached off-screen without
        // rebinding.
        recyclerView.setItemViewCacheSize(data.size);
        return data.size
    }

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun setNData(_data: ArrayList<AGENDA>) {
        /**
         * The caller's list is kept as is and becomes the adapter's list.
         */
        data = _data
        notifyDataSetChanged()
    }

}
