/*
 * Shows the participant's tickets in a paged list with pull-to-refresh and an empty-state layout.
 * The companion object holds the adapter and the current page number. This state is shared by
 * every instance, so reloadData always acts on the adapter of the most recently created fragment.
 * reloadData fetches page pageNo. Page 1 replaces the list, a later page is appended, and a failed
 * later page steps pageNo back. goTo fetches page 1 first and only opens the fragment on success.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.AppCntx
import com.garlatro.lsc21.Adapters.TicketMyAdapter
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.Extentions.LoadingState
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import java.util.ArrayList

class TicketsMyFragment(_title: String, var partTickets: ArrayList<ParticipantTicketInfo>) : MasterFragment() {
    override var isViewImage = false
    override var name = "TicketsMyFragment"
    override var title = ""
    var isLoaded = false
    val loadingState = LoadingState()

    init{
        this.title = _title
    }

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        // Chooses between the list and the empty layout only here, from the initial tickets. Later
        // reloads do not switch this visibility.
        if (partTickets.isNullOrEmptyEx()){
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setVisibilityEx(false)
            requireView().findViewById<LinearLayout>(R.id.lyEmpty).setVisibilityEx(true)
        }else{
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setVisibilityEx(true)
            requireView().findViewById<LinearLayout>(R.id.lyEmpty).setVisibilityEx(false)
        }

        val activity = requireActivity()
        val context = requireContext()
        // Writes to the shared companion field, replacing any adapter set by an earlier instance.
        _adapter = TicketMyAdapter(
                activity,
                context,
                requireView().findViewById(R.id.rvTicketMy),
                partTickets)

        val rLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvTicketMy).layoutManager = rLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvTicketMy).adapter = _adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            //Set pageNo to first page
            pageNo = 1
            reloadData {
                //After loading set refreshing state to false
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
            }
        }

        // Each scroll callback asks for the next page. loadingState is cleared once that page's
        // request completes.
        requireView().findViewById<RecyclerView>(R.id.rvTicketMy)
            .addOnScrollListenerEx(rLayoutManager,
            callback = { lastIdx ->
                pageNo++
                reloadData {
                    // Cleared on success and on failure, so a failed page does not leave loading
                    // stuck on true.
                    loadingState.loading = false
                }
            }, loadingState = loadingState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ticket_my, container, false)
    }


    companion object{
        /**
         * Shared across instances, and null until a fragment's onCreated assigns it.
         */
        var _adapter : TicketMyAdapter? = null
        /**
         * 1-based page index that is read by every reloadData call.
         */
        var pageNo = 1

        fun reloadData(callback: (() -> Unit)? = null) {
            ParticipantTicketInfo.getPerPage(pageNo){ result, msg, itms, totalItems ->
                if (result){
                    // For example, pageNo 1 sets a fresh list, while pageNo 3 appends to pages 1
                    // and 2. A null item list becomes an empty list.
                    if (pageNo == 1)
                        _adapter?.setNData(itms ?: arrayListOf())
                    else
                        _adapter?.addNData(itms ?: arrayListOf())
                } else if (pageNo > 1) pageNo -= 1
                // The callback runs whether or not the request succeeded.
                callback?.invoke()
            }
        }
        fun goTo(){

            // The fragment is created with the first page's items. When the request fails, no
            // fragment is opened.
            ParticipantTicketInfo.getPerPage(1){ result, msg, itms, totalItems ->
                if (result) MainActivity.replaceFragment(TicketsMyFragment(
                        AppCntx.getString(R.string.str_my_tickets),
                        itms ?: arrayListOf()))
            }
        }
    }
}
