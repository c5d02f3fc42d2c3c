/*
 * Handles a city choice: records the chosen index and Cities entry on the fragment and shows its
 * city_name in tvReservationCity.
 */
package com.garlatro.lsc21.fragments

import android.widget.TextView
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R

class ReservationsAddFragmentCitySelected(private val fragment: ReservationsAddFragment) : (Cities?, Int) -> Unit {
    override fun invoke(cities: Cities?, i: Int) {
        fragment.selectedCityIndex = i
        fragment.selectedCity = cities
        fragment.view!!.findViewById<TextView>(R.id.tvReservationCity).setTextEx(cities?.city_name)
    }
}
