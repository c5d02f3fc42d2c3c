/*
 * Shows the participant tickets of one festival ticket as an admin list, with search,
 * pull-to-refresh, paged scrolling and animated counters. The static goTo fetches page 1 first and
 * only then builds the fragment with those records and swaps it into MainActivity. onCreated
 * copies the ticket, festival and search box into companion fields so the static reloadData can
 * query again by page, search text and status. The companion state is shared by every instance, so
 * onDestroyView clears the view references only while they still belong to this instance.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.TicketsAdminAdapter
import com.garlatro.lsc21.DB.Models.CounterInfo
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.DB.Models.TicketInfos
import com.garlatro.lsc21.Extentions.LoadingState
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.CountersA
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.getAppCntx
import kotlinx.android.synthetic.main.fragment_tickets_admin.*

class TicketsAdminFragment(

    _title: String,
    var festivals: Festivals,
    var ticket: TicketInfos,
    var partTickets: ArrayList<ParticipantTicketInfo>,
) :  MasterFragment() {
    companion object{
        var _adapter: TicketsAdminAdapter? = null
        var pageNo = 1
        var _ticket: TicketInfos? = null
        var _festivals: Festivals? = null
        var _etSearch: EditText? = null
        var _selectedStatus: Int? = null

        // Page 1 replaces the adapter data, later pages are appended
        fun reloadData(callback: (() -> Unit)? = null) {
            ParticipantTicketInfo.getPerPage(
                pageNo = pageNo,
                festivalId = _festivals?.festival_id,
                ticketId = _ticket?.ticket_id,
                searhText = _etSearch.getTextEx(),
                ticketStatus = _selectedStatus,
            ) { success, err, recs, p ->
                if (success) {
                    // On failure a page above 1 is stepped back. For example, a scroll raises
                    // pageNo from 2 to 3 and the request fails, so pageNo returns to 2 and the
                    // next scroll asks for page 3 again.
                    if (pageNo == 1) {
                        _adapter?.setNData(recs ?: arrayListOf())
                    } else {
                        _adapter?.addNData(recs ?: arrayListOf())
                    }
                } else if (pageNo > 1) pageNo -= 1
                // The callback runs on success and on failure alike, so callers can always clear
                // their refresh or loading flags here.
                if (callback != null) {
                    callback()
                }
            }
        }

        /**
         * The fragment is created only when the first request succeeds; on failure nothing is
         * shown. This first load passes no search text or status.
         */
        fun goTo(festivals: Festivals, ticket: TicketInfos) {
            pageNo = 1
            ParticipantTicketInfo.getPerPage(
                pageNo = pageNo,
                festivalId = festivals.festival_id,
                ticketId = ticket.ticket_id,
            ) { success, err, recs, p ->
                if(success){
                    TicketsAdminFragment(
                        _title = getAppCntx().getString(R.string.str_my_tickets),
                        festivals,
                        ticket,
                        partTickets = recs ?: arrayListOf(),
                    ).also {
                        MainActivity.replaceFragment(it)
                    }
                }
            }

        }

        /**
         * Reopens the ticket last set by onCreated. It does nothing until some instance has filled
         * both companion fields.
         */
        fun goTo() {
            if (_ticket != null && _festivals != null) {
                goTo(_festivals!!, _ticket!!)
            }
        }
    }

    override var name: String = TicketsAdminFragment::class.java.simpleName
    override var title: String = _title
    override var isViewImage: Boolean = false

    var counters: CountersA<CounterInfo>? = null
    var isLoaded = false
    val loadingState = LoadingState()

    override fun onCreated() {
        // Setup runs once per instance; any later call returns at once.
        if(isLoaded)return
        isLoaded = true
        _ticket = ticket
        _festivals = festivals
        _etSearch = etSearch

        _selectedStatus = null
        // The choice between the list and the empty layout rests only on the records passed in at
        // construction.
        if(isNullOrEmptyEx(this.partTickets)){
            swipeContainer.setVisibilityEx(false)
            lyEmpty.setVisibilityEx(true)
        }else{
            swipeContainer.setVisibilityEx(true)
            lyEmpty.setVisibilityEx(false)
        }

        tvTicketName.setTextEx(ticket.class_name)
        etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A search restarts at page 1, so reloadData replaces the list instead of
                // appending to it. Returning true marks the search action as handled.
                pageNo = 1
                reloadData {

                }
                true
            } else  false
        }

        _adapter = TicketsAdminAdapter(
            activity = requireActivity(),
            context = requireContext(),
            recyclerView = rvTicketAdmin,
            data = partTickets
        )

        val layoutManager = LinearLayoutManager(requireContext(),)
        rvTicketAdmin.layoutManager = layoutManager
        rvTicketAdmin.adapter = _adapter

        // A ticket without counter info gets an empty list rather than null.
        val counterList = ticket.counterinfo ?: arrayListOf()
        counters = CountersA(
            parentLayOut = lyCounters,
            counterinfos = counterList,
            count = 3,
            mainlayoutId = R.layout.ly_m_counter_main,
            layoutId = R.layout.ly_m_counter_ticket,
            delay = 250,
            duration = 5000
        ) { counter, view ->
            val tvCount = view.findViewById<TextView>(R.id.tvCounter10Count)
            tvCount.setTextEx(counter.counter_value.toStringEx())
            // Color.parseColor throws IllegalArgumentException when the colour string cannot be
            // parsed.
            tvCount.setTextColor(Color.parseColor(counter.counter_colour.toStringEx()))
            view.findViewById<TextView>(R.id.tvCounter10Text).setTextEx(counter.counter_title.toStringEx())
        }

        swipeContainer.setOnRefreshListener {
            pageNo = 1
            reloadData {
                // The refresh spinner is looked up through the current view, so nothing happens if
                // the view is already gone when the reply arrives.
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
            }
        }
        rvTicketAdmin.addOnScrollListenerEx(
            layoutManager = layoutManager,
            loadingState = loadingState,
            callback = {
                pageNo += 1
                reloadData {
                    // pageNo is raised before the request. Resetting isLoading afterwards lets the
                    // scroll listener ask for the next page.
                    loadingState.isLoading = false
                }
            }
        )

    }

    // Counters pause before the base class pauses.
    override fun onPause() {
        counters?.pause()
        super.onPause()
    }

    // Counters resume only after the base class has resumed.
    override fun onResume() {
        super.onResume()
        counters?.resume()
    }

    override fun onDestroyView() {
        // A newer instance may already own the shared fields. Clearing them only when they still
        // point at this view keeps that instance's references intact.
        if (_etSearch === etSearch) {
            _etSearch = null
            _adapter = null
        }
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it, because the container adds it itself.
        return inflater.inflate(R.layout.fragment_tickets_admin, container, false)
    }
}
