// Stand-in for prolificinteractive material-calendarview's listener and decorator interfaces
// (OnDateSelectedListener, OnMonthChangedListener, DayViewDecorator, DayViewFacade).
package com.prolificinteractive.materialcalendarview

fun interface OnDateSelectedListener {
    fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean)
}

fun interface OnMonthChangedListener {
    fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay)
}

/** Decides which days it applies to and what it adds to them. */
interface DayViewDecorator {
    fun shouldDecorate(day: CalendarDay): Boolean
    fun decorate(view: DayViewFacade)
}

/** Collects what decorators add to one day; the calendar applies it to the day's label. */
class DayViewFacade {
    internal val spans = ArrayList<Any>()

    fun addSpan(span: Any) {
        spans.add(span)
    }
}
