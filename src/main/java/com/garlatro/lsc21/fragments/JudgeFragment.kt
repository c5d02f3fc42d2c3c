/*
 * Lets a judge pick a race subtype, round, participation status and try, then shows the matching
 * racers with total and judged counts. The selections, the shared views and the adapter live in
 * the companion object so that loadMainData can be called from the pickers, the search box,
 * swipe-to-refresh and the adapter callback alike. loadSubType picks the first subtype and calls
 * loadRound, which picks the first round and calls loadMainData. loadMainData passes the current
 * filters to RacersJudgesInfo.get and, on success, fills the counters and the list and rebuilds
 * the status and try choices. onCreated binds everything once per view, and onDestroyView releases
 * the shared references.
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

import com.garlatro.lsc21.Adapters.JudgeAdapter
import com.garlatro.lsc21.DB.Models.ParticipationStatusInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.RacerTryInfo
import com.garlatro.lsc21.DB.Models.RacersJudgesInfo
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

/**
 * _title becomes the fragment title; raceTypes supplies the subtypes and their rounds and is also
 * handed to JudgeAdapter.
 */
class JudgeFragment(_title: String, raceTypes: RaceTypes) : MasterFragment() {


    // region Variables
    var raceTypes: RaceTypes = raceTypes

    companion object {
        lateinit var _etSearch: EditText
        var selectedRound: RaceRoundInfo? = null
        var selectedJudgeStatus: ParticipationStatusInfo? = null
        var selectedJudgeTry: RacerTryInfo? = null
        var partStatus: ArrayList<ParticipationStatusInfo> = ParticipationStatusInfo.freeArray
        var partTries: ArrayList<RacerTryInfo> = RacerTryInfo.freeArray
        var adapter: JudgeAdapter? = null
        var _tvTotalRacers: TextView? = null
        var _tvCheckedRacers: TextView? = null
        /**
         * With no round it zeroes both counters and empties the list without making a request.
         * Otherwise it fetches data for the round, the chosen try, the optional status id and the
         * search text. _etSearch is lateinit, so any call before onCreated has assigned it throws.
         */
        fun loadMainData() {
            val round_select_id = 0
            if (selectedRound == null) {
                _tvTotalRacers?.setTextEx(round_select_id.toStringEx())
                _tvCheckedRacers?.setTextEx(round_select_id.toStringEx())
                adapter?.setNData(ArrayList())
            } else if (selectedRound != null) {
                RacersJudgesInfo.get(selectedRound?.round_id.toIntEx(), selectedJudgeTry?.try_number.toIntEx(), selectedJudgeStatus?.participation_status_id, _etSearch.getTextEx()) { ok: Boolean, error: String?, data: RacersJudgesInfo? ->
                    if (ok) {
                        _tvTotalRacers?.setTextEx(data?.total_racers.toIntEx().toStringEx())
                        _tvCheckedRacers?.setTextEx(data?.judged_racers.toIntEx().toStringEx())
                        adapter?.setNData(data?.racersjudgesdata ?: ArrayList())
                        // Each successful load resets both choice lists to the freeArray values
                        // and then appends what the result returned, so the status and try pickers
                        // offer these entries.
                        partStatus = ParticipationStatusInfo.freeArray
                        partTries = RacerTryInfo.freeArray
                        partStatus.addAll(data?.participationstatusinfo ?: ArrayList())
                        partTries.addAll(data?.racertryinfo ?: ArrayList())
                    }
                }
            }
        }
    }

    override var name = "JudgeFragment"
    override var title = _title
    override var isViewImage: Boolean = false

    /**
     * -1 means nothing is chosen; the index is passed to the wheel picker as its starting
     * position.
     */
    var selectedRoundIndex = -1
    var selectRaceSubTypeIndex = -1
    var selectRaceSubType: RaceSubTypeInfo? = null
    var raceRounds = ArrayList<RaceRoundInfo>()
    var raceSubTypes = ArrayList<RaceSubTypeInfo>()

    /**
     * Set in onCreated and cleared in onDestroyView, so the setup runs once for each created view.
     */
    var isLoaded = false
    // endregion


    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        // region Variables
        var selectedJudgeStatusIndex = 0
        var selectedJudgeTriesIndex = 0
        // endregion

        // region Views
        _etSearch = view!!.findViewById(R.id.etSearch)
        _tvTotalRacers = view?.findViewById(R.id.tvTotalRacers)
        _tvCheckedRacers = view?.findViewById(R.id.tvCheckedRacers)

        loadSubType()

        view?.findViewById<TextView>(R.id.tvRounds)?.setOnClickListenerEx {
            showWheelSpinnerEx(requireContext(), raceRounds, "round_name", getString(R.string.str_select_category), selectedRoundIndex) { item: RaceRoundInfo?, index: Int ->
                if(selectedRound?.round_id == item?.round_id) return@showWheelSpinnerEx

                selectedRoundIndex = index
                view?.findViewById<TextView>(R.id.tvRounds)?.setTextEx(item?.round_name)
                selectedRound = item
                loadMainData()
            }
        }

        view?.findViewById<TextView>(R.id.tvRaceSubType)?.setOnClickListenerEx {
            MyApp.showWaiting(true)
            showWheelSpinnerEx(requireContext(), raceSubTypes, "race_subtype_name", getString(R.string.str_select_race_subtype), selectRaceSubTypeIndex) { item: RaceSubTypeInfo?, index: Int ->
                if(selectRaceSubType?.race_subtype_id == item?.race_subtype_id) return@showWheelSpinnerEx

                selectRaceSubTypeIndex = index
                selectRaceSubType = item
                view?.findViewById<TextView>(R.id.tvRaceSubType)?.setTextEx(item?.race_subtype_name)

                // Load Round
                loadRound(true)
            }
        }

        view?.findViewById<TextView>(R.id.tvJudgeStatus)?.setOnClickListenerEx {
            if (selectedRound == null) {
                crrContx.showErrorDialogEx(getString(R.string.str_please, getString(R.string.str_select_race_round)))
            } else {
                showWheelSpinnerEx(requireContext(), partStatus, "status_name", getString(R.string.str_select_judge_status), selectedJudgeStatusIndex) { item: ParticipationStatusInfo?, index: Int ->
                    selectedJudgeStatusIndex = index
                    view?.findViewById<TextView>(R.id.tvJudgeStatus)?.setTextEx(item?.status_name)
                    // A status whose id is -1, or missing (toIntEx falls back to -1), becomes a
                    // null filter, so the search is not restricted by status.
                    selectedJudgeStatus = if (item?.participation_status_id.toIntEx(-1) == -1) null else item
                    loadMainData()
                }
            }
        }

        // With two or more tries, the second entry is preselected. Otherwise no try is selected
        // and the label shows the prompt.
        if (partTries.size > 1) {
            selectedJudgeTry = partTries[1]
            view?.findViewById<TextView>(R.id.tvJudgeTries)?.setTextEx(selectedJudgeTry?.try_name)
        } else {
            selectedJudgeTry = null
            view?.findViewById<TextView>(R.id.tvJudgeTries)?.setTextEx(getString(R.string.str_select_judge_try))
        }
        view?.findViewById<TextView>(R.id.tvJudgeTries)?.setOnClickListenerEx {
            if (selectedRound == null) {
                crrContx.showErrorDialogEx(getString(R.string.str_please, getString(R.string.str_select_race_round)))
            } else {
                showWheelSpinnerEx(requireContext(), partTries, "try_name", getString(R.string.str_select_judge_try), selectedJudgeTriesIndex) { item: RacerTryInfo?, index: Int ->
                    view?.findViewById<TextView>(R.id.tvJudgeTries)?.setTextEx(item?.try_name)
                    selectedJudgeTriesIndex = index
                    // A try_number below 1 clears the try filter instead of sending that number.
                    selectedJudgeTry = if (item?.try_number.toIntEx() < 1) null else item
                    loadMainData()
                }
            }
        }

        // Only the keyboard's search action reloads the data; returning true consumes it, and any
        // other action falls through.
        view?.findViewById<EditText>(R.id.etSearch)?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadMainData()
                true
            } else false
        }

        // RecyclerView
        adapter = JudgeAdapter(requireContext(), view!!.findViewById<RecyclerView>(R.id.rvJudge), ArrayList(), raceTypes) {
            loadMainData()
        }
        view?.findViewById<RecyclerView>(R.id.rvJudge)?.layoutManager = LinearLayoutManager(requireContext())
        view?.findViewById<RecyclerView>(R.id.rvJudge)?.adapter = adapter

        view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.setOnRefreshListener {
            loadMainData()
            // The spinner is stopped right after the reload is started, not when the result
            // arrives.
            view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false
        }
        // endregion
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_judge, container, false)

    override fun onDestroyView() {
        // Drop the shared view references only when they still belong to this fragment's view.
        if (_tvTotalRacers === view?.findViewById<TextView>(R.id.tvTotalRacers)) {
            // The replacement EditText keeps _etSearch initialised, so a later loadMainData does
            // not throw and no longer references the destroyed view. Its search text starts empty.
            _etSearch = EditText(requireContext().applicationContext)
            _tvTotalRacers = null
            _tvCheckedRacers = null
            adapter = null
        }
        // Lets onCreated bind the views again when a new view is created.
        isLoaded = false
        super.onDestroyView()
    }


    /**
     * Clears the subtype selection and label, then auto-selects the first subtype from raceTypes.
     * If there are none, loadRound(false) clears the rounds and loadMainData shows zero counts.
     */
    fun loadSubType() {
        selectRaceSubType = null
        view?.findViewById<TextView>(R.id.tvRaceSubType)?.setTextEx(getString(R.string.str_select_race_subtype))
        selectRaceSubTypeIndex = -1

        raceSubTypes = raceTypes.racesubtypeinfo ?: ArrayList()
        selectRaceSubType = raceSubTypes.firstOrNull()
        if (selectRaceSubType == null) {
            loadRound(false)
        } else {
            view?.findViewById<TextView>(R.id.tvRaceSubType)?.setTextEx(selectRaceSubType?.race_subtype_name)
            selectRaceSubTypeIndex = 0

            // Load Round
            loadRound(true)
        }
    }

    /**
     * When stat is false, the round list and the selected round are cleared and data is reloaded.
     */
    fun loadRound(stat:Boolean) {
        if(!stat) {
            raceRounds = ArrayList()
            selectedRound = null
            selectedRoundIndex = -1
            loadMainData()
            return
        }
        // For a subtype with rounds [R1, R2], R1 becomes selectedRound with index 0 and its name
        // on the label. With no rounds, the prompt is shown, the index is -1 and the round is
        // null, so loadMainData zeroes the counters.
        raceRounds = selectRaceSubType?.raceroundinfo ?: ArrayList()
        selectedRound = raceRounds.firstOrNull()
        if (selectedRound == null) {
            view?.findViewById<TextView>(R.id.tvRounds)?.setTextEx(getString(R.string.str_select_race_round))
            selectedRoundIndex = -1
        } else {
            view?.findViewById<TextView>(R.id.tvRounds)?.setTextEx(selectedRound?.round_name.toStringEx())
            selectedRoundIndex = 0
        }
        loadMainData()
    }
}
