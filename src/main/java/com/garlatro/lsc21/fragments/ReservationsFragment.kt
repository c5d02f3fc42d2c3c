/*
 * Shows a three-column grid of reservable categories and, for the selected one, its sub-items, an
 * editable total quantity and rotating counters, with different controls for admins and for other
 * users. newInstance stores its inputs in the arguments bundle, and onCreate reads them back.
 * onCreated builds the adapters and listeners once per view, selects the first reservable and
 * calls loadMainData; later admin taps in the category grid call loadMainData again. Most button
 * handlers read selectedReservable. The quantity editor compares against lastSubmittedQtyValue,
 * which loadMainData and a successful saveQty keep current. Server calls answer through callbacks
 * that replace the fragment through MainActivity, open a bottom sheet or start the map activity.
 */
package com.garlatro.lsc21.fragments

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.R
import com.garlatro.lsc21.Adapters.ReservableAdapter
import com.garlatro.lsc21.Adapters.ReservableSubAdapter
import com.garlatro.lsc21.DB.Models.CounterInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isGuestEx
import com.garlatro.lsc21.Extentions.isNotNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showConfirmDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.CounterAnimateObj
import com.garlatro.lsc21.Utility.CountersAnimate
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.activities.ReservationsMapActivity
import com.garlatro.lsc21.fragments.bottomsheet.ManageReservationsCalendarSheet
import com.google.android.material.card.MaterialCardView

class ReservationsFragment : MasterFragment() {

    companion object {
        /**
         * Builds the fragment with its inputs stored in the arguments bundle, so onCreate can read
         * them again when the system recreates the fragment from its saved state. The reservables
         * list is put in as a parcelable array. The title is also assigned directly, so it is set
         * before onCreate runs.
         */
        fun newInstance(
            _title: String,
            _reservables: ArrayList<ReservableInfos>,
            _isCompany: Boolean
        ): ReservationsFragment {
            return ReservationsFragment().apply {
                arguments = Bundle().apply {
                    putString("title", _title)
                    putParcelableArray("reservables", _reservables.toTypedArray())
                    putBoolean("isCompany", _isCompany)
                }
                title = _title
            }
        }
    }

    override var title: String = ""
    override var name: String = "ReservationsFragment"
    override var isViewImage: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_reservations, container, false)
    }

    var reservables: ArrayList<ReservableInfos> = ArrayList()
    var selectedReservable: ReservableInfos? = null
    var isCompany = false
    var isLoaded = false
    /**
     * Restores title, isCompany and reservables from the arguments. Each parcelable element is
     * cast back to ReservableInfos. A missing array gives an empty list, and then onCreated
     * selects nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString("title", "") ?: ""
            isCompany = it.getBoolean("isCompany", false)
            reservables =
                it.getParcelableArray("reservables")?.map { t -> t as ReservableInfos }?.toCollection(ArrayList()) ?: ArrayList()
        }
    }

    /**
     * Quantity last loaded or last saved for the selected reservable. The Save button sends a
     * request only when the shown quantity differs from this value.
     */
    var lastSubmittedQtyValue = 0
    /**
     * Fills the detail area for one reservable. A null argument gives an empty sub-list, a
     * quantity of 0 and no counters. It uses reservationsTypeAdapter, so it must not run before
     * onCreated has assigned that adapter. It resets lastSubmittedQtyValue to the reservable's
     * total_quantity, so edits made in tvQty but not saved are dropped when the selection changes.
     */
    fun loadMainData(it: ReservableInfos?) {
        subReservables = it?.reservableiteminfo ?: ArrayList()
        reservationsTypeAdapter.setMData(it, subReservables, it?.available_quantity.toIntEx())
        requireView().findViewById<AppCompatTextView>(R.id.tvQty)
            .setTextEx((it?.total_quantity ?: 0).toString())
        // Only admins get the manage button; the add button is shown for every loaded reservable.
        if (shpParticipant.isAdmin) requireView().findViewById<Button>(R.id.btnManageReservations).setVisibilityEx(
            true
        )
        requireView().findViewById<LinearLayout>(R.id.btnAddReservation).setVisibilityEx(true)
        requireView().findViewById<RecyclerView>(R.id.rvSubReservable)
            .setVisibilityEx(shpParticipant.isAdmin)
        lastSubmittedQtyValue = it?.total_quantity ?: 0
        loadCounters(it?.counterinfo ?: ArrayList())
    }

    /**
     * Current counter animation. It is kept so it can be paused before a replacement is built and
     * so it can follow the fragment's pause and resume.
     */
    private var countersAnimate: CountersAnimate<CounterInfo>? = null
    /**
     * Rebuilds the counter animation for the given infos. The previous instance is paused first,
     * so that it stops driving the slots the new one takes over. Each slot is paired with its own
     * Long value: 0, 250 or 500.
     */
    private fun loadCounters(counterinfos: ArrayList<CounterInfo>) {
        countersAnimate?.pause()
        val lys: ArrayList<CounterAnimateObj<CounterInfo>> = ArrayList()
        lys.add(CounterAnimateObj(0L, requireView().findViewById<RelativeLayout>(R.id.lyMCounter1)))
        lys.add(CounterAnimateObj(250L, requireView().findViewById<RelativeLayout>(R.id.lyMCounter2)))
        // Three counter slots when the count divides evenly by three, otherwise two
        if (counterCount == 0) counterCount = if (counterinfos.size % 3 != 0) 2 else 3
        // counterCount is chosen only on the first call and then kept for later reservables. With
        // 6 infos the first time, 6 % 3 == 0 gives three slots. With 4 infos it gives two, and the
        // third layout is hidden. An empty list gives 0 % 3 == 0, so three slots.
        if (counterCount > 2)
            lys.add(CounterAnimateObj(500L, requireView().findViewById<RelativeLayout>(R.id.lyMCounter3)))
        else
            requireView().findViewById<RelativeLayout>(R.id.lyMCounter3).setVisibilityEx(false)
        countersAnimate = CountersAnimate(counterinfos, lys, R.layout.ly_m_counter
        ) { item: CounterInfo, vi ->
            vi.findViewById<TextView>(R.id.tvCounter10Count).setTextEx(item.counter_value.toStringEx())
            vi.findViewById<TextView>(R.id.tvCounter10Count).setTextColor(Color.parseColor(item.counter_colour.toStringEx()))
            vi.findViewById<TextView>(R.id.tvCounter10Text).setTextEx(item.counter_title.toStringEx())
        }
    }

    /**
     * Sub-items of the current reservable. loadMainData replaces this list and passes it to the
     * sub adapter through setMData.
     */
    private var subReservables: ArrayList<ReservableInfos> = ArrayList()
    private lateinit var reservationsCategoryAdapter: ReservableAdapter
    private lateinit var reservationsTypeAdapter: ReservableSubAdapter
    override fun onCreated() {
        // This may run more than once for the same view. The flag keeps the first setup of that
        // view, so adapters, listeners and the current selection are not rebuilt or reset. It is
        // cleared in onDestroyView so that a recreated view is set up again.
        if (isLoaded) return
        // Sets the view to its starting state. Admin-only sections follow isAdmin, and the three
        // action buttons stay hidden until a reservable is loaded or tapped.
        isLoaded = true
        requireView().findViewById<LinearLayout>(R.id.lyCounters)
            .setVisibilityEx(shpParticipant.isAdmin)
        requireView().findViewById<MaterialCardView>(R.id.mcvSearch)
            .setVisibilityEx(shpParticipant.isAdmin)
        requireView().findViewById<LinearLayout>(R.id.lyTotalQty)
            .setVisibilityEx(shpParticipant.isAdmin)
        requireView().findViewById<Button>(R.id.btnManageReservations).setVisibilityEx(false)
        requireView().findViewById<LinearLayout>(R.id.btnAddReservation).setVisibilityEx(false)
        requireView().findViewById<Button>(R.id.btnReservationMap).setVisibilityEx(false)

        // The search field is made non-focusable and works as a button: a tap opens the admin
        // reservations list and does not start text entry.
        if (requireView().findViewById<MaterialCardView>(R.id.mcvSearch).getVisibilityEx()) {
            requireView().findViewById<AppCompatEditText>(R.id.etSearch).apply {
                isFocusable = false
                isClickable = true
                setOnClickListenerEx {
                    getReservations(destination = "ReservationsAdminFragment")
                }
            }
        }


        // Must be created before the first loadMainData call below, because loadMainData calls
        // setMData on this adapter. It starts with the first reservable and the current, still
        // empty, sub-list.
        reservationsTypeAdapter = ReservableSubAdapter(requireContext(),
            requireView().findViewById<RecyclerView>(R.id.rvSubReservable),
            isCompany,
            0,
            reservables.firstOrNull(),
            reservables,
            subReservables
        )
        requireView().findViewById<RecyclerView>(R.id.rvSubReservable)
            .apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = reservationsTypeAdapter
            }
        // Preselects the first reservable and loads its details. The map button is not updated
        // here, so it stays hidden until a category is tapped.
        if (reservables.isNotNullOrEmptyEx()) {
            reservables.firstOrNull()?.let {
                it.isSelected = true
                selectedReservable = it
                loadMainData(it)
            }
        }

        // Tap handler for a category. It updates the buttons and selectedReservable for every
        // user, but only admins get the detail area reloaded. The map button shows only for admins
        // when has_map converts to true.
        reservationsCategoryAdapter = ReservableAdapter(
            requireContext(),
            requireView().findViewById<RecyclerView>(R.id.rvMainReservable),
            reservables
        ) {
            if (shpParticipant.isAdmin) requireView().findViewById<Button>(R.id.btnManageReservations)
                .setVisibilityEx(true)
            requireView().findViewById<LinearLayout>(R.id.btnAddReservation).setVisibilityEx(true)
            requireView().findViewById<Button>(R.id.btnReservationMap)
                .setVisibilityEx(shpParticipant.isAdmin && it.has_map.toBooleanEx())
            selectedReservable = it
            if (shpParticipant.isAdmin) loadMainData(it)
        }
        requireView().findViewById<RecyclerView>(R.id.rvMainReservable).apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = reservationsCategoryAdapter
        }

        requireView().findViewById<AppCompatImageView>(R.id.cvSendNotify).setVisibilityEx(shpParticipant.isAdmin)
        // Admins get the notify action instead of the my-reservations entry. Other users get the
        // reverse.
        if (shpParticipant.isAdmin) {
            requireView().findViewById<LinearLayout>(R.id.lyMyReservations).setVisibilityEx(false)
            requireView().findViewById<AppCompatImageView>(R.id.cvSendNotify).setOnClickListenerEx {
                // Positive choice: notifies participants of the selected reservable, identified by
                // reserve_id. Negative choice: notifies all bookings, using an alert type that
                // depends on isCompany and passing 0 in place of an id.
                showConfirmDialogEx(
                    crrContx,
                    getString(R.string.str_specify_want_to_notify),
                    "",
                    false,
                    positiveFun = {
                        MainActivity.replaceFragment(
                            SendNotifyFragment(
                                getString(R.string.str_send_notification),
                                title,
                                ENUM_ALERT_TYPES.reservationParticipants,
                                selectedReservable?.reserve_id.toIntEx()
                            )
                        )
                    },
                    positiveButtonText = getString(
                        R.string.str_booked_participants_s,
                        selectedReservable?.reserve_title
                    ),
                    negativeButtonText = getString(R.string.str_all_bookings),
                    negativeFun = {
                        val alertType = if (isCompany) ENUM_ALERT_TYPES.reservationCompanyParticipants
                        else ENUM_ALERT_TYPES.reservationIndividualParticipants
                        MainActivity.replaceFragment(
                            SendNotifyFragment(
                                getString(R.string.str_send_notification),
                                title,
                                alertType,
                                0
                            )
                        )
                    },
                    positiveButtonTextColor = R.color.green,
                    negativeButtonTextColor = R.color.colorAccent,
                    hideCloseBtn = true
                )

            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.lyMyReservations).setVisibilityEx(true)
            requireView().findViewById<LinearLayout>(R.id.lyMyReservations)
                .setOnClickListenerEx {
                    // Guests are stopped before any request is sent. The same check guards the
                    // manage and add buttons.
                    if (requireContext().isGuestEx()) return@setOnClickListenerEx
                    getReservations(destination = "ReservationsMyFragment")
                }
        }
        requireView().findViewById<Button>(R.id.btnManageReservations).setOnClickListenerEx {
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            // Nothing happens while no reservable is selected.
            selectedReservable?.let { getReservationSummary(it.reserve_id) }
        }
        requireView().findViewById<LinearLayout>(R.id.btnAddReservation).setOnClickListenerEx {
            if (requireContext().isGuestEx()) return@setOnClickListenerEx
            selectedReservable?.let {
                // The waiting indicator is shown before the add fragment replaces this one. Here
                // the selected reservable is passed with null for the other optional inputs.
                MyApp.showWaiting(true)
                val tit = it.reserve_title.toString()
                Log.d(TAG, "onCreated: tit=${tit}")
                MainActivity.replaceFragment(
                    ReservationsAddFragment.newInstance(
                        tit,
                        null,
                        it,
                        isCompany,
                        null,
                        fromAdmin = shpParticipant.isAdmin
                    )
                )
            }
        }

        requireView().findViewById<Button>(R.id.btnReservationMap).setOnClickListenerEx {
            selectedReservable?.let { reserv ->
                val title = reserv.reserve_title
                // The map activity starts only when the selected reservable has zone info. It
                // receives that info as an array together with a formatted title.
                selectedReservable?.reservablezoneinfo?.let {
                    startActivity(
                        Intent(
                            requireContext(),
                            ReservationsMapActivity::class.java
                        ).apply {
                            putExtra("reservablezoneinfo", it.toTypedArray())
                            putExtra(
                                "TITLE",
                                getString(R.string.reservation_map_title, title)
                            )
                        }
                    )
                }
            }
        }
        // Plus and minus change only the text in tvQty, by one each way. The server sees the new
        // value only when Save is pressed. For example, with tvQty at 10 and lastSubmittedQtyValue
        // at 10, two taps on plus show 12, and Save then calls saveQty with 12.
        requireView().findViewById<ImageView>(R.id.btnPlus).setOnClickListenerEx {
            requireView().findViewById<AppCompatTextView>(R.id.tvQty)
                .setTextEx((requireView().findViewById<AppCompatTextView>(R.id.tvQty).getTextEx()
                    .toIntEx() + 1).toString())
        }
        requireView().findViewById<ImageView>(R.id.btnMinus).setOnClickListenerEx {
            requireView().findViewById<AppCompatTextView>(R.id.tvQty)
                .setTextEx((requireView().findViewById<AppCompatTextView>(R.id.tvQty).getTextEx()
                    .toIntEx() - 1).toString())
        }

        requireView().findViewById<AppCompatTextView>(R.id.btnSave).setOnClickListenerEx {
            selectedReservable?.let { reservable ->
                val tvQty = requireView().findViewById<AppCompatTextView>(R.id.tvQty)
                // With the shown value equal to lastSubmittedQtyValue, for example 10 against 10,
                // no request is made and a toast is shown.
                if (tvQty.getTextEx()
                        .toIntEx() != lastSubmittedQtyValue
                ) saveQty(reservable.reserve_id ?: 0, tvQty.getTextEx().toIntEx())
                else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.you_hadn_t_changed_the_quantity_yet),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Sends the new total. Only a successful reply with data moves the saved baseline and writes
     * the total back into the matching item of the category adapter. That write-back lets a later
     * loadMainData for that reservable show the saved value. After saving 12, pressing Save again
     * shows the toast.
     */
    private fun saveQty(reserveId: Int, qty: Int) {
        ReservableInfos.setTotalReservationQuantity(reserveId, qty) { status, msg, data ->
            if (status && data != null) {
                lastSubmittedQtyValue = qty
                val current = reservationsCategoryAdapter.data
                    .find { reserveId == it.reserve_id } ?: return@setTotalReservationQuantity
                current.total_quantity = qty
            }
        }
    }
    /**
     * Always loads page 1 of the reservations and then opens the screen named by destination.
     * Nothing opens when the request fails. reservableId and search are left at their null
     * defaults by both callers in this class.
     */
    private fun getReservations(
        search: String? = null,
        destination: String,
        reservableId:Int?=null
    ) {
        Reservations.getPerPage(
            1,
            isCompany,
            shpParticipant.isAdmin,
            reservableId,
            search
        ) { status, _, data, page ->
            if (status) {
                // The admin list receives the selection, all reservables, the first page and the
                // current search-field text.
                if (destination == "ReservationsAdminFragment") {
                    MainActivity.replaceFragment(
                        ReservationsAdminFragment(
                            title = getString(R.string.str_reservations),
                            reserv = selectedReservable,
                            allReservables = reservables,
                            isCompany = isCompany,
                            reservations = data!!,
                            searchText = requireView().findViewById<AppCompatEditText>(R.id.etSearch)
                                .getTextEx(),
                            page = page
                        )
                    )
                } else if (destination == "ReservationsMyFragment" && selectedReservable != null) {
                    MainActivity.replaceFragment(
                        ReservationsMyFragment(
                            getString(R.string.str_my_reservations),
                            isCompany,
                            data?.reservationinfos ?: ArrayList(),
                            reservables,
                            null,
                            page
                        )
                    )
                }
            }
        }
    }

    /**
     * On a successful reply with data, opens the calendar sheet for the summary of the given
     * reserve_id. Nothing opens on failure.
     */
    private fun getReservationSummary(reservationId: Int?) {
        Reservations.getReservationSummary(reservationId) { status, msg, dd ->
            if (status && dd != null)
                ManageReservationsCalendarSheet.show(
                    context = requireContext(),
                    summaryInfo = dd,
                    reservableId = reservationId
                )
        }
    }

    /**
     * Number of counter slots. 0 means not chosen yet, and loadCounters sets it on its first run.
     */
    private var counterCount = 0

    /**
     * The counter animation resumes and pauses together with the fragment, so it does not keep
     * running while the fragment is not in the foreground.
     */
    override fun onResume() {
        super.onResume()
        countersAnimate?.resume()
    }

    override fun onPause() {
        super.onPause()
        countersAnimate?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets onCreated set up the next view created for this fragment
        // instance.
        isLoaded = false
    }
}
