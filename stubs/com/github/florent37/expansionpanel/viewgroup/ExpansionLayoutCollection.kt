// Stand-in for florent37 expansionpanel's ExpansionLayoutCollection (not served here): a group of
// ExpansionLayouts; with openOnlyOne(true), expanding one collapses the others.
package com.github.florent37.expansionpanel.viewgroup

import com.github.florent37.expansionpanel.ExpansionLayout

class ExpansionLayoutCollection {
    private val layouts = ArrayList<ExpansionLayout>()
    private var openOnlyOne = true

    private val listener = ExpansionLayout.Listener { layout, expanded ->
        if (expanded && openOnlyOne) {
            for (other in ArrayList(layouts)) if (other !== layout) other.collapse(true)
        }
    }

    fun add(layout: ExpansionLayout?): ExpansionLayoutCollection {
        if (layout != null && layouts.none { it === layout }) {
            layouts.add(layout)
            layout.addListener(listener)
        }
        return this
    }

    fun openOnlyOne(only: Boolean): ExpansionLayoutCollection {
        openOnlyOne = only
        return this
    }
}
