package com.garlatro.lsc21.fragments

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan

/**
 * Marks the calendar days that have activities with a dot of the given colour. The collection is
 * read each time the calendar asks, so days added to it later are marked once the decorators are
 * refreshed.
 */
class EventDecorator(private val color: Int, private val dates: Collection<CalendarDay>) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean = dates.contains(day)

    override fun decorate(view: DayViewFacade) {
        view.addSpan(DotSpan(DOT_RADIUS, color))
    }

    companion object {
        private const val DOT_RADIUS = 5f
    }
}
