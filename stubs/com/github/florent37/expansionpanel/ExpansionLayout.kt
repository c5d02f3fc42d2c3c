// Stand-in for florent37 expansionpanel's ExpansionLayout (com.github.florent37.expansionpanel, not
// served here). A plain FrameLayout that shows its content when expanded and hides it (height 0)
// when collapsed; it starts collapsed. Listeners (e.g. ExpansionLayoutCollection) hear each change.
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Hides its children and measures zero height while collapsed, shows them when expanded, and tells
 * each listener about every real change.
 */
class ExpansionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun interface Listener {
        fun onExpansionChanged(expansionLayout: ExpansionLayout, expanded: Boolean)
    }

    private val listeners = ArrayList<Listener>()

    var isExpanded: Boolean = false
        private set

    fun addListener(listener: Listener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    /**
     * The animated flag is ignored here, while the library animates the height change.
     */
    fun expand(animated: Boolean) = setExpanded(true)

    fun collapse(animated: Boolean) = setExpanded(false)

    fun toggle(animated: Boolean) = setExpanded(!isExpanded)

    private fun setExpanded(expanded: Boolean) {
        if (expanded == isExpanded) return
        isExpanded = expanded
        applyState()
        for (l in ArrayList(listeners)) l.onExpansionChanged(this, expanded)
    }

    private fun applyState() {
        for (i in 0 until childCount) getChildAt(i).visibility = if (isExpanded) View.VISIBLE else View.GONE
        requestLayout()
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.visibility = if (isExpanded) View.VISIBLE else View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!isExpanded) setMeasuredDimension(measuredWidth, 0)
    }
}
