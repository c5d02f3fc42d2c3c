/*
 * Handles a picked date range: stores the start and end as fromDate and toDate, recalculates cost,
 * then shows both formatted dates.
 */
package com.garlatro.lsc21.fragments

import android.widget.TextView
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.R
import java.util.Date

class ReservationsAddFragmentDateRangeSet(private val fragment: ReservationsAddFragment) : (Date, Date) -> Unit {
    override fun invoke(sDate: Date, eDate: Date) {
        fragment.fromDate = sDate
        fragment.toDate = eDate

        // Placed after both assignments, so the fragment already holds the new pair when calcCost
        // runs.
        fragment.calcCost()

        fragment.view!!.findViewById<TextView>(R.id.etFromDate).setTextEx(sDate.formatDateEx().toEngNoEx())
        fragment.view!!.findViewById<TextView>(R.id.etToDate).setTextEx(eDate.formatDateEx().toEngNoEx())
    }
}
