/*
 * Shows a list of reservations with pull-to-refresh and loading of further pages on scroll.
 * onCreated builds a ReservationsMyAdapter from the reservations passed to the constructor and
 * stores it in the companion object. The companion's reloadData fetches one page through
 * Reservations.getPerPage. A result for page 1 replaces the adapter's data, and any later page is
 * appended. The adapter and the page counter are static, so every instance shares them. onCreated
 * must run before reloadData has an adapter to fill, and onDestroy clears the shared adapter only
 * if this instance created it.
 */
package com.garlatro.lsc21.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.ReservationsMyAdapter
import com.garlatro.lsc21.DB.Models.Page
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.Extentions.LoadingState
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.R

class ReservationsMyFragment(
    title: String, var isCompany: Boolean, var myReservation: ArrayList<ReservationInfos>?, var reservables: ArrayList<ReservableInfos>?,
    var reservation: ReservationInfos? = null, var page: Page? = null
) : MasterFragment() {

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("", false, null, null)

    val loadingState = LoadingState()

    companion object {

        // Shared state read by reloadData, which has no instance to hold it; a second live
        // instance overwrites these values.
        var _adapter: ReservationsMyAdapter? = null
        var _isCompany: Boolean? = null
        var pageNo = 1

        fun reloadData(callback: (() -> Unit)? = null) {
            // The page number is copied because pageNo may be changed by a refresh or a scroll
            // while the request is still running.
            val requestedPage = pageNo
            Reservations.getPerPage(requestedPage, _isCompany.toBooleanEx(), false, null) { success: Boolean, message: String?, reservations: Reservations?, page: Page? ->
                if (success) {
                    if (requestedPage == 1)
                        _adapter?.setNData(reservations?.reservationinfos ?: arrayListOf())
                    else
                        _adapter?.addNData(reservations?.reservationinfos ?: arrayListOf())
                } else if (requestedPage > 1 && pageNo == requestedPage) {
                    // A failed later page rolls the counter back only if nothing moved it
                    // meanwhile; with pageNo 3 and a failure for page 3, the next scroll asks for
                    // page 3 again.
                    pageNo--
                }
                callback?.invoke()
            }
        }
    }

    var isLoaded: Boolean = false
    private var ownAdapter: ReservationsMyAdapter? = null

    override var name: String = "ReservationsMyFragment"
    override var title: String = title
    override var isViewImage: Boolean = false

    override fun onCreated() {
        // Later calls return here, so the adapter and listeners are set up once per instance.
        if (isLoaded) return
        isLoaded = true

        _isCompany = isCompany
        if (myReservation.isNullOrEmptyEx()) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setVisibilityEx(false)
            requireView().findViewById<LinearLayout>(R.id.lyEmpty).setVisibilityEx(true)
            // The stored list is never null after this, so the adapter always gets a real list.
            this.myReservation = arrayListOf()
        } else {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setVisibilityEx(true)
            requireView().findViewById<LinearLayout>(R.id.lyEmpty).setVisibilityEx(false)
        }

        _adapter = ReservationsMyAdapter(
            requireContext(), requireView().findViewById(R.id.rvReservationMy), isCompany, myReservation ?: arrayListOf(),
            reservables ?: arrayListOf()
        ) {
            // This callback, passed to the adapter, empties the list and loads again from page 1.
            _adapter?.clear()
            pageNo = 1
            reloadData {}
        }
        ownAdapter = _adapter
        val layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvReservationMy).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rvReservationMy).adapter = _adapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            pageNo = 1
            reloadData { view?.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isRefreshing = false }
        }
        requireView().findViewById<RecyclerView>(R.id.rvReservationMy)
            .addOnScrollListenerEx(layoutManager, callback = { _ ->
                pageNo++
                reloadData {
                    // Clears the flag in the loadingState handed to the scroll listener once the
                    // page request has answered.
                    loadingState.loading = false
                }
            }, loadingState)
    }

    override fun onDestroy() {
        // Another instance may have replaced the shared adapter since; it is left in place then.
        if (_adapter === ownAdapter) _adapter = null
        ownAdapter = null
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_reservations_my, container, false)
    }
}
