// Stand-in for com.google.android.gms.maps.model.Marker (play-services-maps, which cannot run
// under Robolectric): a marker on a stand-in GoogleMap, kept as state (position, title, snippet,
// icon, visibility). remove() takes it off the map; showInfoWindow() has the map build the info
// window through its InfoWindowAdapter.
package com.google.android.gms.maps.model

import com.google.android.gms.maps.GoogleMap

class Marker internal constructor(private val map: GoogleMap, options: MarkerOptions) {
    var position: LatLng = options.position ?: LatLng(0.0, 0.0)
    var title: String? = options.title
    var snippet: String? = options.snippet
    var isVisible: Boolean = true
    val isDraggable: Boolean = options.isDraggable
    private var iconDescriptor: BitmapDescriptor? = options.icon

    fun setIcon(iconDescriptor: BitmapDescriptor?) {
        this.iconDescriptor = iconDescriptor
    }

    /** The icon last given (null means the default pin). */
    fun getIcon(): BitmapDescriptor? = iconDescriptor

    fun remove() = map.removeMarker(this)

    fun showInfoWindow() = map.showInfoWindow(this)

    val isInfoWindowShown: Boolean get() = map.infoWindowMarker === this

    override fun toString(): String = "Marker{title=$title, position=$position}"
}
