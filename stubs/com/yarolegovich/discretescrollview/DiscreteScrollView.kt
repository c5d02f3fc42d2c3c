// Stand-in for yarolegovich DiscreteScrollView (com.yarolegovich.discretescrollview, not served
// here). A RecyclerView laid out horizontally whose items snap to the centre; the item transformer
// is applied to every child as it scrolls, and item-changed listeners hear the centred item each
// time scrolling settles. Smooth scrolls take the item transition time.
package com.yarolegovich.discretescrollview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer

/**
 * Imitates the library view with a plain RecyclerView: a horizontal LinearLayoutManager with a
 * pager or linear snap helper. A scroll listener re-runs the transformer on every scroll and
 * reports the child nearest the centre once scrolling goes idle. A layout listener does the same
 * on each layout change until an item has been reported. Unlike the library, which lays out items
 * with its own layout manager and can be set vertical, this view is always horizontal.
 */
class DiscreteScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    fun interface OnItemChangedListener<T : ViewHolder> {
        fun onCurrentItemChanged(viewHolder: T?, adapterPosition: Int)
    }

    private val linearManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    private var snapHelper: SnapHelper = PagerSnapHelper()
    private var transformer: DiscreteScrollItemTransformer? = null
    private val itemChangedListeners = ArrayList<OnItemChangedListener<ViewHolder>>()
    private var transitionTimeMillis = 150
    private var currentItem = NO_POSITION

    init {
        layoutManager = linearManager
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                applyTransformer()
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) notifyCurrentItem()
            }
        })
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            applyTransformer()
            if (currentItem == NO_POSITION) notifyCurrentItem()
        }
    }

    fun setItemTransitionTimeMillis(millis: Int) {
        transitionTimeMillis = millis
    }

    fun setOverScrollEnabled(enabled: Boolean) {
        overScrollMode = if (enabled) OVER_SCROLL_ALWAYS else OVER_SCROLL_NEVER
    }

    fun setItemTransformer(transformer: DiscreteScrollItemTransformer?) {
        this.transformer = transformer
        applyTransformer()
    }

    fun addOnItemChangedListener(listener: OnItemChangedListener<ViewHolder>) {
        itemChangedListeners.add(listener)
    }

    /** With slide on fling a fling may pass several items; without it moves one item at most. */
    fun setSlideOnFling(enabled: Boolean) {
        snapHelper.attachToRecyclerView(null)
        snapHelper = if (enabled) LinearSnapHelper() else PagerSnapHelper()
        snapHelper.attachToRecyclerView(this)
    }

    override fun smoothScrollToPosition(position: Int) {
        val count = adapter?.itemCount ?: 0
        if (position < 0 || position >= count) return
        val scroller = object : LinearSmoothScroller(context) {
            override fun calculateDxToMakeVisible(view: android.view.View, snapPreference: Int): Int {
                val lm = layoutManager ?: return 0
                val centre = (lm.paddingLeft + lm.width - lm.paddingRight) / 2
                val childCentre = (lm.getDecoratedLeft(view) + lm.getDecoratedRight(view)) / 2
                return centre - childCentre
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                transitionTimeMillis.toFloat() / maxOf(width, 1)
        }
        scroller.targetPosition = position
        linearManager.startSmoothScroll(scroller)
    }

    private fun centreChild(): android.view.View? {
        val centre = width / 2f
        var best: android.view.View? = null
        var bestDistance = Float.MAX_VALUE
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            val d = kotlin.math.abs((c.left + c.right) / 2f - centre)
            if (d < bestDistance) { bestDistance = d; best = c }
        }
        return best
    }

    private fun applyTransformer() {
        val t = transformer ?: return
        val centre = width / 2f
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            val w = c.width.takeIf { it > 0 } ?: continue
            t.transformItem(c, (((c.left + c.right) / 2f) - centre) / w)
        }
    }

    private fun notifyCurrentItem() {
        val child = centreChild() ?: return
        val holder = getChildViewHolder(child)
        val position = holder.bindingAdapterPosition
        if (position == NO_POSITION) return
        currentItem = position
        for (l in ArrayList(itemChangedListeners)) l.onCurrentItemChanged(holder, position)
    }
}
