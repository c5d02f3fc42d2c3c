/*
 * Shows paged alerts in a vertical list with pull-to-refresh and load-on-scroll. The list, its
 * adapter and the page number live in the companion object, so they outlive the view and are
 * shared by every instance. reloadData is the single path that fetches and pushes data to the
 * adapter registered there. onDetach stores the title and list in the arguments so that
 * onViewCreated can show them again without fetching.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.AlertsAdapter
import com.garlatro.lsc21.DB.Models.Alerts
import com.garlatro.lsc21.DB.Models.Settings
import com.garlatro.lsc21.Extentions.LoadingState
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.R

class NotificationFragment(var _title: String) : MasterFragment() {

    var isLoaded = false

    override var name: String = NotificationFragment::class.java.simpleName
    override var title = _title

    val loadingState = LoadingState()

    companion object {
        var alerts: ArrayList<Alerts>? = null
        var _adapter: AlertsAdapter? = null
        var page = 1

        // On success, page 1 replaces the list and later pages append to it. On failure the page
        // steps back unless it is 1, e.g. a failed page 4 leaves it at 3. The adapter update and
        // callback run in every case, so spinners stop after failures too.
        fun reloadData(callBack: (() -> Unit)? = null) {
            Alerts.getPerPage(page){
                    success, error, obj ->
                if (success) {
                    if (page == 1)alerts = obj ?: arrayListOf()
                    else alerts?.addAll(obj?: arrayListOf())
                } else if (page > 1) page -= 1
                _adapter?.setNData(alerts ?: arrayListOf())
                callBack?.invoke()
            }
        }
    }

    private fun initData(){

        // This is true when the list is empty and also when alerts is null, so either case
        // triggers a load.
        if (alerts?.isEmpty() != false)reloadData()
    }

    private fun initUI() {

        if (this.isLoaded)return
        this.isLoaded = true

        Settings.reSetNotificationCount()
        val adapter =
            AlertsAdapter(requireContext(), requireView().findViewById<RecyclerView>(R.id.rvNotification), alerts?: arrayListOf())
        // Registered here so reloadData, which has no view of its own, can push results into this
        // list.
        NotificationFragment._adapter = adapter
        var linearLayoutManager = LinearLayoutManager(this.context)
        requireView().findViewById<RecyclerView>(R.id.rvNotification).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvNotification).adapter = adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            page = 1
            reloadData {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rvNotification).addOnScrollListenerEx(linearLayoutManager, {
            page += 1
            reloadData {
                // Clears the flag given to the scroll helper only after the page has arrived.
                loadingState.isLoading = false
            }
        }, loadingState)
    }

    val TAG = "NotificationFragment"
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView:")
        return inflater.inflate(R.layout.fragment_notification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated:")
        initUI()

        Log.d(TAG, "onViewCreated: savedInstanceState:${savedInstanceState}")
        // Restore the state saved in onDetach; fetch fresh data when nothing could be shown
        arguments?.let {
            _title = it.getString("title")?: ""
            alerts = it.getParcelableArrayList<Alerts>("alerts") ?: arrayListOf()
            Log.d(TAG, "onViewCreated: alerts:${alerts.toString()}")
            _adapter?.setNData(alerts!!)
        } ?: initData()
    }

    override fun onDestroyView() {
        // The adapter is cleared only while it is still this view's adapter, so one registered by
        // a newer view is kept. Resetting isLoaded lets initUI rebuild on the next view.
        if (_adapter === view?.findViewById<RecyclerView>(R.id.rvNotification)?.adapter) _adapter = null
        isLoaded = false
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Saving into the arguments lets onViewCreated restore the list when this same instance is
        // attached again.
        val bundle = Bundle()
        bundle.putString("title", _title)
        bundle.putParcelableArrayList("alerts", alerts)
        arguments = bundle
    }

}
