// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps, which cannot
// run under Robolectric): called with the GoogleMap once MapView/SupportMapFragment has it.
package com.google.android.gms.maps

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
