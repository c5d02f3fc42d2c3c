// Stand-in for rambler's SwipeLayout (ru.rambler.libs.swipe_layout, not served here). A FrameLayout
// with a centre view over optional side views: a child whose layout_gravity is left/start is the
// left side, right/end the right side, the rest is the centre. A horizontal drag (or openLeft /
// openRight) slides the centre away and reveals the side view under it; reset / animateReset close
// it. A side whose swipe is disabled (setLeftSwipeEnabled / setRightSwipeEnabled) does not open.
package ru.rambler.libs.swipe_layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSwipeListener {
        fun onBeginSwipe(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onSwipeClampReached(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onLeftStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean)
        fun onRightStickyEdge(swipeLayout: SwipeLayout, moveToRight: Boolean)
    }

    var isLeftSwipeEnabled = true
        private set
    var isRightSwipeEnabled = true
        private set
    private var listener: OnSwipeListener? = null

    /** Horizontal shift of the centre view: > 0 shows the left side, < 0 the right side. */
    var offset = 0
        private set

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var startOffset = 0
    private var dragging = false

    fun setLeftSwipeEnabled(enabled: Boolean) {
        isLeftSwipeEnabled = enabled
        if (!enabled && offset > 0) reset()
    }

    fun setRightSwipeEnabled(enabled: Boolean) {
        isRightSwipeEnabled = enabled
        if (!enabled && offset < 0) reset()
    }

    fun setOnSwipeListener(listener: OnSwipeListener?) {
        this.listener = listener
    }

    /** Slides the centre right, showing the whole left side view. */
    fun openLeft() = moveTo(leftView()?.width ?: 0, false)

    /** Slides the centre left, showing the whole right side view. */
    fun openRight() = moveTo(-(rightView()?.width ?: 0), false)

    fun reset() = moveTo(0, false)

    fun animateReset() = moveTo(0, true)

    private fun sideOf(child: View): Int {
        val lp = child.layoutParams as? LayoutParams ?: return 0
        val g = Gravity.getAbsoluteGravity(lp.gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
        return when (g) {
            Gravity.LEFT -> -1
            Gravity.RIGHT -> 1
            else -> 0
        }
    }

    private fun leftView(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { sideOf(it) == -1 }
    private fun rightView(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { sideOf(it) == 1 }
    private fun centreView(): View? = (0 until childCount).map { getChildAt(it) }.lastOrNull { sideOf(it) == 0 }

    private fun clamp(value: Int): Int {
        val max = if (isLeftSwipeEnabled) leftView()?.width ?: 0 else 0
        val min = if (isRightSwipeEnabled) -(rightView()?.width ?: 0) else 0
        return value.coerceIn(min, max)
    }

    private fun moveTo(target: Int, animated: Boolean) {
        val value = clamp(target)
        val old = offset
        offset = value
        val centre = centreView() ?: return
        if (old == 0 && value != 0) listener?.onBeginSwipe(this, value > 0)
        if (animated) centre.animate().translationX(value.toFloat()).setDuration(200).start()
        else {
            centre.animate().cancel()
            centre.translationX = value.toFloat()
        }
        val left = leftView()
        val right = rightView()
        left?.visibility = if (value > 0) View.VISIBLE else View.INVISIBLE
        right?.visibility = if (value < 0) View.VISIBLE else View.INVISIBLE
        if (value != old) {
            if (left != null && value == left.width && value > 0) listener?.onSwipeClampReached(this, true)
            if (right != null && value == -right.width && value < 0) listener?.onSwipeClampReached(this, false)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The centre view lies over the side views, which show only where it has slid away.
        centreView()?.bringToFront()
        moveTo(offset, false)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x; downY = ev.y; startOffset = offset; dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                if (!dragging && abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x; downY = event.y; startOffset = offset; dragging = false
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                if (!dragging && abs(dx) > touchSlop) dragging = true
                if (dragging) moveTo(startOffset + dx.toInt(), false)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging) {
                    if (event.actionMasked == MotionEvent.ACTION_UP) performClick()
                    return true
                }
                dragging = false
                // Settles open when more than half of the side view shows, else closes.
                val left = leftView()?.width ?: 0
                val right = rightView()?.width ?: 0
                when {
                    offset > 0 && offset * 2 > left -> { moveTo(left, true); listener?.onLeftStickyEdge(this, true) }
                    offset < 0 && -offset * 2 > right -> { moveTo(-right, true); listener?.onRightStickyEdge(this, false) }
                    else -> animateReset()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
