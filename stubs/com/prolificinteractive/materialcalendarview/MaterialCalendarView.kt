// Stand-in for prolificinteractive material-calendarview's MaterialCalendarView (the 1.4.3 AAR
// needs android.support.v4, which is not available). A month view: a title row (previous, month
// title, next), the week-day names and a 6 x 7 grid of days. Tapping a day selects it and tells the
// date listener; moving to another month tells the month listener; decorators mark days with their
// spans; the state editor bounds the selectable range. Each day cell carries its CalendarDay as tag.
package com.prolificinteractive.materialcalendarview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * Draws one month as a title row with arrow buttons, a week-day row and a 6 x 7 grid of day cells,
 * and redraws every cell through render whenever the shown month, selection, decorators or date
 * bounds change. Each in-month cell carries its CalendarDay as tag, so a tap reaches onDayTapped,
 * which checks the bounds, selects the day and tells the date listener. Months change only through
 * the arrows or setCurrentDate, unlike the library, whose pager also lets the user swipe between
 * months.
 */
class MaterialCalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val decorators = ArrayList<DayViewDecorator>()
    private var dateListener: OnDateSelectedListener? = null
    private var monthListener: OnMonthChangedListener? = null
    private var minimumDate: CalendarDay? = null
    private var maximumDate: CalendarDay? = null
    private var shown: CalendarDay = firstOfMonth(CalendarDay.today())
    private var selected: CalendarDay? = null

    private val title = TextView(context)
    private val prev = TextView(context)
    private val next = TextView(context)
    private val cells = ArrayList<TextView>()

    init {
        orientation = VERTICAL
        val header = LinearLayout(context)
        header.orientation = HORIZONTAL
        prev.text = "‹"; next.text = "›"
        title.gravity = Gravity.CENTER
        header.addView(prev, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        header.addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        header.addView(next, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(header)
        prev.setOnClickListener { goToPrevious() }
        next.setOnClickListener { goToNext() }

        val names = DateFormatSymbols.getInstance(Locale.getDefault()).shortWeekdays
        val first = Calendar.getInstance().firstDayOfWeek
        val weekRow = LinearLayout(context)
        for (i in 0 until 7) {
            val tv = TextView(context)
            tv.gravity = Gravity.CENTER
            tv.text = names[(first - 1 + i) % 7 + 1]
            weekRow.addView(tv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(weekRow)
        for (r in 0 until 6) {
            val row = LinearLayout(context)
            for (c in 0 until 7) {
                val tv = TextView(context)
                tv.gravity = Gravity.CENTER
                tv.setOnClickListener { v -> (v.tag as? CalendarDay)?.let { onDayTapped(it) } }
                row.addView(tv, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                cells.add(tv)
            }
            addView(row)
        }
        render()
    }

    /** First day of the month on show. Setting it shows that day's month. */
    var currentDate: CalendarDay
        get() = shown
        set(value) = setCurrentDate(value, true)

    /**
     * useSmoothScroll is ignored in this stub and the new month is drawn at once, whereas the
     * library scrolls its pager to that month, smoothly when the flag is true.
     */
    fun setCurrentDate(day: CalendarDay, useSmoothScroll: Boolean) {
        val month = firstOfMonth(day)
        if (month == shown) return
        shown = month
        render()
        monthListener?.onMonthChanged(this, shown)
    }

    /** The selected day; setting it does not call the date listener, as the library does. */
    var selectedDate: CalendarDay?
        get() = selected
        set(value) {
            selected = value
            render()
        }

    fun goToPrevious() = shiftMonth(-1)

    fun goToNext() = shiftMonth(1)

    private fun shiftMonth(by: Int) {
        val c = shown.calendar
        c.add(Calendar.MONTH, by)
        val target = CalendarDay.from(c)
        val last = Calendar.getInstance().apply { time = target.date; set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH)) }
        if (minimumDate?.let { CalendarDay.from(last).isBefore(it) } == true) return
        if (maximumDate?.let { target.isAfter(it) } == true) return
        currentDate = target
    }

    private fun onDayTapped(day: CalendarDay) {
        if (!inRange(day)) return
        selected = day
        if (firstOfMonth(day) != shown) setCurrentDate(day, true) else render()
        dateListener?.onDateSelected(this, day, true)
    }

    private fun inRange(day: CalendarDay) =
        minimumDate?.let { day.isBefore(it) } != true && maximumDate?.let { day.isAfter(it) } != true

    fun addDecorator(decorator: DayViewDecorator) {
        decorators.add(decorator)
        render()
    }

    fun removeDecorators() {
        decorators.clear()
        render()
    }

    fun invalidateDecorators() = render()

    fun setOnDateChangedListener(listener: OnDateSelectedListener?) {
        dateListener = listener
    }

    fun setOnMonthChangedListener(listener: OnMonthChangedListener?) {
        monthListener = listener
    }

    fun setOnTitleClickListener(listener: View.OnClickListener?) {
        title.setOnClickListener(listener)
    }

    fun state(): State = State()

    inner class State {
        fun edit(): StateBuilder = StateBuilder()
    }

    inner class StateBuilder {
        private var min: CalendarDay? = minimumDate
        private var max: CalendarDay? = maximumDate

        fun setMinimumDate(day: CalendarDay?): StateBuilder = apply { min = day }

        fun setMaximumDate(day: CalendarDay?): StateBuilder = apply { max = day }

        fun commit() {
            minimumDate = min
            maximumDate = max
            render()
        }
    }

    private fun render() {
        val months = DateFormatSymbols.getInstance(Locale.getDefault()).months
        title.text = "${months[shown.month - 1]} ${shown.year}"
        val c = shown.calendar
        val offset = (c.get(Calendar.DAY_OF_WEEK) - c.firstDayOfWeek + 7) % 7
        c.add(Calendar.DAY_OF_MONTH, -offset)
        for (cell in cells) {
            val day = CalendarDay.from(c)
            val inMonth = day.month == shown.month
            cell.tag = if (inMonth) day else null
            cell.visibility = if (inMonth) View.VISIBLE else View.INVISIBLE
            cell.isEnabled = inMonth && inRange(day)
            val facade = DayViewFacade()
            for (d in decorators) if (d.shouldDecorate(day)) d.decorate(facade)
            val text = SpannableString(day.day.toString())
            for (s in facade.spans) text.setSpan(s, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            cell.text = text
            cell.setBackgroundColor(if (inMonth && day == selected) Color.LTGRAY else Color.TRANSPARENT)
            c.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    companion object {
        private fun firstOfMonth(d: CalendarDay) = CalendarDay.from(d.year, d.month, 1)
    }
}
