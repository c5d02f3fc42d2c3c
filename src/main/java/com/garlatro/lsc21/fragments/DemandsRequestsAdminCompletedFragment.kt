/*
 * Shows an admin list of demands in a recycler view, with an empty-state panel, pull-to-refresh, a
 * local text search and a card that opens the add-demand screen. onCreated wires the views once,
 * and reloadData is called from outside to swap in new data and the zone. Every search filters
 * orgData, the unfiltered copy, so a shorter query widens the results again.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.DemandRequestsAdminAdapter
import com.garlatro.lsc21.DB.Models.DemandCategoryInfos
import com.garlatro.lsc21.DB.Models.DemandInfo
import com.garlatro.lsc21.DB.Models.DemandStatusInfos
import com.garlatro.lsc21.DB.Models.DemandTypeInfos
import com.garlatro.lsc21.DB.Models.DemandZoneInfos
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.google.android.material.card.MaterialCardView

/**
 * demands is the list shown first; isCompleted, demandTypes, categories and demandstatusinfos go
 * unchanged to the adapter.
 */
class DemandsRequestsAdminCompletedFragment(
    var isCompleted: Boolean,
    var demandTypes: DemandTypeInfos,
    var categories: java.util.ArrayList<DemandCategoryInfos>,
    var demandstatusinfos: java.util.ArrayList<DemandStatusInfos>, var demands: java.util.ArrayList<DemandInfo>) :
    MasterFragment() {

    override var name = "DemandsRequestsAdminCompletedFragment"
    /**
     * Null until onCreated runs, so a reloadData call before that only records zone and orgData.
     */
    var _adapter: DemandRequestsAdminAdapter? = null
    var isLoaded: Boolean = false
    /**
     * Unfiltered copy of the current list that every search filters from. It is set by reloadData
     * or, on the first search, from the adapter's data.
     */
    var orgData: java.util.ArrayList<DemandInfo>? = null
    /**
     * Last zone given to reloadData, reused when pull-to-refresh or a new demand triggers a
     * reload.
     */
    var zone: DemandZoneInfos? = null

    override fun onCreated() {
        // Guard so the adapter and listeners are built only once if onCreated runs again.
        if (isLoaded) return
        isLoaded = true

        requireView().findViewById<LinearLayout>(R.id.lyEmpty).setVisibilityEx(demands.size == 0)
        _adapter = DemandRequestsAdminAdapter(requireContext(), actR, requireView().findViewById(R.id.rvServicesRequests), demands, isCompleted, demandTypes, categories, demandstatusinfos)

        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvServicesRequests).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvServicesRequests).adapter = _adapter

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            DemandRequestsAdminFragment.reloadData(zone){
            }
            // The spinner is turned off right after reloadData is called, without waiting for its
            // callback, which is empty here.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
        }

        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH){
                // Taken only on the first search when reloadData has not set it yet, so later
                // searches still start from this full list.
                if (orgData == null) orgData = _adapter?.data!!
                if (getTextEx(requireView().findViewById<EditText>(R.id.etSearch)).isNullOrEmpty()){
                    _adapter?.setNDataOnly(orgData!!)
                } else {
                    val theText = getTextEx(requireView().findViewById<EditText>(R.id.etSearch)).toStringEx().lowercase()
                    // Match the search text against phone, participant name or camp number
                    val finaldata = orgData?.filter {
                        (it.telephone?.lowercase()?.contains(theText) == true || it.participant_name?.lowercase()?.contains(theText) == true || it.camp_no?.lowercase()?.contains(theText) == true)
                    }
                    // Both sides are lowercased, so the query "ab12" matches camp_no "AB12" or a
                    // name containing "Ab12".
                    _adapter?.setNDataOnly(java.util.ArrayList(finaldata!!))
                }
                // Returning true consumes the search action, while other IME actions return false
                // and get their default handling.
                return@setOnEditorActionListener true

            } else {
                return@setOnEditorActionListener false
            }
        }
        requireView().findViewById<MaterialCardView>(R.id.mcvAddDemand).setOnClickListenerEx {
            // Inside this callback demands is the fetched result, which shadows the fragment's
            // list. The add screen opens only when b is true, with an empty category list if none
            // came back.
            Demands.getById(0){b,_,demands ->
                if (b){
                    MainActivity.replaceFragment(DemandAddFragment("", demandTypes, demands?.demandcategoryinfos ?: java.util.ArrayList(), null, demands?.participantinfos, {
                        DemandRequestsAdminFragment.reloadData(zone){
                        }
                    }))
                }
            }
        }
    }

    fun reloadData(demands: java.util.ArrayList<DemandInfo>?, _zone: DemandZoneInfos?){
        zone = _zone
        // A null list becomes an empty one, so the adapter and orgData never receive null.
        val data = if (demands == null) { java.util.ArrayList<DemandInfo>() } else { demands }
        view?.findViewById<LinearLayout>(R.id.lyEmpty).setVisibilityEx(demands?.size.toIntEx() == 0) // the tab's page may not be created yet
        orgData = java.util.ArrayList(data)
        _adapter?.setNData(data, _zone)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_services_requests_admin_completed, container, false)
    }
}
