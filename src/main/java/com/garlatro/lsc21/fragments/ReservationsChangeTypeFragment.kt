/*
 * Shows one reservation's details and lets the user move it to another reservable, picked first as
 * a parent category and then as an item within it. onCreated runs its body only once. It finds the
 * reservation's current parent, item and zone in reservables, then fills the header, status bar
 * and date views. It wires two wheel pickers that share local selection variables, and the Approve
 * button sends that selection through ReservationInfos.shift. The parent picker clears the item
 * choice whenever the parent changes, so the item picker must be used after it.
 */
package com.garlatro.lsc21.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.garlatro.lsc21.R
import com.garlatro.lsc21.Adapters.ReservationStatusBarAdapter
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.setImageByIdEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setErrorEx
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.card.MaterialCardView

/**
 * reservables holds parent entries whose reservableiteminfo lists the selectable items; isCompany
 * hides the date row and skips the overdue check.
 */
class ReservationsChangeTypeFragment(_title: String, var reservables: ArrayList<ReservableInfos>, var reservation: ReservationInfos, var isCompany: Boolean) : MasterFragment() {

    override var isViewImage: Boolean = false
    override var name: String = "ReservationsAddFragment"
    override var title: String = _title

    @SuppressLint("ResourceAsColor")
    fun fillSpenner(vg: ViewGroup, obj: ReservableInfos?, isSelected: Boolean, isMainView: Boolean = false) {

        val tvDetail = vg.findViewById<TextView>(R.id.tvDetail)

        vg.findViewById<MaterialCardView>(R.id.mcvImgFlag).setVisibilityEx(false)
        tvDetail.setVisibilityEx(false)

        vg.findViewById<TextView>(R.id.tvName).setTextEx(obj?.reserve_title)


        // Main-view rows keep whatever background they already have.
        if (!isMainView) {
            if (isSelected && obj?.reserve_id.toIntEx() != -1) {
                vg.setBackgroundColor(appCntx.getColor(R.color.green_trans))
            } else {
                vg.setBackgroundColor(appCntx.getColor(R.color.white))
            }
        }
    }

    /**
     * Set on the first onCreated call, so later calls do not search again or stack extra click
     * listeners.
     */
    var isLoaded: Boolean = false

    @SuppressLint("SetTextI18n")
    override fun onCreated() {
        if (isLoaded) return else isLoaded = true

        // These locals are captured and changed by the picker and Approve lambdas below. The
        // indices stay 0 when no match is found, so each picker then opens at its first entry.
        var selectedItem: ReservableInfos? = null
        var selectedIndex: Int = 0
        var selectedParentItem: ReservableInfos? = null
        var selectedParentIndex: Int = 0

        var selectedZone: ReservableZoneInfo? = null
        // Locate the first reservable matching the reservation and its zone
        for ((ind1, rr) in this.reservables.withIndex()) {
            // A null item list is walked as empty, so a parent without items is skipped.
            for ((ind2, r) in (rr.reservableiteminfo ?: arrayListOf()).withIndex()) {
                if (r.reserve_id == reservation.fk_reservable) {
                    selectedParentItem = rr
                    selectedParentIndex = ind1

                    selectedItem = r
                    selectedIndex = ind2

                    // The zone is searched only inside the matched item. If no zone id matches,
                    // selectedZone stays null and lyZone is hidden below.
                    for (z in r.reservablezoneinfo ?: arrayListOf()) {
                        if (z.reservable_zone_id == reservation.fk_reservable_zone) {
                            selectedZone = z
                            break
                        }
                    }
                    // Leaving the inner loop here, and the outer loop at the null check after it,
                    // keeps the first match. For example, a match at item 2 of parent 1 leaves
                    // selectedParentIndex=1 and selectedIndex=2.
                    break
                }
            }
            if (selectedItem != null) break
        }


        // The image is requested at 30 units, which getPx converts to pixels.
        requireView().findViewById<ImageView>(R.id.imgReservableImage).setImageByIdEx("Reservables", reservation.fk_reservable.toStringEx(), getPx(30), getPx(30))

        requireView().findViewById<TextView>(R.id.tvParticipationName).setTextEx(reservation.participant_name)

        val spannableTxt = SpannableString(reservation.tel)
        spannableTxt.setSpan(UnderlineSpan(), 0, spannableTxt.length, 0)


        // Status
        val layoutManager = FlexboxLayoutManager(this.context)
        // Stretch, no wrap and space-between keep every status stage on one row, spread across its
        // width.
        layoutManager.setAlignItems(AlignItems.STRETCH)
        layoutManager.setFlexWrap(FlexWrap.NOWRAP)
        layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN)
        requireView().findViewById<RecyclerView>(R.id.rvStatusBar).setLayoutManager(layoutManager)
        // A null stage list gives the adapter an empty list.
        requireView().findViewById<RecyclerView>(R.id.rvStatusBar).adapter = ReservationStatusBarAdapter(requireContext(), requireView().findViewById<RecyclerView>(R.id.rvStatusBar), reservation.reservartionstatusstageinfos ?: arrayListOf())

        requireView().findViewById<TextView>(R.id.tvReservationId).setTextEx(reservation.reservation_id.toStringEx())
        requireView().findViewById<TextView>(R.id.tvCost).setTextEx(reservation.total_cost.toDirhamEx())
        requireView().findViewById<LinearLayout>(R.id.lyZone).setVisibilityEx(selectedZone != null)
        requireView().findViewById<TextView>(R.id.tvZoneName).setTextEx(selectedZone?.zone_name)

        // With no matching parent, the first part is empty and the text reads " - " followed by
        // the reservation's title.
        requireView().findViewById<TextView>(R.id.tvReservableTitle).setTextEx("${selectedParentItem?.reserve_title ?: ""} - ${reservation.reserve_title}")

        requireView().findViewById<LinearLayout>(R.id.lyDates).setVisibilityEx(!isCompany)
        if (!isCompany) {
            requireView().findViewById<TextView>(R.id.tvReservationFrom).setTextEx(reservation.start_date.fsToFormatDateEx())
            requireView().findViewById<TextView>(R.id.tvReservationTo).setTextEx(reservation.end_date.fsToFormatDateEx())

            // Highlight reservations whose end date has passed
            if (reservation.end_date.fsToFormatDateEx().toDateTimeEx()?.time.toDoubleEx().let { it != 0.0 && it < System.currentTimeMillis() }) {
                requireView().findViewById<TextView>(R.id.tvReservationFrom).setTextColor(crrContx.getColor(R.color.red_btn))
                requireView().findViewById<TextView>(R.id.tvReservationTo).setTextColor(crrContx.getColor(R.color.red_btn))
            }
        }


        requireView().findViewById<TextView>(R.id.tvType).setOnClickListenerEx {
            // Lists the children of the currently chosen parent and opens at selectedIndex. The
            // list is empty when no parent was found or the parent has no items.
            showWheelSpinnerEx(requireContext() , selectedParentItem?.reservableiteminfo ?: arrayListOf() , "reserve_title" , getString(R.string.str_select_category) , selectedIndex){ value, i ->
                selectedIndex = i

                requireView().findViewById<TextView>(R.id.tvType).setTextEx(value?.reserve_title)
                selectedItem = value
            }
        }

        requireView().findViewById<TextView>(R.id.tvMainType).setOnClickListenerEx {
            showWheelSpinnerEx(requireContext() , reservables ?: arrayListOf() , "reserve_title" , getString(R.string.str_select_category) , selectedParentIndex){ value, i ->
                if (value != selectedParentItem) {
                    selectedItem = null
                    selectedIndex = 0
                    requireView().findViewById<TextView>(R.id.tvType).setTextEx("")
                }
                selectedParentIndex = i

                requireView().findViewById<TextView>(R.id.tvMainType).setTextEx(value?.reserve_title)
                selectedParentItem = value
            }
        }


        requireView().findViewById<Button>(R.id.btnApprove).setOnClickListenerEx {
            // Without an item, lyType is marked as an error and nothing is sent. Otherwise the
            // mark is cleared before the request.
            if (selectedItem==null) {
                requireView().findViewById<LinearLayout>(R.id.lyType).setErrorEx(true, null, "")
                return@setOnClickListenerEx
            } else requireView().findViewById<LinearLayout>(R.id.lyType).setErrorEx(false, null, "")

            // Sends the reservation id with the chosen item's reserve_id. On success it reloads
            // page 1 of the admin list, if that fragment reference is set, and goes back; on
            // failure the screen stays as it is.
            ReservationInfos.shift(reservation.reservation_id.toIntEx(), selectedItem?.reserve_id.toIntEx()) { isSuccess, message ->
                if (isSuccess) {
                    ReservationsAdminFragment.frm?.loadMainData(nPage = 1) {}
                    MainActivity.onBackPressed()
                }
            }

        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_reservations_change_type, container, false)
    }
}
