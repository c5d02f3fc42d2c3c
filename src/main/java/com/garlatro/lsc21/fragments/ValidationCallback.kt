/*
 * When googleAutoCheck is true, calls the fragment's checkResult with whether the returned mobiles
 * list has any entries; when it is false, nothing is called.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.Extentions.toIntEx

internal class ValidationCallback(private val fragment: ReservationsAddFragment) : kotlin.jvm.functions.Function3<Boolean, String?, List<String>?, Unit> {
    override fun invoke(googleAutoCheck: Boolean, informationMessage: String?, mobiles: List<String>?) {
        if (googleAutoCheck) {
            val loop = mobiles?.size.toIntEx()
            fragment.checkResult(loop > 0)
        }
    }
}
