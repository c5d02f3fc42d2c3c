// Stand-in for com.google.android.gms.maps.model.Polygon (play-services-maps, which cannot run
// under Robolectric): a polygon on a stand-in GoogleMap, kept as state until remove().
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Polygon internal constructor(private val map: GoogleMap, options: PolygonOptions) {
    val points: List<LatLng> = ArrayList(options.points)
    val fillColor: Int = options.fillColor
    val strokeColor: Int = options.strokeColor
    val isClickable: Boolean = options.isClickable

    fun remove() = map.removePolygon(this)
}
