/*
 * Lets the user move one participation from its current round to another round within the given
 * race type. It shows the participant's details from `parts` and fills a sub-type picker and a
 * round picker from `raceTypes`. When the Approve button is clicked, it sends the move with the
 * current and chosen round ids. `onCreated` preselects the first sub type through `loadSubType`,
 * which then preselects that sub type's first round through `loadRound`. The pickers and the
 * Approve button all share the selection fields. All the setup calls `requireView`, so it must run
 * after the view from `onCreateView` exists.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity

import java.util.ArrayList

class RaceParticipationMoveFragment(
    _title: String,
    val parts: ParticipationInfo,
    val raceTypes: RaceTypes,
) : MasterFragment() {
    override var title: String = ""
    override var name = "RaceParticipationMoveFragment"
    override var isViewImage: Boolean = false

    /**
     * Guards `onCreated` so its setup and click listeners are applied only once per fragment
     * instance, even if `onCreated` is called again.
     */
    var isLoaded: Boolean = false
    var selectedRound: RaceRoundInfo? = null
    /**
     * A value of -1 means nothing is selected. The index is passed to the wheel spinner as its
     * starting position, and `loadRound` resets it to 0 or -1.
     */
    var selectedRoundIndex: Int = -1
    var selectRaceSubType: RaceSubTypeInfo? = null
    var selectRaceSubTypeIndex: Int = -1
    var raceRounds: ArrayList<RaceRoundInfo>? = arrayListOf()
    var raceSubTypes: ArrayList<RaceSubTypeInfo>? = arrayListOf()
    var selectedRaceTypes: RaceTypes? = null

    init {
        title = _title
    }

    override fun onCreated() {
        if (isLoaded) {
            return
        }
        isLoaded = true

        this.selectedRaceTypes = raceTypes
        loadSubType()

        val etRacesName = requireView().findViewById<TextView>(R.id.tvRacesName)
        etRacesName.text = parts.participant_name

        val tvRacesName = requireView().findViewById<TextView>(R.id.tvRacesName)
        tvRacesName.text = parts.participant_name

        val tvRaceSubTypeName = requireView().findViewById<TextView>(R.id.tvRaceSubTypeName)
        tvRaceSubTypeName.text = parts.race_subtype_name

        val tvRaceRoundName = requireView().findViewById<TextView>(R.id.tvRaceRoundName)
        tvRaceRoundName.text = parts.round_name

        val imgParticipant = requireView().findViewById<ImageView>(R.id.imgParticipant)
        imgParticipant.setImageByIdEx(
            "Participants",
            parts.participant_id.toStringEx(),
            getPx(30), getPx(30), "jpg", R.drawable.ic_avatar
        )

        val tvRacerName = requireView().findViewById<TextView>(R.id.tvRacerName)
        tvRacerName.setVisibilityEx(!parts.display_name1.isNullOrEmpty())
        tvRacerName.setTextEx(parts.display_name1)

        val tvRacerName1 = requireView().findViewById<TextView>(R.id.tvRacerName1)
        tvRacerName1.setVisibilityEx(!parts.display_name2.isNullOrEmpty())
        tvRacerName1.setTextEx(parts.display_name2)

        val tvCountryName = requireView().findViewById<TextView>(R.id.tvCountryName)
        tvCountryName.text = parts.country_name


        // Click Listeners
        requireView().findViewById<TextView>(R.id.tvRounds).setOnClickListenerEx {
            // Picking the round that is already selected returns early. Otherwise the chosen round
            // and its position are stored, and the Approve button uses that round as the move
            // target.
            requireContext().showWheelSpinnerEx(raceRounds!!, "round_name", getString(R.string.str_select_category),
                selectedRoundIndex
            ) { value: RaceRoundInfo?, positionValue: Int ->
                if (selectedRound?.round_id == value?.round_id) return@showWheelSpinnerEx
                selectedRoundIndex = positionValue;
                requireView().findViewById<TextView>(R.id.tvRounds)
                    .setTextEx(value?.round_name)
                selectedRound = value
            }
        }


        // Click Listeners
        requireView().findViewById<TextView>(R.id.tvRaceSubType).setOnClickListenerEx {
            MyApp.showWaiting(true)
            requireContext().showWheelSpinnerEx(raceSubTypes!!,
                "race_subtype_name",
                getString(R.string.str_select_race_subtype),
                selectRaceSubTypeIndex
            ) { value: RaceSubTypeInfo?, positionValue: Int ->
                if (selectRaceSubType?.race_subtype_id == value?.race_subtype_id) return@showWheelSpinnerEx
                selectRaceSubTypeIndex = positionValue;
                selectRaceSubType = value
                requireView().findViewById<TextView>(R.id.tvRaceSubType)
                    .setTextEx(value?.race_subtype_name)
                // A different sub type replaces the round list with its own rounds and preselects
                // the first one. This drops a round chosen earlier under another sub type.
                loadRound(true)
            }
        }
        requireView().findViewById<Button>(R.id.btnApprove).setOnClickListenerEx {
            // A target round is required. Without one, `lyRaceRound` is marked with an error and
            // the move is not sent; with one, the error mark is cleared.
            if (selectedRound == null) {
                requireView().findViewById<LinearLayout>(R.id.lyRaceRound)
                    .setErrorEx(true, null, "")
                return@setOnClickListenerEx
            } else {
                requireView().findViewById<LinearLayout>(R.id.lyRaceRound)
                    .setErrorEx(false, null, "")
            }

            // The source is the round the participation is in now, and the target is the picked
            // round. Each id goes through `toIntEx` before the call.
            RaceParticipationDetailedInfo.move(
                source_round_id = parts.round_id.toIntEx(),
                target_round_id = selectedRound?.round_id.toIntEx(),
                participation_id = parts.participation_id.toIntEx()
            ) { isSuccess, errMsg ->
                if (isSuccess) {
                    // Only on success are both result screens refreshed and the fragment left.
                    // When `isSuccess` is false, the shown callback does nothing.
                    RaceResultFragment.stLoadParticipations()
                    RaceAdminResultFragment.reloadData { }
                    MainActivity.onBackPressed()
                }
            }
        }

    }

    /**
     * Resets the sub-type selection and label, then rebuilds them from `raceTypes`.
     */
    fun loadSubType() {
        this.selectRaceSubType = null
        requireView().findViewById<TextView>(R.id.tvRaceSubType)
            .setTextEx(getString(R.string.str_select_race_subtype))
        this.selectRaceSubTypeIndex = -1
        // A null sub-type list becomes empty. For example, sub types [A, B] select A at index 0
        // and load A's rounds. An empty list leaves the selection null, and `loadRound(false)`
        // clears the rounds.
        this.raceSubTypes = raceTypes.racesubtypeinfo ?: arrayListOf()
        this.selectRaceSubType = raceSubTypes?.firstOrNull()
        if (this.selectRaceSubType == null) {
            loadRound(false)
        } else {
            requireView().findViewById<TextView>(R.id.tvRaceSubType)
                .setTextEx(this.selectRaceSubType?.race_subtype_name)
            this.selectRaceSubTypeIndex = 0
            loadRound(true)
        }
    }

    /**
     * With `stat` false, only the round list is emptied. `selectedRound`, its index and the
     * `tvRounds` label keep their earlier values.
     */
    fun loadRound(stat: Boolean) {
        if (!stat) {
            this.raceRounds = arrayListOf()
            return
        }
        // Takes the rounds of the selected sub type and preselects the first one at index 0. If
        // that sub type has no rounds, the label shows the select-round prompt and the index
        // becomes -1.
        this.raceRounds = this.selectRaceSubType?.raceroundinfo ?: arrayListOf()
        this.selectedRound = this.raceRounds?.firstOrNull()
        if (this.selectedRound == null) {
            requireView().findViewById<TextView>(R.id.tvRounds)
                .setTextEx(getString(R.string.str_select_race_round))
            this.selectedRoundIndex = -1
        } else {
            requireView().findViewById<TextView>(R.id.tvRounds)
                .setTextEx(this.selectedRound?.round_name.toStringEx())
            this.selectedRoundIndex = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // `attachToRoot` is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_participation_move, container, false)
    }

}
