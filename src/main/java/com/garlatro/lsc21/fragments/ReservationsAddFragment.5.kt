package com.garlatro.lsc21.fragments

import android.util.Log
import android.widget.Toast
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.DistrictInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.Extentions.addDayEx
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getRequiredErrorByLangEx
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.getTimestampEx
import com.garlatro.lsc21.Extentions.getVisibilityEx
import com.garlatro.lsc21.Extentions.isEmptyEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.spCountriesClickEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.pickerEx
import com.garlatro.lsc21.Utility.wheel_picker.showWheelSpinnerEx
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.R
import com.garlatro.lsc21.custom_components.RadioBtn
import com.garlatro.lsc21.fragments.bottomsheet.CalendarSheet
import com.garlatro.lsc21.fragments.bottomsheet.SingleCalendarDateTimeSheet
import kotlinx.android.synthetic.main.fragment_reservations_add.*
import java.util.Calendar
import java.util.Date

/**
 * Form for adding a reservation. The properties hold the current selections: reservable type, date
 * range, arrival time, city and district.
 */
class ReservationsAddFragment : MasterFragment() {
    var reservable: ReservableInfos? = null
    var fromDate: Date? = null
    var toDate: Date? = null
    var arriveDate: Date? = null
    private var isAddedByAdmin = false
    var selectedCity: Cities? = null

    var selectedDisctrict: DistrictInfo? = null
    private var canEditMobile = false

    private val uaeCountry: Countries? = null

    var citiesList: ArrayList<Cities>? = null

    // Wires up the click handlers, wheel pickers, image pickers and date sheets of the reservation form.
    fun setEvents() {
        // The picker starts at the current date. The chosen date is shown as day-month-year with
        // dashes, for example "05-03-2025".
        lyCommercialLicenseExpiryDate.setOnClickListener {
            pickerEx(
                context = requireContext(),
                fragmentManager =  parentFragmentManager,
                selectedCalendar =  Calendar.getInstance()

            ) { selectedDate ->
                tvCommercialLicenseExpiryDate.text =
                    selectedDate.getTimestampEx().fsToFormatDateEx("dd-MM-yyyy")
            }
        }

        if (lyMReservationCity.getVisibilityEx()) {
            loadCity(uaeCountry?.country_id.toIntEx())

            lyReservationCity.setOnClickListenerEx {
                // Every handler in this form returns early while canEditMobile is false, so the
                // form stays read-only.
                if (!canEditMobile) return@setOnClickListenerEx

                requireContext().showWheelSpinnerEx(
                    citiesList,
                    "city_name",
                    getString(R.string.str_select_emirate),
                    selectedCityIndex
                ) { position, _ ->
                    selectedCity = citiesList?.getOrNull(position)
                }

            }
        }

        if (lyMPlateCity.getVisibilityEx()) {
            loadCity(uaeCountry?.country_id.toIntEx())

            lyPlateCity.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx

                requireContext().showWheelSpinnerEx(
                    citiesList,
                    "city_name",
                    getString(R.string.str_select_city),
                    selectedPlateCityIndex
                ) { _, _ ->
                }
            }
        }

        lyReservationDistrict.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            // The district wheel opens only when the selected city has district data. With no city
            // chosen, the tap does nothing.
            selectedCity?.districtInfos?.let { districts ->
                requireContext().showWheelSpinnerEx(
                    districts,
                    "district_name",
                    getString(R.string.str_select_district),
                    selectedDisctrictIndex
                ) { position, _ ->
                    selectedDisctrict = districts.getOrNull(position)
                }
            }
        }

        lyReservationRegion.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            // Regions come from the selected district, so the tap does nothing until a district
            // with region data is chosen.
            selectedDisctrict?.regionInfos?.let {
                requireContext().showWheelSpinnerEx(
                    it,
                    "region_name",
                    getString(R.string.str_select_region),
                    selectedRegionIndex
                ) { _, _ ->
                }
            }
        }

        if (btnCheckDate.getVisibilityEx()) {
            btnCheckDate.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx

                if (reservable == null) {
                    Toast.makeText(
                        context,
                        getString(R.string.str_select_reservation_subtype),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListenerEx
                }
                // Clears any earlier availability result before validating, so a result from a
                // previous date range is not left showing.
                checkResult(null)
                // Both date fields are checked before returning, so the required-field errors for
                // from and to can appear together.
                var hasError = false
                if (lyMFromDate.getVisibilityEx()) {
                    if (etFromDate.isEmptyEx(
                            lyFromDate, tvFromDateError,
                            etFromDate.hint.getRequiredErrorByLangEx()
                        )
                    ) hasError =
                        true
                }

                if (lyMToDate.getVisibilityEx()) {
                    if (etToDate.isEmptyEx(
                            lyToDate, tvToDateError,
                            etToDate.hint.getRequiredErrorByLangEx()
                        )
                    ) hasError =
                        true
                }

                if (hasError) return@setOnClickListenerEx
                // reservable is non-null here because the click returned above when it was null.
                // The displayed date text is parsed and re-formatted into the server date format
                // for the availability request.
                ReservableInfos.getReservableAvailability(
                    reservable!!.reserve_id.toIntEx(),
                    etFromDate.getTextEx().toStringEx().toDateTimeEx().toServerFormatDateEx().toStringEx(),
                    etToDate.getTextEx().toStringEx().toDateTimeEx().toServerFormatDateEx().toStringEx()
                ) { isSuccess, _, _ ->
                    checkResult(isSuccess)
                }
            }
        }

        // Quantity and person-count controls are wired only when their rows are visible.
        if (lyMReservationQuantity.getVisibilityEx()) {
            manageQuantity()
        }

        if (lyMPersonCount.getVisibilityEx()) {
            managePersonCount()
        }

        if (lyMCommercialRegister.getVisibilityEx()) {
            imgCommercialRegister.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                ::setCommercialRegisterImg
            )

            // The button forwards to the image view's click, so the same picker set up above runs
            // from either control.
            imgCommercialRegisterBtn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgCommercialRegister.performClick()
            }
        }

        if (lyMIdentity.getVisibilityEx()) {
            imgIdentity.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                ::setIdentityImg
            )

            imgIdentityBtn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgIdentity.performClick()
            }
        }

        if (lyMTruckImage1.getVisibilityEx()) {
            imgTruckImage1.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                ::setTruckImg1
            )

            imgTruckImage1Btn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgTruckImage1.performClick()
            }
        }

        if (lyMTruckImage2.getVisibilityEx()) {
            imgTruckImage2.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                ::setTruckImg2
            )

            imgTruckImage2Btn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgTruckImage2.performClick()
            }
        }

        if (lyMTruckImage3.getVisibilityEx()) {
            imgTruckImage3.pickerEx(
                actR,
                false,
                isAddedByAdmin,
                canEditMobile,
                ::setTruckImg3
            )

            imgTruckImage3Btn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgTruckImage3.performClick()
            }
        }

        if (lyMLogo.getVisibilityEx()) {
            // This is the only picker here that passes true as the second argument; the other
            // image pickers pass false.
            imgLogo.pickerEx(
                actR,
                true,
                isAddedByAdmin,
                canEditMobile,
                ::setLogoImg
            )

            imgLogoBtn.setOnClickListenerEx {
                if (!canEditMobile) return@setOnClickListenerEx
                imgLogo.performClick()
            }
        }

        lyToDate.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerEx
            }

            // The range is about to change, so the availability result from the old range is
            // cleared first.
            checkResult(null)
            CalendarSheet.show(
                context = requireContext(),
                caledar = getParentReservableInfos().reservableDateAvailabilityInfo,
                reservableDatePriceInfo = reservable?.reservabledatepriceinfo
            ) { from, to ->
                fromDate = from
                toDate = to
            }
        }

        lyArrivedDate.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerEx
            }

            // An arrival time needs a chosen start date while the from-date row is shown. The time
            // sheet then opens at that start date.
            if (lyMFromDate.getVisibilityEx() && fromDate == null) {
                Toast.makeText(
                    context,
                    getString(R.string.select_reservation_date),
                    Toast.LENGTH_SHORT
                ).show()

                return@setOnClickListenerEx
            }

            SingleCalendarDateTimeSheet.show(
                context = requireContext(),
                date = fromDate!!
            ) {
                arriveDate = it
            }
        }

        lyLeaveDate.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerEx
            }

            // A leave time can only be picked after an arrival time, and its sheet opens at the
            // arrival time.
            if (arriveDate == null) {
                Toast.makeText(
                    context,
                    getString(R.string.select_arrive_date),
                    Toast.LENGTH_SHORT
                ).show()

                return@setOnClickListenerEx
            }

            SingleCalendarDateTimeSheet.show(
                context = requireContext(),
                date = arriveDate!!
            ) {
            }
        }

        lyFromDate.setOnClickListenerEx {
            if (!canEditMobile) return@setOnClickListenerEx

            if (reservable == null) {
                Toast.makeText(
                    context,
                    getString(R.string.str_select_reservation_subtype),
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListenerEx
            }

            checkResult(null)
            val fromDateIs = if (etFromDate.getTextEx()!!.isNotEmpty())
                etFromDate.getTextEx().toDateTimeEx() else null
            var _toDate = toDate
            Log.d(TAG, "setEvents: toDate=$toDate")
            _toDate = if (toDate != null) _toDate.addDayEx(0) else _toDate
            Log.d(TAG, "setEvents: _toDate=$_toDate")
            val currentDate = Calendar.getInstance().time
            var fromDate = if (reservable!!.reservabledatepriceinfo != null && !reservable!!.reservabledatepriceinfo!!.isEmpty()) {
                reservable!!.reservabledatepriceinfo?.first()?.reservable_date.fsToFormatDateEx()
                    .toDateTimeEx()
            } else null

            // The lambda writes through this@ReservationsAddFragment because the local fromDate
            // declared above shadows the property; a bare fromDate there would change only the
            // local.
            CalendarSheet.show(
                context = requireContext(),
                caledar =getParentReservableInfos().reservableDateAvailabilityInfo,
                reservableDatePriceInfo = reservable?.reservabledatepriceinfo
            ) { from, to ->
                this@ReservationsAddFragment.fromDate = from
                toDate = to
            }
        }

        if (lyMIsParticipantOwner.getVisibilityEx()) {
            // The two radio buttons are kept exclusive by hand. Checking one unchecks the other.
            // Yes hides the identity and owner-mobile rows, and No shows them.
            rbYes.listenToCheckedTrueEvent {
                lyMIdentity.setVisibilityEx(false)
                lyMOwnerMobile.setVisibilityEx(false)
                rbNo.isChecked = false
            }

            rbNo.listenToCheckedTrueEvent {
                lyMIdentity.setVisibilityEx(true)
                lyMOwnerMobile.setVisibilityEx(true)
                rbYes.isChecked = false
            }
            // Yes is the answer checked when the form opens.
            rbYes.isChecked = true
        }


        // When the terms row is shown, saving stays disabled until the box is ticked and is
        // disabled again when it is unticked. Without the row, saving is always enabled.
        if (lyAgreeTerms.getVisibilityEx()) {
            btnReservationSave.setEnabledEx(false)
            chkAgreeTerms.setOnCheckedChangeListener { _, isChecked ->

                btnReservationSave.setEnabledEx(isChecked)
            }
        } else btnReservationSave.setEnabledEx(true)

        cutSpCountries.spCountriesClickEx(
            context,
            countries,
            false,
            uaeCountry
        ) {
        }
    }
}
