/*
 * Builds the form for adding or editing a racer's technical inspection within one race round. On
 * first creation it fills two lists, check categories and participation statuses, from the
 * optional racersChecks record. It then either lets the user look up a racer by plate number or
 * shows the racer taken from the record. The approval button checks that a racer and a status are
 * chosen, saves, optionally uploads a picked photo, then shows success, reloads the inspection
 * list and goes back. The chosen racer and the picked image live in local variables that the
 * listeners capture.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garlatro.lsc21.Adapters.TechnicalInspectionAddMainAdapter
import com.garlatro.lsc21.Adapters.TechnicalInspectionAddStatusAdapter
import com.garlatro.lsc21.DB.Models.IMAGE
import com.garlatro.lsc21.DB.Models.ParticipationStatusInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RacerCheckCategoryInfo
import com.garlatro.lsc21.DB.Models.RacerCheckInfo
import com.garlatro.lsc21.DB.Models.RacerInfo
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE
import com.garlatro.lsc21.crrContx
import kotlinx.android.synthetic.main.fragment_technical_inspection_add.*
import java.io.File

/**
 * racersChecks, when present, supplies the initial lists, titles, first summary and racer; when it
 * is null both adapters start from empty lists.
 */
class TechnicalInspectionAddFragment(
    _title: String,
    val raceRounds: RaceRoundInfo,
    var racersChecks: RacerCheckInfo? = null
    ) : MasterFragment() {

    override var name = "TechnicalInspectionAddFragment"
    override var title = _title
    override var isViewImage = false
    lateinit var statusAdapter : TechnicalInspectionAddStatusAdapter
    /**
     * Set on the first call so adapters and listeners are built only once per fragment instance,
     * even if onCreated runs again.
     */
    var isLoaded = false

    override fun onCreated() {
        if (isLoaded){return}
        isLoaded = true

        /* Main */
        val adapter = TechnicalInspectionAddMainAdapter(requireContext(), rvTechnicalInspectionMain,
            racersChecks?.racercheckcategoryinfo ?: ArrayList<RacerCheckCategoryInfo>()
        )
        rvTechnicalInspectionMain.adapter = adapter
        rvTechnicalInspectionMain.layoutManager = LinearLayoutManager(requireContext())

        /* Status*/
        statusAdapter = TechnicalInspectionAddStatusAdapter(requireContext(), rvTechnicalInspectionStatus,
            racersChecks?.participationstatusinfo ?: ArrayList<ParticipationStatusInfo>()
        )
        rvTechnicalInspectionStatus.adapter = statusAdapter
        rvTechnicalInspectionStatus.layoutManager = LinearLayoutManager(requireContext())

        // Holds the photo picked through pickerEx; the approval listener reads it and uploads it
        // only after the save succeeds.
        var racerImg: File? = null
        lyRacerImage.setOnClickListenerEx {
            imgRacerImage.pickerEx(actR, true, true) { img -> racerImg = img }
        }

        racersChecks?.run {
            tvMainTitle.setTextEx(title)
            tvSubTitle.setTextEx(subtitle)

            racercheckcategoryinfo?.let {
                if (it.isNotEmpty()) adapter.setNData(it)
            }

            participationstatusinfo?.let {
                if (it.isNotEmpty()) statusAdapter.setNData(it)
            }

            if (racersChecks!=null){
                // Only the first summary entry is used: its id names the stored jpg, and its notes
                // and result status prefill the note field and the checked status row.
                racerchecksummaryinfo?.firstOrNull()?.run {
                    imgRacerImage.setImageByIdEx(
                        "RacerChecks", check_summary_id.toStringEx(), getPx(300), getPx(100), "jpg"
                    )

                    etCheckNotes.setTextEx(notes)
                    statusAdapter.checked(fk_result_status.toIntEx())
                }
            }

        }

        var selectedRacer: RacerInfo? = null
        cvRacerDetails.setVisibilityEx(false)
        // A record without a racer id above zero enables plate search; otherwise the racer is
        // built from the record's own fields and the search row is hidden.
        if (racersChecks?.racer_id.toIntEx() < 1){
            etRacerPlateNo.setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_SEARCH -> {
                        // Looks up the racer by the typed plate within this round; selectedRacer
                        // takes whatever the callback returns before isSuccess is checked.
                        RacerInfo.get(etRacerPlateNo.getTextEx(), raceRounds.round_id.toIntEx()) { isSuccess, statusMsg, racer ->
                            selectedRacer = racer
                            if (isSuccess){
                                if (racer != null){
                                    loadRacerInfo(racer)

                                    // Once a racer is found, its existing check for this round
                                    // replaces both lists, and the status list height is
                                    // recomputed, e.g. 4 statuses give 4 × getPx(45).
                                    RacerCheckInfo.get(racer.racer_id, raceRounds.round_id.toIntEx()){ isSuccess, statusMsg, racercheckinfo ->
                                        if (isSuccess){
                                            statusAdapter.setNData( racercheckinfo?.participationstatusinfo ?: ArrayList<ParticipationStatusInfo>() )
                                            rvTechnicalInspectionStatus.layoutParams.height = statusAdapter.itemCount * getPx(45)
                                            adapter.setNData( racercheckinfo?.racercheckcategoryinfo ?: ArrayList<RacerCheckCategoryInfo>()  )
                                        }
                                    }
                                } else {
                                    cvRacerDetails.setVisibilityEx(false)

                                    crrContx.showErrorDialogEx(
                                        getString(R.string.str_plate_no_not_exist)
                                    )
                                }
                            }
                        }
                        // Returning true consumes the search action; any other action returns
                        // false so default editor handling continues.
                        true
                    }
                    else -> false
                }
            }
        } else {
            val racerInfo = RacerInfo(racersChecks!!.racer_id, racersChecks!!.title_ar, racersChecks!!.title_en, racersChecks!!.plate_no, racersChecks!!.participant_name_ar, racersChecks!!.participant_name_en)
            selectedRacer = racerInfo
            lySearch.setVisibilityEx(false)
            loadRacerInfo(racerInfo)
        }

        btnApproval.setOnClickListenerEx{
            var isError = false
            var firstErrorField: LinearLayout? = null

            // Both checks below run every time so each error label is set or cleared on every
            // press.
            lyUserName.setErrorEx( tvFinalResultStatusError, getString(R.string.str_plate_number_entered), selectedRacer == null)
            if (selectedRacer == null){ isError = true; firstErrorField = lyUserName }

            val checkedStatus = statusAdapter.getChecked()
            lyFinalResultStatus.setErrorEx( tvFinalResultStatusError, getString(R.string.str_decision_technical_chosen), checkedStatus == null)
            if (checkedStatus == null){ isError = true }
            // The scroll target is the racer row when no racer is chosen, else the status row;
            // e.g. racer chosen but no status scrolls to lyFinalResultStatus.
            if (isError){ firstErrorField = if (firstErrorField == null){lyFinalResultStatus} else {firstErrorField} }

            // The !! holds because firstErrorField is assigned whenever isError is true.
            if (isError){ svMain.scrollTo(0,firstErrorField!!.top); return@setOnClickListenerEx }

            racersChecks?.run {
                // The adapter's current category data is stored on the record before add is
                // called; the save runs only when racersChecks is non-null.
                racercheckcategoryinfo = adapter.getNData()

                add(selectedRacer!!.racer_id.toIntEx(), raceRounds.round_id.toIntEx(),checkedStatus!!.participation_status_id.toIntEx(), etCheckNotes.getTextEx()){ isSuccess, statusMsg, racerChecks ->
                    if (isSuccess){

                        // The upload is keyed by check_summary_id of the first summary in the
                        // returned record; the success dialog here appears only when the upload
                        // reports success.
                        if (racerImg != null) {
                            IMAGE.upload(ENUM_IMAGE_TYPE.racerCheckPhoto, racerChecks?.racerchecksummaryinfo?.firstOrNull()?.check_summary_id.toIntEx(),
                                racerImg!!) { isSuccess, statusMsg->
                                if (isSuccess){
                                    crrContx.showSuccessDialogEx(
                                        getString(if (racersChecks == null){R.string.str_added_successfully}else{R.string.str_edited_successfully}),
                                        getString(R.string.str_success)
                                    ){
                                        // Refreshes the inspection list before leaving so the
                                        // saved result shows on return.
                                        TechnicalInspectionFragment.loadMainData()
                                        MainActivity.onBackPressed()
                                    }
                                }
                            }
                        } else {
                            // With no photo picked, success is shown straight after the save.
                            crrContx.showSuccessDialogEx(
                                getString(if (racersChecks == null){R.string.str_added_successfully}else{R.string.str_edited_successfully}),
                                getString(R.string.str_success)
                            ){
                                TechnicalInspectionFragment.loadMainData()
                                MainActivity.onBackPressed()
                            }
                        }

                    }
                }
            }


        }

    }


    /**
     * Used both after a plate lookup and for a racer taken from the record; shows the details card
     * and fills its fields.
     */
    fun loadRacerInfo(info: RacerInfo){

        cvRacerDetails.setVisibilityEx(true)
        tvActivityParticipantName.setTextEx( info.participant_name )

        /* Display Name */
        tvDisplayName.setTextEx( info.display_name )
        // The display name row and its race type icon appear only for a non-empty name; the icon
        // image is looked up by fk_race_type.
        if ( info.display_name.toStringEx().length > 0 ){
            lyDisplayName.setVisibilityEx(true)

            imgDisplayName.setImageByIdEx(
                "RACETYPES", info.fk_race_type.toStringEx(),
                getPx(20), getPx(20), "PNG"
            )
        } else {
            lyDisplayName.setVisibilityEx(false)
        }

        tvPlateNo.setTextEx( info.plate_no )

        // Sizes the status list to its row count at getPx(45) per row, so it must run after
        // statusAdapter holds its data.
        rvTechnicalInspectionStatus.layoutParams.height = statusAdapter.itemCount * getPx(45)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_technical_inspection_add, container, false)
    }


}
