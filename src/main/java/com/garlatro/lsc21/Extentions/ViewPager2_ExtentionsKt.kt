/*
 * Makes a ViewPager2 harder to swipe by multiplying its inner RecyclerView's private touch slop by
 * five through reflection.
 */
package com.garlatro.lsc21.Extentions

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.reduceDragSensitivityEx() {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(this) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    // A slop of 8 becomes 40, so paging needs a longer drag.
    touchSlopField.set(recyclerView, touchSlop * 5)
}
