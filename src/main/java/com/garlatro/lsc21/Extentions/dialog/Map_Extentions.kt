/*
 * Turns a drawable resource into a Google Maps BitmapDescriptor by drawing it onto a bitmap of the
 * drawable's own intrinsic size. The Activity and Fragment forms only forward to the Context form.
 * A null receiver, or a fragment with no context, gives null.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

fun Activity?.getDescriptorBitmapEx(drawableId: Int): BitmapDescriptor? {
    if (this == null) return null
    return getContDescriptorBitmapEx(drawableId)
}
fun Fragment?.getDescriptorBitmapEx(drawableId: Int): BitmapDescriptor? {
    if (this == null) return null
    // A fragment that is not attached has a null context, and the call then returns null.
    return context.getContDescriptorBitmapEx(drawableId)
}

fun Context?.getContDescriptorBitmapEx(drawableId: Int): BitmapDescriptor? {
    if (this == null) return null
    val vectorDrawable = ContextCompat.getDrawable(this, drawableId)
    // Setting the bounds to the intrinsic size makes the drawing fill the bitmap exactly, so a
    // 48×48 drawable gives a 48×48 ARGB_8888 bitmap.
    vectorDrawable!!.setBounds(
        0, 0,
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight
    )
    val bitmap = Bitmap.createBitmap(
        vectorDrawable.intrinsicWidth,
        vectorDrawable.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    vectorDrawable.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
