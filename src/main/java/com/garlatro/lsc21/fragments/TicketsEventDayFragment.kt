/*
 * Shows a festival's per-day ticket information in a RecyclerView and keeps the adapter's counters
 * in step with the fragment's lifecycle. The constructor stores the festival and its day list.
 * onCreated builds the adapter from them and attaches it to the list view. It runs once per
 * instance because isLoaded is checked first. onPause and onResume forward to the adapter's pause
 * and resume methods.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.TicketEventDayAdapter
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.TicketEventDayInfos
import com.garlatro.lsc21.R
import java.util.ArrayList

class TicketsEventDayFragment(_title: String, var festivals: Festivals, val ticketEventDayInfos: ArrayList<TicketEventDayInfos>)
    : MasterFragment() {
    var _adapter: TicketEventDayAdapter? = null
    override var isViewImage = false
    override var name = "TicketsEventDayFragment"
    override var title = ""
    var isLoaded = false

    init{
        this.title = _title
    }

    override fun onCreated() {
        // onCreated may be called more than once, so this guard keeps a second adapter from
        // replacing the first.
        if (isLoaded) return
        isLoaded = true

        val context = requireContext()
        _adapter = TicketEventDayAdapter(
                context,
                requireView().findViewById(R.id.rvTicketsEventDays),
                festivals,
                ticketEventDayInfos)

        val rLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvTicketsEventDays).layoutManager = rLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvTicketsEventDays).adapter = _adapter
    }

    /**
     * _adapter stays null until onCreated runs, so before that the counter calls are skipped.
     */
    override fun onPause() {
        _adapter?.pauseCounters()
        super.onPause()
    }
    override fun onResume() {
        _adapter?.resumeCounters()
        super.onResume()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ticket_event_day, container, false)
    }
}
