/*
 * Stores a picked start and end date on the reservation-add fragment, recalculates its cost, then
 * writes both dates, passed through formatDateEx and toEngNoEx, into their text fields.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toEngNoEx

internal class DateRangeCallback(private val fragment: ReservationsAddFragment) : kotlin.jvm.functions.Function2<java.util.Date, java.util.Date, Unit> {
    override fun invoke(startDate: java.util.Date, endDate: java.util.Date) {
        fragment.fromDate = startDate
        fragment.toDate = endDate
        // Runs after both dates are stored, so calcCost works on the new range.
        fragment.calcCost()
        // The fragment's view must exist here, as view!! throws otherwise.
        fragment.view!!.findViewById<android.widget.TextView>(com.garlatro.lsc21.R.id.etFromDate).setTextEx(
            startDate.formatDateEx().toEngNoEx()
        )
        fragment.view!!.findViewById<android.widget.TextView>(com.garlatro.lsc21.R.id.etToDate).setTextEx(
            endDate.formatDateEx().toEngNoEx()
        )
    }
}
