/*
 * Dialog callback that calls MainActivity.onBackPressed, then reloads DemandRequestsFragment with
 * a no-op action; the Boolean is not read.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.activities.MainActivity

internal val OnCreatedBackAndReload: (Boolean) -> Unit = { success ->
    MainActivity.onBackPressed()
    DemandRequestsFragment.reloadData(true, OnCreatedEmptyAction)
}
