/*
 * Country-selection callback that writes the chosen country, possibly null, into a Ref holder that
 * other code can read later.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.DB.Models.Countries
import kotlin.jvm.internal.Ref

internal class OnCreatedCountrySelected(private val country: Ref.ObjectRef<Countries?>) : (Countries?) -> Unit {
    override fun invoke(countries: Countries?) {
        country.element = countries
    }
}
