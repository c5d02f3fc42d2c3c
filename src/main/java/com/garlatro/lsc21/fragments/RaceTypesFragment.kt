/*
 * Shows the race types it is given as a wrapping flexbox grid through RacesAdapter, and lets the
 * user reload them by pulling to refresh. A refresh asks RaceTypes.get for the current festival's
 * types. It replaces the adapter's data only when a non-empty list comes back.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlatro.lsc21.Adapters.RacesAdapter
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import kotlinx.android.synthetic.main.fragment_race_types.*

class RaceTypesFragment(_title : String, val raceTypes:ArrayList<RaceTypes>) : MasterFragment() {
    override var name: String = RaceTypesFragment::class.java.simpleName
    override var title: String = _title
    override var isViewImage: Boolean = false
    // Guards onCreated so the adapter and the refresh listener are set up once per instance.
    var isLoaded = false

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", arrayListOf())

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        // The refresh listener below captures this adapter and feeds new lists into this same
        // instance.
        val addr = RacesAdapter(requireContext(), rvRaces, raceTypes)
        val ly = FlexboxLayoutManager(requireContext())
        ly.alignItems = AlignItems.STRETCH
        ly.flexWrap = FlexWrap.WRAP
        ly.justifyContent = JustifyContent.SPACE_BETWEEN
        rvRaces.layoutManager = ly
        rvRaces.adapter = addr

        swipeContainer.setOnRefreshListener { RaceTypes.get(MyApp.homePage?.festivalInfo?.festival_id) {b,s,list ->
            swipeContainer.isRefreshing = false
            if(b){
                if(list!=null&&list.isNotEmpty()){
                    addr.setNData(list)
                }else{
                    // A successful but null or empty list keeps the old items and shows an error
                    // dialog instead.
                    crrContx.showErrorDialogEx("Empty raceTypes")
                }
            }
        } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_race_types, container, false)
    }

}
