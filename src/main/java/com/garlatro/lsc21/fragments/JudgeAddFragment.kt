/*
 * Shows a judging screen for one racer's try: a list of judge categories, a notes field, racer
 * details and a success/fail toggle with a failure-type picker. onCreated wires everything once,
 * and successFail switches which section is visible and records the choice in isCSuccess. On
 * approval, the visibility of the fail section decides the path. A fail saves a try entry through
 * ParticipationTryListInfo.add; otherwise the adapter's edited categories are written back to
 * racerJudges and sent with racerJudges.add. Each path shows a success dialog only when its call
 * reports success, then navigates back.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlatro.lsc21.Adapters.JudgeAddMainAdapter
import com.garlatro.lsc21.DB.Models.ParticipationTryListInfo
import com.garlatro.lsc21.DB.Models.RACE_FAIL_OPTIONS
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.RacerJudgeInfo
import com.garlatro.lsc21.DB.Models.RacersJudgesData
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import kotlinx.android.synthetic.main.fragment_judge_add.*

class JudgeAddFragment(
    _title: String,
    val racerJudges: RacerJudgeInfo,
    val raceRounds: RaceRoundInfo,
    var racerTry: Int,
    val raceTypes: RaceTypes,
    var is_success_try: Boolean,
    var result: String?
) : MasterFragment(){

    // Set on the first onCreated call so later calls return early instead of building a second
    // adapter and set of listeners.
    var isLoaded: Boolean   = false
    override var  isViewImage: Boolean = false

    override var name        : String = "JudgeAddFragment"
    override var title       : String = _title

    // Holds the toggle's current state; it is overwritten by successFail(is_success_try) in
    // onCreated and compared with is_success_try on approval.
    var isCSuccess = true

    override fun onCreated() {
        if(isLoaded == true) return; isLoaded = true
        // A null category list is replaced by an empty one so the adapter always gets a list.
        val judgeAddMainAdapter = JudgeAddMainAdapter(requireContext(), rvJudgeMain, racerJudges.racerjudgecategoryinfo ?:  arrayListOf())
        rvJudgeMain.adapter = judgeAddMainAdapter
        rvJudgeMain.layoutManager = LinearLayoutManager(requireContext())

        tvMainTitle.setTextEx(racerJudges.title)
        tvSubTitle.setTextEx(racerJudges.subtitle)

        val categoryInfo = racerJudges.racerjudgecategoryinfo
        // The adapter is filled only when the list has entries; with null or empty data it keeps
        // its constructor list.
        if(!categoryInfo.isNullOrEmpty()) judgeAddMainAdapter.setNData(categoryInfo)
        etCheckNotes.setTextEx(racerJudges.racerjudgmentsummaryinfo?.notes)
        
        btnTrySuccess.setOnClickListenerEx { successFail(true)}
        btnTryFail.setOnClickListenerEx { successFail(false) }
        // Applies the initial success/fail state passed in by the caller before any tap.
        successFail(is_success_try)

        // The index and option are captured by the local function and the picker callback, so each
        // pick persists across reopenings; both start at the first fail option.
        var selectFailOptionIndex = 0
        val lst = RACE_FAIL_OPTIONS.getList()
        var selectFailOption = lst[0]
        tvFailOption.text = selectFailOption.race_fail_name
        fun showFailOptions() {
            MyApp.showWaiting(true)
            // Passing the last chosen index makes the wheel reopen on the previous pick.
            requireContext().showWheelSpinnerEx(lst, "race_fail_name", getString(R.string.str_select_failure_type), selectFailOptionIndex) { data, index ->
                selectFailOptionIndex = index
                tvFailOption.text = data?.race_fail_name
                // The stored option is replaced only when the picked id differs from the current
                // one.
                if(selectFailOption.race_fail_id != data?.race_fail_id) {
                    selectFailOption = data!!
                }
            }
        }
        tvFailOption.setOnClickListenerEx { showFailOptions() }
        lyMFailOptions.setOnClickListenerEx { showFailOptions() }

        cvRacerDetails.setVisibilityEx(false)
        loadRacerInfo()

        btnApproval.setOnClickListenerEx {
            // The fail section is visible exactly when successFail was last called with false, so
            // this stands in for the toggle state.
            val isFailed = lyMFailOptions.getVisibilityEx()
            if(isFailed) {
                // the try's result changed, so the stored judgement summary is removed
                if(isCSuccess != is_success_try) {
                    // Only the summary id is set on a fresh object, which is enough for the delete
                    // call; its result is ignored.
                    val rd = RacersJudgesData()
                    rd.judgement_summary_id = racerJudges.racerjudgmentsummaryinfo?.judgement_summary_id
                    rd.delete {_, _-> }
                }

                // Records a failed try for the participation with the evaluation type and the
                // chosen failure name.
                ParticipationTryListInfo.add(
                    racerJudges.participation_id.toIntEx(), false,
                    raceTypes.evaluation_type.toIntEx(), null, selectFailOption.race_fail_name.toStringEx(), null
                ) { success, err, data ->
                    if(success == true) {
                        crrContx.showSuccessDialogEx(getString(R.string.str_added_successfully), getString(R.string.str_success)) {
                            MainActivity.onBackPressed()
                        }
                    }
                }
            } else {
                var is_success = isCSuccess
                var status = is_success_try

                
                // The adapter's edited categories are copied back first, so the add request
                // carries the judge's changes.
                racerJudges.racerjudgecategoryinfo = judgeAddMainAdapter.getNData()
                racerJudges.add(racerJudges.racer_id.toIntEx(), raceRounds.round_id.toIntEx(), racerTry.toIntEx(), etCheckNotes.getTextEx()) { success, err, data ->
                    if(success == true) {
                        crrContx.showSuccessDialogEx(getString(R.string.str_edited_successfully), getString(R.string.str_success)) {
                            // Reloads the judge list before leaving so it reflects the edit.
                            JudgeFragment.loadMainData()
                            MainActivity.onBackPressed()
                        }
                    }
                }
            }
        }
    }

    // Toggles between the success conditions and the failure options, then recolors both buttons:
    // the selected one gets a red fill and stroke with white text, the other a white fill with
    // gray stroke and text.
    fun successFail(isSuccess: Boolean) {
        isCSuccess = isSuccess
        lySuccessConditions.setVisibilityEx(isSuccess)
        lyMFailOptions.setVisibilityEx(!isSuccess)

        val white   = crrContx.getColor(R.color.white)
        val red     = crrContx.getColor(R.color.red_btn)
        val gray    = crrContx.getColor(R.color.gray_9)

        btnTrySuccess.setCardBackgroundColor(if(isSuccess) red else white)
        btnTrySuccess.setStrokeColor(if(isSuccess) red else gray)
        tvTrySuccess.setTextColor(if(isSuccess) white else gray)

        btnTryFail.setCardBackgroundColor(if(isSuccess) white else red)
        btnTryFail.setStrokeColor(if(isSuccess) gray else red)
        tvTryFail.setTextColor(if(isSuccess) gray else white)
    }

    fun loadRacerInfo() {
        // Reveals the details card hidden just before this call and fills the participant name and
        // plate number.
        cvRacerDetails.setVisibilityEx(true)
        tvActivityParticipantName.setTextEx(racerJudges.participant_name)
        lyDisplayName.setVisibilityEx(false)
        tvPlateNo.setTextEx(racerJudges.plate_no)
    }

    // Inflates the layout whose views the synthetic imports reference.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { return  inflater.inflate(R.layout.fragment_judge_add, container, false) }
}
