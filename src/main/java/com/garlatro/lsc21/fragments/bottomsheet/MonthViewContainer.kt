/*
 * Wraps a calendar month header view and casts it to TextView, which fails for other views.
 */
package com.garlatro.lsc21.fragments.bottomsheet

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.view.ViewContainer

class MonthViewContainer(view: View) : ViewContainer(view) {
    val titlesContainer = view as TextView
}
