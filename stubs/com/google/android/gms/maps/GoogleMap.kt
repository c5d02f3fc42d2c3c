// Stand-in for com.google.android.gms.maps.GoogleMap (play-services-maps, which cannot run under
// Robolectric). No map is drawn: the map is its state — map type, camera position, markers,
// polygons, info window adapter and listeners — changed by the calls the app makes.
// moveCamera sets the camera and then, on the main looper (as the real map does once the camera
// settles), calls the camera-move and camera-idle listeners.
// For tests: clickMap(point) delivers a tap on the map (to the map-click listener), clickMarker
// delivers a tap on a marker (default: its info window opens); markers, polygons,
// infoWindowMarker and infoWindow show what the map holds.
package com.google.android.gms.maps

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

class GoogleMap internal constructor(private val context: Context) {

    companion object {
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    fun interface OnCameraMoveListener {
        fun onCameraMove()
    }

    interface InfoWindowAdapter {
        fun getInfoWindow(marker: Marker): View?
        fun getInfoContents(marker: Marker): View?
    }

    private val handler = Handler(Looper.getMainLooper())
    private val markerList = ArrayList<Marker>()
    private val polygonList = ArrayList<Polygon>()
    private var mapClickListener: OnMapClickListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var cameraMoveListener: OnCameraMoveListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null

    var mapType: Int = MAP_TYPE_NORMAL

    /** Starts on 0,0 at zoom 0 (the whole world), as a map no one has moved. */
    var cameraPosition: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f)
        private set

    /** Markers on the map, in the order they were added. */
    val markers: List<Marker> get() = ArrayList(markerList)

    /** Polygons on the map, in the order they were added. */
    val polygons: List<Polygon> get() = ArrayList(polygonList)

    /** The marker whose info window is open, and the window's view. */
    var infoWindowMarker: Marker? = null
        private set
    var infoWindow: View? = null
        private set

    fun addMarker(options: MarkerOptions): Marker? {
        val marker = Marker(this, options)
        markerList.add(marker)
        return marker
    }

    fun addPolygon(options: PolygonOptions): Polygon? {
        val polygon = Polygon(this, options)
        polygonList.add(polygon)
        return polygon
    }

    /** Takes every marker and polygon off the map. */
    fun clear() {
        markerList.clear()
        polygonList.clear()
        closeInfoWindow()
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.apply(cameraPosition)
        handler.post {
            cameraMoveListener?.onCameraMove()
            cameraIdleListener?.onCameraIdle()
        }
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    fun setOnCameraMoveListener(listener: OnCameraMoveListener?) {
        cameraMoveListener = listener
    }

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter?) {
        infoWindowAdapter = adapter
    }

    /** For tests: a tap on the map at this point, handed to the map-click listener. */
    fun clickMap(point: LatLng) {
        closeInfoWindow()
        mapClickListener?.onMapClick(point)
    }

    /** For tests: a tap on a marker that is on the map and visible; its info window opens. */
    fun clickMarker(marker: Marker): Boolean {
        if (marker !in markerList || !marker.isVisible) return false
        marker.showInfoWindow()
        return true
    }

    internal fun removeMarker(marker: Marker) {
        markerList.remove(marker)
        if (infoWindowMarker === marker) closeInfoWindow()
    }

    internal fun removePolygon(polygon: Polygon) {
        polygonList.remove(polygon)
    }

    /** The adapter's window, else its contents, else a plain title/snippet window. */
    internal fun showInfoWindow(marker: Marker) {
        if (marker !in markerList) return
        val view = infoWindowAdapter?.getInfoWindow(marker)
            ?: infoWindowAdapter?.getInfoContents(marker)
            ?: LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                addView(TextView(context).apply { text = marker.title })
                addView(TextView(context).apply { text = marker.snippet })
            }
        infoWindowMarker = marker
        infoWindow = view
    }

    private fun closeInfoWindow() {
        infoWindowMarker = null
        infoWindow = null
    }
}
