/*
 * Closes the current screen through MainActivity, then calls ReservationsMyFragment.reloadData().
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.activities.MainActivity

object ReservationsAddFragmentAddOrderDone : () -> Unit {
    override fun invoke() {
        MainActivity.onBackPressed()
        ReservationsMyFragment.reloadData()
    }
}
