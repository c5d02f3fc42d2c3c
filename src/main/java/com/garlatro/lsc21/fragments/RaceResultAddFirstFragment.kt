/*
 * Shows a paged, searchable list of participations for one race round, with each row handled by
 * RaceResultAddFirstAdapter. Every load goes through loadParticipations, which asks
 * RaceParticipationDetailedInfo.getPerPage for the page in currentPage, using result type 3 and
 * the search box text, and passes a successful page to loadParticipationsData. Swipe-to-refresh,
 * the search key and the first setup reset currentPage to 1, so earlier rows are discarded.
 * Scrolling to the end raises currentPage and appends the new rows. The participations list grows
 * across pages and is rebuilt into a new adapter after each load.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.garlatro.lsc21.Adapters.RaceResultAddFirstAdapter
import com.garlatro.lsc21.DB.Models.ParticipationInfo
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceRoundInfo
import com.garlatro.lsc21.DB.Models.RaceSubTypeInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.LoadingState
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.fragment_race_result_add_first.*

class RaceResultAddFirstFragment(_title: String, val raceTypes: RaceTypes, val raceSubTypes: RaceSubTypeInfo, val raceRound: RaceRoundInfo) : MasterFragment() {
    override var name: String = RaceResultAddFirstFragment::class.java.simpleName
    override var title: String = _title;
    override var isViewImage: Boolean = false
    // Set on the first onCreated so the listeners and the initial load run only once per fragment
    // instance, even if onCreated is called again.
    var isLoaded = false
    var _addr: RaceResultAddFirstAdapter? = null
    var oldSelect = -1
    val loadingState = LoadingState()
    // One-based page number of the latest request; loadParticipations reads it, so callers set it
    // before calling.
    var currentPage = 1
    var ly: LinearLayoutManager = LinearLayoutManager(context)
    // All rows loaded so far, with page 1 first; it is cleared only when page 1 is loaded.
    private val participations = ArrayList<ParticipationInfo>()


    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true

        tvFestivals.setTextEx(MyApp.homePage?.festivalInfo?.festival_name)
        tvRounds.setTextEx(raceRound.round_name)
        tvRaceSubType.setTextEx(raceSubTypes.race_subtype_name)

        swipeContainer.setOnRefreshListener {
            currentPage = 1
            loadParticipations {
                swipeContainer.isRefreshing = false
            }
        }

        // Reaching the end of the list requests the next page, for example page 2 after the first
        // load. loadingState goes to the scroll helper and is set back to false once that request
        // finishes.
        rvParticipation.addOnScrollListenerEx(ly, callback = { currentPage += 1; loadParticipations { loadingState.loading = false } }, loadingState = loadingState)

        etSearch.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                currentPage = 1
                loadParticipations {}

                true
            } else {
                false
            }
        }

        currentPage = 1
        loadParticipations {}
    }

    fun loadParticipations(callback: () -> Unit) {
        val raceRound = this.raceRound
        if (raceRound == null) {
            loadParticipationsData(arrayListOf())
            callback()
        } else {
            RaceParticipationDetailedInfo.getPerPage(
                raceRound.round_id!!,
                resultType = 3,
                search = etSearch.getTextEx(),
                currentPage
            ) { b, s, arr, crr ->
                if (b) {
                    // An empty first page shows the empty view in place of the list.
                    lyEmpty.setVisibilityEx(arr?.size.toIntEx() == 0 && currentPage <= 1)
                    swipeContainer.setVisibilityEx(!(arr?.size.toIntEx() == 0 && currentPage <= 1))
                    loadParticipationsData(arr!!)
                } else if (currentPage > 1) {
                    // A failed page rolls the counter back: after page 3 fails, currentPage is 2
                    // again and the next scroll asks for page 3 again. A failed page 1 leaves the
                    // current rows as they are.
                    currentPage -= 1
                }
                // Runs on success and failure alike, so each caller's completion step, such as
                // stopping the refresh spinner, happens whatever the outcome.
                callback()
            }
        }
    }

    fun loadParticipationsData(participationsList: ArrayList<ParticipationInfo>) {
        rvParticipation.layoutManager = ly
        if (currentPage <= 1) participations.clear()
        participations.addAll(participationsList)
        // Captured before the adapter is replaced, because setting a new adapter resets the scroll
        // position.
        val state = ly.onSaveInstanceState()

        // After a result is added, refresh the admin and public result lists if they are open
        _addr = RaceResultAddFirstAdapter(
            requireContext(),
            rvParticipation,
            participations,
            this,
            { try { RaceAdminResultFragment.reloadData { } } catch (e: Exception) { } ; try { RaceResultFragment.stLoadParticipations() } catch (e: Exception) { } })

        // A new adapter built from all rows loaded so far replaces the previous one.
        rvParticipation.adapter = _addr
        // Only appended pages restore the saved position; a page-1 load starts at the top.
        if (currentPage > 1) ly.onRestoreInstanceState(state)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_race_result_add_first, container, false)
    }

}
