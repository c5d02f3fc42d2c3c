/*
 * Accepts a possibly null country and does nothing with it.
 */
package com.garlatro.lsc21.fragments

internal class CountryCallback : kotlin.jvm.functions.Function1<com.garlatro.lsc21.DB.Models.Countries?, Unit> {
    override fun invoke(countries: com.garlatro.lsc21.DB.Models.Countries?) {
    }
}
