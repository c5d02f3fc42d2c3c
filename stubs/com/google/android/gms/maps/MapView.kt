// Stand-in for com.google.android.gms.maps.MapView (play-services-maps, which cannot run under
// Robolectric): a plain FrameLayout that draws no map. onCreate makes its GoogleMap; getMapAsync
// hands the map to the callback on the main looper once it exists (a call before onCreate waits
// for it). For tests, googleMap is the map once made.
package com.google.android.gms.maps

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private val waiting = ArrayList<OnMapReadyCallback>()

    var googleMap: GoogleMap? = null
        private set

    fun onCreate(savedInstanceState: Bundle?) {
        if (googleMap == null) googleMap = GoogleMap(context)
        val callbacks = ArrayList(waiting)
        waiting.clear()
        callbacks.forEach { deliver(it) }
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {}

    fun getMapAsync(callback: OnMapReadyCallback) {
        if (googleMap == null) waiting.add(callback) else deliver(callback)
    }

    private fun deliver(callback: OnMapReadyCallback) {
        handler.post { googleMap?.let { callback.onMapReady(it) } }
    }
}
