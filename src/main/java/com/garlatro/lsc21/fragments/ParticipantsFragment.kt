/*
 * Lists participants with search, pull-to-refresh and endless scrolling, all through reloadData.
 * Each trigger first sets the shared page counter: refresh, the search icon and the keyboard
 * search action set it to 1, and scrolling to the end increments it. reloadData then asks
 * ParticipantDetailedInfo.getPerPage for that page using the current search text. Page 1 replaces
 * the adapter's rows and later pages append to them. A failed request on a later page rolls the
 * counter back. The counter and the adapter live in the companion object, so every instance shares
 * them.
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

class ParticipantsFragment(
    _title: String,
    val participants: ArrayList<ParticipantInfo>,
    var numResults: Int,
) : MasterFragment() {

    override var title = _title
    override var name = "ParticipantsFragment"

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", arrayListOf(), 0)

    var isLoaded = false
    /**
     * Passed to the scroll listener, whose callback clears isLoading once the page arrives so that
     * the next page can be requested.
     */
    val loadingState = LoadingState()

    /**
     * These fields belong to the class, not to an instance; onCreated overwrites page and
     * _adapter, so the most recently created fragment owns them.
     */
    companion object {
        var _this: ParticipantsFragment? = null
        var _name: String? = null
        var _adapter: ParticipantsAdapter? = null
        var page = 1
    }

    override fun onCreated() {
        if (isLoaded) {
            return
        }

        isLoaded = true
        // A newly loaded fragment starts at the first page even if another instance left the
        // shared counter higher.
        page = 1
        Settings.reSetNotificationCount()
        _adapter =
            ParticipantsAdapter(requireContext(), requireView().findViewById(R.id.rvParticipants), participants)

        // Shows the count given to the constructor until a reload replaces it with the server's
        // count.
        requireView().findViewById<AppCompatTextView>(R.id.tvNumResults).text = numResults.toString()

        val mLayoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvParticipants).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvParticipants).adapter = _adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            page = 1
            reloadData {
                // The response can arrive after the view is gone, so the nullable view is used
                // here instead of requireView, which would throw.
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
            }
        }


        requireView().findViewById<RecyclerView>(R.id.rvParticipants)
            .addOnScrollListenerEx(mLayoutManager,
                callback = { _ ->
                    page++
                    reloadData {
                        view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing =
                            false
                        // Only this path clears loadingState; the refresh and search paths never
                        // set it.
                        loadingState.isLoading = false
                    }
                },
                loadingState = loadingState)


        requireView().findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            page = 1
            reloadData {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
            }
        }

        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                reloadData {
                    view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
                }
                // Returning true consumes the search action; any other action returns false and is
                // left to default handling.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun reloadData(callBack: (() -> Unit)? = null) {
        // The search text is read when the request starts, so paging continues with whatever is
        // typed at that moment.
        ParticipantDetailedInfo.getPerPage(page,
            requireView().findViewById<EditText>(R.id.etSearch).getTextEx()) { success, _, results, count ->
            if (success) {
                // Null results are treated as an empty page, so page 1 clears the list and later
                // pages append nothing.
                if (page == 1) _adapter?.setNData(results ?: arrayListOf())
                else _adapter?.addNData(results ?: arrayListOf())
                // numResults and the label take the server's count on each successful request,
                // including appended pages.
                numResults = count
                view?.findViewById<AppCompatTextView>(R.id.tvNumResults)?.text = count.toString()
            } else if (page > 1) page--

            callBack?.invoke()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_participants, container, false)
    }
}
