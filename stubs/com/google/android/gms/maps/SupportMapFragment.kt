// Stand-in for com.google.android.gms.maps.SupportMapFragment (play-services-maps, which cannot
// run under Robolectric): a Fragment whose view is a stand-in MapView. getMapAsync hands the map
// to the callback on the main looper once the view exists. For tests, googleMap is the map once
// made.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class SupportMapFragment : Fragment() {

    private var mapView: MapView? = null
    private val waiting = ArrayList<OnMapReadyCallback>()

    val googleMap: GoogleMap? get() = mapView?.googleMap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = MapView(inflater.context)
        view.onCreate(savedInstanceState)
        mapView = view
        waiting.forEach { view.getMapAsync(it) }
        waiting.clear()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mapView = null
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val view = mapView
        if (view == null) waiting.add(callback) else view.getMapAsync(callback)
    }
}
