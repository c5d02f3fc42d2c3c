/*
 * Stores a picked leave date on the reservation-add fragment and writes it, passed through
 * formatDateEx and toEngNoEx, into the leave date field, with no cost recalculation.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toEngNoEx

internal class LeaveDateCallback(private val fragment: ReservationsAddFragment) : kotlin.jvm.functions.Function1<java.util.Date, Unit> {
    override fun invoke(date: java.util.Date) {
        fragment.leaveDate = date
        fragment.view!!.findViewById<android.widget.TextView>(com.garlatro.lsc21.R.id.etLeaveDate).setTextEx(
            date.formatDateEx().toEngNoEx()
        )
    }
}
