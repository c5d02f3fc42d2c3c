package com.garlatro.lsc21.fragments

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.DistrictInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservableServiceInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.ReservationServiceInfos
import com.garlatro.lsc21.Extentions.LsQuantity
import com.garlatro.lsc21.Extentions.errorEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx

class ReservationsAddFragment: MasterFragment() {
    private var reservable: ReservableInfos? = null
    private var reservationInfos: ReservationInfos? = null

    private var selectSubTypeIndex = 0
    private var selectSubType: ReservableInfos? = null

    var selectedCity: Cities? = null
    var selectedDisctrict: DistrictInfo? = null


    private lateinit var lsQuantity: LsQuantity
    private lateinit var lsPersonCount: LsQuantity

    private var subTypeList: ArrayList<ReservableInfos>? = arrayListOf()



    //region fillReservationData
    // Collects the checked services with a positive quantity, recursing into the service items
    fun fillReservationData(
        sInfo: ArrayList<ReservableServiceInfo>?, arr: ArrayList<ReservationServiceInfos>
    ) {
        // A null list adds nothing, and the recursion stops at that level.
        if (sInfo == null) return
        sInfo.forEach {
            // Only a checked service with a quantity of at least 1 becomes a reservation entry.
            // Unchecked or zero-quantity services are skipped, but their children are still
            // visited.
            if (it.isChecked.toBooleanEx() && it.quantity.toIntEx() > 0) {
                val tmp = ReservationServiceInfos()
                tmp.fk_service = it.reservable_service_id.toIntEx()
                tmp.quantity = it.quantity.toIntEx()
                // The line cost is quantity times unit fee, e.g. 3 × 12.5 = 37.5.
                tmp.cost = it.quantity.toIntEx() * it.fees.toDoubleEx()
                // reservationInfos must already be set when this runs, or the !! throws. When an
                // existing entry has the same service, only the first match is used. Its id,
                // reservation key and add date are carried over to the new entry.
                reservationInfos!!.reservationserviceinfos?.filter { p -> p.fk_service == it.reservable_service_id }
                    ?.let { res ->
                        val item = res.firstOrNull()
                        if (item != null) {
                            item.reservation_service_id?.let { ii ->
                                tmp.reservation_service_id = ii
                            }
                            item.fk_reservation?.let { ii -> tmp.fk_reservation = ii }
                            item.service_add_date?.let { ii -> tmp.service_add_date = ii }
                        }
                    }
                it.reservationserviceplaceinfo?.let { ii ->
                    tmp.reservationserviceplaceinfo = ii
                }
                arr.add(tmp)
            }
            // This recurses into every service's items whether or not the parent was taken, so a
            // checked child is collected even under an unchecked parent.
            fillReservationData(it.reservableserviceiteminfo, arr)
        }
    }
    //endregion fillReservationData

    fun checkResult(bool: Boolean?) {
        // A null result clears both the error and the result icons. True shows the tick. False
        // marks both date rows as errors and shows the cross.
        when (bool) {
            null -> {
                requireView().findViewById<LinearLayout?>(R.id.lyFromDate)
                    .errorEx(false)

                requireView().findViewById<LinearLayout?>(R.id.lyToDate).errorEx(false)


                requireView().findViewById<ImageView?>(R.id.btnCheckDateTrue)
                    .setVisibilityEx(false)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateFalse)
                    .setVisibilityEx(false)
            }
            true -> {
                requireView().findViewById<LinearLayout?>(R.id.lyFromDate)
                    .errorEx(false)

                requireView().findViewById<LinearLayout?>(R.id.lyToDate).errorEx(false)


                requireView().findViewById<ImageView?>(R.id.btnCheckDateTrue)
                    .setVisibilityEx(true)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateFalse)
                    .setVisibilityEx(false)
            }
            else -> {
                requireView().findViewById<LinearLayout?>(R.id.lyFromDate)
                    .errorEx(true)

                requireView().findViewById<LinearLayout?>(R.id.lyToDate).errorEx(true)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateTrue)
                    .setVisibilityEx(false)

                requireView().findViewById<ImageView?>(R.id.btnCheckDateFalse)
                    .setVisibilityEx(true)
            }
        }
    }

    //region Managers
    //region manageSubType
    private fun showWheelSpinner_SubType() {

        // With no subtypes the picker is never shown.
        if (subTypeList.isNullOrEmpty()) return
        requireContext().showWheelSpinnerEx(
            list = subTypeList!!,
            zIndexMember = "reserve_title",
            titleMember = getString(R.string.str_select_reservation_subtype),
            selectedIndex = selectSubTypeIndex
        ) { it, idx ->
            if (it != null) {
                this.selectSubTypeIndex = idx

                requireView().findViewById<TextView?>(R.id.tvSubType)
                    .setTextEx(it.reserve_title)

                // Reloading happens only when a different reserve_id is chosen. Picking the same
                // subtype again just updates the index and title.
                if (selectSubType?.reserve_id != it.reserve_id) {

                    selectSubType = it
                    // setReservable must run first, because manageQuantity reads the new
                    // reservable's available_quantity and calcCost depends on both.
                    selectSubType?.also { st0 -> setReservable(st0); manageQuantity(); calcCost() }
                }
            }
        }
    }
    //endregion manageSubType

    //region manageDistrictsAndRegions
    private fun manageDistrictsAndRegions() {
        // Both rows start hidden and are shown only by the text watchers below.
        requireView().findViewById<LinearLayout>(R.id.lyMReservationDistrict).setVisibilityEx(false)
        requireView().findViewById<LinearLayout>(R.id.lyMReservationRegion).setVisibilityEx(false)

        requireView().findViewById<TextView>(R.id.tvReservationCity)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {


                    if (selectedCity?.districtInfos.isNullOrEmpty()) {

                        requireView().findViewById<LinearLayout>(R.id.lyMReservationDistrict)
                            .setVisibilityEx(false)

                        // The district is cleared before its text. That way, if the text change
                        // fires the district watcher, it sees no district and clears the region
                        // too.
                        selectedDisctrict = null
                        setSelectedDisctrictIndex(-1)
                        requireView().findViewById<TextView>(R.id.tvReservationDistrict).setTextEx("")
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.lyMReservationDistrict)
                            .setVisibilityEx(true)
                    }
                    Log.d(TAG, "manageDistrictsAndRegions: selectedDisctrict = $selectedDisctrict")
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit
            })

        requireView().findViewById<TextView>(R.id.tvReservationDistrict)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                    // A null district counts as having no regions, so the region row is hidden and
                    // reset.
                    if (selectedDisctrict?.regionInfos.isNullOrEmpty()) {

                        requireView().findViewById<LinearLayout>(R.id.lyMReservationRegion)
                            .setVisibilityEx(false)

                        setSelectedRegion(null)
                        setSelectedRegionIndex(-1)
                        requireView().findViewById<TextView>(R.id.tvReservationRegion).setTextEx("")
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.lyMReservationRegion)
                            .setVisibilityEx(true)
                    }
                    Log.d(TAG, "manageDistrictsAndRegions: selectedRegion = $selectedDisctrict")
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) = Unit

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) = Unit
            })
    }

    //endregion manageDistrictsAndRegions

    //region manageQuantity
    private fun manageQuantity() {
        // Without a reservable, the quantity control is left as it was.
        reservable?.run {
            // The quantity cannot go above the reservable's available quantity, and every change
            // recalculates the cost.
            lsQuantity.max = available_quantity.toIntEx()
            lsQuantity.incDecEx(
                tvQuantity = requireView().findViewById(R.id.tvQuantity),
                imgPlus = requireView().findViewById(R.id.imgQuantityPlus),
                imgMinus = requireView().findViewById(R.id.imgQuantityMinus)
            ) { _, _ -> calcCost() }
        }
    }
    //endregion manageQuantity

    //region managePersonCount
    private fun managePersonCount() {
        // The person count is capped at 100 and does not affect the cost.
        lsPersonCount.max = 100
        lsPersonCount.incDecEx(
            tvQuantity = requireView().findViewById(R.id.tvPersonCount_Counter),
            imgPlus = requireView().findViewById(R.id.imgPersonCountPlus),
            imgMinus = requireView().findViewById(R.id.imgPersonCountMinus),
            onChange = { _, _ -> }
        )
    }
    //endregion managePersonCount



    //endregion Manager
}
