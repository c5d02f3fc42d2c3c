/*
 * Takes two Int values and does nothing with them.
 */
package com.garlatro.lsc21.fragments

object ReservationsAddFragmentManagePersonCount : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {

    }
}
