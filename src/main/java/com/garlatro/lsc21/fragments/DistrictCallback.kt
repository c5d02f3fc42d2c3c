/*
 * Records a picked district and its list index on the reservation-add fragment and shows the
 * district name in its field, which gets null when no district is given.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.Extentions.setTextEx

internal class DistrictCallback(private val fragment: ReservationsAddFragment) : kotlin.jvm.functions.Function2<com.garlatro.lsc21.DB.Models.DistrictInfo?, Int, Unit> {
    override fun invoke(info: com.garlatro.lsc21.DB.Models.DistrictInfo?, index: Int) {
        fragment.selectedDisctrictIndex = index
        fragment.view!!.findViewById<android.widget.TextView>(com.garlatro.lsc21.R.id.tvReservationDistrict).setTextEx(info?.district_name)
        fragment.selectedDisctrict = info
    }
}
