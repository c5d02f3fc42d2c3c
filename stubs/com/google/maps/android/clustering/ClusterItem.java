// Stand-in for com.google.maps.android.clustering.ClusterItem (android-maps-utils; its maps
// classes cannot run under Robolectric): an item a ClusterManager places on the map. A Java
// interface, so Kotlin callers can read item.title / item.snippet.
package com.google.maps.android.clustering;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    @NonNull
    LatLng getPosition();

    @Nullable
    String getTitle();

    @Nullable
    String getSnippet();

    @Nullable
    Float getZIndex();
}
