// Stand-in for the clustering algorithm of android-maps-utils
// (com.google.maps.android.clustering.algo; its maps classes cannot run under Robolectric).
// Holds the items and groups them by a grid: the world map at zoom z is 256·2^z pixels wide
// (Web Mercator); items in the same 100-pixel square form one cluster, shown at the mean of
// their positions. Zooming in makes the squares cover less ground, so clusters split.
package com.google.maps.android.clustering.algo

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import kotlin.math.PI
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin

class Algorithm<T : ClusterItem> {

    private val itemList = ArrayList<T>()

    val items: Collection<T> get() = ArrayList(itemList)

    fun addItems(items: Collection<T>): Boolean = itemList.addAll(items)

    fun getClusters(zoom: Float): Set<Cluster<T>> {
        val worldSize = 256.0 * 2.0.pow(zoom.toDouble())
        val cells = LinkedHashMap<Pair<Long, Long>, ArrayList<T>>()
        for (item in itemList) {
            val p = item.getPosition()
            val x = (p.longitude + 180.0) / 360.0 * worldSize
            val s = sin(Math.toRadians(p.latitude)).coerceIn(-0.9999, 0.9999)
            val y = (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * worldSize
            val key = Pair(floor(x / CELL_PX).toLong(), floor(y / CELL_PX).toLong())
            cells.getOrPut(key) { ArrayList() }.add(item)
        }
        return cells.values.mapTo(LinkedHashSet()) { GridCluster(it) }
    }

    private class GridCluster<T : ClusterItem>(override val items: List<T>) : Cluster<T> {
        override val position: LatLng = LatLng(
            items.sumOf { it.getPosition().latitude } / items.size,
            items.sumOf { it.getPosition().longitude } / items.size
        )
        override val size: Int get() = items.size
    }

    private companion object {
        const val CELL_PX = 100.0
    }
}
