/*
 * Handles a picked arrival date: stores it as the fragment's arriveDate and shows it in
 * etArrivedDate after formatDateEx and toEngNoEx.
 */
package com.garlatro.lsc21.fragments

import android.widget.TextView
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.R
import java.util.Date

class ReservationsAddFragmentArriveDateSet(private val fragment: ReservationsAddFragment) : (Date) -> Unit {
    override fun invoke(it: Date) {
        fragment.arriveDate = it
        fragment.view!!.findViewById<TextView>(R.id.etArrivedDate).setTextEx(it.formatDateEx().toEngNoEx())
    }
}
