/*
 * Shows the participant demands of one demand in a list, with pull-to-refresh and an add button
 * for camping places. onCreated builds the adapter once per view from the given Demands object.
 * The adapter is kept in a companion field, so the static reloadData can push freshly fetched data
 * into the list now on screen. Both refresh and a successful add go through reloadData.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.DemandRequestsAdapter
import com.garlatro.lsc21.DB.Models.DemandTypeInfos
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity

class DemandRequestsFragment(
    _title: String,
    var demandType: DemandTypeInfos,
    var demand: Demands,
    var is_camping_place: Boolean = false
) :
    MasterFragment() {
    override var name: String = "DemandRequestsFragment"
    override var title: String = _title
    var isLoaded = false

    override fun onCreated() {
        // Setup runs once per fragment view. Later calls return early, so the adapter and
        // listeners are not created twice.
        if (isLoaded)
            return
        requireView().findViewById<ImageView>(R.id.imgAddCampingDemand).setVisibilityEx(is_camping_place)
        isLoaded = true
        // demand.demandtypeinfos must be non-null or this throws. Missing category or participant
        // lists become empty lists.
        _adapter = DemandRequestsAdapter(
            requireContext(),
            requireView().findViewById(R.id.rvServicesRequests),
            demand.demandtypeinfos!!,
            demand.demandcategoryinfos ?: arrayListOf(),
            demand.participantdemandinfos ?: arrayListOf()
        )

        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvServicesRequests).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvServicesRequests).adapter = _adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            reloadData(is_camping_place) {
                // The callback runs after every fetch, failed or not, so the spinner always stops.
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            }
        }

        requireView().findViewById<ImageView>(R.id.imgAddCampingDemand).setOnClickListenerEx {
            goToAdd()
        }
        // Camping places without any demands open the add screen directly
        if (is_camping_place && demand.participantdemandinfos.isNullOrEmpty()) {
            goToAdd()
        }

    }

    fun goToAdd() {
        MainActivity.replaceFragment(
            DemandAddFragment(
                demandType.demand_type_desc.toStringEx(),
                demandType,
                demand.demandcategoryinfos ?: arrayListOf(),
                callBackAdd = {
                    reloadData(is_camping_place) {}
                })
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_services_requests, container, false)
    }

    override fun onDestroyView() {
        // The field is cleared only if it still holds this view's adapter. This keeps a newer
        // fragment's adapter from being dropped. Resetting isLoaded lets onCreated rebuild
        // everything for the next view.
        if (view?.findViewById<RecyclerView>(R.id.rvServicesRequests)?.adapter === _adapter)
            _adapter = null
        isLoaded = false
        super.onDestroyView()
    }

    companion object {
        /**
         * One field shared by every instance; the fragment that ran onCreated last owns it.
         */
        var _adapter: DemandRequestsAdapter? = null
        fun reloadData(is_camping_place: Boolean, callBack: () -> Unit) {
            Demands.get(is_camping_place) { success, message, order ->
                if (success && _adapter != null) {
                    _adapter!!.setNData(
                        order?.participantdemandinfos ?: arrayListOf()
                    )
                }
                callBack()
            }
        }
    }
}
