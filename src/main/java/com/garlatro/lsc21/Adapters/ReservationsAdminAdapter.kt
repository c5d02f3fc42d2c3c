/*
 * Renders each reservation as a swipeable admin row, filling text, status stages, dates, action
 * buttons and swipe actions from one ReservationInfos. During binding, each row scans
 * allReservableInfos to find its parent reservable and zone. Swipe actions open other fragments,
 * or update the payment deadline and then reload the admin fragment. The previous-reservations and
 * notes buttons report back through the callback. The data list is shared with callers through
 * setNData, addNData and clear; isPrevActivities switches rows between the collapsed layout and an
 * always-expanded one with a status badge; and a single date picker dialog is shared by every row.
 */
package com.garlatro.lsc21.Adapters

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.CrrContx
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.Extentions.*
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.Utility.ENUM_RESERVATIONS_STATUS_TYPE
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ReservationsAddFragment
import com.garlatro.lsc21.fragments.ReservationsAdminFragment
import com.garlatro.lsc21.fragments.ReservationsChangeTypeFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.card.MaterialCardView

import java.util.Calendar

import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Context serves string lookups, layout managers and the dialog; recyclerView is used only to size
 * the view cache; isCompany hides the date block; callback receives an event plus either a
 * reservation id or a notes text.
 */
class ReservationsAdminAdapter(
    var context: Context,
    var recyclerView: RecyclerView,
    var allReservableInfos: ArrayList<ReservableInfos>,
    var isCompany: Boolean,
    var data: ArrayList<ReservationInfos>,
    var callback: ((Events,  Int? , String?) -> Unit)
) : RecyclerView.Adapter<ReservationsAdminAdapter.ViewtHolder>() {
    /**
     * Read only while binding, so a change shows on rows only once they are bound again.
     */
    var isPrevActivities = false

    /**
     * PREV_ACTIVITIES is sent with the reservation id and a null string; NOTES is sent with a null
     * id and the notes text.
     */
    enum class Events() {
        PREV_ACTIVITIES,
        NOTES,
    }

    /**
     * Keeps the date views' original colors from inflation so a recycled row that was turned red
     * for a past reservation can be restored.
     */
    class ViewtHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fromDateColors = view.findViewById<TextView>(R.id.tvReservationFrom).textColors
        val toDateColors = view.findViewById<TextView>(R.id.tvReservationTo).textColors
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewtHolder {
        return ViewtHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rv_reservations_admin, parent, false)
        )
    }

    /**
     * Every listener is set again on each bind so its lambda captures the current item rather than
     * the one the view held before recycling.
     */
    override fun onBindViewHolder(holder: ViewtHolder, position: Int) {

        // Swiping opens the side action panels only when the signed-in participant is an admin.
        holder.itemView.findViewById<SwipeLayout>(R.id.lySwipe).enableLeftRightEx(
            shpParticipant.isAdmin(),
            holder.itemView.findViewById(R.id.lyLeft),
            holder.itemView.findViewById(R.id.lyRight)
        )

        val item = data[position]

        var reserveParent: ReservableInfos? = null
        var reservableZone: ReservableZoneInfo? = null

        // the parent is the first reservable whose items contain this reservation's item
        for (reserve in allReservableInfos) {
            // The first reservable with an item whose reserve_id equals fk_reservable wins; with
            // no match both parent and zone stay null.
            if (reserve.reservableiteminfo?.filter { it.reserve_id == item.fk_reservable }?.firstOrNull() != null) {
                reserveParent = reserve
                // The zone is searched only inside the matched parent, so a zone id that belongs
                // to another reservable gives null and the zone row is hidden.
                reservableZone = reserve.reservablezoneinfo?.filter { it.reservable_zone_id == item.fk_reservable_zone }?.firstOrNull()
                break
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.imgReservableImage).setImageByIdEx(
            "Reservables",
            reserveParent?.reserve_id.toStringEx(),
            getPx(30),
            getPx(30)
        )

        holder.itemView.findViewById<TextView>(R.id.tvParticipationName).setTextEx(
            if(item.company_name.isNullOrEmpty()) item.participant_name else "${item.participant_name} - ${item.company_name}"
        )

        // A fresh Flexbox manager per bind lays the stages out in one unwrapped line, spread edge
        // to edge; null stages become an empty list.
        val flexboxLayoutManager = FlexboxLayoutManager(context)
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        flexboxLayoutManager.flexWrap = FlexWrap.NOWRAP
        flexboxLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        holder.itemView.findViewById<RecyclerView>(R.id.rvStatusBar).layoutManager = flexboxLayoutManager
        holder.itemView.findViewById<RecyclerView>(R.id.rvStatusBar).adapter = ReservationStatusBarAdapter(context, holder.itemView.findViewById(R.id.rvStatusBar), item.reservartionstatusstageinfos ?: arrayListOf())

        holder.itemView.findViewById<TextView>(R.id.tvReservationId).setTextEx(item.reservation_id.toStringEx())
        holder.itemView.findViewById<TextView>(R.id.tvCost).setTextEx(item.total_cost.toDirhamEx())

        setTextAndVisibility(holder.itemView.findViewById(R.id.tentNoTv), item.tent_no)
        setTextAndVisibility(holder.itemView.findViewById(R.id.parkingTv), item.parking_no)
        setTextAndVisibility(holder.itemView.findViewById(R.id.stickerNoTv), item.sticker_no)

        // A null or zero person count hides the view; a null count also leaves its text empty.
        holder.itemView.findViewById<AppCompatTextView>(R.id.personCountTv).setVisibilityEx((item.persons_count ?: 0) > 0)
        holder.itemView.findViewById<AppCompatTextView>(R.id.personCountTv).setTextEx("${item.persons_count ?: ""}")

        holder.itemView.findViewById<LinearLayout>(R.id.lyZone).setVisibilityEx(!(reservableZone == null))
        holder.itemView.findViewById<TextView>(R.id.tvZoneName).setTextEx(reservableZone?.zone_name)

        holder.itemView.findViewById<TextView>(R.id.tvReservableTitle).setTextEx("${reserveParent?.reserve_title} - ${item.reserve_title}")
        holder.itemView.findViewById<LinearLayout>(R.id.lyDates).setVisibilityEx(!isCompany)
        // Dates are bound only for non-company lists, matching the visibility set just above.
        if (!isCompany) {
            holder.itemView.findViewById<TextView>(R.id.tvReservationFrom).setTextEx(item.start_date.fsToFormatDateEx())
            holder.itemView.findViewById<TextView>(R.id.tvReservationTo).setTextEx(item.end_date.fsToFormatDateEx())

            // past reservations get their dates in red
            holder.itemView.findViewById<TextView>(R.id.tvReservationFrom).setTextColor(holder.fromDateColors)
            holder.itemView.findViewById<TextView>(R.id.tvReservationTo).setTextColor(holder.toDateColors)
            // The end date is formatted and parsed back into milliseconds; a result of 0.0 is
            // treated as no date and keeps the default colors, while any earlier time than now
            // turns both dates red.
            item.end_date.fsToFormatDateEx().toDateTimeEx()?.time.toDoubleEx().let { endTimeMillis ->
                if (endTimeMillis != 0.0 && endTimeMillis < System.currentTimeMillis()) {
                    holder.itemView.findViewById<TextView>(R.id.tvReservationFrom).setTextColor(CrrContx.getColor(R.color.red_btn))
                    holder.itemView.findViewById<TextView>(R.id.tvReservationTo).setTextColor(CrrContx.getColor(R.color.red_btn))
                }
            }

        }

        // Each action has a left and a right card, one per swipe side; both open a notification
        // form aimed at this single participant.
        holder.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(
            true,
            holder.itemView.findViewById(R.id.mcvLNotify),
            holder.itemView.findViewById(R.id.mcvRNotify),
            ) {
            MainActivity.replaceFragment(
                SendNotifyFragment(
                    CrrContx.getString(R.string.str_send_notification),
                    item.participant_name.toStringEx(),
                    ENUM_ALERT_TYPES.singleParticipant,
                    item.fk_participant.toIntEx()
                )
            )
        }

        holder.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(
            true,
            holder.itemView.findViewById(R.id.mcvLCall),
            holder.itemView.findViewById(R.id.mcvRCall),
        ) {
            // An empty or null phone number shows an error dialog instead of starting a call.
            if (item.tel.isNullOrEmpty()) CrrContx.showErrorDialogEx(context.getString(R.string.err_no_number_shop), context.getString(R.string.str_error))
            else CrrContx.callEx(item.tel.toStringEx())
        }

        holder.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(
            true,
            holder.itemView.findViewById(R.id.mcvLEdit),
            holder.itemView.findViewById(R.id.mcvREdit),
        ) {
            // The lookup is repeated at click time against the current allReservableInfos, and the
            // let block stores the matching parent as a side effect. If nothing matches, the click
            // does nothing and the empty default parent is never used.
            var reservableParent= ReservableInfos()
            val reseratedItem= allReservableInfos.firstNotNullOfOrNull { all ->
                all.reservableiteminfo?.filter { it.reserve_id == item.fk_reservable }?.firstOrNull()?.let {
                    reservableParent=all
                    it
                }
            }

            reseratedItem?.let { item1 ->
                Reservations.getById(item.reservation_id.toIntEx()) { isDone, _, data ->
                    if (isDone) {
                        // The form opens only after the reservation is fetched again by id and the
                        // fetch succeeds, and it receives the first returned reservation, which
                        // may be null.
                        MainActivity.replaceFragment(
                            ReservationsAddFragment.newInstance(
                                item.reserve_title.toStringEx(), item1, reservableParent,
                                isCompany, data?.reservationinfos?.firstOrNull(), false, true
                            )
                        )
                    }
                }
            }
        }

        holder.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(
            true,
            holder.itemView.findViewById(R.id.mcvLChangeType),
            holder.itemView.findViewById(R.id.mcvRChangeType),
        ) {
            // The full reservable list is passed along so the new fragment can offer other types
            // for this item.
            MainActivity.replaceFragment(  ReservationsChangeTypeFragment(context.getString(R.string.str_change_reservations_type), allReservableInfos, item, isCompany)
            )
        }
        
        holder.itemView.findViewById<SwipeLayout>(R.id.lySwipe).setOnClickSwipeLayoutListenerEx(
            true,
            holder.itemView.findViewById(R.id.mcvLExtendTime),
            holder.itemView.findViewById(R.id.mcvRExtendTime),
        ) {
            // The shared dialog's listener is replaced on each tap so the picked date is saved
            // against this row's reservation. The Calendar set call changes year, zero-based month
            // and day but keeps the current time of day.
            startTime.setOnDateSetListener(DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val calendar = Calendar.getInstance()
                calendar[year, monthOfYear] = dayOfMonth
                // Only a successful update triggers the reload of the admin fragment's data;
                // failures are silent here.
                ReservationInfos.updatePaymentDeadline(item.reservation_id.toIntEx(),calendar.time) { z, _ ->
                    if (z) ReservationsAdminFragment.frm?.loadMainData(1) { }
                }
            })
            startTime.show()
        }

        // Rotation is reset because a recycled row may have been left in the expanded arrow
        // position.
        holder.itemView.findViewById<ImageButton>(R.id.btnExpand).rotation = 0f
        // Changing type is offered only for new or approved reservations; extending time is
        // offered only for canceled ones, on both swipe sides.
        holder.itemView.findViewById<MaterialCardView>(R.id.mcvLChangeType).setVisibilityEx(item.status_type.toIntEx() == ENUM_RESERVATIONS_STATUS_TYPE.new || item.status_type.toIntEx() == ENUM_RESERVATIONS_STATUS_TYPE.approved)
        holder.itemView.findViewById<MaterialCardView>(R.id.mcvRChangeType).setVisibilityEx(item.status_type.toIntEx() == ENUM_RESERVATIONS_STATUS_TYPE.new || item.status_type.toIntEx() == ENUM_RESERVATIONS_STATUS_TYPE.approved)
        holder.itemView.findViewById<MaterialCardView>(R.id.mcvLExtendTime).setVisibilityEx(item.status_type.toIntEx() == ENUM_RESERVATIONS_STATUS_TYPE.canceled)
        holder.itemView.findViewById<MaterialCardView>(R.id.mcvRExtendTime).setVisibilityEx(item.status_type.toIntEx() == ENUM_RESERVATIONS_STATUS_TYPE.canceled)
        holder.itemView.findViewById<MaterialCardView>(R.id.btnPrevReservations).setVisibilityEx((item.old_reservation_count ?: 0) > 0)
        holder.itemView.findViewById<MaterialCardView>(R.id.btnNotes).setVisibilityEx(
            !item.notes.isNullOrEmpty()
        )
        holder.itemView.findViewById<TextView>(R.id.tvPrevReservations).setTextEx("${context.getString(R.string.prevActivities)} (${item.old_reservation_count})")
        holder.itemView.findViewById<MaterialCardView>(R.id.btnContract).setVisibilityEx(!item.contract_url.isNullOrEmpty())
        holder.itemView.findViewById<MaterialCardView>(R.id.btnRecipe).setVisibilityEx(!item.payment_receipt_url.isNullOrEmpty())

        // The status badge appears only in previous-activities mode and when a color string
        // exists.
        holder.itemView.findViewById<AppCompatTextView>(R.id.reservationStatus).setVisibilityEx( isPrevActivities && !item.status_color.isNullOrEmpty())
        if (holder.itemView.findViewById<AppCompatTextView>(R.id.reservationStatus).getVisibilityEx()) {
            val statusColor = item.status_color ?: ""
            setupStatusShape(statusColor,holder.itemView.findViewById(R.id.reservationStatus))
            holder.itemView.findViewById<AppCompatTextView>(R.id.reservationStatus).setTextEx(item.status_desc)
        }

        // Previous-activities rows are always expanded with no toggle; normal rows start collapsed
        // with the toggle visible.
        if (isPrevActivities) {
            holder.itemView.findViewById<ImageButton>(R.id.btnExpand).setVisibilityEx(false)
            holder.itemView.findViewById<LinearLayout>(R.id.expandLayout).setVisibilityEx(true)
            holder.itemView.findViewById<View>(R.id.line).setVisibilityEx(true)
        } else {
            holder.itemView.findViewById<ImageButton>(R.id.btnExpand).setVisibilityEx(true)
            holder.itemView.findViewById<LinearLayout>(R.id.expandLayout).setVisibilityEx(false)
            holder.itemView.findViewById<View>(R.id.line).setVisibilityEx(false)
        }

        holder.itemView.findViewById<MaterialCardView>(R.id.btnRecipe).setOnClickListenerEx {
            WebviewTitleFragment.openFile(item.payment_receipt_url.toStringEx(), context.getString(R.string.str_receipt))
        }

        // Flips both the details block and the divider, then points the arrow at 180 degrees when
        // open and at 0 when closed, judged by the divider.
        holder.itemView.findViewById<ImageButton>(R.id.btnExpand).setOnClickListenerEx {
            holder.itemView.findViewById<LinearLayout>(R.id.expandLayout).setVisibilityEx(!holder.itemView.findViewById<LinearLayout>(R.id.expandLayout).getVisibilityEx())
            holder.itemView.findViewById<View>(R.id.line).setVisibilityEx(!holder.itemView.findViewById<View>(R.id.line).getVisibilityEx())

            val btnExpand = holder.itemView.findViewById<ImageButton>(R.id.btnExpand)
            val line = holder.itemView.findViewById<View>(R.id.line)
            if (line.getVisibilityEx()) {
                btnExpand.setRotation(180f)
            } else {
                btnExpand.setRotation(0f)
            }
        }

        holder.itemView.findViewById<MaterialCardView>(R.id.btnContract).setOnClickListenerEx {
            WebviewTitleFragment.openFile(item.contract_url.toStringEx(), context.getString(R.string.str_contract))
        }

        holder.itemView.findViewById<MaterialCardView>(R.id.btnPrevReservations).setOnClickListenerEx {
            callback.invoke(Events.PREV_ACTIVITIES, item.reservation_id.toIntEx(), null)
            Log.d(TAG, "onBindViewHolder: reservation: ${item.reservation_id}, oldReservationCount: ${item.old_reservation_count}")
        }

        holder.itemView.findViewById<MaterialCardView>(R.id.btnNotes).setOnClickListenerEx {
            callback.invoke(Events.NOTES, null, item.notes)
        }
    }

    /**
     * Also sizes the view cache to the list length on every call, so every bound row stays cached
     * instead of being recycled.
     */
    override fun getItemCount(): Int {
        recyclerView.setItemViewCacheSize(data.size)
        return data.size
    }

    /**
     * Keeps the caller's list by reference, so later addNData or clear calls change that same
     * list.
     */
    fun setNData(_reservations: ArrayList<ReservationInfos>) {
        data = _reservations
        notifyDataSetChanged()
    }

    fun addNData(_reservations: ArrayList<ReservationInfos>) {
        // Appends in place and redraws every row rather than only the inserted range.
        data.addAll(_reservations)
        notifyDataSetChanged()
    }

    fun clear() {
        // Empties the shared list in place, which also empties the list a caller passed in.
        data.clear()
        notifyDataSetChanged()
    }

    /**
     * Taken once when the adapter is created, so the picker's opening date and earliest allowed
     * day are fixed at that moment.
     */
    val newCalendar = Calendar.getInstance()

    /**
     * The listener given here does nothing; the extend-time action installs the real one before
     * each show.
     */
    val startTime = DatePickerDialog(
        context,
        DatePickerDialog.OnDateSetListener { _, _, _, _ ->
        },
        newCalendar.get(Calendar.YEAR),
        newCalendar.get(Calendar.MONTH),
        newCalendar.get(Calendar.DAY_OF_MONTH)
    ).also {
        // Days before the adapter's creation time cannot be picked.
        it.datePicker.minDate =
            newCalendar.timeInMillis
    }

    /**
     * The drawable is mutated so the stroke color applies to this row only instead of to the
     * shared resource state. colorHexa must be a string Color.parseColor accepts, such as
     * "#RRGGBB", or it throws IllegalArgumentException.
     */
    private fun setupStatusShape(colorHexa: String,tv:TextView) {
        val drawable = ContextCompat.getDrawable(context, R.drawable.bg_req_trans_redstroke_r30)?.mutate() as GradientDrawable
        drawable.setStroke(1, Color.parseColor(colorHexa))
        tv.setBackground(drawable)
        tv.setTextColor(Color.parseColor(colorHexa))
    }
}
