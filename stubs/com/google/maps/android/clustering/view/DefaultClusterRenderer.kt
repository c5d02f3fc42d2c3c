// Stand-in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils;
// its maps classes cannot run under Robolectric): puts the clusters on the map as markers. A
// cluster of fewer than 4 items is drawn item by item (onBeforeClusterItemRendered sees each
// item's options, onClusterItemRendered its new marker), a bigger one as one marker
// (onBeforeClusterRendered). On each render a marker whose item or cluster is still shown (and
// still on the map) is kept; only new ones are added and those no longer shown removed.
package com.google.maps.android.clustering.view

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

open class DefaultClusterRenderer<T : ClusterItem>(
    context: Context,
    private val map: GoogleMap,
    clusterManager: ClusterManager<T>
) {
    /** Markers drawn, keyed by what they show: one item, or a cluster's items. */
    private var drawn = LinkedHashMap<Set<T>, Marker>()

    /** Clusters with fewer items than this are shown as their items. */
    val minClusterSize = 4

    protected open fun onBeforeClusterItemRendered(item: T, markerOptions: MarkerOptions) {}

    protected open fun onBeforeClusterRendered(cluster: Cluster<T>, markerOptions: MarkerOptions) {}

    protected open fun onClusterItemRendered(clusterItem: T, marker: Marker) {}

    internal fun render(clusters: Set<Cluster<T>>) {
        val onMap = map.markers
        val previous = drawn
        drawn = LinkedHashMap()
        for (cluster in clusters) {
            if (cluster.size >= minClusterSize) {
                val key = cluster.items.toSet()
                drawn[key] = previous.remove(key)?.takeIf { it in onMap } ?: run {
                    val options = MarkerOptions().position(cluster.position)
                        .icon(BitmapDescriptorFactory.defaultMarker())
                    onBeforeClusterRendered(cluster, options)
                    map.addMarker(options)
                } ?: continue
            } else {
                for (item in cluster.items) {
                    val key = setOf(item)
                    drawn[key] = previous.remove(key)?.takeIf { it in onMap } ?: run {
                        val options = MarkerOptions().position(item.getPosition())
                        if (item.getTitle() != null) options.title(item.getTitle())
                        if (item.getSnippet() != null) options.snippet(item.getSnippet())
                        onBeforeClusterItemRendered(item, options)
                        map.addMarker(options)?.also { onClusterItemRendered(item, it) }
                    } ?: continue
                }
            }
        }
        // Markers for groupings that are gone.
        previous.values.forEach { it.remove() }
    }
}
