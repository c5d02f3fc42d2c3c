/*
 * Handles a picked commercial-license expiry date: logs it, stores it as
 * commercialLicenseExpiryDate and writes the formatted date into etCommercialLicenseExpiryDate.
 */
package com.garlatro.lsc21.fragments

import android.util.Log
import android.widget.TextView
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import java.util.Date

class ReservationsAddFragmentCommercialLicenseDateSet(private val fragment: ReservationsAddFragment) : (Date) -> Unit {
    override fun invoke(it: Date) {
        Log.d(TAG, "showCalenderDialogEx: after..., commercialLicenseExpiryDate=$it")

        fragment.commercialLicenseExpiryDate = it
        // The fragment's view must still exist here, because view!! throws when it is null.
        fragment.view!!.findViewById<TextView>(R.id.etCommercialLicenseExpiryDate).setTextEx(it.formatDateEx().toEngNoEx())
    }
}
