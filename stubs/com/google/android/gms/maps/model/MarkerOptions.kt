// Stand-in for com.google.android.gms.maps.model.MarkerOptions (play-services-maps, which cannot
// run under Robolectric): what a marker is added with (GoogleMap.addMarker).
package com.google.android.gms.maps.model

/**
 * Keeps only position, title, snippet, icon and draggable; the library's version also takes
 * anchor, alpha, rotation and more.
 */
class MarkerOptions {
    var position: LatLng? = null
        private set
    var title: String? = null
        private set
    var snippet: String? = null
        private set
    var icon: BitmapDescriptor? = null
        private set
    var isDraggable: Boolean = false
        private set

    fun position(latlng: LatLng): MarkerOptions = apply { position = latlng }
    fun title(title: String?): MarkerOptions = apply { this.title = title }
    fun snippet(snippet: String?): MarkerOptions = apply { this.snippet = snippet }
    fun icon(iconDescriptor: BitmapDescriptor?): MarkerOptions = apply { icon = iconDescriptor }
    fun draggable(draggable: Boolean): MarkerOptions = apply { isDraggable = draggable }
}
