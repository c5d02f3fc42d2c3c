// Stand-in for florent37 expansionpanel's ExpansionHeader (not served here). A plain FrameLayout:
// a click toggles the ExpansionLayout that follows it in the same parent (or the one given with
// setExpansionLayout); its child with id "headerIndicator", if any, turns 180 degrees when open.
package com.github.florent37.expansionpanel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class ExpansionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var expansionLayout: ExpansionLayout? = null
    private val listener = ExpansionLayout.Listener { _, expanded -> indicator()?.rotation = if (expanded) 180f else 0f }

    init {
        setOnClickListener { target()?.toggle(true) }
    }

    fun setExpansionLayout(layout: ExpansionLayout?) {
        expansionLayout?.removeListener(listener)
        expansionLayout = layout
        layout?.addListener(listener)
    }

    private fun target(): ExpansionLayout? {
        if (expansionLayout == null) {
            val parent = parent as? ViewGroup ?: return null
            val start = parent.indexOfChild(this) + 1
            for (i in start until parent.childCount) {
                val v = parent.getChildAt(i)
                if (v is ExpansionLayout) {
                    setExpansionLayout(v)
                    break
                }
            }
        }
        return expansionLayout
    }

    private fun indicator(): View? {
        val id = resources.getIdentifier("headerIndicator", "id", context.packageName)
        return if (id != 0) findViewById(id) else null
    }
}
