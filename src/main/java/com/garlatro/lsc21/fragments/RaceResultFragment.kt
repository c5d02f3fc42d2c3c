/*
 * Shows the participants or results of one race type, narrowed by a festival, a race subtype and a
 * round that the user picks from wheel pickers. The choices cascade: a festival triggers
 * loadSubType, which fetches that festival's race types and picks the matching subtypes, then
 * loadRound takes the first round, then loadParticipations fetches the list. Each step selects its
 * first entry and resets the later selections. The select fields and their indexes are the shared
 * state, and the pickers read the indexes back as their starting positions. Non-admin data fills
 * RaceResultAdapter, and admin data fills AdminRaceResultAdapter, whose item clicks open a bottom
 * sheet.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.AdminRaceResultAdapter
import com.garlatro.lsc21.Adapters.RaceResultAdapter
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.Page
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.ParticipationStatusInfo
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.Utility.ENUM_PARTICIPANT_LIST_TYPE
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.bottomsheet.ShowAllParticipateBottomSheetFragment
import com.google.android.material.card.MaterialCardView

/**
 * resultType decides what the add button does: 0 opens race registration and 1 opens result entry.
 * It is also passed to the fetches and to the adapters. raceTypes is the race type given by the
 * caller, and its race_type_id is used to find the matching entry in each festival's fetched data.
 */
class RaceResultFragment(
    _title: String,
    val resultType: Int,
    val raceTypes: RaceTypes
) :
    MasterFragment(), AdminRaceResultAdapter.OnItemClickListener {
    override var name: String = "RaceResultFragment"
    override var title: String = _title

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", 0, RaceTypes())

    /**
     * Both adapters are rebuilt on every load, so these always point to the adapter currently
     * attached to the list.
     */
    var _addr: RaceResultAdapter? = null
    var adminAdpter: AdminRaceResultAdapter? = null

    /**
     * It is set early in onCreated, and a later call to onCreated returns at once. This keeps the
     * listeners and the initial load from being registered or started twice for this instance.
     */
    var isLoaded = false

    override var isViewImage: Boolean = false

    var selectFestival: Festivals? = null
    var selectRaceSubType: RaceSubTypeInfo? = null
    var selectedRaceRound: RaceRoundInfo? = null
    /**
     * It starts as the constructor's raceTypes and is replaced by the matching entry, or null,
     * after each subtype fetch. The add and notify actions still use raceTypes.
     */
    var selectedRaceTypes: RaceTypes? = null


    var oldSelect: Int = -1

    /**
     * Each index stays in step with the selected object above it, and -1 means nothing is
     * selected. The wheel picker receives it as its starting position.
     */
    var selectFestivalIndex: Int = -1
    var selectedRoundIndex: Int = -1
    var selectRaceSubTypeIndex: Int = -1


    /**
     * Rounds are taken from the selected subtype's raceroundinfo, so this can become null when
     * that subtype carries none.
     */
    var raceRounds: ArrayList<RaceRoundInfo>? = ArrayList()
    var raceSubTypes: ArrayList<RaceSubTypeInfo>? = ArrayList()


    var ly: LinearLayoutManager = LinearLayoutManager(context)


    override fun onCreated() {
        // The guard returns before any setup so that listeners are not stacked on the same views
        // again.
        if (isLoaded) {
            return
        }
        // These static fields let stLoadParticipations reach this instance from other screens.
        _name = name
        _this = this

        selectedRaceTypes = raceTypes


        requireView().findViewById<LinearLayout>(R.id.lySendNotify).setVisibilityEx(false)
        isLoaded = true
        requireView().findViewById<TextView>(R.id.tvRacersCount).setTextEx("0")


        // The festival whose id matches the home page's festival becomes preselected, and its
        // subtypes are loaded. If none matches, nothing is loaded until the user picks a festival,
        // and the count stays at 0.
        val allFestivals = MyApp.festivals
        allFestivals?.forEachIndexed { index, festivals ->
            if (MyApp.homePage?.festivalInfo != null && festivals.festival_id == MyApp.homePage?.festivalInfo?.festival_id) {
                selectFestivalIndex = index
                this.selectFestival = festivals
                requireView().findViewById<TextView>(R.id.tvFestivals).setTextEx(festivals.festival_name)
                loadSubType()
            }
        }

        // The label is updated on every pick. Only a festival with a different festival_id resets
        // the count and reloads the subtypes. For example, picking the festival that is already
        // selected keeps the current lists.
        requireView().findViewById<TextView>(R.id.tvFestivals).setOnClickListenerEx {
            MyApp.showWaiting(true)
            requireContext().showWheelSpinnerEx(
                allFestivals!!,
                "festival_name",
                getString(R.string.str_select_festival),
                selectFestivalIndex
            ) { festivals, i ->
                this@RaceResultFragment.selectFestivalIndex = i
                requireView().findViewById<TextView>(R.id.tvFestivals).setTextEx(festivals?.festival_name)
                if (selectFestival?.festival_id != festivals?.festival_id) {
                    selectFestival = festivals
                    requireView().findViewById<TextView>(R.id.tvRacersCount).setTextEx("0")
                    loadSubType()
                }
            }
        }

        // The picker offers the rounds of the current subtype. A round with the same round_id as
        // the current one changes nothing, while a different round updates the index and the label
        // and then reloads the list.
        requireView().findViewById<TextView>(R.id.tvRounds).setOnClickListenerEx {
            requireContext().showWheelSpinnerEx(
                this.raceRounds!!,
                "round_name",
                getString(R.string.str_select_category),
                selectedRoundIndex
            ) { info, i ->
                if (selectedRaceRound?.round_id != info?.round_id) {
                    selectedRoundIndex = i
                    requireView().findViewById<TextView>(R.id.tvRounds).setTextEx(info?.round_name)
                    selectedRaceRound = info
                    loadParticipations()
                }
            }
        }
        // A different subtype calls loadRound(true), which selects that subtype's first round and
        // reloads the list.
        requireView().findViewById<TextView>(R.id.tvRaceSubType).setOnClickListenerEx {
            MyApp.showWaiting(true)
            requireContext().showWheelSpinnerEx(
                this.raceSubTypes!!,
                "race_subtype_name",
                getString(R.string.str_select_race_subtype),
                selectRaceSubTypeIndex
            ) { info, i ->
                if (selectRaceSubType?.race_subtype_id != info?.race_subtype_id) {
                    selectRaceSubTypeIndex = i
                    this.selectRaceSubType = info
                    requireView().findViewById<TextView>(R.id.tvRaceSubType)
                        .setTextEx(selectRaceSubType?.race_subtype_name)
                    loadRound(true)
                }
            }
        }

        // The spinner is cleared right after the load starts, not when the asynchronous fetch
        // returns.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
            .setOnRefreshListener {
                loadParticipations()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing =
                    false

            }

        // Admins lose the search field, and loadAdminParticipations sends no search text.
        if (shpParticipant.isAdmin) {
            requireView().findViewById<LinearLayout>(R.id.lyMSearch).setVisibilityEx(false)

            // Publishing needs a selected round. A successful publish reloads the list so that the
            // changed results show.
            if (resultType == ENUM_PARTICIPANT_LIST_TYPE.resultsList) {
                requireView().findViewById<Button>(R.id.btnPublishResult).setVisibilityEx(false)
                requireView().findViewById<Button>(R.id.btnPublishResult).setOnClickListenerEx {
                    if (selectedRaceRound == null) {
                        crrContx.showErrorDialogEx(
                            getString(R.string.str_please, getString(R.string.str_select_race_round))
                        )
                        return@setOnClickListenerEx
                    }

                    RaceParticipationDetailedInfo.publishResults(
                        selectedRaceRound?.round_id.toIntEx()
                    ) { stat, _ ->
                        if (stat) {
                            loadParticipations()
                        }
                    }
                }
            }
        }

        // Returning true for the search action consumes it, so the keyboard action does not fall
        // through to default handling.
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                loadParticipations()
                return@setOnEditorActionListener true
            } else {
                return@setOnEditorActionListener false
            }
        }

        // The button shows for a non-admin when resultType is 0, or for an admin when resultType
        // equals resultsList.
        requireView().findViewById<ImageView>(R.id.cvAddParticipant).setVisibilityEx(resultType == 0 && !shpParticipant.isAdmin
                || (shpParticipant.isAdmin && resultType == ENUM_PARTICIPANT_LIST_TYPE.resultsList))

        requireView().findViewById<ImageView>(R.id.cvAddParticipant).setOnClickListenerEx {
            when (resultType) {
                0 -> {
                    // Registration is refused when the race type's is_open_for_participants flag
                    // does not convert to true.
                    if (!raceTypes.is_open_for_participants.toBooleanEx()) {
                        crrContx.showErrorDialogEx(
                            getString(R.string.str_registration_closed),
                            "",
                            false
                        )
                        return@setOnClickListenerEx
                    }


                    MainActivity.replaceFragment(
                        RaceRegistration4Fragment(
                            getString(R.string.str_registration),
                            raceTypes
                        )
                    )

                }
                1 -> {


                    // Needs both a subtype and a round to be selected.
                    if (selectRaceSubType == null || selectedRaceRound == null) {
                        crrContx.showErrorDialogEx(
                            getString(R.string.str_please, getString(R.string.str_select_race_round))
                        )
                        return@setOnClickListenerEx
                    }
                    MainActivity.replaceFragment(
                        RaceResultAddFirstFragment(
                            getString(R.string.str_add_results), raceTypes,
                            selectRaceSubType!!,selectedRaceRound!!
                        )
                    )
                }
            }

        }

        // A notification goes to the participants of the selected round. Its subject joins the
        // subtype name and the round name.
        requireView().findViewById<MaterialCardView>(R.id.cvSendNotify).setOnClickListenerEx {
            if (selectedRaceRound == null) {
                crrContx.showErrorDialogEx(
                    getString(R.string.str_please, getString(R.string.str_select_race_round))
                )
                return@setOnClickListenerEx
            }

            MainActivity.replaceFragment(
                SendNotifyFragment(
                    getString(R.string.str_send_notification),
                    "${selectRaceSubType?.race_subtype_name} - ${selectedRaceRound?.round_name.toStringEx()}",
                    ENUM_ALERT_TYPES.raceRoundParticipants,
                    selectedRaceRound?.round_id.toIntEx()
                )
            )
        }
    }


    /**
     * The subtype selection and label are cleared before the fetch, so no stale subtype remains
     * while the new festival's data loads. Every path ends in loadRound, which always ends in
     * loadParticipations.
     */
    fun loadSubType() {
        this.selectRaceSubType = null
        requireView().findViewById<TextView>(R.id.tvRaceSubType)
            .setTextEx(getString(R.string.str_select_race_subtype))
        selectRaceSubTypeIndex = -1
        RaceTypes.get(selectFestival?.festival_id.toIntEx()) { isSuccess, _, data ->
            if (!isSuccess) {
                // On failure the subtype and round lists are cleared and the participations are reloaded.
                this.raceSubTypes = ArrayList()
                loadRound(false)
                return@get
            }

            // Only the entry with the constructor's race_type_id is used. If the fetched list has
            // no such entry, the subtypes become empty and loadRound(false) clears the rounds and
            // the list.
            selectedRaceTypes = data?.filter { it.race_type_id == raceTypes.race_type_id }?.firstOrNull()

            if (selectedRaceTypes != null) {
                this.raceSubTypes = selectedRaceTypes?.racesubtypeinfo
            } else {
                this.raceSubTypes = ArrayList()
            }

            // With at least one subtype, the first one is selected at index 0 and its rounds are
            // loaded.
            if (raceSubTypes != null && raceSubTypes?.size.toIntEx() != 0) {
                selectRaceSubType = raceSubTypes?.firstOrNull()
                requireView().findViewById<TextView>(R.id.tvRaceSubType)
                    .setTextEx(selectRaceSubType?.race_subtype_name)
                selectRaceSubTypeIndex = 0
                loadRound(true)
            } else {
                loadRound(false)
            }
        }
    }

    /**
     * With stat false the round list and the selected round are cleared. With true the rounds come
     * from the selected subtype, the first is selected, and index -1 marks that there is none.
     */
    fun loadRound(stat: Boolean) {
        if (!stat) {
            this.raceRounds = ArrayList()
            this.selectedRaceRound = null
            requireView().findViewById<TextView>(R.id.tvRounds)
                .setTextEx(getString(R.string.str_select_race_round))
            selectedRoundIndex = -1
            loadParticipations()
            return
        }

        this.raceRounds = selectRaceSubType?.raceroundinfo
        this.selectedRaceRound = this.raceRounds?.firstOrNull()
        if (this.selectedRaceRound == null) {
            requireView().findViewById<TextView>(R.id.tvRounds)
                .setTextEx(getString(R.string.str_select_race_round))
            selectedRoundIndex = -1
        } else {
            requireView().findViewById<TextView>(R.id.tvRounds)
                .setTextEx(selectedRaceRound?.round_name.toStringEx())
            selectedRoundIndex = 0
        }
        loadParticipations()
    }


    /**
     * The tab is chosen by title. A fragment titled as the starting list always uses
     * getInfoResults, even for admins. Other titles branch on the admin flag.
     */
    fun loadParticipations(){
        if(this.title == getString(R.string.str_starting_list)) {
            loadStartingLot()
        }else{
            if (shpParticipant.isAdmin) {
                loadAdminParticipations()
            } else {
                loadParticipationsApi()
            }
        }
    }

    /**
     * Without a round, an empty list is shown. A failed fetch returns early and leaves the current
     * list and count as they were.
     */
    private fun loadStartingLot() {
        if (this.selectedRaceRound == null) {
            loadParticipationsData(null, null)
            return
        }
        RaceParticipationDetailedInfo.getInfoResults(
            selectedRaceRound?.round_id.toIntEx(),requireView().findViewById<EditText>(R.id.etSearch).getTextEx()
        ) { isSuccess, _, data, page ->
            if (!isSuccess) {
                return@getInfoResults
            }

            loadParticipationsData(data?.participationinfo, page)
        }
    }
    /**
     * Only page 1 is requested, filtered by round, resultType and the current search text.
     */
    fun loadParticipationsApi() {

        if (this.selectedRaceRound == null) {
            loadParticipationsData(null, null)
            return
        }
        RaceParticipationDetailedInfo.getPerPage(
            selectedRaceRound?.round_id.toIntEx(),
            resultType,requireView().findViewById<EditText>(R.id.etSearch).getTextEx(),1
        ) { isSuccess, _, data, page ->
            if (!isSuccess) {
                return@getPerPage
            }

            loadParticipationsData(data, page)
        }
    }

    /**
     * Admin data comes back as ParticipationStatusInfo groups rather than single participations,
     * so it goes to the admin adapter instead.
     */
    fun loadAdminParticipations() {

        if (this.selectedRaceRound == null) {
            loadParticipationsData(null, null)
            return
        }
        RaceParticipationDetailedInfo.getPerPage(
            selectedRaceRound?.round_id.toIntEx(),
            resultType,1
        ) { isSuccess, _, data, page ->
            if (!isSuccess) {
                return@getPerPage
            }

            loadAdminParticipationsData(data, page)
        }
    }


    /**
     * The empty view and the list are toggled from the converted size. The racer count comes from
     * page.totalRecords, not from the list size, so it can exceed the rows shown on this page.
     */
    private fun loadParticipationsData(
        data: ArrayList<ParticipationInfo>?,
        page: Page?
    ) {
        requireView().findViewById<LinearLayout>(R.id.lyEmpty).setVisibilityEx(
            data?.size.toIntEx() == 0)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setVisibilityEx(
            data?.size.toIntEx() != 0)
        // Copying into a new list means the adapter does not receive the caller's list object.
        val mt = ArrayList<ParticipationInfo>()

        if (data != null) {
            mt.addAll(data)
        }
        requireView().findViewById<TextView>(R.id.tvRacersCount)
            .setTextEx((page?.totalRecords.toIntEx()).toStringEx())

        initUserAdapter(mt)
    }

    /**
     * This mirrors loadParticipationsData for status groups. The count still comes from the page
     * total.
     */
    private fun loadAdminParticipationsData(
        data: ArrayList<ParticipationStatusInfo>?,
        page: Page?
    ) {
        requireView().findViewById<LinearLayout>(R.id.lyEmpty).setVisibilityEx(
            data?.size.toIntEx() == 0)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setVisibilityEx(
            data?.size.toIntEx() != 0)
        val mt = ArrayList<ParticipationStatusInfo>()

        if (data != null) {
            mt.addAll(data)
        }
        requireView().findViewById<TextView>(R.id.tvRacersCount)
            .setTextEx((page?.totalRecords.toIntEx()).toStringEx())
        initAdminAdapter(mt)
    }

    /**
     * A new adapter is built on each load and replaces the old one. The shared layout manager is
     * reattached each time.
     */
    private fun initUserAdapter(mt: ArrayList<ParticipationInfo>) {
        requireView().findViewById<RecyclerView>(R.id.rvParticipation).layoutManager = ly
        _addr = RaceResultAdapter(
            requireContext(),
            requireView().findViewById<RecyclerView>(R.id.rvParticipation),
            resultType,
            raceTypes
        )
        requireView().findViewById<RecyclerView>(R.id.rvParticipation).adapter = _addr
        _addr?.submitList(mt)
    }
    /**
     * The admin adapter receives its list in the constructor and uses this fragment as its item
     * click listener, which leads to onItemClick.
     */
    private fun initAdminAdapter(mt: ArrayList<ParticipationStatusInfo>) {
        requireView().findViewById<RecyclerView>(R.id.rvParticipation).layoutManager = ly
        adminAdpter = AdminRaceResultAdapter(
            requireContext(),
            mt,
            this
        )
        requireView().findViewById<RecyclerView>(R.id.rvParticipation).adapter = adminAdpter
    }


    companion object {
        /**
         * Holds the last instance that ran onCreated, so other screens can reload its list through
         * stLoadParticipations. Before that, or once it is no longer added, the call does nothing.
         */
        var _name: String? = null
        var _this: RaceResultFragment? = null

        fun stLoadParticipations() {
            _this?.takeIf { it.isAdded }?.loadParticipations()
        }
    }

    /**
     * onCreated looks everything up through requireView, so it can only run once this layout has
     * been inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_race_result, container, false)
    }

    override fun onItemClick(participationInfo: ParticipationStatusInfo?) {
        showAllParticipate(participationInfo)
    }

    /**
     * The bottom sheet receives the group's participations, its status name as the title, and this
     * fragment's resultType and raceTypes under fixed argument keys. It is shown in the child
     * fragment manager with an empty tag.
     */
    private fun showAllParticipate(participationInfo: ParticipationStatusInfo?) {
        val bottomSheet = ShowAllParticipateBottomSheetFragment()
        val arg = Bundle()
        arg.putParcelableArrayList("participation",participationInfo?.participationInfo)
        arg.putString("title",participationInfo?.status_name)
        arg.putInt("resultType",resultType)
        arg.putParcelable("raceTypes",raceTypes)

        bottomSheet.arguments = arg
        bottomSheet.show(
            childFragmentManager,
            ""
        )
    }


}
