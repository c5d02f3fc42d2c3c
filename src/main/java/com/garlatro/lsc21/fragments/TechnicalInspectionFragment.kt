/*
 * Shows the technical inspection list for one race type: the user picks a sub type, a round and an
 * inspection status, may type search keywords, and the matching racer checks are fetched and
 * listed. Selection flows from loadSubType to loadRound to loadMainData, and each step picks the
 * first entry and updates its label. loadMainData lives in the companion object and reads the
 * round, status and search box from companion fields. This lets the pickers, the search key, pull
 * to refresh and the adapter callback all trigger it. Those views are bound in onCreated, which
 * does its setup only once per instance.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garlatro.lsc21.Adapters.TechnicalInspectionAdapter
import com.garlatro.lsc21.DB.Models.ParticipationStatusInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.RacerCheckInfo
import com.garlatro.lsc21.DB.Models.RacersChecks
import com.garlatro.lsc21.DB.Models.RacersChecksInfo
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.google.android.material.card.MaterialCardView

class TechnicalInspectionFragment(
    _title: String,
    var raceTypes: RaceTypes
) : MasterFragment() {

    override var name = TechnicalInspectionFragment::class.java.simpleName
    override var title = _title
    /**
     * Guards onCreated so listeners are attached and the first load runs only once per fragment
     * instance.
     */
    var isLoaded = false
    override var isViewImage= false

    // Race Sub Types
    var selectRaceSubType: RaceSubTypeInfo? = null
    /**
     * -1 means no round is chosen; the value is also the starting position handed to the round
     * wheel picker.
     */
    var selectedRoundIndex = -1
    var selectRaceSubTypeIndex = -1
    var raceRounds: ArrayList<RaceRoundInfo>? = ArrayList()
    var raceSubTypes: ArrayList<RaceSubTypeInfo>? = ArrayList()

    /**
     * Companion fields are shared by every instance of this fragment, so the selected round,
     * status, bound views and adapter are whichever were set last.
     */
    companion object {
        lateinit var adapter: TechnicalInspectionAdapter
        var selectedRound: RaceRoundInfo? = null
        var selectedTechnicalInspectionStatus: ParticipationStatusInfo? = null

        lateinit var _etSearch: EditText
        lateinit var _tvTotalRacers: TextView
        lateinit var _tvCheckedRacers: TextView

        // Holds the last result that came back, and is cleared whenever loading is skipped because
        // no round is selected.
        var  racerschecksinfo : RacersChecksInfo? = null

        // With no round, it invokes the callback and returns without a request. Otherwise it sends
        // the round id, the status id (null until a status is picked) and the search text to
        // RacersChecksInfo.get. On success it updates both counters when a result object is
        // present and hands the adapter the racer list.
        fun loadMainData(callBack: (() -> Unit)? = null) {
            if (selectedRound == null) {
                callBack?.invoke()
                racerschecksinfo = null
                return
            }

            val roundId = selectedRound?.round_id.toIntEx()

            val statusId = selectedTechnicalInspectionStatus?.participation_status_id
            val keywords = _etSearch.getTextEx()

            RacersChecksInfo.get(
                roundId,
                statusId,
                keywords
            ) { status, _, rrci ->
                if (status) {
                    rrci?.let {
                        racerschecksinfo = it
                        _tvTotalRacers.setTextEx(it.total_racers.toIntEx().toStringEx())
                        _tvCheckedRacers.setTextEx(it.checked_racers.toIntEx().toStringEx())
                    }
                    // A missing list becomes an empty list, so the adapter is given no rows
                    // instead of keeping the previous ones.
                    val racers: ArrayList<RacersChecks> = rrci?.racerschecks ?: ArrayList()
                    adapter.setNData(racers, selectedRound!!)
                }
                // Runs whether or not the request succeeded, so pull to refresh always gets its
                // indicator stopped.
                callBack?.invoke()
            }

        }
    }


    /* ------------------ RACE SUB TYPES ------------------ */
    fun loadSubType() {
        // Label, selection and index are reset first, so an empty sub type list leaves the
        // placeholder text shown.
        selectRaceSubType = null
        view!!.findViewById<TextView>(R.id.tvRaceSubType)
            .setTextEx(getString(R.string.str_select_race_subtype))
        selectRaceSubTypeIndex = -1


        raceSubTypes = raceTypes.racesubtypeinfo
        // The first sub type is auto selected; for sub types [A, B], A is shown with index 0 and
        // A's rounds are loaded.
        selectRaceSubType = raceSubTypes?.firstOrNull()
        if (selectRaceSubType == null) {
            // No sub types means no rounds, so the round is cleared and loadMainData returns
            // without a request.
            loadRound(false)
        } else {
            view!!.findViewById<TextView>(R.id.tvRaceSubType)
                .setTextEx(selectRaceSubType?.race_subtype_name)
            selectRaceSubTypeIndex = 0
            loadRound(true)
        }
    }

    /* ------------------ ROUNDS ------------------ */
    fun loadRound(stat: Boolean) {
        // A false flag skips reading rounds from the sub type, clears the round and reloads the data.
        if (!stat) {
            raceRounds = ArrayList()
            selectedRound = null
            view!!.findViewById<TextView>(R.id.tvRounds)
                .setTextEx(getString(R.string.str_select_race_round))
            selectedRoundIndex = -1
            loadMainData()
            return
        }
        raceRounds = selectRaceSubType?.raceroundinfo
        // The first round of the selected sub type becomes current, and its index 0 is kept for
        // the picker.
        selectedRound = raceRounds?.firstOrNull()
        if (selectedRound == null) {
            view!!.findViewById<TextView>(R.id.tvRounds)
                .setTextEx(getString(R.string.str_select_race_round))
            selectedRoundIndex = -1
        } else {
            view!!.findViewById<TextView>(R.id.tvRounds)
                .setTextEx(selectedRound?.round_name.toStringEx())
            selectedRoundIndex = 0
        }
        // Runs even when the sub type has no rounds; with selectedRound null this only clears the
        // cached result.
        loadMainData()
    }

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        // These companion views must be bound before loadSubType, because loadMainData reads
        // _etSearch and the counter views.
        _etSearch = view!!.findViewById(R.id.etSearch)
        _tvTotalRacers = view!!.findViewById(R.id.tvTotalRacers)
        _tvCheckedRacers = view!!.findViewById(R.id.tvCheckedRacers)

        loadSubType() // this will internally call loadRound() and loadMainData()

        view!!.findViewById<TextView>(R.id.tvRounds).setOnClickListenerEx {
            showWheelSpinnerEx(
                requireContext(),
                raceRounds!!,
                "round_name",
                getString(R.string.str_select_category),
                selectedRoundIndex
            ) { item: RaceRoundInfo?, index: Int ->
                if (selectedRound?.round_id == item?.round_id) {
                    // Choosing the round whose id is already selected does nothing, so no reload
                    // is sent.
                    return@showWheelSpinnerEx
                }
                selectedRoundIndex = index
                view!!.findViewById<TextView>(R.id.tvRounds)
                    .setTextEx(item?.round_name)
                selectedRound = item
                loadMainData()
            }
        }

        view!!.findViewById<TextView>(R.id.tvRaceSubType).setOnClickListenerEx {
            MyApp.showWaiting(true)
            showWheelSpinnerEx(
                requireContext(),
                raceSubTypes!!,
                "race_subtype_name",
                getString(R.string.str_select_race_subtype),
                selectRaceSubTypeIndex
            ) { item: RaceSubTypeInfo?, index: Int ->
                if (selectRaceSubType?.race_subtype_id == item?.race_subtype_id) {
                    // Re-picking the current sub type id is ignored; a different one resets the
                    // round to its first entry and reloads.
                    return@showWheelSpinnerEx
                }
                selectRaceSubTypeIndex = index
                selectRaceSubType = item
                view!!.findViewById<TextView>(R.id.tvRaceSubType)
                    .setTextEx(item?.race_subtype_name)
                loadRound(true)
            }
        }



        view!!.findViewById<MaterialCardView>(R.id.cvAddTechnicalInspection)
            .setOnClickListenerEx {
                // Adding needs a round, because its id is sent to the request and the round is
                // passed to the add screen.
                if (selectedRound == null) {
                    crrContx.showErrorDialogEx(
                        getString(
                            R.string.str_please,
                            getString(R.string.str_select_race_round)
                        )
                    )
                    return@setOnClickListenerEx
                }
                // Fetches a RacerCheckInfo for the round, with null as the first argument, and on
                // success opens the add screen with the round and that result.
                RacerCheckInfo.get(
                    null,
                    selectedRound?.round_id.toIntEx()
                ) { status, _, rcis : RacerCheckInfo? ->
                    if (status) {
                            val mTTitle = getString(R.string.str_technical_inspection_add)
                            MainActivity.replaceFragment(
                                TechnicalInspectionAddFragment(mTTitle, selectedRound!!, rcis!!)
                            )
                    }
                }
            }



        /* ------------- TECHNICAL INSPECTION STATUSES ---------------- */

        var selectedTechnicalInspectionStatusIndex = 0
        // This list is what the status picker offers; the chosen status goes into the companion
        // and becomes the statusId filter.
        val partStatus = ArrayList<ParticipationStatusInfo>()
        view!!.findViewById<TextView>(R.id.tvTechnicalInspectionStatus)
            .setOnClickListenerEx {
                if (selectedRound == null) {
                    crrContx.showErrorDialogEx(
                        getString(
                            R.string.str_please,
                            getString(R.string.str_select_race_round)
                        )
                    )
                    return@setOnClickListenerEx
                }
                showWheelSpinnerEx(
                    requireContext(),
                    partStatus,
                    "status_name",
                    getString(R.string.str_select_technical_inspection_status),
                    selectedTechnicalInspectionStatusIndex
                ) { item: ParticipationStatusInfo?, index: Int ->
                    selectedTechnicalInspectionStatusIndex = index
                    // The stored status is sent with every later load until another status is
                    // picked.
                    selectedTechnicalInspectionStatus = item
                    view!!.findViewById<TextView>(R.id.tvTechnicalInspectionStatus)
                        .setTextEx(item?.status_name)
                    loadMainData()
                }
            }

        // On Search
        view!!.findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Pressing the search key reloads with the current text and returns true to
                // consume the action; other actions return false so default handling still
                // happens.
                loadMainData()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }


        /* --------------- RECYCLERVIEW PART --------------- */
        val layoutManager = LinearLayoutManager(requireContext())
        // Stored in the companion so loadMainData can push results to it; the adapter's callback
        // reloads the list with the current filters.
        adapter = TechnicalInspectionAdapter(
            requireContext(),
            view!!.findViewById(R.id.rvTechnicalInspection), ArrayList()
        ) {
            loadMainData()
        }
        view!!.findViewById<RecyclerView>(R.id.rvTechnicalInspection).layoutManager =
            layoutManager
        view!!.findViewById<RecyclerView>(R.id.rvTechnicalInspection).adapter = adapter

        // ON Pull to refresh
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            // The callback stops the refresh indicator, and view? is used because the view may be
            // gone by the time the request returns.
            loadMainData {
                view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
                    ?.setRefreshing(false)
            }
        }

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_technical_inspection, container, false)
    }


}
