/*
 * Records a picked region and its list index on the reservation-add fragment and shows the region
 * name in its field, which gets null when no region is given.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.Extentions.setTextEx

internal class RegionCallback(private val fragment: ReservationsAddFragment) : kotlin.jvm.functions.Function2<com.garlatro.lsc21.DB.Models.RegionInfo?, Int, Unit> {
    override fun invoke(region: com.garlatro.lsc21.DB.Models.RegionInfo?, index: Int) {
        fragment.selectedRegionIndex = index
        fragment.view!!.findViewById<android.widget.TextView>(com.garlatro.lsc21.R.id.tvReservationRegion).setTextEx(region?.region_name)
        fragment.selectedRegion = region
    }
}
