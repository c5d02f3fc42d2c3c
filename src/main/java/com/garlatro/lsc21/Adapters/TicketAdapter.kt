/*
 * Shows the ticket classes of one TicketEventDayInfos for a festival, one row per entry in its
 * ticketinfos list. For admins, each bind builds a CountersA of live counters inside the row.
 * Every live CountersA is tracked in countersA, so the host can pause and resume them all
 * together. Each CountersA is also stored as its layout's tag, so rebinding a recycled row first
 * pauses and drops the old one. Row buttons open the ticket's detail document or a
 * TicketBuyDialog, or jump to the admin ticket list; guests are stopped early on the last three.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.CounterInfo
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.TicketEventDayInfos
import com.garlatro.lsc21.DB.Models.TicketInfos
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.formatEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isGuestEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.CountersA
import com.garlatro.lsc21.fragments.TicketBuyDialog
import com.garlatro.lsc21.fragments.TicketsAdminFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.google.android.material.card.MaterialCardView

class TicketAdapter(
        var context: Context,
        var recyclerView: RecyclerView,
        var festivals: Festivals,
        var ticketEventDayInfo: TicketEventDayInfos,
        var initDelay: Int
) : RecyclerView.Adapter<TicketAdapter.ViewtHolder>() {

    /**
     * Holds every CountersA created by onBindViewHolder that has not yet been replaced by a rebind
     * of the same row.
     */
    var countersA = ArrayList<CountersA<CounterInfo>>()

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    var mp: HashMap<Int, TechnicalInspectionAddSubAdapter> = HashMap<Int, TechnicalInspectionAddSubAdapter>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val v: View = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.rv_ticket, viewGroup, false)
        return ViewtHolder(v)
    }

    /**
     * pauseCounters and resumeCounters apply to every tracked CountersA, whichever row it belongs
     * to.
     */
    fun pauseCounters() {
        countersA.forEach { it.pause() }
    }

    fun resumeCounters() {
        countersA.forEach { it.resume() }
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        // The admin section is shown only for admins, and the next check reads this visibility
        // back to decide whether to build counters.
        vh.itemView.findViewById<LinearLayout>(R.id.lyAdmin).setVisibilityEx(shpParticipant.isAdmin)
        // Positions index straight into ticketinfos; if that list is null, nothing in the row is
        // bound.
        ticketEventDayInfo?.ticketinfos?.get(position)?.let { ticketInfos ->
            if (vh.itemView.findViewById<LinearLayout>(R.id.lyAdmin).getVisibilityEx()) {
                val lyCounters = vh.itemView.findViewById<LinearLayout>(R.id.lyCounters)
                @Suppress("UNCHECKED_CAST")
                (lyCounters.tag as? CountersA<CounterInfo>)?.let { it.pause(); countersA.remove(it) }
                lyCounters.removeAllViews()
                // A null counterinfo list becomes an empty list. The lambda fills each inflated
                // counter view with the counter's value, coloured by counter_colour, and its
                // title.
                val counters = CountersA(lyCounters,
                        ticketInfos.counterinfo ?: ArrayList(),
                        3,
                        R.layout.ly_m_counter_main,
                        R.layout.ly_m_counter_ticket,
                        initDelay,
                        5000L,
                        { obj, vi ->
                            vi.findViewById<TextView>(R.id.tvCounter10Count).also {
                                it.setTextEx(obj.counter_value.toStringEx())
                                it.setTextColor(Color.parseColor(obj.counter_colour.toStringEx()))
                            }
                            vi.findViewById<TextView>(R.id.tvCounter10Text).setTextEx(obj.counter_title.toStringEx())
                        })
                countersA.add(counters)
                lyCounters.tag = counters
            }

            // The participant section is the complement of the admin section, so only one of the
            // two is visible.
            vh.itemView.findViewById<LinearLayout>(R.id.lyParticipant).setVisibilityEx(!shpParticipant.isAdmin)
            vh.itemView.findViewById<TextView>(R.id.tvTicketPrice).setTextEx(ticketInfos.ticket_price.formatEx().toStringEx().toEngNoEx())
            vh.itemView.findViewById<TextView>(R.id.tvTicketName).setTextEx(ticketInfos.class_name)
            vh.itemView.findViewById<TextView>(R.id.tvAvailable).setTextEx(ticketInfos.available_tickets_count.toStringEx())
            vh.itemView.findViewById<TextView>(R.id.tvBooked).setTextEx(ticketInfos.booked_tickets_count.toStringEx())
            vh.itemView.findViewById<TextView>(R.id.tvTicketDate).setTextEx(ticketEventDayInfo.event_day.fsToFormatDateEx())
            vh.itemView.findViewById<TextView>(R.id.tvFestivalName).setTextEx(festivals.festival_name)
            vh.itemView.findViewById<TextView>(R.id.tvEventName).setTextEx(ticketEventDayInfo.ticket_name)
            // A null class_color tints both images white. For the background, "#FF0000" becomes
            // "#25FF0000", the same colour with alpha 0x25.
            vh.itemView.findViewById<ImageView>(R.id.imgTicketPriceBgBorder).setColorFilter(Color.parseColor(ticketInfos.class_color
                    ?: "#FFFFFF"));
            // Background uses the class colour with a "25" alpha prefix
            vh.itemView.findViewById<ImageView>(R.id.imgTicketPriceBg).setColorFilter(Color.parseColor(ticketInfos.class_color?.replace("#", "#25")
                    ?: "#FFFFFF"));

            vh.itemView.findViewById<MaterialCardView>(R.id.btnTicketDetails).setOnClickListenerEx {
                WebviewTitleFragment.openFile(ticketInfos.desc_doc_url.toStringEx(), context.getString(R.string.str_ticket_details))
            }
            // Both buy buttons open the same dialog for this ticket class and event day. A guest
            // context returns before the dialog is created.
            vh.itemView.findViewById<MaterialCardView>(R.id.btnBuyTicket).setOnClickListenerEx {
                if (context.isGuestEx()) return@setOnClickListenerEx
                TicketBuyDialog(context, ticketInfos, ticketEventDayInfo).show()
            }
            vh.itemView.findViewById<MaterialCardView>(R.id.btnAdminBuyTicket).setOnClickListenerEx {
                if (context.isGuestEx()) return@setOnClickListenerEx
                TicketBuyDialog(context, ticketInfos, ticketEventDayInfo).show()
            }
            // Opens the admin ticket list for this festival and ticket class, again skipped for
            // guests.
            vh.itemView.findViewById<MaterialCardView>(R.id.mcvParticipantTicketList).setOnClickListenerEx {
                if (context.isGuestEx()) return@setOnClickListenerEx
                TicketsAdminFragment.goTo(festivals, ticketInfos)
            }
        }
    }

    override fun getItemCount(): Int {
        // ticketinfos and its size may be null, so the count passes through toIntEx. Row count and
        // cache size stay equal, so no row is recycled while its counters are tracked.
        recyclerView.setItemViewCacheSize(ticketEventDayInfo?.ticketinfos?.size.toIntEx())
        return ticketEventDayInfo?.ticketinfos?.size.toIntEx()
    }
}
