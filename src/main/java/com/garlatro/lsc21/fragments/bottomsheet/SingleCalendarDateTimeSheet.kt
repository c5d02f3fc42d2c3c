/*
 * Shows a bottom sheet with a horizontally scrolling month calendar and hour and minute wheels,
 * and hands one chosen date-time to a callback. show builds or reuses the dialog and binding,
 * clears a stale selection, then calls setUpCalendarView, init, setUpTimeWheel and setEvents in
 * that order. Each of these works through the shared binding and skips its view work when the
 * binding is null. A day click in DayViewContainer writes selectedDate and prevSelectedDate on the
 * singleton and rebinds both cells, and the day binder highlights whichever date equals
 * selectedDate. Continue merges that date with the wheel values and invokes the callback.
 */
package com.garlatro.lsc21.fragments.bottomsheet

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.databinding.CalendarDayLayoutBinding
import com.garlatro.lsc21.databinding.CalendarSheetSingleDatetimeBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.firstDayOfWeekFromLocale
import com.kizitonwose.calendar.view.MonthDayBinder
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Single shared instance: the chosen date and time outlive each call to show, so a date picked
 * earlier is still highlighted the next time the sheet opens.
 */
object SingleCalendarDateTimeSheet : CalendarScrollListener {
    val TAG = SingleCalendarDateTimeSheet::class.java.simpleName
    /**
     * Holds the views of the current dialog and is cleared by the dismiss listener, so later calls
     * on a dismissed sheet fall through the null checks.
     */
    private var binding: CalendarSheetSingleDatetimeBinding? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Written only when Continue is pressed and read straight away to build the result.
     */
    private var selectedHour: Int? = null
    private var selectedMin: Int? = null

    /**
     * Null means nothing is chosen yet, and Continue then shows a toast instead of returning a
     * date.
     */
    var selectedDate: LocalDate? = null
    /**
     * Kept only so the cell that was highlighted before can be rebound and lose its highlight.
     */
    private var prevSelectedDate: LocalDate? = null

    /**
     * One container per day cell, made by the day binder; fromDate is captured here so clicks can
     * compare against it.
     */
    class DayViewContainer(
        view: View,
        private val scrollListener: CalendarScrollListener,
        val context: Context,
        fromDate: Date
    ) : ViewContainer(view) {
        lateinit var day: CalendarDay
        val calendarDayText = CalendarDayLayoutBinding.bind(view).calendarDayText
        val layout = CalendarDayLayoutBinding.bind(view).layout

        var isToDay : Boolean = false
            set(value) {
                if(value) {
                    layout.setBackgroundResource(R.drawable.bg_req_trans_redstroke)
                }else {
                    layout.background = null

                }
                field = value
            }
        init {
            view.setOnClickListener {
                Log.d(TAG, "day clicked! ")
                // Out-of-month cells never select. Dates before today, or before fromDate's local
                // day, are ignored: with fromDate three days ahead, today and the next two days do
                // nothing.
                if (day.position == DayPosition.MonthDate) {
                    Log.d(TAG, "day.date: ${day.date} | LocalDate.now(): ${LocalDate.now()}")
                    if(day.date.isBefore(LocalDate.now()))
                        return@setOnClickListener
                    if(day.date.isBefore(convertDateToLocalDate(fromDate)))
                        return@setOnClickListener

                    // The old value is saved before it is overwritten so both cells can be
                    // refreshed below.
                    scrollListener.let { (it as SingleCalendarDateTimeSheet) }
                        ?.also {
                            prevSelectedDate = selectedDate
                            selectedDate = day.date
                        }
                }
                // Rebinding both dates makes the day binder repaint the new cell as selected and
                // the old one as plain.
                selectedDate?.let { binding?.calendarView?.notifyDateChanged(it) }
                prevSelectedDate?.let { binding?.calendarView?.notifyDateChanged(it) }
            }
        }
    }

    fun show(context: Context, fromDate: Date, onSingleSelection: (date: Date) -> Unit) {


        // The view and dialog are built with the call's context when none exists or the context
        // differs; otherwise they are reused and only the calendar and listeners are rebound.
        if(bottomSheetDialog == null || binding?.root?.context !== context){
            binding = CalendarSheetSingleDatetimeBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog =  BottomSheetDialog(context)
            bottomSheetDialog?.setContentView(binding?.root!!)
            // Dropping the dialog and binding on dismiss makes the next show inflate a fresh view.
            bottomSheetDialog?.setOnDismissListener {
                if (bottomSheetDialog?.isShowing != true) {
                    bottomSheetDialog = null
                    binding = null
                }
            }
        }
        // A remembered date that is now in the past, or earlier than this call's fromDate, is
        // cleared so it is neither highlighted nor returned.
        selectedDate?.let {
            if (it.isBefore(LocalDate.now()) || it.isBefore(convertDateToLocalDate(fromDate))) selectedDate = null
        }
        // The dialog is shown before the views are set up. Any exception is only logged, leaving
        // the sheet with whatever setup had completed.
        try {
            bottomSheetDialog?.show()

            setUpCalendarView()
            init(context, fromDate)
            setUpTimeWheel(context)
            setEvents(context, onSingleSelection)
        }catch (e: Exception){
            Log.d(TAG, "show BottomSheetDialog... Error:${e.message}")
        }
    }

    private fun init(context: Context, fromDate: Date) {
        binding?.let {
            // The binder is replaced on every show because each container captures this call's
            // context and fromDate.
            it.calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(view, this@SingleCalendarDateTimeSheet,context, fromDate)
                override fun bind(container: DayViewContainer, day: CalendarDay) {
                    container.day = day
                    val textView = container.calendarDayText
                    textView.text = day.date.dayOfMonth.toString()

                    if (day.position == DayPosition.MonthDate) {
                        textView.visibility = View.VISIBLE
                        when {
                            // Reads the singleton's selectedDate at bind time, so a highlight
                            // changes only when notifyDateChanged rebinds that cell.
                            container.day.date == selectedDate -> {
                                textView.setTextColor(Color.WHITE)
                                textView.setBackgroundResource(R.drawable.calendar_day_selected_background)
                            }
                            else -> {
                                textView.setTextColor(Color.BLACK)
                                textView.background = null
                            }
                        }
                    } else {
                        textView.visibility = View.INVISIBLE
                    }
                }
            }

            it.calendarView.monthHeaderBinder =
                object : MonthHeaderFooterBinder<MonthViewContainer> {
                    override fun create(view: View) = MonthViewContainer(view)
                    override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                        // Set the month title whenever the header container shows another month.
                        if (container.titlesContainer.tag != month.yearMonth) {
                            container.titlesContainer.tag = month.yearMonth
                            container.titlesContainer.text = month.yearMonth.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + " " + month.yearMonth.year
                        }
                    }
                }
        }


    }

    private fun setEvents(
        context: Context, onSingleSelection: (date: Date) -> Unit
    ) {

        binding?.let {
            it.continueBtn.setOnClickListener {
                if(selectedDate == null){
                    Toast.makeText(context, context.getString(R.string.select_date), Toast.LENGTH_SHORT).show()
                }else{
                    // The picked day starts at midnight in the system zone, matching
                    // convertDateToLocalDate.
                    var date: Date = Date.from(selectedDate!!.atStartOfDay(ZoneId.systemDefault()).toInstant())
                    var calendar: Calendar = Calendar.getInstance()
                    calendar.time = date

                    // Time
                    selectedHour = binding!!.nPickerHour.currentItem.toIntEx()
                    selectedMin = binding!!.nPickerMinute.currentItem.toIntEx()

                    // Calendar.HOUR is the 12-hour field, but from midnight (AM) the lenient
                    // default calendar adds the value as hours: 14 gives 14:00 on the chosen day.
                    calendar.set(Calendar.HOUR, selectedHour!!)
                    calendar.set(Calendar.MINUTE, selectedMin!!)
                    date = calendar.time



                    // The callback runs before dismiss, and dismiss then lets the listener clear
                    // the dialog and binding.
                    onSingleSelection.invoke(date)
                    bottomSheetDialog?.dismiss()
                }
            }

            it.cancelBtn.setOnClickListener { bottomSheetDialog?.dismiss() }
        }

    }


    /**
     * Smoothly scrolls the shared calendar to the month it is given; does nothing when no sheet is
     * bound.
     */
    override fun onScrollToMonth(yearMonth: YearMonth) {
        binding?.let { it.calendarView?.smoothScrollToMonth(yearMonth) }
    }

    /**
     * Uses the system default zone, so the local day depends on the device's time zone setting.
     */
    fun convertDateToLocalDate(date: Date): LocalDate {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
    }
    /**
     * The calendar spans the current month through five months later, six months in all. Earlier
     * months cannot be reached, and dates past the last month cannot be picked.
     */
    private fun setUpCalendarView(){
        val currentMonth = YearMonth.now()
        val firstMonth = currentMonth.minusMonths(0)
        val lastMonth = currentMonth.plusMonths(5)
        val daysOfWeek = daysOfWeek()
        val firstDayOfWeek = firstDayOfWeekFromLocale() // Available from the library
        binding?.let {
            it.calendarView.apply {
                setup(firstMonth, lastMonth, firstDayOfWeek)
                scrollToMonth(currentMonth)
                orientation = RecyclerView.HORIZONTAL
            }
        }

        // Label the week-day title views of the header row.
        binding?.let{
            // Header children are cast to TextView and labelled in order, with child i taking
            // daysOfWeek[i]. The header needs no more children than daysOfWeek has entries,
            // otherwise the index lookup fails.
            it.titlesContainer.root.children.map { it as TextView }
                .forEachIndexed { index, textView ->
                    val dayOfWeek = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
                    textView.text = dayOfWeek
                }
        }
    }

    /**
     * Gives both wheels the same unselected text colour and font. The font is only applied when
     * ResourcesCompat returns one.
     */
    private fun setUpTimeWheel(context: Context) {
        binding?.let{
            it.nPickerHour.setUnselectedTextColor(R.color.black)
        }
        ResourcesCompat.getFont(context, R.font.sst_arabic_medium)?.let { font -> binding?.let{ it.nPickerHour.typeface = font } }

        binding?.let{
            it.nPickerMinute.setUnselectedTextColor(R.color.black)
        }
        ResourcesCompat.getFont(context, R.font.sst_arabic_medium)?.let { font -> binding?.let{ it.nPickerMinute.typeface = font } }
    }
}
