/*
 * Handles a zone choice: puts the index into the shared IntRef, stores the zone on the fragment,
 * shows zone_name in tvReservationZone, then recalculates cost.
 */
package com.garlatro.lsc21.fragments

import android.widget.TextView
import com.garlatro.lsc21.DB.Models.ReservableZoneInfo
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import kotlin.jvm.internal.Ref

class ReservationsAddFragmentReservationZoneSelected(private val selectedReservationZoneIndex: Ref.IntRef, private val fragment: ReservationsAddFragment) : (ReservableZoneInfo?, Int) -> Unit {
    override fun invoke(it: ReservableZoneInfo?, i: Int) {
        selectedReservationZoneIndex.element = i
        fragment.selectedReservationZone = it
        fragment.view!!.findViewById<TextView>(R.id.tvReservationZone).setTextEx(it?.zone_name)

        // Runs last, so the new zone is already stored when calcCost runs.
        fragment.calcCost()
    }
}
