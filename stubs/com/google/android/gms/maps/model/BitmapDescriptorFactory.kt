// Stand-in for com.google.android.gms.maps.model.BitmapDescriptorFactory (play-services-maps,
// which cannot run under Robolectric): makes the BitmapDescriptor a marker icon is given.
package com.google.android.gms.maps.model

import android.graphics.Bitmap

object BitmapDescriptorFactory {
    @JvmStatic
    fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(bitmap = image)

    @JvmStatic
    fun fromResource(resourceId: Int): BitmapDescriptor = BitmapDescriptor(resourceId = resourceId)

    @JvmStatic
    fun defaultMarker(): BitmapDescriptor = BitmapDescriptor()
}
