// Stand-in for yarolegovich discrete-scrollview's item transformer interface (not served here).
// position: 0 for the centred item, -1 / 1 for an item one place to the left / right.
package com.yarolegovich.discretescrollview.transform

import android.view.View

fun interface DiscreteScrollItemTransformer {
    fun transformItem(item: View, position: Float)
}
