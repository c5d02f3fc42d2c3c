/*
 * Shows a searchable, paged participant list. The first page comes in through the constructor, and
 * later pages are fetched by reloadData through ParticipantDetailedInfo.getPerPage.
 * Pull-to-refresh, the search icon and the keyboard search action reload from page 1, and
 * scrolling loads the next page. The page number and adapter live in the companion object, so
 * every instance shares them.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.ParticipantsAdapter
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.DB.Models.Settings
import com.garlatro.lsc21.Extentions.LoadingState
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.R

class CompanyReservationsFragment(_title: String, val participants: ArrayList<ParticipantInfo>, var numResults: Int) : MasterFragment() {

    override var name = "CompanyReservationsFragment"
    override var title = _title

    var isLoaded = false
    /**
     * This flag is given to addOnScrollListenerEx. The scroll reload callback clears it, or
     * reloadData clears it directly when the view is gone.
     */
    val loadingState = LoadingState()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_company_reservations, container, false)

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        // Reset because page lives in the companion object and keeps its value between instances.
        page = 1

        Settings.reSetNotificationCount()

        // Stored in the companion _adapter so that reloadData can replace or append rows.
        _adapter = ParticipantsAdapter(requireContext(), requireView().findViewById(R.id.rvParticipants), participants)
        requireView().findViewById<AppCompatTextView>(R.id.tvNumResults).text = numResults.toString()

        val layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvParticipants).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvParticipants).adapter = _adapter

        setEvents(layoutManager)
    }

    private fun setEvents(layoutManager: LinearLayoutManager) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            page = 1
            reloadData { requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false }
        }
        // A scroll load advances page before fetching. If the fetch fails, reloadData steps it
        // back, so the next scroll asks for the same page again. For example, a failed page 3
        // returns page to 2.
        requireView().findViewById<RecyclerView>(R.id.rvParticipants).addOnScrollListenerEx(layoutManager, {
            page++
            reloadData {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                loadingState.isLoading = false
            }
        }, loadingState)
        requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            page = 1
            reloadData { requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false }
        }
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                reloadData { requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false }
                true
            } else false
        }
    }

    /**
     * Fetches page with the current search text. On success, page 1 replaces the adapter's data,
     * any later page appends, and a null list counts as empty. The callback runs only if the view
     * still exists, because the callbacks call requireView(), which throws without a view.
     * Otherwise only the loading flag is cleared.
     */
    fun reloadData(callBack: (() -> (Unit))? = null) {
        ParticipantDetailedInfo.getPerPage(page = page, search = requireView().findViewById<EditText>(R.id.etSearch).getTextEx()) { success, _, data, numResults ->
            if (success) {
                if (page == 1) _adapter?.setNData(data ?: arrayListOf()) else _adapter?.addNData(data ?: arrayListOf())
                // Keeps the total from the latest successful fetch. The label uses view?. so it is
                // skipped if the view is gone.
                this.numResults = numResults
                view?.findViewById<AppCompatTextView>(R.id.tvNumResults)?.text = numResults.toString()
            } else if (page > 1) page--
            if (view != null) callBack?.invoke() else loadingState.isLoading = false
        }
    }

    companion object {
        var _name: String? = null
        var _this: CompanyReservationsFragment? = null
        var _adapter: ParticipantsAdapter? = null

        var page = 1
    }
}
