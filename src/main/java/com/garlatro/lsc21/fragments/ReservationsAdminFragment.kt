/*
 * Shows an admin list of reservations for one reservable, with status tabs, a search box, a zone
 * filter, paging, and a second mode that lists one reservation's previous activities. onCreated
 * wires the adapters and listeners once. Each filter change sets pageNo to 1 and calls
 * loadMainData, which asks Reservations.getPerPage for the current filters and either replaces or
 * extends the list. Filter state (search text, zoneId, statusId, pageNo) sits in fields that are
 * read at request time. The previous-activities mode is marked only by rvTabs being hidden, and
 * swipe refresh, scroll paging and back all test that visibility to decide what to do.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Adapters.ReservationsAdminAdapter
import com.garlatro.lsc21.Adapters.TabsAdapter
import com.garlatro.lsc21.DB.Models.Page
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.DB.Models.TransStatusInfos
import com.garlatro.lsc21.Extentions.LoadingState
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isNotNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.activities.MainActivity

/**
 * The constructor arguments seed the first screen without a request: reservations gives the
 * initial rows and tab statuses, page gives the initial total, and reserv gives the zone list.
 * allReservables and isCompany go to the list adapter.
 */
class ReservationsAdminFragment(
    override var title: String,
    private var reserv: ReservableInfos?,
    private var allReservables: ArrayList<ReservableInfos>,
    var isCompany: Boolean,
    var reservations: Reservations,
    private var searchText: String? = null,
    var page: Page? = null,
    var zoneList: ArrayList<ReservableZoneInfo>? = arrayListOf(),
    val parentReservableId: Int? = null,
) :
    MasterFragment() {
    override var name: String = "ReservationsAdminFragment"
    override var isViewImage: Boolean = false

    /**
     * Captured at construction because loadPrevActivities overwrites title, and back restores this
     * value.
     */
    private var firstTitle: String = title

    var adapter: ReservationsAdminAdapter? = null
    lateinit var tabsAdapter: TabsAdapter<TransStatusInfos>

    /**
     * A 1-based page of the main list. Page 1 replaces the rows and updates the record count, and
     * higher pages append rows.
     */
    var pageNo = 1
    /**
     * The reservation whose previous activities are shown, kept so swipe refresh in that mode
     * reloads the same one. A null id from the adapter is stored as 0.
     */
    private var reservationId: Int = 0;

    /**
     * When null, no zone filter is sent. statusId works the same way for the status tab.
     */
    private var zoneId: Int? = null
    private var statusId: Int? = null
    private var selectedZone: ReservableZoneInfo? = null
    /**
     * Passed to the wheel picker as its starting position. Clearing the filter resets it to 0.
     */
    private var selectedZoneIndex: Int = 0
    /**
     * Shared with the scroll listener. The paging callback sets loading back to false after each
     * attempt, in both modes.
     */
    val loadingState = LoadingState()
    /**
     * Makes onCreated run its setup once per instance, so listeners and adapters are not created
     * twice.
     */
    var isLoaded = false
    /**
     * When nPage is given it replaces pageNo, otherwise the current pageNo is used, so callers set
     * pageNo before calling. Search text is read from etSearch when the request is made.
     */
    fun loadMainData(nPage: Int? = null, isRefreshTabs: Boolean = false, callBack: () -> Unit) {
        if (nPage != null)
            this@ReservationsAdminFragment.pageNo = nPage
        // While the view exists, results go through the callback, success or failure, so callers can
        // reset their refresh spinner or paging flag. The reservable's own reserve_id is sent only when a
        // parentReservableId is set; otherwise that filter is null.
        Reservations.getPerPage(
            pageNo,
            isCompany.toBooleanEx(),
            true,
            if (parentReservableId != null) reserv?.reserve_id else null,
            requireView().findViewById<EditText>(R.id.etSearch)?.getTextEx(),
            zoneId,
            statusId,
            parentReservableId
        ) { isSuccess, errorMessage, data, _page ->
            if (view == null) return@getPerPage
            // If a later page fails, pageNo steps back by one. For example, a failed page 3 leaves
            // pageNo at 2, so the next scroll asks for page 3 again.
            if (isSuccess) {
                if (pageNo != 1) adapter?.addNData(data?.reservationinfos ?: arrayListOf())
                else {
                    requireView().findViewById<TextView>(R.id.tvRCount).setTextEx(_page?.totalRecords.toStringEx())
                    adapter?.setNData(data?.reservationinfos ?: arrayListOf())
                }
                // Only callers that pass isRefreshTabs replace the tab list. A tab click does not,
                // so the tabs stay in place while the rows change.
                if (isRefreshTabs) {
                    tabsAdapter.setNData(data?.transstatusinfos)
                    Log.d(TAG, "loadMainData: tabs: ${data?.transstatusinfos}")
                }
            } else if (pageNo > 1) pageNo -= 1
            // Runs after both success and failure, which lets the spinner and the paging flag be
            // reset either way.
            callBack()
        }
    }

    /**
     * On success this enters previous-activities mode by hiding the tabs, the zone filter and the
     * search bar. Other handlers detect that mode from those hidden views. On failure the screen
     * is left unchanged, but the callback still runs.
     */
    private fun loadPrevActivities(reservationId: Int, callBack: () -> Unit) {

        Reservations.getPrevReservations(reservationId, isCompany.toBooleanEx()) { isSuccess, errorMessage, data, pg ->
            if (view == null) return@getPrevReservations
            if (isSuccess) {
                requireView().findViewById<RecyclerView>(R.id.rvTabs).setVisibilityEx(false)
                requireView().findViewById<LinearLayout>(R.id.lyZoneFilter).setVisibilityEx(false)
                requireView().findViewById<LinearLayout>(R.id.lyMSearch).setVisibilityEx(false)
                title = getString(R.string.prevActivities)
                MainActivity._tvTitle.setTextEx(title)
                adapter?.isPrevActivities = true
                adapter?.setNData(data?.reservationinfos ?: arrayListOf())
            }
            callBack()
        }
    }

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        // Static reference to the most recently set-up instance.
        frm = this
        // The search text given at construction is put into the box before any request reads it.
        requireView().findViewById<EditText>(R.id.etSearch).setTextEx(searchText)

        pageNo = 1

        requireView().findViewById<TextView>(R.id.tvRCount).setTextEx(page?.totalRecords.toStringEx())
        // Replaces any zone list from the constructor with the reservable's zones. A null reserv
        // gives null, which hides the zone filter.
        zoneList = reserv?.reservablezoneinfo
        requireView().findViewById<LinearLayout>(R.id.lyZoneFilter).setVisibilityEx(zoneList.isNotNullOrEmptyEx())
        requireView().findViewById<ImageView>(R.id.btnClearAreaFilter).setVisibilityEx(false)
        // A tab click stores the tab's value as statusId and reloads page 1 with the other filters
        // kept.
        tabsAdapter = TabsAdapter<TransStatusInfos>(
            requireContext(), requireView().findViewById<RecyclerView>(R.id.rvTabs)
        ) { keys, item ->

            statusId = item

            pageNo = 1
            loadMainData(callBack = {})
        }
        // The initial tabs come from the constructor's data, with statuses that have no records
        // removed.
        fillTabsAdapter(reservations.transstatusinfos)
        // Adapter events: PREV_ACTIVITIES remembers the id and switches mode, NOTES opens a dialog
        // only when notes is not null, and all other events are ignored.
        adapter = ReservationsAdminAdapter(
            requireContext(),
            requireView().findViewById(R.id.rvReservationMy),
            allReservables,
            isCompany,
            reservations.reservationinfos ?: arrayListOf()
        ) { s, id, notes ->
            when (s) {
                ReservationsAdminAdapter.Events.PREV_ACTIVITIES -> {
                    reservationId = id ?: 0
                    loadPrevActivities(id ?: 0) {}
                }
                ReservationsAdminAdapter.Events.NOTES -> {

                    notes?.let {
                        requireContext().showSuccessDialogEx(it, getString(R.string.str_notes)) {}
                    }
                }
                else -> {}
            }
        }
        val linearLayoutManager = LinearLayoutManager(requireContext())
        val linearLayoutManagerT = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rvReservationMy).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvReservationMy).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvTabs).layoutManager = linearLayoutManagerT
        requireView().findViewById<RecyclerView>(R.id.rvTabs).adapter = tabsAdapter

        // In the main list this reloads page 1 and the tabs. In previous-activities mode it
        // reloads the stored reservation's history. Both paths stop the refresh spinner in their
        // callback.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            pageNo = 1
            if (requireView().findViewById<RecyclerView>(R.id.rvTabs).getVisibilityEx())
                loadMainData(null, true) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                }
            else
                loadPrevActivities(reservationId) {
                    requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                }
        }
        // Paging only applies to the main list, not to previous activities
        requireView().findViewById<RecyclerView>(R.id.rvReservationMy).addOnScrollListenerEx(linearLayoutManager,
            callback = {
                if (requireView().findViewById<RecyclerView>(R.id.rvTabs).getVisibilityEx()) {
                    // Incremented before the request, and loadMainData rolls it back on failure.
                    // In previous-activities mode no page is requested.
                    pageNo += 1
                    loadMainData(callBack = {
                        loadingState.loading = false
                    })
                } else loadingState.loading = false
            }, loadingState = loadingState
        )
        // Only the search IME action is consumed (returns true). It reloads page 1 and the tabs
        // using the typed text.
        requireView().findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                pageNo = 1
                loadMainData(null, true, callBack = {})
                return@setOnEditorActionListener true
            }
            false
        }
        // Clears the label, index, id and chosen zone together, so the next picker opens at the
        // first item and no zone is sent.
        requireView().findViewById<ImageView>(R.id.btnClearAreaFilter).setOnClickListenerEx {
            requireView().findViewById<TextView>(R.id.tvZoneFilter).setTextEx("")
            requireView().findViewById<ImageView>(R.id.btnClearAreaFilter).setVisibilityEx(false)
            selectedZoneIndex = 0
            zoneId = null
            selectedZone = null
            pageNo = 1
            loadMainData(null, true, callBack = {})
        }
        requireView().findViewById<TextView>(R.id.tvZoneFilter).setOnClickListenerEx {
            showAreaFilter()
        }
        requireView().findViewById<LinearLayout>(R.id.lyZoneFilter).setOnClickListenerEx {
            showAreaFilter()
        }
    }

    /**
     * Does nothing when there are no zones. The picker shows each zone's zone_name field and opens
     * at the last chosen index.
     */
    private fun showAreaFilter() {
        Log.d(TAG, "zoneList: $zoneList")
        if (zoneList.isNullOrEmpty()) return
        requireContext().showWheelSpinnerEx(
            zoneList!!,
            "zone_name",
            getString(R.string.choose_area),
            currentItemIndex = selectedZoneIndex
        ) { item, i ->
            item?.let {
                requireView().findViewById<ImageView>(R.id.btnClearAreaFilter).setVisibilityEx(true)
                selectedZoneIndex = i
                requireView().findViewById<TextView>(R.id.tvZoneFilter).setTextEx(it.zone_name)
                // A reload happens only when the picked zone differs from the current one. Picking
                // the same zone again updates the label, the index and the clear button without a
                // request.
                if (selectedZone?.reservable_zone_id != it.reservable_zone_id) {
                    selectedZone = it
                    requireView().findViewById<TextView>(R.id.tvZoneFilter).text = selectedZone?.zone_name
                    zoneId = it.reservable_zone_id
                    pageNo = 1

                    loadMainData(null, true, callBack = {})
                }
            }
        }
    }


    /**
     * Keeps only statuses whose record_count is above 0, with null counted as 0. For example,
     * counts 3, 0, null, 5 give two tabs. A null list gives an empty tab strip.
     */
    private fun fillTabsAdapter(fullList: ArrayList<TransStatusInfos>?) {

        val items = fullList?.filter {
            (it.record_count ?: 0) > 0
        } as ArrayList<TransStatusInfos>?
        Log.d(TAG, "fillTabsAdapter: items size: ${items?.size}")
        tabsAdapter.setNData(items ?: arrayListOf())
    }


    companion object {
        var frm: ReservationsAdminFragment? = null

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_reservations_admin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In the main list the callback disables itself while it re-dispatches, so the
                    // normal back action runs, and then turns itself back on (a screen opened above
                    // the list also passes its back through here). In previous-activities mode it
                    // restores the main view and its first title, then reloads page 1.
                    if (requireView().findViewById<RecyclerView>(R.id.rvTabs).getVisibilityEx()) {
                        isEnabled = false
                        requireActivity().onBackPressed()
                        isEnabled = true
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.rvTabs).setVisibilityEx(true)
                        requireView().findViewById<LinearLayout>(R.id.lyZoneFilter).setVisibilityEx(zoneList.isNotNullOrEmptyEx())
                        requireView().findViewById<LinearLayout>(R.id.lyMSearch).setVisibilityEx(true)
                        title = firstTitle
                        MainActivity._tvTitle.setTextEx(title)
                        adapter?.isPrevActivities = false
                        pageNo = 1
                        loadMainData(null, true, callBack = {})
                    }
                }
            })
    }
}
