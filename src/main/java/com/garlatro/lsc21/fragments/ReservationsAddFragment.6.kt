package com.garlatro.lsc21.fragments

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.Adapters.ReservableServicesAdapter
import com.garlatro.lsc21.DB.Models.ReservableServiceInfo
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.ReservationServiceInfos
import com.garlatro.lsc21.Extentions.dialog.showCalenderDialogEx
import com.garlatro.lsc21.Extentions.getDifferenceDays
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setEnabledEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toString
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import java.util.Calendar

class ReservationsAddFragment : MasterFragment() {

    private var reservationInfos: ReservationInfos? = null

    private var serviceAdp: ReservableServicesAdapter? = null

    private var canEditMobile = false

    private fun onExpiryDateClick(view: View) {
        // Taps are ignored unless editing is allowed, so the date cannot change while the form is
        // locked.
        if (!canEditMobile)
            return
        Log.d(TAG, "showCalenderDialogEx: before...")
        // An empty expiry field passes null, so the dialog opens without a preselected date.
        val date = if (requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)
                .getTextEx()!!.isNotEmpty()
        ) requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)
            .getTextEx().toDateTimeEx() else null
        // The selected date is written back as yyyy-MM-dd before it is read again for the day
        // count, so the parse sees the new value.
        showCalenderDialogEx(
            requireContext(),
            date,
            Calendar.getInstance().time,
            null,
            onSelect = {
                Log.d(TAG, "showCalenderDialogEx: ")
                requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)
                    .text = it.toString("yyyy-MM-dd");
                var res = if (requireView().findViewById<TextView>(R.id.etReservationArrivalDate)
                        .getTextEx()!!.isNotEmpty()
                ) requireView().findViewById<TextView>(R.id.etReservationArrivalDate).getTextEx()
                    .toDateTimeEx() else Calendar.getInstance().time
                requireView().findViewById<TextView>(R.id.etCRExpiryDate).setTextEx(
                    requireContext().getString(
                        R.string._business_1_year_reservation_s,
                        requireView().findViewById<TextView>(R.id.etCommercialLicenseExpiryDate)
                            .getTextEx().toDateTimeEx()
                            .getDifferenceDays(
                                res
                            ).toString()
                    )
                )

            })
    }

    private fun onSaveButtonsToggle(button: CompoundButton, z: Boolean) {

        // Save and admin update are always enabled or disabled together, following the toggle's
        // state.
        requireView().findViewById<Button>(R.id.btnReservationSave).setEnabledEx(z)
        requireView().findViewById<Button>(R.id.btnReservationAdminUpdate).setEnabledEx(z)
    }

    fun getServiceAdp(): ReservableServicesAdapter? {
        return serviceAdp
    }

    fun setServiceAdp(serviceAdp: ReservableServicesAdapter?) {
        this.serviceAdp = serviceAdp
    }

    // Marks the services already booked in the reservation, copies their cost, quantity and
    // place info, and repeats this for each service's nested items.
    fun fillReservableServices(reservableService: ArrayList<ReservableServiceInfo>?) {
        for (i in 0 until reservableService?.size.toIntEx()) {
            // Only the first booked entry with a matching fk_service is copied. Services with no
            // booking keep their defaults.
            val reservationServiceInfos =
                reservationInfos?.reservationserviceinfos?.filter { x -> x.fk_service == reservableService!![i].reservable_service_id }
                    ?.firstOrNull()

            if (reservationServiceInfos != null) {
                reservableService!![i].cost = reservationServiceInfos.cost.toDoubleEx()
                reservableService[i].checked = true
                reservableService[i].quantity = reservationServiceInfos.quantity.toIntEx()
                reservableService[i].reservationserviceplaceinfo =
                    reservationServiceInfos.reservationserviceplaceinfo
            }
            // Nested items are visited whether or not the parent service was booked.
            fillReservableServices(reservableService!![i].reservableserviceiteminfo)

        }
    }

    fun checkInsurance(b: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.lyMReservationDeliveredValue)
            .setVisibilityEx(b)
        // When insurance is off, the field is hidden and reset to "0", so it never keeps an
        // earlier value.
        if (!b)
            requireView().findViewById<EditText>(R.id.etReservationDeliveredValue)
                .setTextEx("0")

    }


}
