/*
 * Hosts an admin screen with two tabs of demand requests, incomplete first and completed second,
 * filtered by an optional zone chosen from a wheel picker. onCreated builds both list fragments
 * and stores them in companion fields, so the static reloadData can push fresh results into them
 * and into the tab headers. Every zone change, tab switch and the map button goes through
 * reloadData. The zone picker is wired only when the first demand type requires a zone; otherwise
 * one unfiltered load runs.
 */
package com.garlatro.lsc21.fragments

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import com.garlatro.lsc21.Adapters.TapPageAdapter
import com.garlatro.lsc21.DB.Models.DemandTypeInfos
import com.garlatro.lsc21.DB.Models.DemandZoneInfos
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.Extentions.getStringEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isNotNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.ReservationsMapActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.fragment_services_requests_admin.*

class DemandRequestsAdminFragment(_title:String,var demand:Demands):MasterFragment(){
    // Tab order follows insertion order: index 0 is the incomplete list and index 1 the completed
    // list, which the map button visibility check relies on.
    var lst = arrayListOf<TabFragment>()
    override var name = "DemandRequestsAdminFragment"
    override var title= ""
    // Null means no zone filter; reloadData then passes a null zone id.
    var selectedZone: DemandZoneInfos? = null
    var demandTypes: DemandTypeInfos?=null
    // Keeps onCreated from running its setup twice, which would add duplicate tabs and insert a
    // second placeholder into the zone list.
    var isLoaded:Boolean=false

    // Puts a placeholder at the head of the demand type's own zone list, then preselects the first
    // real zone when one exists. For example, with zones [A, B] the list becomes [placeholder, A,
    // B] and A is selected at index 1. With no zones the size is 1, so nothing is selected and no
    // reload runs.
    fun loadZoneData() {
        val zones=demandTypes?.demandzoneinfos
        // Placeholder entry (id -1) meaning "no zone filter"
        val select_zone=DemandZoneInfos()
        select_zone.zone_name_ar = requireContext().getStringEx(R.string.str_select_zone,"ar")
        select_zone.zone_name_en = requireContext().getStringEx(R.string.str_select_zone,"en")
        select_zone.demand_zone_id=-1
        // This changes the list held by demandTypes, so the placeholder shows up wherever that
        // list is read later.
        zones?.add(0,select_zone)
        var index = 0
        if (zones?.size.toIntEx()>1){
            index = 1
            val selectedZoneInfos = zones?.get(index)
            tvZone.setTextEx(selectedZoneInfos?.zone_name)
            val isSelectZone = selectedZoneInfos?.demand_zone_id==-1
            if(!isSelectZone) {
                // Choosing the zone that is already selected turns the filter off rather than
                // reselecting it.
                if (selectedZone?.demand_zone_id!=selectedZoneInfos?.demand_zone_id) {
                    selectedZone = selectedZoneInfos
                }else {
                    selectedZone = null
                }
            }else selectedZone = null
            reloadData(selectedZone) {}
        }


        tvZone.setOnClickListenerEx {
            zones?.let{
                // The picker opens at index, which is the first real zone or the placeholder, not
                // the current choice.
                requireContext().showWheelSpinnerEx(it,"zone_name",getString(R.string.str_select_zone),index) {it1, position ->
                    tvZone.setTextEx(it1?.zone_name)
                    val isSelectZone = it1?.demand_zone_id==-1
                    if(!isSelectZone) {
                        if (selectedZone?.demand_zone_id!=it1?.demand_zone_id) {
                            selectedZone = it1
                        }else {
                            selectedZone = null
                            // After deselecting, the label goes back to the placeholder name,
                            // because the placeholder is first in the list.
                            tvZone.setTextEx(it.firstOrNull()?.zone_name)
                        }
                    }else selectedZone = null
                    reloadData(selectedZone) {}
                }
            }

        }
    }

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        demandTypes = demand.demandtypeinfos?.firstOrNull()

        // A zone row is shown only when the first demand type requires a zone; this visibility
        // later decides whether the initial load goes through loadZoneData.
        lyZone.setVisibilityEx(demandTypes?.is_zone_required.toBooleanEx())

        tawajudiMapBtn.setVisibilityEx(false)
        demand?.demandtypeinfos?.let {
        }

        // The first argument is false for the incomplete list and true for the completed list;
        // missing categories, statuses or demand lists are replaced with empty lists.
        incomleteFragment = DemandsRequestsAdminCompletedFragment(false,demandTypes!!,demand.demandcategoryinfos ?: arrayListOf(),demand.demandstatusinfos ?: arrayListOf(),demand.incompleteddemandinfos ?: arrayListOf())
        incomleteTabFragment = TabFragment(getString(R.string.str_not_complete_service_requests),incomleteFragment!!)
        lst.add(incomleteTabFragment!!)
        comleteFragment = DemandsRequestsAdminCompletedFragment(true,demandTypes!!,demand.demandcategoryinfos ?: arrayListOf(),demand.demandstatusinfos ?: arrayListOf(),demand.completeddemandinfos ?: arrayListOf())
        comleteTabFragment = TabFragment(getString(R.string.str_completed_service_requests),comleteFragment!!)
        lst.add(comleteTabFragment!!)

        // Swiping is disabled, so pages change only through tab selection, which also triggers a
        // reload.
        vpServices.isUserInputEnabled=false
        vpServices.adapter = TapPageAdapter(requireActivity(),lst)
        TabLayoutMediator(tblyServices, vpServices) { tab, position ->
            tab.setCustomView(R.layout.tab_custom_layout)
            tab.view.findViewById<TextView>(R.id.tabTitle).setTextEx(lst[position].title)
            tab.view.findViewById<TextView>(R.id.tabTitle).setMaxLines(1)
            TextViewCompat.setAutoSizeTextTypeWithDefaults(tab.view.findViewById<TextView>(R.id.tabTitle), TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Keeps the header view so reloadData can later add the row count to the tab title.
            lst[position].tvHeader = tab.view.findViewById<TextView>(R.id.tabTitle)
            vpServices.setCurrentItem(tab.position,true)
        }.attach()

        tblyServices.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The map button is shown only while the completed tab, at position 1, is
                // selected.
                tawajudiMapBtn!!.setVisibilityEx(tab?.position == 1)
                reloadData(selectedZone) {}
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        if (lyZone.getVisibilityEx())loadZoneData() else reloadData(null) {}

        tawajudiMapBtn.setOnClickListenerEx {
            Log.d(TAG, "onCreated: demandMapPointsInfos/ ${demand.demandMapPointsInfos}")
            // List type 1 is requested with no zone. The map opens only when points come back, and
            // the response also refreshes both tabs without a zone filter.
            reloadData(null,1){
                if (it?.demandMapPointsInfos.isNotNullOrEmptyEx()) {
                    val intent = Intent(requireContext(), ReservationsMapActivity::class.java)
                    intent.putExtra("DemandMapPointsInfo",it?.demandMapPointsInfos.let { it1 -> it1?.toTypedArray() })
                    intent.putExtra("TITLE",getString(R.string.tawagodi_map))
                    startActivity(intent)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_services_requests_admin,container,false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // References are cleared only when they belong to this instance's tabs, so destroying an
        // older instance does not wipe a newer one's fragments.
        if (incomleteTabFragment != null && incomleteTabFragment in lst) {
            comleteFragment = null
            comleteTabFragment = null
            incomleteFragment = null
            incomleteTabFragment = null
        }
    }

    companion object {
        var comleteFragment:DemandsRequestsAdminCompletedFragment?=null
        var comleteTabFragment:TabFragment?=null
        var incomleteFragment: DemandsRequestsAdminCompletedFragment?=null
        var incomleteTabFragment:TabFragment?=null

        /**
         * Fetches demands for an optional zone id and list type. It hands the result to callBack
         * first, then reloads each stored list and sets its header to the title plus the row count
         * taken from the first item's total_rows_count. For example, a count of 12 gives "Title
         * (12)", while 0 or an empty list leaves only the title.
         */
        fun reloadData(zone: DemandZoneInfos?,demandListType:Int?=null,callBack: (Demands?) -> Unit){
            Demands.get(true,zone?.demand_zone_id,demandListType = demandListType){it, error, demand ->
                callBack(demand)
                comleteFragment?.reloadData(demand?.completeddemandinfos,zone)
                val comletedDemandsCount = demand?.completeddemandinfos?.firstOrNull()?.total_rows_count ?: 0

                comleteTabFragment?.tvHeader?.text = "${comleteTabFragment?.title}${if (comletedDemandsCount>0) " ($comletedDemandsCount)" else ""}"
                incomleteFragment?.reloadData(demand?.incompleteddemandinfos,zone)
                val incomletedDemandsCount = demand?.incompleteddemandinfos?.firstOrNull()?.total_rows_count ?: 0
                incomleteTabFragment?.tvHeader?.text = "${incomleteTabFragment?.title}${if (incomletedDemandsCount>0) " ($incomletedDemandsCount)" else ""}"
            }
            // Auto sizing is applied to both headers on each call, whatever the response.
            comleteTabFragment?.tvHeader?.let { TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) }
            incomleteTabFragment?.tvHeader?.let { TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) }
        }

    }
}
