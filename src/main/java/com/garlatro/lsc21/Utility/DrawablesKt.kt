/*
 * Extension helpers for Material components: one copies a shape drawable's paint settings onto a
 * new shape, one converts dp to pixels, and one turns a bottom sheet callback into a single
 * lambda.
 */
@file:JvmName("DrawablesKt")

package com.garlatro.lsc21.Utility

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.Dimension
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Copies only fill, tint, elevation and stroke; the shape comes from the given model, and the
 * elevation overlay is set up only when a context is passed.
 */
fun MaterialShapeDrawable.clone(context: Context?,shapeAppearanceModel: ShapeAppearanceModel)
        : MaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel).apply {
    if (context != null) {
        initializeElevationOverlay(context)
    }

    fillColor = this@clone.fillColor
    tintList = this@clone.tintList
    elevation = this@clone.elevation
    strokeWidth = this@clone.strokeWidth
    strokeColor = this@clone.strokeColor
}

 /**
  * Uses the system display metrics, so 8.getDp() gives 16f on a screen with density 2.0.
  */
 fun @receiver:Dimension Int.getDp() = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics
)

 fun <T : View> BottomSheetBehavior<T>.doOnStateChanged(
    callback: (bottomSheet: View, newState: Int) -> Unit
) {
    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            callback(bottomSheet, newState)
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            /* no-op */
        }
    })
}
