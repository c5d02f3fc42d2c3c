// Stand-in for com.google.android.gms.maps.MapsInitializer (play-services-maps, which cannot run
// under Robolectric). The stand-in map needs no SDK set-up; initialize records that it was asked
// and answers 0 (ConnectionResult.SUCCESS).
package com.google.android.gms.maps

import android.content.Context

object MapsInitializer {
    @Volatile
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context): Int {
        isInitialized = true
        return 0
    }
}
