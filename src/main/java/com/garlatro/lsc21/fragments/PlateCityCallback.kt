/*
 * Records a picked plate city and its list index on the reservation-add fragment, then shows the
 * city name, null when no city is given, in its field.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.Extentions.setTextEx

internal class PlateCityCallback(private val fragment: ReservationsAddFragment) : kotlin.jvm.functions.Function2<com.garlatro.lsc21.DB.Models.Cities?, Int, Unit> {
    override fun invoke(cities: com.garlatro.lsc21.DB.Models.Cities?, index: Int) {
        fragment.selectedPlateCityIndex = index
        fragment.selectedPlateCity = cities
        fragment.view!!.findViewById<android.widget.TextView>(com.garlatro.lsc21.R.id.tvPlateCity).setTextEx(cities?.city_name)
    }
}
