/*
 * Admin screen for one race type's results, filtered by festival, race subtype and round, with the
 * participants split across two tabs. onCreated picks the festival that matches the home page
 * festival. loadSubType then fetches that festival's race types, keeps the one matching the
 * constructor's type and selects its first subtype. loadRound selects that subtype's first round,
 * and the companion's reloadData fetches the round's results into the two child list fragments,
 * the tab headers and the racer counter. The companion's fields are static so reloadData can run
 * without an instance, and _etSearch must be assigned before reloadData runs with a round
 * selected. Each wheel picker replaces one level of the selection and the choices below it.
 */
package com.garlatro.lsc21.fragments

import android.annotation.SuppressLint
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

import androidx.core.widget.TextViewCompat
import androidx.viewpager2.widget.ViewPager2

import com.garlatro.lsc21.Adapters.TapPageAdapter
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.isNotNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Takes the screen title and the race type whose results are administered; that type's
 * race_type_id is the key used to pick the matching entry from each festival's fetched types.
 */
class RaceAdminResultFragment(
    _title: String,
    val raceTypes: RaceTypes
) : MasterFragment() {
    override var name: String = "RaceAdminResultFragment"

    /**
     * onCreated returns at once while this is true, so listeners, child fragments and tabs are set
     * up only once per instance.
     */
    var isLoaded: Boolean = false;
    var oldSelect: Int = -1
    var selectFestival: Festivals? = null
    /**
     * The -1 in these indexes means nothing is selected; each index is passed to its wheel picker
     * as the starting position.
     */
    var selectFestivalIndex = -1
    var selectedRoundIndex = -1
    var selectRaceSubTypeIndex = -1
    var selectRaceSubType: RaceSubTypeInfo? = null
    /**
     * Starts as the constructor's type in onCreated; loadSubType replaces it with the fetched
     * entry that has the same race_type_id, or null when none matches.
     */
    var selectedRaceTypes: RaceTypes? = null
    /**
     * Rounds of the selected subtype, which feed the rounds picker; loadRound replaces this list.
     */
    var raceRounds: ArrayList<RaceRoundInfo>? = ArrayList()
    var raceSubTypes: ArrayList<RaceSubTypeInfo>? = ArrayList()

    override var title: String = _title
    override var isViewImage: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_race_admin_result, container, false)
    }

    companion object {

        /**
         * Static so that reloadData, a companion function, can update these views and child
         * fragments from any caller.
         */
        var _tvRacersCount: TextView? = null

        @SuppressLint("StaticFieldLeak")
        lateinit var _etSearch: EditText

        var comleteFragment: RaceAdminResultAddFirstFragment? = null

        var incomleteFragment: RaceAdminResultAddFirstFragment? = null

        var comleteTabFragment: TabFragment? = null

        var incomleteTabFragment: TabFragment? = null

        /**
         * The round whose results are shown; when it is null, reloadData clears both lists instead
         * of fetching.
         */
        var selectedRaceRound: RaceRoundInfo? = null

        /**
         * With no round selected, it empties both lists, resets the headers to their bare titles
         * and shows 0. Otherwise it fetches results for the round's id with the current search
         * text. On success it runs callBack first, then fills the completed list from
         * participationresultinfo and the incomplete list from participationinfo. On failure
         * nothing changes and callBack is not called.
         */
        fun reloadData(callBack: () -> Unit) {
            // Uniform auto-size lets a header with an appended count shrink to fit the tab instead
            // of wrapping.
            comleteTabFragment?.tvHeader?.let {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
            }
            incomleteTabFragment?.tvHeader?.let {
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
            }
            if (selectedRaceRound == null) {
                comleteFragment?.reloadData(ArrayList())
                comleteTabFragment?.tvHeader?.setTextEx("${comleteTabFragment?.title.toStringEx()} ")
                incomleteFragment?.reloadData(ArrayList())
                incomleteTabFragment?.tvHeader?.setTextEx(incomleteTabFragment?.title.toStringEx())
                _tvRacersCount?.setTextEx("0")
                return
            }
            RaceParticipationDetailedInfo.getInfoResults(
                race_round_id = selectedRaceRound?.round_id.toIntEx(),
                search = _etSearch.getTextEx()
            ) { bSuccess, _, p1, _ ->
                if (bSuccess) {
                    callBack()
                    // The counter is the sum of both lists, e.g. 3 completed and 5 incomplete
                    // results show "8"; a missing list counts as 0.
                    _tvRacersCount?.setTextEx(
                        (p1?.participationresultinfo?.size.toIntEx()
                                + p1?.participationinfo?.size.toIntEx()).toStringEx()
                    )
                    // A null list is replaced by an empty one, so the child fragment is always
                    // handed a list and stale rows are cleared.
                    if (p1?.participationresultinfo != null) {
                        comleteFragment?.reloadData(p1.participationresultinfo!!)
                    } else {
                        comleteFragment?.reloadData(ArrayList())
                    }
                    // The header gets the count only when the list has items, e.g. "Title (3)"; an
                    // empty or missing list leaves just the title followed by a space.
                    comleteTabFragment?.tvHeader?.text = "${comleteTabFragment?.title} ${
                        if (p1?.participationresultinfo.isNotNullOrEmptyEx()
                        ) "(${p1?.participationresultinfo?.size})"
                        else ""
                    }"
                    if (p1?.participationinfo != null) {
                        incomleteFragment?.reloadData(p1.participationinfo!!)
                    } else {
                        incomleteFragment?.reloadData(ArrayList())
                    }
                    incomleteTabFragment?.tvHeader?.text = "${incomleteTabFragment?.title} ${
                        if (p1?.participationinfo.isNotNullOrEmptyEx()
                        ) "(${p1?.participationinfo?.size})"
                        else ""
                    }"
                }
            }
        }

    }

    /**
     * Clears the current subtype and its label before the fetch, so a failed or empty result
     * leaves no stale subtype. Every path ends in loadRound: false when the fetch fails or no
     * subtypes exist, true after the first subtype is auto-selected.
     */
    fun loadSubType() {
        selectRaceSubType = null
        requireView().findViewById<TextView>(R.id.tvRaceSubType)
            .setTextEx(getString(R.string.str_select_race_subtype))
        selectRaceSubTypeIndex = -1
        RaceTypes.get(
            selectFestival?.festival_id.toIntEx()
        ) { bSuccess, _, p2 ->
            if (!bSuccess) {
                loadRound(false)
                return@get
            }
            // If several fetched types share the id, the first one wins.
            selectedRaceTypes = p2?.filter { p0 ->
                p0.race_type_id == raceTypes.race_type_id
            }?.firstOrNull()

            if (selectedRaceTypes != null) raceSubTypes =
                selectedRaceTypes?.racesubtypeinfo

            if (raceSubTypes == null || raceSubTypes?.size.toIntEx() == 0) {
                loadRound(false)
                return@get
            }

            selectRaceSubType = raceSubTypes?.firstOrNull()
            requireView().findViewById<TextView>(R.id.tvRaceSubType)
                .setTextEx(selectRaceSubType?.race_subtype_name)
            selectRaceSubTypeIndex = 0
            loadRound(true)
        }
    }

    /**
     * stat false means there are no sub types. The round list is emptied and selectedRaceRound is
     * cleared.
     */
    fun loadRound(stat: Boolean) {
        if (!stat) {
            raceRounds = ArrayList()
            selectedRaceRound = null
            selectedRoundIndex = -1
            requireView().findViewById<TextView>(R.id.tvRounds)
                .setTextEx(getString(R.string.str_select_race_round))
            // selectedRaceRound was just cleared, so this call empties both lists and zeroes the
            // counter.
            reloadData {
            }
            return
        }
        // The first round is auto-selected. If the subtype has no rounds, the label resets and the
        // index goes back to -1, and reloadData then takes its no-round branch.
        raceRounds = selectRaceSubType?.raceroundinfo
        selectedRaceRound = raceRounds?.firstOrNull()
        if (selectedRaceRound == null) {
            requireView().findViewById<TextView>(R.id.tvRounds)
                .setTextEx(getString(R.string.str_select_race_round))
            selectedRoundIndex = -1
        } else {
            requireView().findViewById<TextView>(R.id.tvRounds)
                .setTextEx(selectedRaceRound?.round_name.toStringEx())
            selectedRoundIndex = 0
        }
        reloadData { }
    }

    /**
     * The order of adds sets the tab positions: incomplete at 0, completed at 1. The tab mediator
     * reads titles and binds headers by these positions.
     */
    var lst: ArrayList<TabFragment> = ArrayList()


    override fun onCreated() {
        if (isLoaded) {
            return
        }
        selectedRaceTypes = raceTypes
        requireView().findViewById<LinearLayout>(R.id.lySendNotify).setVisibilityEx(false)
        isLoaded = true
        // Assigned before the festival loop below starts loadSubType, because reloadData reads
        // this field's text once a round exists.
        _etSearch = requireView().findViewById(R.id.etSearch)
        _tvRacersCount = requireView().findViewById(R.id.tvRacersCount)
        requireView().findViewById<TextView>(R.id.tvRacersCount).setTextEx("0")
        val allFestivals = MyApp.festivals

        // Only the festival whose id equals the home page festival's is selected and loaded. If
        // none matches, or the home page has no festival, nothing is selected and the lists stay
        // empty.
        allFestivals?.forEachIndexed { index, f ->
            if (MyApp.homePage?.festivalInfo != null) {
                if (f.festival_id == MyApp.homePage?.festivalInfo?.festival_id) {
                    selectFestivalIndex = index
                    selectFestival = f
                    requireView().findViewById<TextView>(R.id.tvFestivals).setTextEx(f.festival_name)
                    loadSubType()
                }
            }
        }

        // The festival label and index always take the picked item, but subtypes are reloaded only
        // when the festival id actually changes.
        requireView().findViewById<TextView>(R.id.tvFestivals).setOnClickListenerEx {
            MyApp.showWaiting(true)
            requireContext().showWheelSpinnerEx(
                allFestivals!!,
                "festival_name",
                getString(R.string.str_select_festival),
                selectFestivalIndex
            ) { p0, i ->
                selectFestivalIndex = i
                requireView().findViewById<TextView>(R.id.tvFestivals).setTextEx(p0?.festival_name)
                if (selectFestival?.festival_id != p0?.festival_id) {
                    selectFestival = p0
                    requireView().findViewById<TextView>(R.id.tvRacersCount).setTextEx("0")
                    loadSubType()
                }
            }
        }

        // Picking the round that is already selected does nothing; a different round updates the
        // index and label and refetches.
        requireView().findViewById<TextView>(R.id.tvRounds).setOnClickListenerEx {
            requireContext().showWheelSpinnerEx(
                raceRounds ?: ArrayList(),
                "round_name",
                getString(R.string.str_select_category),
                selectedRoundIndex
            ) { p0, i ->
                if (selectedRaceRound?.round_id != p0?.round_id) {
                    selectedRoundIndex = i
                    requireView().findViewById<TextView>(R.id.tvRounds).setTextEx(p0?.round_name)
                    selectedRaceRound = p0
                    reloadData {

                    }
                }
            }
        }

        // A new subtype re-runs loadRound(true), which moves the selection to that subtype's first
        // round.
        requireView().findViewById<TextView>(R.id.tvRaceSubType).setOnClickListenerEx {
            MyApp.showWaiting(true)
            requireContext().showWheelSpinnerEx(
                raceSubTypes ?: ArrayList(),
                "race_subtype_name",
                getString(R.string.str_select_race_subtype),
                selectRaceSubTypeIndex
            ) { p0, i ->
                if (selectRaceSubType?.race_subtype_id != p0?.race_subtype_id) {
                    selectRaceSubTypeIndex = i
                    selectRaceSubType = p0
                    requireView().findViewById<TextView>(R.id.tvRaceSubType)
                        .setTextEx(selectRaceSubType?.race_subtype_name)
                    loadRound(true)
                }
            }
        }

        // Both children are the same fragment class, given empty lists and told apart only by the
        // boolean third argument.
        incomleteFragment =
            RaceAdminResultAddFirstFragment(ArrayList(), raceTypes, false)
        incomleteTabFragment =
            TabFragment(getString(R.string.str_not_complete_judge_requests), incomleteFragment!!)
        lst.add(incomleteTabFragment!!)

        comleteFragment =
            RaceAdminResultAddFirstFragment(ArrayList(), raceTypes, true)
        comleteTabFragment =
            TabFragment(getString(R.string.str_completed_judge_requests), comleteFragment!!)
        lst.add(comleteTabFragment!!)

        // Swiping is disabled, so pages change only through tab selection.
        requireView().findViewById<ViewPager2>(R.id.vpParticipations).isUserInputEnabled = false
        requireView().findViewById<ViewPager2>(R.id.vpParticipations).adapter =
            TapPageAdapter(
                requireActivity(),
                lst
            )

        // Each tab gets a custom view. Its title TextView is stored as that TabFragment's
        // tvHeader, which reloadData later rewrites with counts. Until this runs, tvHeader is null
        // and reloadData's safe calls skip it.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(R.id.tblyParticipations),
            requireView().findViewById<ViewPager2>(R.id.vpParticipations)
        ) { tab, position ->
            tab.setCustomView(R.layout.tab_custom_layout);
            tab.view
                .findViewById<TextView>(R.id.tabTitle)
                .setTextEx(lst[position].title)

            tab.view.findViewById<TextView>(R.id.tabTitle)
                .maxLines = 1

            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                tab.view.findViewById(R.id.tabTitle),
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
            )

            lst[position].tvHeader = tab.view.findViewById(R.id.tabTitle)
            requireView().findViewById<ViewPager2>(R.id.vpParticipations)
                .setCurrentItem(tab.position, true)
        }.attach()

        requireView().findViewById<TabLayout>(R.id.tblyParticipations)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Any tab selection refetches both lists for the current round and search text.
                override fun onTabSelected(tab: TabLayout.Tab) {
                    reloadData {

                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })

        requireView().findViewById<LinearLayout>(R.id.lyMSearch).setVisibilityEx(true)

        requireView().findViewById<Button>(R.id.btnPublishResult).setVisibilityEx(true)
        // Publishing needs a selected round and shows an error otherwise; after a successful
        // publish the lists are reloaded to show the new state.
        requireView().findViewById<Button>(R.id.btnPublishResult).setOnClickListenerEx {
            if (selectedRaceRound == null) {
                crrContx.showErrorDialogEx(
                    getString(R.string.str_please, getString(R.string.str_select_race_round))
                )
                return@setOnClickListenerEx
            }

            RaceParticipationDetailedInfo.publishResults(
                selectedRaceRound?.round_id.toIntEx()
            ) { bSuccess, _ ->
                if (bSuccess) reloadData {}
            }
        }

        // Search key on the keyboard reloads the result lists
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, p1, _ ->
            if (p1 == EditorInfo.IME_ACTION_SEARCH) {
                reloadData {

                }
                // Returning true consumes the search action; any other action returns false so
                // default handling still runs.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        requireView().findViewById<ImageView>(R.id.cvAddParticipant).setVisibilityEx(true)
        requireView().findViewById<ImageView>(R.id.cvAddParticipant)
            .setOnClickListenerEx {
                // The non-null assertions require both a subtype and a round to be selected before
                // the add-results screen opens for them.
                MainActivity.replaceFragment(
                    RaceResultAddFirstFragment(
                        getString(R.string.str_add_results),
                        raceTypes,
                        selectRaceSubType!!,
                        selectedRaceRound!!
                    )
                )
            }

        requireView().findViewById<MaterialCardView>(R.id.cvSendNotify)
            .setOnClickListenerEx {
                if (selectedRaceRound == null) {
                    crrContx.showErrorDialogEx(
                        getString(R.string.str_please, getString(R.string.str_select_race_round))
                    )
                    return@setOnClickListenerEx
                }
                // The notification title joins the subtype and round names, e.g. "Sprint - Round
                // 1", and the alert targets the participants of the selected round by its id.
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

}
