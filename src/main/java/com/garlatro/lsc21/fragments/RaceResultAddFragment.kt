/*
 * Shows a form for adding or editing one try's result for a race participation. The constructor
 * arguments pick the mode: with raceTry set, that single try is edited and its published flag,
 * award, result and fail option are filled in; with only raceResult set, the existing tries are
 * listed and the add section appears only if allow_add says so; with both null, only the add
 * section is shown. onCreated does all the setup once and ends by wiring the add button. That
 * button checks that exactly one of a typed result or a failure option is given, then calls
 * ParticipationTryListInfo.add or update and passes the saved list to callback. The failure choice
 * is held in selectFailOptionIndex plus a local variable that the picker and the button both
 * capture.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.ParticipationsOrderToAddAdapter
import com.garlatro.lsc21.Adapters.RaceResultTriesAdapter
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.ParticipationTryInfos
import com.garlatro.lsc21.DB.Models.ParticipationTryListInfo
import com.garlatro.lsc21.DB.Models.RACE_FAIL_OPTIONS
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toFloatStrEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.CrrContx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.google.android.material.card.MaterialCardView

/**
 * callback receives the ParticipationTryListInfo returned by a successful add or update; a failed
 * call never invokes it.
 */
class RaceResultAddFragment(
    _title: String,
    val info: ParticipationInfo,
    val raceResult: ParticipationTryListInfo?,
    val raceTry: ParticipationTryInfos? = null,
    val isEditProfile: Boolean = false,
    val callback: (ParticipationTryListInfo) -> Unit,
) : MasterFragment() {
    override var name: String = "RaceResultAddFragment"
    override var title: String = _title
    override var isViewImage: Boolean = false
    lateinit var adapter: ParticipationsOrderToAddAdapter
    /**
     * Once set, a second call to onCreated returns at once, so listeners and prefilled values are
     * set up only once per instance.
     */
    var isLoaded: Boolean = false

    // properties
    var selectFailOptionIndex = 0
    /**
     * Read once per instance; selectFailOptionIndex points into this list, and the validation
     * below treats index 0 as meaning no failure option chosen.
     */
    var lst = RACE_FAIL_OPTIONS.getList(true)

    // Race Result Add
    override fun onCreated() {
        if (isLoaded)
            return
        isLoaded = true

        /************** Edit Profile Begins ***********/
        requireView().findViewById<LinearLayout>(R.id.lyEditProfile).setVisibilityEx(isEditProfile)
        // The picker callback and the add button both capture this variable, so they share the
        // current failure choice; it starts at the first entry.
        var selectFailOption = lst[0]
        // The click handler is attached only when the row was just made visible, which happens
        // only when isEditProfile is true.
        if (requireView().findViewById<LinearLayout>(R.id.lyEditProfile).getVisibilityEx()) {
            requireView().findViewById<LinearLayout>(R.id.lyEditProfile).setOnClickListenerEx {
                // Looks up the participant by id; nothing happens on failure, and on success the
                // screen is replaced by the profile edit fragment.
                ParticipantDetailedInfo.getSingleParticipant(info.participant_id.toIntEx()) { isSuccessful, messageTitle, participant ->
                    if (isSuccessful) {
                        val str = CrrContx.getString(R.string.str_participant_info)
                        MainActivity.replaceFragment(ProfileAdminEditFragment(str, participant!!))
                    }
                }
            }
        }

        /************** Edit Profile Ends ************/


        // Section 2
        if (raceTry == null) {
            // With no try and no result list, this is a plain add: only the input section is
            // visible.
            if (raceResult == null) {
                requireView().findViewById<LinearLayout>(R.id.lyTries).setVisibilityEx(false);
                requireView().findViewById<LinearLayout>(R.id.lyTitle).setVisibilityEx(false);
                requireView().findViewById<LinearLayout>(R.id.lyAdd).setVisibilityEx(true);

                var evaluationType = info.evaluation_type.toIntEx(-1)
            } else {
                requireView().findViewById<LinearLayout>(R.id.lyTries).setVisibilityEx(true)
                requireView().findViewById<LinearLayout>(R.id.lyTitle).setVisibilityEx(true)

                requireView().findViewById<TextView>(R.id.tvTitle)
                    .setTextEx(raceResult.try_to_ad_titile)

                // allow_add is converted to a boolean to decide whether a new try can still be
                // entered below the list.
                requireView().findViewById<LinearLayout>(R.id.lyAdd)
                    .setVisibilityEx(raceResult.allow_add.toBooleanEx())

                // When participationtryinfos is null, no adapter is attached and the list area
                // stays empty.
                raceResult.participationtryinfos?.let { tries ->
                    // Update the rv
                    val triesAdapter = RaceResultTriesAdapter(requireContext(),
                        requireView().findViewById<RecyclerView>(R.id.rvRaceResultTries),
                        tries,
                        info
                    ) { result ->
                        if (result == null) {
                            // A null result from the tries adapter falls back to the add-only
                            // layout; otherwise the list and title return and the add section
                            // follows the new allow_add.
                            requireView().findViewById<LinearLayout>(R.id.lyTries)
                                .setVisibilityEx(false);
                            requireView().findViewById<LinearLayout>(R.id.lyTitle)
                                .setVisibilityEx(false);
                            requireView().findViewById<LinearLayout>(R.id.lyAdd)
                                .setVisibilityEx(true);
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.lyTries)
                                .setVisibilityEx(true)
                            requireView().findViewById<LinearLayout>(R.id.lyTitle)
                                .setVisibilityEx(true)

                            requireView().findViewById<LinearLayout>(R.id.lyAdd)
                                .setVisibilityEx(result.allow_add.toBooleanEx())
                        }

                        // After every change the adapter reports, both result screens are told to
                        // reload so they show the change.
                        RaceResultFragment.stLoadParticipations()
                        RaceAdminResultFragment.reloadData() {

                        }
                    }

                    requireView().findViewById<RecyclerView>(R.id.rvRaceResultTries).layoutManager =
                        LinearLayoutManager(requireContext())

                    requireView().findViewById<RecyclerView>(R.id.rvRaceResultTries).adapter =
                        triesAdapter
                }

                var evaluationType = raceResult.evaluation_type.toIntEx(-1)
            }
        } else {
            // Editing one try hides the list but keeps the title.
            requireView().findViewById<LinearLayout>(R.id.lyTries).setVisibilityEx(false);
            requireView().findViewById<LinearLayout>(R.id.lyTitle).setVisibilityEx(true);

            // Any nonzero is_result_published counts as published.
            requireView().findViewById<CheckBox>(R.id.chkIsPublished).isChecked =
                raceTry.is_result_published.toIntEx() != 0
            requireView().findViewById<EditText>(R.id.etAward).setTextEx(raceTry.award)

            var evaluationType = raceTry.evaluation_type.toIntEx(-1)
            // Sets the icon and input type before loadEvaluationValue fills the result field.
            loadEvaluationType(raceTry.evaluation_type.toIntEx())

            requireView().findViewById<TextView>(R.id.tvTitle)
                .setTextEx(raceTry.try_to_ad_titile)

            loadEvaluationValue(raceTry)

            // The stored fail option is looked up only when the try produced no result text, since
            // a try with a value has no failure to show.
            if (requireView().findViewById<EditText>(R.id.etResult).getTextEx()
                    .isNullOrEmpty()
            ) {

                // Preselect the fail option stored in the try
                for ((index, object_) in lst.withIndex()) {
                    // Matches try_result against race_fail_id; if nothing matches, the index stays
                    // 0 and the first entry is shown.
                    if (raceTry.try_result == object_.race_fail_id) {
                        selectFailOption = object_
                        selectFailOptionIndex = index
                        break
                    }
                }
            }
        }

        // Shows the current failure choice: the first entry, or the one preselected above.
        requireView().findViewById<TextView>(R.id.tvFailOption)
            .setText(selectFailOption.race_fail_name)

        requireView().findViewById<TextView>(R.id.tvFailOption)
            .setText(selectFailOption.race_fail_name)

        // The picker opens at the current index; a pick updates the index and label, and the
        // shared choice is replaced only when its race_fail_id differs.
        fun showFailOptions(fragment: RaceResultAddFragment) {
            MyApp.showWaiting(true)
            requireContext().showWheelSpinnerEx(
                lst,
                "race_fail_name",
                getString(R.string.str_select_failure_type),
                selectFailOptionIndex
            ) { element, index ->
                selectFailOptionIndex = index

                requireView().findViewById<TextView>(R.id.tvFailOption).text = element?.race_fail_name
                if (selectFailOption.race_fail_id != element?.race_fail_id) {
                    selectFailOption = element!!
                }

            }
        }

        // The label and the surrounding row open the same picker.
        requireView().findViewById<TextView>(R.id.tvFailOption).setOnClickListenerEx {
            showFailOptions(this)
        }

        requireView().findViewById<LinearLayout>(R.id.lyMFailOptions).setOnClickListenerEx{
            showFailOptions(this)
        }

        // Runs after the mode branches; it calls loadEvaluationType with info.evaluation_type, so
        // in edit mode it overrides the icon and input type set from the try.
        loadRacerInfo()

        requireView().findViewById<Button>(R.id.btnAddResult).setOnClickListener {

            // An error is raised when neither a result nor a failure option is given, or when both
            // are. For example, result "12.5" with index 2 fails; empty result with index 3 passes
            // and sends the id of lst[3].
            var isError = false
            // Validate result fields
            if (requireView().findViewById<EditText>(R.id.etResult).getTextEx()
                    .toStringEx().isEmpty() && selectFailOptionIndex == 0
                || requireView().findViewById<EditText>(R.id.etResult).getTextEx()
                    .toStringEx().isNotEmpty() && selectFailOptionIndex > 0
            ) {
                // Both fields get the same message, because either one could fix it; the else
                // branch clears both.
                isError = true

                // Set result error
                requireView().findViewById<LinearLayout>(R.id.lyMResult).setErrorEx(
                    requireView().findViewById<TextView>(R.id.tvResultError),
                    getString(R.string.err_result_or_result_text_required),
                    isError
                )
                // Set result text error
                requireView().findViewById<LinearLayout>(R.id.lyFailOptions).setErrorEx(
                    requireView().findViewById<TextView>(R.id.tvResultTextError),
                    getString(R.string.err_result_or_result_text_required),
                    isError
                )
            } else {
                // Update result error
                requireView().findViewById<LinearLayout>(R.id.lyMResult).setErrorEx(
                    requireView().findViewById<TextView>(R.id.tvResultError), "", false
                )
                // Update result text error
                requireView().findViewById<LinearLayout>(R.id.lyFailOptions).setErrorEx(
                    requireView().findViewById<TextView>(R.id.tvResultTextError), "", false
                )
            }

            // Show error
            if (isError) {
                return@setOnClickListener
            }

            // An empty id is sent when no failure option is chosen, i.e. index 0.
            var raceFailId = ""
            if (selectFailOptionIndex > 0) {
                // Race fail selected
                raceFailId = selectFailOption.race_fail_id
            }

            // Adding uses info.evaluation_type and returns to the admin results screen on success.
            // Updating uses raceResult's type, or the try's own when raceResult is null, and only
            // calls the callback.
            if (raceTry == null) {
                // Add participation try
                ParticipationTryListInfo.add(
                    info.participation_id.toIntEx(),
                    requireView().findViewById<CheckBox>(R.id.chkIsPublished).isChecked,
                    info.evaluation_type.toIntEx(),
                    requireView().findViewById<EditText>(R.id.etResult).getTextEx().toStringEx(),
                    raceFailId,
                    requireView().findViewById<EditText>(R.id.etAward).getTextEx().toStringEx(),
                ) { isSuccessful, messageTitle, ab_result ->
                    if (isSuccessful) {
                        // Return
                        ab_result?.let { callback(it) }
                        // Navigation back happens on any success, even when ab_result is null and
                        // callback was skipped.
                        MainActivity.onBackPressedToFragment("RaceAdminResultFragment")
                    }
                }
            } else {
                // Update participation try
                ParticipationTryListInfo.update(
                    raceTry.try_id.toIntEx(),
                    info.participation_id.toIntEx(),
                    requireView().findViewById<CheckBox>(R.id.chkIsPublished).isChecked,
                    if (raceResult != null) raceResult.evaluation_type.toIntEx() else raceTry.evaluation_type.toIntEx(),
                    requireView().findViewById<EditText>(R.id.etResult).getTextEx().toStringEx(),
                    raceFailId,
                    requireView().findViewById<EditText>(R.id.etAward).getTextEx().toStringEx(),
                ) { isSuccessful, messageTitle, ab_result ->
                    if (isSuccessful) {
                        // Return
                        ab_result?.let { callback(it) }
                    }
                }
            }

        } // Button Add Resutl
        return
    }

    // Functions
    // *********
    fun loadRacerInfo() {
        // Fills the racer card from info alone, whatever the mode.
        requireView().findViewById<MaterialCardView>(R.id.cvRacerDetails).setVisibilityEx(true)

        requireView().findViewById<TextView>(R.id.tvActivityParticipantName).setTextEx(
            info.participant_name
        )

        requireView().findViewById<TextView>(R.id.tvDisplayName)
            .setTextEx(info.display_name)
        // The display-name row and its race-type image appear only when display_name is non-empty;
        // the image is looked up by race_type_id under "RACETYPES" at 20.getPx() in each
        // dimension.
        if (info.display_name.toStringEx().length > 0) {
            // Show display name
            requireView().findViewById<LinearLayout>(R.id.lyDisplayName).setVisibilityEx(true)

            // Update Image
            ((requireView().findViewById<ImageView>(R.id.imgDisplayName))).setImageByIdEx(
                "RACETYPES",
                info.race_type_id.toStringEx(),
                20.getPx(),
                20.getPx(),
                "PNG"
            )
        } else {
            // Hide display name
            requireView().findViewById<LinearLayout>(R.id.lyDisplayName).setVisibilityEx(false)
        }

        requireView().findViewById<TextView>(R.id.tvPlateNo)
            .setTextEx(info.plate_no)

        // Result Type Image
        var evaluationType = info.evaluation_type.toIntEx()
        // Shares the icon and input-type logic with the edit path, here driven by the
        // participation's evaluation type.
        loadEvaluationType(evaluationType)
    }

    fun loadEvaluationValue(raceTry: ParticipationTryInfos) {
        // Type 0 fills achieved_time and type 1 fills achieved_points, both through toFloatStrEx;
        // null or any other type falls through to rank.
        if (raceTry.evaluation_type != null && raceTry.evaluation_type == 0) {
            requireView().findViewById<EditText>(R.id.etResult).setTextEx(
                raceTry.achieved_time.toFloatStrEx()
            )
        } else if (raceTry.evaluation_type != null && raceTry.evaluation_type == 1) {
            requireView().findViewById<EditText>(R.id.etResult).setTextEx(
                raceTry.achieved_points.toFloatStrEx()
            )
        } else {
            requireView().findViewById<EditText>(R.id.etResult).setTextEx(
                raceTry.rank.toStringEx()
            )
        }
    }

    fun loadEvaluationType(evaluationType: Int) {
        // Types 0 and 1 get the same signed decimal number input and differ only in icon; any
        // other value hides the icon and leaves the input type unchanged.
        when (evaluationType) {
            // Result Type Image
            0 -> {
                var img = requireView().findViewById<ImageView>(R.id.imgResultType)
                requireView().findViewById<EditText>(R.id.etResult).inputType =
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                img.setImageResource(R.drawable.ic_time_circle)
                img.setVisibilityEx(true)
            }
            1 -> {
                var img = requireView().findViewById<ImageView>(R.id.imgResultType)
                requireView().findViewById<EditText>(R.id.etResult).inputType =
                    InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED or InputType.TYPE_CLASS_NUMBER
                img.setImageResource(R.drawable.ic_achieved_points)
                img.setVisibilityEx(true)
            }
            else -> {
                requireView().findViewById<ImageView>(R.id.imgResultType)
                    .setVisibilityEx(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_race_result_add, container, false)
    }
}
