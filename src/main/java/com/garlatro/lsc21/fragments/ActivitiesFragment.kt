/*
 * Lists the user's race participations in a RecyclerView. It reloads them when the view is
 * created, on pull-to-refresh, from scroll events handled by addOnScrollListenerEx, and when the
 * adapter invokes its reload lambda. The adapter and the race-type filter live in the companion
 * object, so loadData and paymentSuccess work without a fragment reference and act on whatever
 * onCreated and onCreate last assigned. loadData relies on _adapter having been assigned in
 * onCreated. On success it replaces the adapter's data, and it runs the optional callback on both
 * outcomes.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlatro.lsc21.Adapters.ActivitiesAdapter
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.LoadingState
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.fragment_activities.*

class ActivitiesFragment : MasterFragment() {
    var isLoaded = false
    var parts: ArrayList<ParticipationInfo>? = null
    override var name: String = "ActivitiesFragment"
    override var title: String = ""

    companion object {
        lateinit var _adapter: ActivitiesAdapter
        /**
         * Shared by all instances and set in onCreate from the arguments. Null means no race-type
         * filter.
         */
        var _race_type: RaceTypes? = null
        /**
         * Reloads the list without a callback, so no spinner or loading flag is reset.
         */
        fun paymentSuccess() {
            loadData()
        }

        fun newInstance(
            _title: String,
            parts: ArrayList<ParticipationInfo>?,
            race_type: RaceTypes? = null
        ) =
            ActivitiesFragment().apply {
                arguments = Bundle().apply {
                    putString("title", _title)
                    putParcelableArrayList("parts", parts)
                    putParcelable("race_type", race_type)
                }
            }

        fun loadData(callback: (() -> Unit)? = null) {
            // Passes the race type id converted with toIntEx when a race type is set, otherwise
            // null.
            RaceParticipationDetailedInfo.getMyParticipations(
                if (_race_type != null) _race_type?.race_type_id.toIntEx() else null
            ) { state, msg, info ->
                when (state) {
                    // On success the adapter's rows are replaced with info through setNData. msg
                    // is ignored in both branches.
                    true -> {
                        _adapter.setNData(info)
                        callback?.invoke()
                    }
                    else -> {
                        // The callback still runs on failure so the caller's spinner or loading
                        // flag gets cleared.
                        callback?.invoke()
                    }
                }
            }
        }
    }

    // Passed to addOnScrollListenerEx and set back to false once a scroll-triggered load finishes.
    val loadingState = LoadingState()
    override fun onCreated() {
        if (isLoaded) return else isLoaded = true
        // The lambda hands the adapter a way to request a reload of the whole list.
        _adapter =
            ActivitiesAdapter(requireContext(), rvActivities, ArrayList()) { loadData() }
        val layoutManager = LinearLayoutManager(requireContext())
        rvActivities.layoutManager = layoutManager
        rvActivities.adapter = _adapter

        rvActivities.addOnScrollListenerEx(layoutManager,{
            loadData {
                loadingState.loading = false
            }
        },loadingState)

        swipeContainer.setOnRefreshListener {
            // The refresh indicator is hidden only after the request reports back, whether it
            // succeeded or failed.
            loadData() {
                swipeContainer.isRefreshing = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the initial fetch as soon as the view exists.
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_activities, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            title = getString("title", "")
            parts = getParcelableArrayList<ParticipationInfo>("parts")
            // This overwrites the shared filter, so the newest instance's race type applies to
            // every later loadData call, including paymentSuccess.
            _race_type = getParcelable("race_type")
        }
    }

}
