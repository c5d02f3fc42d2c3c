/*
 * Composes a notification with Arabic and English notes and sends it through
 * Alerts.sendNotification, using the type and id passed to the constructor. When isRaces is true,
 * it loads the festival's race sub types for the race type matching typeId, and lets the user pick
 * a sub type and a round with wheel pickers. loadSubType feeds loadRound, which fills raceRounds
 * from the selected sub type. A selected round redirects the notification to that round's
 * participants. A successful send shows a dialog and then navigates back.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.garlatro.lsc21.DB.Models.Alerts
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.afterTextChangedEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import kotlinx.android.synthetic.main.fragment_send_notify.*

class SendNotifyFragment (_title: String, var _subtitle:String, var type:Int, var typeId:Int, var isRaces:Boolean = false)  : MasterFragment() {

    override var name: String = "SendNotifyFragment"
    override var title: String = ""
    override var isViewImage: Boolean = false

    // Guards onCreated so listeners are not registered twice and sub types are not reloaded if the
    // view is created again.
    var isLoaded: Boolean = false
    init {
        title = _title
    }

    var selectedRound     : RaceRoundInfo?    = null
    var selectRaceSubType : RaceSubTypeInfo?  = null

    // -1 means nothing is selected. The value is passed to the wheel picker as the initially
    // highlighted index.
    var selectedRoundIndex     = -1
    var selectRaceSubTypeIndex = -1

    // Both lists are replaced by whatever the sub type and race type data hold, and the pickers
    // dereference them with !!.
    var raceRounds      : ArrayList<RaceRoundInfo>?     = arrayListOf()
    var raceSubTypes    : ArrayList<RaceSubTypeInfo>?   = arrayListOf()

    override fun onCreated() {
        if(isLoaded) return
        isLoaded = true
        lyRacesDetails.setVisibilityEx(isRaces)
        if (isRaces) {
            loadSubType()
            tvRounds.setOnClickListenerEx {
                // The picker returns the chosen item n and its index i. The selection only changes
                // when the round id differs, so picking the current round again does nothing.
                this@SendNotifyFragment.requireContext().showWheelSpinnerEx(raceRounds!!, "round_name", getString(R.string.str_select_category), selectedRoundIndex) { n, i ->
                    if (selectedRound?.round_id != n?.round_id) {
                        selectedRoundIndex  = i
                        tvRounds.setTextEx(n?.round_name)
                        selectedRound       = n
                    }
                }
            }

            tvRaceSubType.setOnClickListenerEx {
                MyApp.showWaiting(true)
                this@SendNotifyFragment.requireContext().showWheelSpinnerEx(raceSubTypes!!, "race_subtype_name", getString(R.string.str_select_race_subtype), selectRaceSubTypeIndex) { n, i ->
                    if (selectRaceSubType?.race_subtype_id != n?.race_subtype_id) {
                        selectRaceSubTypeIndex = i
                        selectRaceSubType = n
                        tvRaceSubType.setTextEx(n?.race_subtype_name)
                        // Switching sub type replaces the round list with that sub type's rounds
                        // and preselects the first one, or resets the round prompt when there are
                        // none.
                        loadRound(true)
                    }
                }
            }
        }

        tvSubTitle.setTextEx( _subtitle)

        etArabicNotes.afterTextChangedEx {
            // Each counter shows the field's current character count after every edit.
            tvArabicNotesCount.setTextEx(etArabicNotes.getTextEx().toStringEx().length.toIntEx(0).toStringEx())
        }
        etEnglishNotes.afterTextChangedEx {
            tvEnglishNotesCount.setTextEx(etEnglishNotes.getTextEx().toStringEx().length.toIntEx(0).toStringEx())
        }

        btnSendNotify.setOnClickListenerEx {
            // Both checks run before the test, so each empty field shows its own error instead of
            // stopping at the first.
            var err1 = etArabicNotes.isEmptyEx(lyArabicNotes, tvArabicNotesError, "")
            var err2 = etEnglishNotes.isEmptyEx(lyEnglishNotes,tvEnglishNotesError, "")
            if(err1||err2) {
                return@setOnClickListenerEx
            }
            var sendType   = type
            var sendTypeId = typeId
            // In race mode, a sub type with no round asks for confirmation and sends with the
            // original type and typeId. A selected round switches to raceRoundParticipants with
            // that round's id. With no sub type selected, the original values are sent as they
            // are.
            if(isRaces) {
                // A sub type without a round: ask before sending to the whole race
                if (selectRaceSubType != null && selectedRound == null) {
                    crrContx.showConfirmDialogEx(
                        getString(R.string.str_conferm_send_race_notify) +_subtitle, "", false, {
                        Alerts.sendNotification(type, typeId,etArabicNotes.getTextEx().toStringEx(), etEnglishNotes.getTextEx().toStringEx()){ stat, result ->
                            if(stat) {
                                crrContx.showSuccessDialogEx(getString(R.string.str_send_notification_successfully)){
                                    MainActivity.onBackPressed()
                                }
                            }
                        }
                    }, getString(R.string.str_send))
                    // Returning here keeps the direct send below from firing before the user
                    // confirms.
                    return@setOnClickListenerEx
                }
                else if (selectedRound != null) {
                    sendType    = ENUM_ALERT_TYPES.raceRoundParticipants
                    sendTypeId  = selectedRound?.round_id.toIntEx()
                }
            }
            // A failed send (stat false) shows nothing and the fragment stays open.
            Alerts.sendNotification(sendType, sendTypeId,etArabicNotes.getTextEx().toStringEx(), etEnglishNotes.getTextEx().toStringEx()){ stat, result ->
                if(stat) {
                    crrContx.showSuccessDialogEx(getString(R.string.str_send_notification_successfully)){
                        MainActivity.onBackPressed()
                    }
                }
            }
        }

    }

    fun loadSubType() {
        selectRaceSubType       = null
        tvRaceSubType.setTextEx(getString(R.string.str_select_race_subtype))
        selectRaceSubTypeIndex  = -1
        // The festival id comes from the home page data. The callback reports a status and the
        // list of race types.
        RaceTypes.get(MyApp.homePage?.festivalInfo?.festival_id.toIntEx()) { stat2, result2, itemcc ->
            if(!stat2) {
                loadRound(false)
                return@get
            }
            // Only the first race type whose id equals typeId supplies sub types. If none matches,
            // raceSubTypes keeps its previous value, initially an empty list.
            val racetypes = itemcc?.filter { it.race_type_id == typeId }?.firstOrNull()
            if (racetypes != null) {
                raceSubTypes = racetypes.racesubtypeinfo
            }
            // With no sub types, the round list is emptied and the sub type label keeps its
            // prompt.
            if (raceSubTypes?.size.toIntEx() == 0) {
                loadRound(false)
                return@get
            }
           // Otherwise the first sub type is preselected at index 0, and its rounds are loaded
           // with their first round selected.
           selectRaceSubType        = raceSubTypes?.firstOrNull()
            tvRaceSubType.setTextEx( selectRaceSubType?.race_subtype_name)
            selectRaceSubTypeIndex   = 0
           loadRound(true)
        }
    }
    // When stat is false, raceRounds is emptied without touching the round label or selectedRound.
    // When it is true, the rounds are reloaded from the selected sub type.
    fun loadRound(stat : Boolean) {
        if(!stat) {
            raceRounds = arrayListOf()
            return
        }
        raceRounds = selectRaceSubType?.raceroundinfo
        selectedRound = raceRounds?.firstOrNull()
        if(selectedRound == null) {
            tvRounds.setTextEx(getString(R.string.str_select_race_round))
            selectedRoundIndex  = -1
        }
        else {
            tvRounds.setTextEx(selectedRound?.round_name.toStringEx())
            selectedRoundIndex  = 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it. The synthetic view references used in
        // onCreated resolve against this view.
        return inflater.inflate(R.layout.fragment_send_notify, container, false)
    }

}
