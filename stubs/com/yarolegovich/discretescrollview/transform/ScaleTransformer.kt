// Stand-in for yarolegovich discrete-scrollview's ScaleTransformer (not served here): the centred
// item at full size, items further away shrink linearly down to minScale.
package com.yarolegovich.discretescrollview.transform

import android.view.View
import kotlin.math.abs
import kotlin.math.min

class ScaleTransformer private constructor(private val minScale: Float, private val maxScale: Float) :
    DiscreteScrollItemTransformer {

    override fun transformItem(item: View, position: Float) {
        item.pivotX = item.width / 2f
        item.pivotY = item.height / 2f
        val closeness = 1f - min(abs(position), 1f)
        val scale = minScale + (maxScale - minScale) * closeness
        item.scaleX = scale
        item.scaleY = scale
    }

    class Builder {
        private var minScale = 0.8f
        private var maxScale = 1f

        fun setMinScale(scale: Float): Builder { minScale = scale; return this }

        fun build(): ScaleTransformer = ScaleTransformer(minScale, maxScale)
    }
}
