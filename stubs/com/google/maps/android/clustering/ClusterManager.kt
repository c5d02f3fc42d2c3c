// Stand-in for com.google.maps.android.clustering.ClusterManager (android-maps-utils; its maps
// classes cannot run under Robolectric): keeps the items (algorithm), and on each camera idle
// groups them for the map's current zoom and has the renderer put them on the map. The click
// listeners are kept as state.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.maps.android.clustering.algo.Algorithm
import com.google.maps.android.clustering.view.DefaultClusterRenderer

class ClusterManager<T : ClusterItem>(context: Context, private val map: GoogleMap) :
    GoogleMap.OnCameraIdleListener {

    fun interface OnClusterClickListener<T : ClusterItem> {
        fun onClusterClick(cluster: Cluster<T>): Boolean
    }

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }

    val algorithm = Algorithm<T>()

    var renderer: DefaultClusterRenderer<T> = DefaultClusterRenderer(context, map, this)

    var onClusterClickListener: OnClusterClickListener<T>? = null
        private set
    var onClusterItemClickListener: OnClusterItemClickListener<T>? = null
        private set

    fun addItems(items: Collection<T>): Boolean = algorithm.addItems(items)

    fun setOnClusterClickListener(listener: OnClusterClickListener<T>?) {
        onClusterClickListener = listener
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        onClusterItemClickListener = listener
    }

    /** Groups the items for the current zoom and renders them. */
    fun cluster() {
        renderer.render(algorithm.getClusters(map.cameraPosition.zoom))
    }

    override fun onCameraIdle() = cluster()
}
