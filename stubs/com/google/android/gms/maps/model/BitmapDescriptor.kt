// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps, which
// cannot run under Robolectric): the image a marker is drawn with. It holds what it was made from:
// a bitmap, a drawable resource id, or nothing for the default pin.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

class BitmapDescriptor internal constructor(
    val bitmap: Bitmap? = null,
    val resourceId: Int = 0
) {
    /** True for the default pin (BitmapDescriptorFactory.defaultMarker()). */
    val isDefaultMarker: Boolean get() = bitmap == null && resourceId == 0
}
