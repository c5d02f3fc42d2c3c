// Stand-in for com.google.android.gms.maps.model.PolygonOptions (play-services-maps, which cannot
// run under Robolectric): the outline points and colours a polygon is added with.
package com.google.android.gms.maps.model

class PolygonOptions {
    val points = ArrayList<LatLng>()
    var fillColor: Int = 0
        private set
    var strokeColor: Int = 0xFF000000.toInt()
        private set
    var isClickable: Boolean = false
        private set

    fun addAll(points: Iterable<LatLng>): PolygonOptions = apply { this.points.addAll(points) }
    fun clickable(clickable: Boolean): PolygonOptions = apply { isClickable = clickable }
    fun fillColor(color: Int): PolygonOptions = apply { fillColor = color }
    fun strokeColor(color: Int): PolygonOptions = apply { strokeColor = color }
}
