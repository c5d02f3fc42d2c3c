/*
 * Shows ticket events as swipeable tabs, one TicketsEventDayFragment per TicketEventInfo, linked
 * to a TabLayout by a TabLayoutMediator. onCreated stores the activity, the pager and the mediator
 * in companion fields, so the static reloadData can later refetch the events for selectFestival
 * and swap in a new adapter without holding a fragment reference. Admins get a festival picker,
 * and changing the festival resets to the first tab and calls reloadData. Other users get a My
 * Tickets button instead. onCreated reads view!!, so it must run after the view exists, and
 * onDestroyView clears the shared references.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.garlatro.lsc21.Adapters.TapPageAdapter
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.TicketEventInfo
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isGuestEx
import com.garlatro.lsc21.Extentions.OnPageChangeCallbackEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.google.android.material.tabs.TabLayoutMediator

class TicketEventFragment(_title: String, val ticketEventInfos: ArrayList<TicketEventInfo>) : MasterFragment() {
    override var name: String = "TicketEventFragment"
    override var title: String = _title
    /**
     * Reset in onDestroyView, so a recreated view runs its setup again.
     */
    var isLoaded = false
    override var isViewImage: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_ticket_event, container, false)
    }

    override fun onDestroyView() {
        // Clears the shared references only while they still point at this view's pager, so
        // destroying an older instance does not wipe the references set up by a newer one.
        if (_vpTickets != null && _vpTickets === view?.findViewById<ViewPager2>(R.id.vpTickets)) {
            tlm?.detach()
            tlm = null
            _vpTickets = null
            fCurrAct = null
        }
        isLoaded = false
        super.onDestroyView()
    }

    override fun onCreated() {
        // Setup runs once per view. Later calls return here, so listeners and the adapter are
        // not attached a second time.
        if (isLoaded) return
        isLoaded = true

        fCurrAct = requireActivity()
        _vpTickets = view!!.findViewById(R.id.vpTickets)

        // Default festival for the tabs and for reloadData. If it is null, each tab below gets an
        // empty Festivals() instead.
        selectFestival = MyApp.homePage?.festivalInfo

        view!!.findViewById<LinearLayout>(R.id.lyFestivals).setVisibilityEx(shpParticipant.isAdmin())
        view!!.findViewById<Button>(R.id.btnMyTickets).setVisibilityEx(!shpParticipant.isAdmin())

        val lst: ArrayList<TabFragment> = ArrayList()
        for (tabName in ticketEventInfos) {
            val fragment: Fragment = TicketsEventDayFragment(tabName.event_name.toStringEx(), selectFestival ?: Festivals(), tabName.ticketeventdayinfos ?: ArrayList())
            lst.add(TabFragment(tabName.event_name.toStringEx(), fragment))
        }

        val tapPageAdapter = TapPageAdapter(requireActivity(), lst)
        view!!.findViewById<ViewPager2>(R.id.vpTickets).adapter = tapPageAdapter

        tlm = TabLayoutMediator(view!!.findViewById(R.id.tblyTickets), view!!.findViewById(R.id.vpTickets)) { tab, position ->
            tab.setCustomView(R.layout.tab_custom_layout)
            // Tab titles are read from lst by position, so they stay in step with the adapter
            // built from the same list.
            tab.view.findViewById<TextView>(R.id.tabTitle).setTextEx(lst.get(position).title)
            view!!.findViewById<ViewPager2>(R.id.vpTickets).setCurrentItem(tab.position, true)
        }

        // attach requires the pager's adapter to be set already, which is why the adapter is
        // assigned first.
        tlm?.attach()

        view!!.findViewById<ViewPager2>(R.id.vpTickets).OnPageChangeCallbackEx { position ->
            if (!isLoading) {
                currentPos = position
            }
        }

        if (view!!.findViewById<Button>(R.id.btnMyTickets).getVisibilityEx()) {
            view!!.findViewById<Button>(R.id.btnMyTickets).setOnClickListenerEx {
                // Guests stay on this screen.
                if (requireContext().isGuestEx()) return@setOnClickListenerEx
                TicketsMyFragment.goTo()
            }
        }

        if (view!!.findViewById<LinearLayout>(R.id.lyFestivals).getVisibilityEx()) {
            var selectIndex = 0
            val lstFestivals = MyApp.festivals
            // Finds the home page festival in MyApp.festivals by id. For example, ids [5, 7] with
            // home id 7 give selectIndex 1 and show that festival's name. With no match, the index
            // stays 0 and the label is left unset.
            lstFestivals?.forEachIndexed { index, festivals ->
                if (MyApp.homePage?.festivalInfo != null) {
                    if (festivals.festival_id == MyApp.homePage?.festivalInfo?.festival_id) {
                        selectIndex = index
                        selectFestival = festivals
                        view!!.findViewById<TextView>(R.id.tvFestivals).setTextEx(festivals.festival_name)
                    }
                }
            }
            view!!.findViewById<TextView>(R.id.tvFestivals).setOnClickListenerEx {
                MyApp.showWaiting(true)
                requireContext().showWheelSpinnerEx(lstFestivals ?: ArrayList(), "festival_name", getString(R.string.str_select_festival), selectIndex) { obj, index ->
                    selectIndex = index
                    view!!.findViewById<TextView>(R.id.tvFestivals).setTextEx(obj?.festival_name)
                    // The picker reopens at the last chosen index. A reload happens only when the
                    // festival id changes, and it starts again at the first tab.
                    if (selectFestival?.festival_id != obj?.festival_id) {
                        selectFestival = obj
                        currentPos = 0
                        reloadData()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every instance and by the static methods, so this state outlives a single
         * view.
         */
        var selectFestival : Festivals? = null
        var tlm : TabLayoutMediator? = null
        var _vpTickets : ViewPager2? = null
        /**
         * The tab that reloadData returns to after rebuilding the adapter.
         */
        var currentPos = 0
        var isLoading = false
        var fCurrAct : FragmentActivity? = null
        /**
         * Called after a purchase: it notifies the buy dialog, then refetches so the tabs show
         * current data.
         */
        fun paymentSuccessfully() {
            TicketBuyDialog.paymentSuccessfully()
            reloadData()
        }

        fun reloadData() {
            // Set before the request and cleared on both the success and failure paths.
            isLoading = true
            TicketEventInfo.get(selectFestival?.festival_id) { its, msg, lstTicketEvents ->
                if (its) {
                    val lst: ArrayList<TabFragment> = ArrayList()
                    lstTicketEvents?.forEach { tabName ->
                        val fragment: Fragment = TicketsEventDayFragment(tabName.event_name.toStringEx(), selectFestival ?: Festivals(), tabName.ticketeventdayinfos ?: ArrayList())
                        lst.add(TabFragment(tabName.event_name.toStringEx(), fragment))
                    }
                    // Skips the swap when no view has been set up. The mediator is detached before
                    // the new adapter is set and reattached afterwards, so the tabs are rebuilt
                    // from the new list.
                    fCurrAct?.let { act ->
                        tlm?.detach()
                        _vpTickets?.adapter = TapPageAdapter(act, lst)
                        tlm?.attach()
                        _vpTickets?.setCurrentItem(currentPos, true)
                    }
                    isLoading = false
                } else {
                    isLoading = false
                }
            }
        }
    }
}
