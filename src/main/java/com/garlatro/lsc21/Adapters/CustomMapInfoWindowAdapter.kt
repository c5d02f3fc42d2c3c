/*
 * Supplies the Google Maps marker info window, inflating a custom layout that shows the marker's
 * title and snippet. Because getInfoWindow returns a view, the map uses it as the whole window,
 * and getInfoContents, which returns null, is not used for the content.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class CustomMapInfoWindowAdapter(private val context: Context) : GoogleMap.InfoWindowAdapter {


    /**
     * A new view is inflated for every request and filled from the marker's current title and
     * snippet.
     */
    override fun getInfoWindow(marker: Marker): View {
        Log.d(TAG, "getInfoWindow: marker=${marker}")
        val mInfoView = LayoutInflater.from(context).inflate(R.layout.custom_map_info_window, null)

        val txtTitle = mInfoView.findViewById<TextView>(R.id.title)
        val txtSnippet = mInfoView.findViewById<TextView>(R.id.snippet)

        txtTitle.setText(marker.title)
        txtSnippet.setText(marker.snippet)

        return mInfoView

    }

    override fun getInfoContents(marker: Marker): View? {
        return null
    }


}
