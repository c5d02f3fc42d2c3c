/*
 * Reloads the admin reservations fragment's data when that fragment is set, then sends the main
 * activity back.
 */
package com.garlatro.lsc21.fragments

internal class BackAfterSignCallback : kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(arg: Boolean) {
        com.garlatro.lsc21.fragments.ReservationsAdminFragment.frm?.loadMainData { }
        com.garlatro.lsc21.activities.MainActivity.onBackPressed()
    }
}
