// Stand-in for prolificinteractive material-calendarview's CalendarDay (the 1.4.3 AAR needs
// android.support.v4, which is not available). One calendar day; month is 1-based (January = 1),
// as the app's callers use it.
package com.prolificinteractive.materialcalendarview

import java.util.Calendar

class CalendarDay private constructor(val year: Int, val month: Int, val day: Int) {

    /** The day at local midnight. */
    val calendar: Calendar
        get() = Calendar.getInstance().apply { clear(); set(year, month - 1, day) }

    val date get() = calendar.time

    fun isBefore(other: CalendarDay): Boolean =
        year < other.year || (year == other.year && (month < other.month || (month == other.month && day < other.day)))

    fun isAfter(other: CalendarDay): Boolean = other.isBefore(this)

    override fun equals(other: Any?): Boolean =
        other is CalendarDay && other.year == year && other.month == month && other.day == day

    override fun hashCode(): Int = (year * 12 + month) * 32 + day

    override fun toString(): String = "CalendarDay{$year-$month-$day}"

    companion object {
        @JvmStatic
        fun from(year: Int, month: Int, day: Int): CalendarDay = CalendarDay(year, month, day)

        @JvmStatic
        fun from(c: Calendar): CalendarDay =
            CalendarDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))

        @JvmStatic
        fun today(): CalendarDay = from(Calendar.getInstance())
    }
}
