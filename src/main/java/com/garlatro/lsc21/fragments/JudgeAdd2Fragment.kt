/*
 * A screen where a judge records one racer's try as either a success or a failure. onCreated runs
 * once per instance. It fills the header and a category list from racerJudges, and it wires two
 * toggle buttons that show either the success-conditions layout or the fail-options layout. On
 * approval, whichever layout is showing decides the request. A failed try goes through
 * ParticipationTryListInfo.add with the picked fail reason. Otherwise the edited categories are
 * written back into racerJudges and sent through its own add. After either request succeeds, a
 * dialog appears and then the screen navigates back.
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
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.RacerJudgeCategoryinfo
import com.garlatro.lsc21.DB.Models.RacerJudgeInfo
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
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.google.gson.Gson
import kotlinx.android.synthetic.main.fragment_judge_add.*

class JudgeAdd2Fragment(_title: String, val raceTypes: RaceTypes, var racerJudges: RacerJudgeInfo) : MasterFragment() {
    override var isViewImage: Boolean = false
    override var title: String = _title
    // Set on the first onCreated call, so a later call on the same instance does not rebuild the
    // adapter or add listeners a second time.
    var isLoaded: Boolean = false

    override var name: String = "JudgeAdd2Fragment"
    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        val dg = Gson()
        val str = dg.toJson(racerJudges)
        // The adapter starts empty and is filled below only when racerJudges has categories. Its
        // getNData is read again on approval, so edits made in this list are what gets submitted.
        val mainAdapter = JudgeAddMainAdapter(requireContext(), rvJudgeMain, ArrayList<RacerJudgeCategoryinfo>())
        rvJudgeMain.adapter = mainAdapter
        rvJudgeMain.layoutManager = LinearLayoutManager(requireContext())
        if (racerJudges != null) {
            tvMainTitle.setTextEx(racerJudges?.title)
            tvSubTitle.setTextEx(racerJudges?.subtitle)
            tvRoundNumber.setTextEx(racerJudges?.racertryinfo?.firstOrNull()?.try_name)
            if (!racerJudges?.racerjudgecategoryinfo.isNullOrEmpty())
                mainAdapter.setNData(racerJudges?.racerjudgecategoryinfo!!)
        }
        // loadRacerInfo, called further down in this method, makes this card visible again after
        // it fills the racer fields.
        cvRacerDetails.setVisibilityEx(false)
        // This handler only changes visuals. The approval handler decides success or failure from
        // lyMFailOptions visibility, not from a separate flag.
        btnTrySuccess.setOnClickListenerEx {
            lySuccessConditions.setVisibilityEx(true)
            lyMFailOptions.setVisibilityEx(false)
            btnTrySuccess.setCardBackgroundColor(crrContx.getColor(R.color.red_btn))
            btnTrySuccess.setStrokeColor(crrContx.getColor(R.color.red_btn))
            tvTrySuccess.setTextColor(crrContx.getColor(R.color.white))
            btnTryFail.setCardBackgroundColor(crrContx.getColor(R.color.white))
            btnTryFail.setStrokeColor(crrContx.getColor(R.color.gray_9))
            tvTryFail.setTextColor(crrContx.getColor(R.color.gray_9))

        }


        // Mirrors the success handler, with the layouts and colours swapped.
        btnTryFail.setOnClickListenerEx {
            lySuccessConditions.setVisibilityEx(false)
            lyMFailOptions.setVisibilityEx(true)
            btnTryFail.setCardBackgroundColor(crrContx.getColor(R.color.red_btn))
            btnTryFail.setStrokeColor(crrContx.getColor(R.color.red_btn))
            tvTryFail.setTextColor(crrContx.getColor(R.color.white))
            btnTrySuccess.setCardBackgroundColor(crrContx.getColor(R.color.white))
            btnTrySuccess.setStrokeColor(crrContx.getColor(R.color.gray_9))
            tvTrySuccess.setTextColor(crrContx.getColor(R.color.gray_9))
        }
        val raceFailOptionsList = RACE_FAIL_OPTIONS.getList()

        // These locals are captured by the picker callback, so the last choice is kept between
        // picker openings. Index 0 preselects the first entry, so the list from getList must not
        // be empty.
        var selectFailOptionIndex = 0
        var selectFailOption = raceFailOptionsList[selectFailOptionIndex]
        tvFailOption.text = selectFailOption.race_fail_name

        // The index is always updated so the picker reopens at the last choice. selectFailOption
        // is replaced only when the picked id differs from the current one.
        val onFailOptionSelected: (RACE_FAIL_OPTIONS?, Int) -> Unit = { item, i ->
            selectFailOptionIndex = i
            tvFailOption.text = item?.race_fail_name
            if (selectFailOption.race_fail_id != item?.race_fail_id) {
                selectFailOption = item!!

            }
        }
        // The label and its surrounding layout open the same picker with the same state.
        tvFailOption.setOnClickListenerEx {
            showFailOptions(raceFailOptionsList, selectFailOptionIndex, onFailOptionSelected)
        }
        lyMFailOptions.setOnClickListenerEx {
            showFailOptions(raceFailOptionsList, selectFailOptionIndex, onFailOptionSelected)
        }

        loadRacerInfo()

        btnApproval.setOnClickListenerEx {
            // Only the fail-options layout's visibility chooses which request is sent.
            if (lyMFailOptions.getVisibilityEx()) {
                // Sends the participation id, false, the evaluation type and the picked fail name,
                // passing null in the other slots.
                ParticipationTryListInfo.add(
                    racerJudges.participation_id.toIntEx(), false, raceTypes.evaluation_type.toIntEx(),
                    null, selectFailOption.race_fail_name.toStringEx(), null
                ) { success, message, data ->
                    if (success) {
                        // The screen goes back only after the dialog callback fires. When success
                        // is false, this callback does nothing.
                        crrContx.showSuccessDialogEx(getString(R.string.str_added_successfully), getString(R.string.str_success)) {
                            MainActivity.onBackPressed()
                        }
                    }
                }

            } else {
                // The adapter's current categories are copied into racerJudges before add, so the
                // request carries the judge's edits.
                racerJudges.racerjudgecategoryinfo = mainAdapter.getNData()
                if (racerJudges != null) {
                    // The try number comes from the first racertryinfo entry, the same entry whose
                    // name is shown in tvRoundNumber. The notes come from etCheckNotes.
                    racerJudges!!.add(
                        racerJudges!!.racer_id.toIntEx(), racerJudges.round_id.toIntEx(),
                        racerJudges.racertryinfo?.firstOrNull()?.try_number.toIntEx(), etCheckNotes.getTextEx()
                    ) { success, message, data ->
                        if (success) {
                            (crrContx).showSuccessDialogEx(getString(R.string.str_edited_successfully), getString(R.string.str_success)) {
                                MainActivity.onBackPressed()
                            }
                        }
                    }

                }
            }

        }
    }

    private fun showFailOptions(
        raceFailOptionsList: ArrayList<RACE_FAIL_OPTIONS>,
        selectFailOptionIndex: Int, onFailOptionSelected: (RACE_FAIL_OPTIONS?, Int) -> Unit
    ) {
        MyApp.showWaiting(true)
        showWheelSpinnerEx(
            requireContext(), raceFailOptionsList, "race_fail_name", getString(R.string.str_select_failure_type),
            selectFailOptionIndex, onFailOptionSelected
        )
    }

    // Shows the racer card with the participant name and plate number, and keeps the display-name
    // row hidden.
    fun loadRacerInfo() {
        cvRacerDetails.setVisibilityEx(true)
        tvActivityParticipantName.setTextEx(racerJudges.participant_name)
        lyDisplayName.setVisibilityEx(false)
        tvPlateNo.setTextEx(racerJudges.plate_no)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates fragment_judge_add, the layout whose views onCreated reaches through the
        // synthetic imports.
        return inflater.inflate(R.layout.fragment_judge_add, container, false)
    }
}
