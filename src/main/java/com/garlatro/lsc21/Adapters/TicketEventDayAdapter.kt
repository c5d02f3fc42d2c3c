/*
 * Shows one expandable row per ticket event day, with the date, name and the available, parking
 * and booked counts, plus a nested TicketAdapter list of that day's tickets. Each bind registers
 * the row's expansion layout in one shared collection, so opening one day collapses the others.
 * Every nested adapter is also stored in mp by event day id, which lets pauseCounters and
 * resumeCounters reach all of them in one call. setNData swaps the list and redraws everything.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.TicketEventDayInfos
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection

class TicketEventDayAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var festivals: Festivals,
    var data: ArrayList<TicketEventDayInfos>
) : RecyclerView.Adapter<TicketEventDayAdapter.ViewtHolder>() {

    /**
     * Shared by every row; each bind adds that row's expansion layout to it.
     */
    val expansionLayoutCollection = ExpansionLayoutCollection()
    /**
     * Keyed by ticket_event_day_id as an Int. A later bind for the same id replaces the earlier
     * adapter.
     */
    var mp : HashMap<Int, TicketAdapter> = hashMapOf<Int, TicketAdapter>()

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {}

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.rv_ticket_event_day, viewGroup, false)
        return ViewtHolder(v)
    }

    /**
     * Passes the pause to every nested adapter stored in mp, whether or not its row is on screen.
     */
    fun pauseCounters() {
        for (adapter in mp.values) adapter.pauseCounters()
    }

    fun resumeCounters() {
        for (adapter in mp.values) adapter.resumeCounters()
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // With this flag set, opening any registered panel collapses whichever one was open.
        expansionLayoutCollection.openOnlyOne(true);
        expansionLayoutCollection.add(vh.itemView.findViewById(R.id.lyExpansion))

        val crrEvent = data.get(position);
        crrEvent?.let {
            vh.itemView.findViewById<TextView>(R.id.tvTicketDate).setTextEx(it.event_day.fsToFormatDateEx())
            vh.itemView.findViewById<TextView>(R.id.tvName).setTextEx(it.ticket_name)

            vh.itemView.findViewById<TextView>(R.id.tvAvailable).setTextEx(it.available_day_tickets_count.toStringEx())
            vh.itemView.findViewById<TextView>(R.id.tvParkingAvailable).setTextEx(it.remaining_day_parkings_count.toStringEx())
            vh.itemView.findViewById<TextView>(R.id.tvBooked).setTextEx(it.booked_day_tickets_count.toStringEx())

            // The last argument grows by 300 per row, so row 0 gets 0 and row 2 gets 600.
            val adapter = TicketAdapter(context, vh.itemView.findViewById(R.id.rvTickets), festivals, it, position * 300)
            mp.put(it.ticket_event_day_id.toIntEx(), adapter)
            vh.itemView.findViewById<RecyclerView>(R.id.rvTickets).adapter = adapter
            val layoutManager = LinearLayoutManager(context)
            vh.itemView.findViewById<RecyclerView>(R.id.rvTickets).layoutManager = layoutManager
        }
    }

    override fun getItemCount(): Int {
        // The view cache is sized to the full list, so rows scrolled off screen are kept rather
        // than rebound.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    fun setNData(_data: ArrayList<TicketEventDayInfos>) {
        data = _data
        notifyDataSetChanged()
    }
}
