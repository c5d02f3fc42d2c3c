/*
 * Shows one participant's festival history as a horizontal strip of tabs above a vertical list of
 * records for the chosen festival. onCreateView starts the fetch, and onCreated builds both
 * adapters and wires swipe-to-refresh and the festival picker. The fetch callback stores the list,
 * selects the festival whose id matches the home page's festival, and fills tabs and records from
 * it. Clicking a tab swaps only the record list; picking a different festival rebuilds both lists.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.FestivalActivtiyAdapter
import com.garlatro.lsc21.Adapters.TabsAdapter
import com.garlatro.lsc21.DB.Models.ParticipantHistoryFestivalInfo
import com.garlatro.lsc21.DB.Models.ParticipantHistoryRecordInfo
import com.garlatro.lsc21.DB.Models.ParticipantHistoryTabInfo
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import kotlinx.android.synthetic.main.fragment_festivals.*

class FestivalsFragment(_title: String, val _participant_id: Int) : MasterFragment() {
    companion object {

    }

    // Stays null until onCreated, so adapter calls made earlier are skipped by the safe calls.
    var _tabsAdapter: TabsAdapter<ParticipantHistoryTabInfo>? = null
    var _activitiesAdapter: FestivalActivtiyAdapter<ParticipantHistoryRecordInfo>? = null

    // Makes onCreated run once, so later calls do not build new adapters and listeners.
    var isLoaded = false

    override var isViewImage: Boolean = false
    override var name: String = "FestivalsFragment"
    override var title: String = _title
    var selectFestival: ParticipantHistoryFestivalInfo? = null
    var oldSelect = -1
    // Index into festivalsList, or -1 when none is chosen; passed to the wheel as its starting
    // position.
    var selectFestivalIndex = -1
    // Replaced by each successful fetch; the picker does nothing while this is null or empty.
    var festivalsList: ArrayList<ParticipantHistoryFestivalInfo>? = ArrayList()


    fun reloadFestivalData() {
        ParticipantHistoryFestivalInfo.getFestivalData(_participant_id)
        { b, msg, list ->
            if (b && list != null) {
                swipeContainer.isRefreshing = false
                festivalsList =list
                updateUI(list)
            }
        }
    }

    private fun updateUI(festivalsList: ArrayList<ParticipantHistoryFestivalInfo>) {
        // The loop does not stop at a match, so the last match wins. With ids [3, 5, 7] and home
        // festival 5, the index becomes 1. With no match, the earlier selection is kept.
        festivalsList.forEachIndexed { ind, festivalInfo ->
            if (MyApp.homePage?.festivalInfo != null && festivalInfo.festivalId == MyApp.homePage?.festivalInfo?.festival_id) {
                selectFestivalIndex = ind
                selectFestival = festivalInfo
                tvFestivals.setTextEx(festivalInfo.festivalName)
            }
        }
        selectFestivalUpdateUI()
    }

    private fun selectFestivalUpdateUI() {
        // Clearing first leaves both lists empty when no festival is selected.
        _tabsAdapter?.clear()
        _activitiesAdapter?.clear()
        selectFestival?.let { festival ->
            val list = festival.participantHistoryTabInfos?.let { ArrayList(it) }
            _tabsAdapter?.setNData(list)
            // Tab 0 is marked and its records are shown. With no tabs, getOrNull yields null and
            // the records stay empty.
            festival?.participantHistoryTabInfos?.getOrNull(0)?.isSelected = true
            _activitiesAdapter?.setNData(festival?.participantHistoryTabInfos?.getOrNull(0)?.participantHistoryRecordInfos?.let { ArrayList(it) })
            tvFestivals.text = festival.festivalName
        }

    }

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        // Clicking a tab passes that tab's records, which replace the activity list.
        _tabsAdapter = TabsAdapter(requireContext(), rvTabs) { records, _ ->
            _activitiesAdapter?.setNData(records?.let { ArrayList(it) })
        }
        // activity item clicks are ignored
        _activitiesAdapter = FestivalActivtiyAdapter(requireContext(), rvFestivalsActivities) { aclick ->

        }
        rvTabs.layoutManager = layoutManager
        rvTabs.adapter = _tabsAdapter
        rvFestivalsActivities.layoutManager = linearLayoutManager
        rvFestivalsActivities.adapter = _activitiesAdapter
        swipeContainer.setOnRefreshListener {
            reloadFestivalData()
        }
        lyFestivals.setOnClickListenerEx {
            showWheelSpinner()
        }
        tvFestivals.setOnClickListenerEx {
            showWheelSpinner()
        }
    }

    private fun showWheelSpinner() {
        val list = festivalsList
        when {
            list.isNullOrEmpty() -> {
                return
            }
            else -> {
                MyApp.showWaiting(true)
                showWheelSpinnerEx(
                    requireContext(),
                    festivalsList!!, "festivalName", getString(R.string.str_select_festival), selectFestivalIndex
                ) { d, pos ->
                    if (d != null) {
                        // Index and label always follow the pick. Tabs and records are rebuilt
                        // only for a different festival id, so picking the same one again keeps
                        // the current tab.
                        selectFestivalIndex = pos
                        tvFestivals.setTextEx(d.festivalName)
                        if (selectFestival?.festivalId != d.festivalId){
                            selectFestival = d
                            selectFestivalUpdateUI()
                        }

                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val vw = inflater.inflate(R.layout.fragment_festivals, container, false)
        // The fetch starts here, before onCreated has built the adapters.
        reloadFestivalData()
        return vw
    }
}
