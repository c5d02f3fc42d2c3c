/*
 * Reloads DemandRequestsFragment's data through its class-level reloadData, ignoring the callback.
 */
package com.garlatro.lsc21.fragments

object ReloadDemandsAction : () -> Unit {
    override fun invoke() {
        DemandRequestsFragment.reloadData(true, NoOpAction)
    }
}
