// Stand-in for com.google.maps.android.PolyUtil (android-maps-utils; its maps classes cannot run
// under Robolectric): containsLocation, "is this point inside this polygon".
// Ray casting: a ray from the point towards the north pole crosses the outline an odd number of
// times when the point is inside. With geodesic true an edge is the great circle between its ends
// (latitude at a longitude from tan(lat) = (tan(lat1)·sin(lng2-lng) + tan(lat2)·sin(lng-lng1)) /
// sin(lng2-lng1)); otherwise it is a straight line on the Mercator map.
package com.google.maps.android

import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.sin
import kotlin.math.tan

object PolyUtil {

    @JvmStatic
    fun containsLocation(point: LatLng, polygon: List<LatLng>, geodesic: Boolean): Boolean {
        if (polygon.isEmpty()) return false
        val lat = Math.toRadians(point.latitude)
        val lng = Math.toRadians(point.longitude)
        var inside = false
        var prev = polygon.last()
        for (next in polygon) {
            val lat1 = Math.toRadians(prev.latitude)
            val lat2 = Math.toRadians(next.latitude)
            // Longitudes relative to the point, in -PI..PI, so an edge across 180° still works.
            val lng1 = wrap(Math.toRadians(prev.longitude) - lng)
            val lng2 = wrap(Math.toRadians(next.longitude) - lng)
            prev = next
            // The edge must straddle the point's meridian (half-open so a shared vertex counts once).
            if ((lng1 > 0) == (lng2 > 0) || lng1 == lng2) continue
            if (lng2 - lng1 > PI || lng1 - lng2 > PI) continue // edge goes round the back
            val edgeLat = if (geodesic) {
                atan((tan(lat1) * sin(lng2) - tan(lat2) * sin(lng1)) / sin(lng2 - lng1))
            } else {
                val y1 = mercator(lat1)
                val y2 = mercator(lat2)
                inverseMercator(y1 + (y2 - y1) * (0 - lng1) / (lng2 - lng1))
            }
            if (edgeLat > lat) inside = !inside
        }
        return inside
    }

    private fun wrap(angle: Double): Double {
        var a = angle
        while (a <= -PI) a += 2 * PI
        while (a > PI) a -= 2 * PI
        return a
    }

    private fun mercator(lat: Double): Double = ln(tan(lat / 2 + PI / 4))

    private fun inverseMercator(y: Double): Double = 2 * atan(exp(y)) - PI / 2
}
