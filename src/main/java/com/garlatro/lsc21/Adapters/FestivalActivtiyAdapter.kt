/*
 * Binds a list of records, giving each row its own nested list of lines drawn by
 * FestivalLineAdapter. On bind, the line list comes from a ParticipantHistoryRecordInfo or an
 * AIRecordInfos record, and any other record type gets an empty list. setNData swaps the records,
 * appendData adds to them and clear empties them, and each of these redraws the whole list.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.AIRecordInfos
import com.garlatro.lsc21.DB.Models.ParticipantHistoryRecordInfo
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.rv_festival_activity.view.*

class FestivalActivtiyAdapter<T>(
    val context: Context,
    var recyclerView: RecyclerView,
    var callBack: ((_data: List<T>) -> Unit),
) : RecyclerView.Adapter<FestivalActivtiyAdapter.ViewtHolder>() {

    // After setNData this is the caller's own list rather than a copy, so clear and appendData
    // change that list too.
    var data: ArrayList<T> = ArrayList()

    class ViewtHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.rv_festival_activity, viewGroup, false)
        return ViewtHolder(v)
    }


    // A fresh layout manager and line adapter are attached on every bind, so a recycled row never
    // shows the lines of the record it held before.
    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {

        val info = data[position]
        info?.let {

            val layoutManager = LinearLayoutManager(context)

            // A record whose line list is null yields null here, which FestivalLineAdapter counts
            // as zero lines.
            val lines =
                if (info is ParticipantHistoryRecordInfo)
                    info.participantHistoryLineInfos?.let { ArrayList(it) }
                else if (info is AIRecordInfos)
                    info.aILineInfos?.let { ArrayList(it) }
                else ArrayList()

            var adapter =
                FestivalLineAdapter(
                    context,
                    vh.itemView.rvLines,
                    lines
                )

            vh.itemView.rvLines.adapter = adapter
            vh.itemView.rvLines.layoutManager = layoutManager
        }

    }


    override fun getItemCount(): Int {
        return data.size
    }

    fun setNData(_data: ArrayList<T>?) {
        if (_data == null)
            return
        data = _data
        notifyDataSetChanged()
    }

    fun clear() {
        data.clear()
        notifyDataSetChanged()
    }

    fun appendData(_tabs: ArrayList<T>) {
        data.addAll(_tabs)
        notifyDataSetChanged()
    }
}
