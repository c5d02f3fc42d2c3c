/*
 * Handles a status choice: puts the index into the shared IntRef so the caller can read it, stores
 * the status on the fragment and shows status_desc in tvReservationStatus.
 */
package com.garlatro.lsc21.fragments

import android.widget.TextView
import com.garlatro.lsc21.DB.Models.PossibleTransStatusInfos
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import kotlin.jvm.internal.Ref

class ReservationsAddFragmentReservationStatusSelected(private val selectedReservationStatusIndex: Ref.IntRef, private val fragment: ReservationsAddFragment) : (PossibleTransStatusInfos?, Int) -> Unit {
    override fun invoke(it: PossibleTransStatusInfos?, i: Int) {
        selectedReservationStatusIndex.element = i
        fragment.selectedReservationStatus = it
        fragment.view!!.findViewById<TextView>(R.id.tvReservationStatus).setTextEx(it?.status_desc)
    }
}
