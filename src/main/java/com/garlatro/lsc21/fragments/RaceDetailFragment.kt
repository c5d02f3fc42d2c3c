/*
 * Builds the detail screen for one race type, showing only the actions that fit the current user's
 * role and wiring each to the screen it opens. The race title and a RaceTypes record come in
 * through the constructor and are passed on to every fragment opened from here. onCreated reads
 * shpParticipant.isAdmin and flags on raceTypes to set button visibility, then attaches click
 * handlers. Several handlers first load data (Festivals, participations, current judge info,
 * racers) and call MainActivity.replaceFragment only when that callback reports success, so a
 * failed load leaves the user on this screen.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.RacerJudgeInfo
import com.garlatro.lsc21.DB.Models.Socials
import com.garlatro.lsc21.Extentions.isGuestEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.Utility.ENUM_PARTICIPANT_LIST_TYPE
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.fragments.objection.SendObjectionFragment

/**
 * title is overridable and raceTypes is fixed for the fragment's life; both are read by every
 * click handler when it fires, not copied at setup.
 */
class RaceDetailFragment(
    override var title: String,
    val raceTypes: RaceTypes
) : MasterFragment() {

    override var name: String = "RaceDetailFragment"

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", RaceTypes())

    override var isViewImage: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_race_detail, container, false)
    }

    /**
     * Set on the first onCreated call so later calls on the same instance return at once;
     * visibility and listeners are therefore computed only once, and a later change in admin
     * status is not reflected.
     */
    var isLoaded = false

    override fun onCreated() {
        if (isLoaded) return else isLoaded = true

        // Admin-only actions are hidden from participants and vice versa
        requireView().findViewById<LinearLayout>(R.id.btnJudge).setVisibilityEx(shpParticipant.isAdmin && raceTypes.require_racer_judge.toBooleanEx())

        // Admins see the current contestant, notification, participation order and current judging
        // buttons regardless of race flags.
        requireView().findViewById<LinearLayout>(R.id.btnCurrentContestant).setVisibilityEx(shpParticipant.isAdmin)
        requireView().findViewById<LinearLayout>(R.id.btnSendNotify).setVisibilityEx(shpParticipant.isAdmin)
        requireView().findViewById<LinearLayout>(R.id.btnParticipationOrder).setVisibilityEx(shpParticipant.isAdmin)
        requireView().findViewById<LinearLayout>(R.id.btnJudgeCurrent).setVisibilityEx(shpParticipant.isAdmin)
        // Technical inspection needs both admin rights and the race's require_racer_check flag,
        // just as judging needs require_racer_judge.
        requireView().findViewById<LinearLayout>(R.id.btnTechnicalInspection).setVisibilityEx(shpParticipant.isAdmin && raceTypes.require_racer_check.toBooleanEx())
        // Objection and activities are the participant-side mirror of the admin buttons: shown
        // exactly when the user is not an admin.
        requireView().findViewById<LinearLayout>(R.id.btnSendObjection).setVisibilityEx(!shpParticipant.isAdmin)
        requireView().findViewById<LinearLayout>(R.id.btnActivities).setVisibilityEx(!shpParticipant.isAdmin)

        // Hidden for every role, whatever the race flags say.
        requireView().findViewById<LinearLayout>(R.id.btnRacers).setVisibilityEx(false)
        requireView().findViewById<LinearLayout>(R.id.btnRaces).setVisibilityEx(false)

        // Open to guests too: only the terms URL and a localized title are needed.
        requireView().findViewById<LinearLayout>(R.id.btnConditions).setOnClickListenerEx { _ ->
            WebviewTitleFragment.openFile(raceTypes.terms_url, getString(R.string.str_terms_and_conditions))
        }
        // Admins wait for Festivals.get to succeed before opening the admin results screen; the
        // fetched result is not used here. Participants go through the shared helper with the
        // results list type.
        requireView().findViewById<LinearLayout>(R.id.btnResult).setOnClickListenerEx { _ ->
            if (shpParticipant.isAdmin) {
                Festivals.get { success, result ->
                    if (success) {
                        MainActivity.replaceFragment(RaceAdminResultFragment(title, raceTypes))
                    }
                }
            } else {
                getDataToGoToRaceResult(getString(R.string.str_results), ENUM_PARTICIPANT_LIST_TYPE.resultsList)
            }
        }
        // Participants and starting list reuse the same helper and differ only in title and list
        // type.
        requireView().findViewById<LinearLayout>(R.id.btnParticipants).setOnClickListenerEx { _ ->
            getDataToGoToRaceResult(getString(R.string.str_participants), ENUM_PARTICIPANT_LIST_TYPE.raceParticipationsList)
        }
        requireView().findViewById<LinearLayout>(R.id.btnParticipantsStartList).setOnClickListenerEx { _ ->
            getDataToGoToRaceResult(getString(R.string.str_starting_list), ENUM_PARTICIPANT_LIST_TYPE.entryList)
        }
        requireView().findViewById<LinearLayout>(R.id.btnRacesContactUs).setOnClickListenerEx { _ ->
            Socials.goToContactUs()
        }
        // Guests are stopped before the open-for-participants check, so they get neither the form
        // nor the closed dialog.
        requireView().findViewById<LinearLayout>(R.id.btnRegistration).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            // A race not open for participants shows an error dialog instead of opening
            // registration.
            if (!raceTypes.is_open_for_participants.toBooleanEx()) {
                crrContx.showErrorDialogEx(getString(R.string.str_registration_closed), "", false)
            } else {
                MainActivity.replaceFragment(RaceRegistration4Fragment(title, raceTypes))
            }
        }

        requireView().findViewById<LinearLayout>(R.id.btnActivities).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            // race_type_id is converted with toIntEx before the lookup; the returned
            // participations are handed to the activities screen with raceTypes.
            RaceParticipationDetailedInfo.getMyParticipations(raceTypes.race_type_id.toIntEx()) { success, result, data ->
                if (success) {
                    MainActivity.replaceFragment(ActivitiesFragment.newInstance(getString(R.string.str_activities), data, raceTypes))
                }
            }
        }

        requireView().findViewById<LinearLayout>(R.id.btnRacers).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            // The racers page is loaded before navigating, but the racers screen receives only the
            // title and race_type_id, not the loaded page.
            RACERS.getPage(null) { success, result ->
                if (success) {
                    MainActivity.replaceFragment(RacersFragment(getString(R.string.str_my_racers), raceTypes.race_type_id))
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.btnTechnicalInspection).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            MainActivity.replaceFragment(TechnicalInspectionFragment(title, raceTypes))
        }
        requireView().findViewById<LinearLayout>(R.id.btnParticipationOrder).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            // Both the order and current contestant buttons open ParticipationsOrderFragment; only
            // the title and the final boolean differ (false here, true below).
            MainActivity.replaceFragment(ParticipationsOrderFragment(getString(R.string.str_participation_order), raceTypes, false))
        }
        requireView().findViewById<LinearLayout>(R.id.btnCurrentContestant).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            MainActivity.replaceFragment(ParticipationsOrderFragment(getString(R.string.str_current_contestant), raceTypes, true))
        }
        requireView().findViewById<LinearLayout>(R.id.btnJudge).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            MainActivity.replaceFragment(JudgeFragment(title, raceTypes))
        }
        requireView().findViewById<LinearLayout>(R.id.btnJudgeCurrent).setOnClickListenerEx { it ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            RacerJudgeInfo.getCurrent(raceTypes.race_type_id.toIntEx()) { success, result, data ->
                if (success) {
                    // The safe-call chain reads try_number of the first try entry; when that
                    // converts to 0 a no-current-contestant dialog is shown instead of the judging
                    // form.
                    if (data?.racertryinfo?.firstOrNull()?.try_number.toIntEx() == 0) {
                        crrContx.showErrorDialogEx(getString(R.string.str_judge_no_current), "", false)
                    } else {
                        // context?.getString tolerates a detached fragment by going through
                        // toStringEx, while data is force-unwrapped and must be non-null on this
                        // path.
                        MainActivity.replaceFragment(JudgeAdd2Fragment(context?.getString(R.string.str_judge_add).toStringEx(), raceTypes, data!!))
                    }
                }
            }
        }
        requireView().findViewById<LinearLayout>(R.id.btnSendNotify).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            // The notification screen is scoped to this race: its name, the raceParticipants alert
            // type and the numeric race id.
            MainActivity.replaceFragment(SendNotifyFragment(getString(R.string.str_send_notification), raceTypes.race_type_name.toStringEx(), ENUM_ALERT_TYPES.raceParticipants, raceTypes.race_type_id.toIntEx(), true))
        }
        requireView().findViewById<LinearLayout>(R.id.btnSendObjection).setOnClickListenerEx { _ ->
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            MainActivity.replaceFragment(SendObjectionFragment(getString(R.string.str_send_objection), raceTypes))
        }
    }


    /**
     * Loads festivals, then on success opens RaceResultFragment with the given title, list type
     * and this race; title here shadows the class property, and nothing happens on failure.
     */
    fun getDataToGoToRaceResult(title: String, resultType: Int) {
        Festivals.get { success, result ->
            if (success) {
                MainActivity.replaceFragment(RaceResultFragment(title, resultType, raceTypes))
            }
        }
    }
}
