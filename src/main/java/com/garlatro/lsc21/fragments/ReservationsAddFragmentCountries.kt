/*
 * Supplies the app-wide country list from MyApp, or a new empty list when it is null.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.MyApp

object ReservationsAddFragmentCountries : () -> ArrayList<Countries> {
    override fun invoke(): ArrayList<Countries> {
        return MyApp.countries ?: arrayListOf()
    }
}
