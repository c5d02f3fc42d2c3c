// Stand-in for com.google.maps.android.clustering.Cluster (android-maps-utils; its maps classes
// cannot run under Robolectric): items close together on the map at the current zoom, shown at
// one position.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface Cluster<T : ClusterItem> {
    val position: LatLng
    val items: Collection<T>
    val size: Int
}
