/*
 * Presents a bottom-sheet calendar that lets the user pick a date range, with each day shaded by
 * availability and labelled with its price, and passes the chosen first and last day as
 * java.util.Date values to a callback. show() builds or reuses the dialog and its binding, then
 * runs setUpCalendarView, init and setEvents in that order. The selection lives in fields of the
 * singleton object. A day cell's click handler changes those fields and asks the calendar to
 * rebind the affected dates. The day binder reads the same fields to pick each cell's look, and
 * the continue button reads them to build the result.
 */
package com.garlatro.lsc21.fragments.bottomsheet

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.children
import com.garlatro.lsc21.DB.Models.ReservableDateAvailabilityInfo
import com.garlatro.lsc21.DB.Models.ReservableDatePriceInfo
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.isNotNullOrEmptyEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toDirhamEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.databinding.CalendarDayLayoutBinding
import com.garlatro.lsc21.databinding.CalendarSheetBinding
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
import java.util.Date
import java.util.Locale

/**
 * As a Kotlin object there is a single instance, so the dialog, the binding and the current
 * selection persist between calls to show().
 */
object CalendarSheet : CalendarScrollListener {
    val TAG = "CalendarSheet"
    /**
     * The dialog and binding are nullable so that show() can build them lazily and replace them
     * when a different context is passed in.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var binding:  CalendarSheetBinding? = null

    fun show(context: Context, availableDatesList: ArrayList<ReservableDateAvailabilityInfo>?, datePriceList: ArrayList<ReservableDatePriceInfo>?,  onRangeSelection: (Date, Date) -> Unit) {
        // The dialog and binding are built on the first call and again whenever the context
        // changes; otherwise they are reused and only data and listeners are rebound.
        if(bottomSheetDialog == null || binding?.root?.context !== context) {
            binding = CalendarSheetBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog = BottomSheetDialog(context)
            binding?.root?.let { bottomSheetDialog?.setContentView(it) }
        }

        // The order matters: the dialog is shown, then the month range is set up, then the binders
        // and data are installed, and last the button listeners are attached. Any exception is
        // only logged, so the sheet may be left partly set up.
        try {
            bottomSheetDialog?.show()
            setUpCalendarView()
            init(context, availableDatesList, datePriceList)
            setEvents(context, onRangeSelection)
        } catch (e: Exception) {
            Log.d(TAG, "show BottomSheetDialog... Error:" + e.message)
        }
    }


    /**
     * The selection state is shared by the day click handler, the day binder and the continue
     * button. It is not reset in show(), so a selection survives closing and reopening the sheet.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var selectedPeriod: ArrayList<LocalDate>? = null
    /**
     * numDaysReserved counts nights and equals the number of selected dates minus one.
     * totalCostReserved is the sum of the prices of those nights.
     */
    private var numDaysReserved = 0
    private var totalCostReserved = 0.0


    /**
     * One container is created per day cell by the day binder and then reused across bindings. The
     * datePriceList passed at creation is the list used to total the price when a range is
     * completed.
     */
    class DayViewContainer(
        view: View,
        private val scrollListener: CalendarScrollListener,
        val context: Context,
        datePriceList: ArrayList<ReservableDatePriceInfo>?,
        ) : ViewContainer(view) {
        /**
         * Assigned by the day binder on every bind, so the click handler always sees the date the
         * cell currently shows.
         */
        lateinit var day: CalendarDay

        val calendarDayText = CalendarDayLayoutBinding.bind(view).calendarDayText
        val calendarSubText = CalendarDayLayoutBinding.bind(view).calendarSubText
        val layout = CalendarDayLayoutBinding.bind(view).layout

        /**
         * Today's cell gets a background drawable on its outer layout, and setting false clears
         * it, so a recycled cell does not keep the highlight.
         */
        var isToDay: Boolean = false
            set(value) {
                field = value
                if (field) {
                    layout.setBackgroundResource(R.drawable.bg_req_trans_redstroke)
                } else {
                    layout.background = null
                }
            }

        enum class DAY_STATUS(value: Int) {
            NOT_AVAILABLE(1),
            RESERVED(2),
            AVAILABLE(3),
            SELECTED_START_END(4),
            SELECTED_MIDDLE(5),
            SELECTABLE_NOT_AVAILABLE(7),
        }

        /**
         * Setting a status repaints the two text views. SELECTABLE_NOT_AVAILABLE and null fall
         * into the empty branch, which leaves the colours and backgrounds as they were.
         */
        var status: DAY_STATUS? = null
            set(value) {
                field = value
                when(field){
                    DAY_STATUS.NOT_AVAILABLE -> {
                        calendarDayText.setTextColor(Color.LTGRAY)
                        calendarSubText.setTextColor(Color.LTGRAY)

                        calendarDayText.background = null
                        calendarSubText.background = null
                    }
                    DAY_STATUS.AVAILABLE -> {
                        calendarDayText.setTextColor(Color.BLACK)
                        calendarSubText.setTextColor(Color.LTGRAY)

                        calendarDayText.background = null
                        calendarSubText.background = null
                    }
                    DAY_STATUS.SELECTED_START_END -> {
                        calendarDayText.setTextColor(Color.WHITE)
                        calendarSubText.setTextColor(Color.WHITE)

                        calendarDayText.setBackgroundResource(R.drawable.calendar_day_selected_background)
                        calendarSubText.setBackgroundResource(R.drawable.calendar_day_selected_background)
                    }
                    DAY_STATUS.RESERVED -> {
                        calendarDayText.setTextColor(Color.WHITE)
                        calendarSubText.setTextColor(Color.WHITE)

                        calendarDayText.setBackgroundResource(R.drawable.calendar_day_disabled_background)
                        calendarSubText.setBackgroundResource(R.drawable.calendar_day_disabled_background)
                    }
                    DAY_STATUS.SELECTED_MIDDLE -> {
                        calendarDayText.setTextColor(Color.BLACK)
                        calendarSubText.setTextColor(Color.BLACK)

                        calendarDayText.setBackgroundResource(R.drawable.calendar_day_selected_middle_background)
                        calendarSubText.setBackgroundResource(R.drawable.calendar_day_selected_middle_background)
                    }
                    else -> {}
                }
            }

        init {
            view.setOnClickListener {
                Log.d(TAG, "day clicked! ")

                // Only available days and selected range ends can be clicked
                if (status != DAY_STATUS.AVAILABLE && status != DAY_STATUS.SELECTED_START_END) {
                    return@setOnClickListener
                }

                // Cells outside the shown month and dates before today are ignored.
                if (day.position == DayPosition.MonthDate) {
                    Log.d(TAG, "day.date: ${day.date} | LocalDate.now(): ${LocalDate.now()}")
                    if (day.date.isBefore(LocalDate.now())) {
                        return@setOnClickListener
                    }

                    // The cast succeeds because the binder passes this@CalendarSheet as the
                    // listener. Any other CalendarScrollListener here would throw
                    // ClassCastException.
                    val calendarSheet = scrollListener as CalendarSheet

                    // The old range is copied before it is changed, so the days that leave the
                    // selection can be repainted afterwards.
                    val outerSelectedPeriodCopy = calendarSheet.selectedPeriod?.toList() ?: emptyList()

                    // The branches are checked in order. Clicking the current start clears
                    // everything. With no start, the day becomes the start. With a start but no
                    // end, the day becomes the end. With both set, the day starts a new selection.
                    // Because clicking the start day clears the selection, the end can never equal
                    // the start.
                    when {
                        calendarSheet.startDate == day.date -> {
                            calendarSheet.startDate = null
                            calendarSheet.endDate = null
                            calendarSheet.selectedPeriod = null
                            calendarSheet.totalCostReserved = 0.0
                            binding?.numCostTv?.setVisibilityEx(false)
                        }

                        calendarSheet.startDate == null -> {
                            calendarSheet.startDate = day.date
                        }

                        calendarSheet.endDate == null -> {
                            calendarSheet.endDate = day.date
                            // fillSelectedPeriod sorts the two dates, so choosing an end before
                            // the start still gives an ascending list. For example, start 10 and
                            // end 7 give [7, 8, 9, 10].
                            calendarSheet.selectedPeriod =
                                fillSelectedPeriod(calendarSheet.startDate!!, calendarSheet.endDate!!)

                            // For start 3 and end 5, the period is [3, 4, 5], so numDaysReserved
                            // is 2.
                            calendarSheet.numDaysReserved = (calendarSheet.selectedPeriod?.size ?: 0) - 1
                            calendarSheet.totalCostReserved = 0.0

                            datePriceList?.forEach {
                                // dropLast(1) leaves out the departure day, so only nights are
                                // priced. For the period [3, 4, 5], only the prices of days 3 and
                                // 4 are added. Days are matched by comparing LocalDate.toString(),
                                // which is in yyyy-MM-dd form, with the price entry's date
                                // formatted with the same pattern.
                                if (calendarSheet.selectedPeriod?.dropLast(1)?.any { date -> date.toString() == it.reservable_date.fsToFormatDateEx("yyyy-MM-dd") } == true) {
                                    calendarSheet.totalCostReserved = calendarSheet.totalCostReserved.plus(it.reservable_price ?: 0.0)
                                }
                            }

                            // The summary line is shown only when at least one night had a price.
                            // A range with no matching price entries hides it.
                            if(calendarSheet.totalCostReserved != 0.0) {
                                // The night count is formatted with Locale.ENGLISH so the digits
                                // stay Latin whatever the device locale. The total goes through
                                // toIntEx and then toDirhamEx before it is inserted into the
                                // num_cost string.
                                val numCost = context.getString(
                                    R.string.num_cost,
                                    String.format(Locale.ENGLISH, "%d", calendarSheet.numDaysReserved),
                                    calendarSheet.totalCostReserved.toIntEx().toDirhamEx()
                                )
                                binding?.numCostTv?.text = numCost
                                binding?.numCostTv?.setVisibilityEx(true)
                            }else{
                                binding?.numCostTv?.setVisibilityEx( false)
                            }
                        }

                        else -> {
                            calendarSheet.startDate = day.date
                            calendarSheet.endDate = null
                            calendarSheet.selectedPeriod = null
                            calendarSheet.totalCostReserved = 0.0
                            binding?.numCostTv?.setVisibilityEx(false)
                        }
                    }

                    // Every date whose look may have changed is collected: the new range, the
                    // clicked day, and the start and end.
                    val datesToUpdate = ArrayList<LocalDate>()

                    calendarSheet.selectedPeriod?.let { datesToUpdate.addAll(it) }
                    datesToUpdate.add(day.date)
                    calendarSheet.startDate?.let { datesToUpdate.add(it) }
                    calendarSheet.endDate?.let { datesToUpdate.add(it) }

                    // Notify the calendar that some days have been updated
                    datesToUpdate.toList().distinct().forEach {
                        binding?.apply { calendarView.notifyDateChanged(it) }
                    }

                    Log.d(TAG, "calendarSheet.selectedPeriod.size: ${calendarSheet.selectedPeriod?.size}")

                    // The first pass repaints the new selection. This second pass adds the old
                    // range, so days that were dropped from the selection are rebound and lose
                    // their highlight.
                    datesToUpdate.addAll(outerSelectedPeriodCopy)
                    datesToUpdate.toList().distinct().forEach {
                        binding?.apply { calendarView.notifyDateChanged(it) }
                    }
                }
            }
        }

        /**
         * Returns every date from the earlier to the later argument, both ends included, in
         * ascending order. Equal arguments give a one-element list.
         */
        fun fillSelectedPeriod(
            startDate: LocalDate,
            endDate: LocalDate
        ): ArrayList<LocalDate> {
            val dateLo = if (startDate.isAfter(endDate)) endDate else startDate
            val dateHi = if (startDate.isAfter(endDate)) startDate else endDate
            val newSelectedPeriod = ArrayList<LocalDate>()
            var date = dateLo
            while (!date.isAfter(dateHi)) {
                newSelectedPeriod.add(date)
                date = date.plusDays(1)
            }
            return newSelectedPeriod
        }
    }

    /**
     * The month header layout's root view is expected to be a TextView that shows the month title.
     */
    class MonthViewContainer(view: View) : ViewContainer(view) {
        val titlesContainer = view as TextView
    }


    private fun init(context: Context, availableDatesList: ArrayList<ReservableDateAvailabilityInfo>?, datePriceList: ArrayList<ReservableDatePriceInfo>?) {
        binding?.apply {
            Log.d(TAG, "availableDatesList: $availableDatesList")
            Log.d(TAG, "datePriceList: $datePriceList")
            Log.d(TAG, "availableDatesList.size = ${availableDatesList?.size}")
            Log.d(TAG, "datePriceList.size = ${datePriceList?.size}")


            // Because the selection persists across show() calls, the cost line is shown again on
            // reopening only if a priced range is still selected.
            numCostTv.setVisibilityEx(totalCostReserved > 0)

            calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
                override fun create(view: View): DayViewContainer {
                    return DayViewContainer(view, this@CalendarSheet, context, datePriceList)
                }

                // Runs for every day cell as it scrolls into view, and again whenever
                // notifyDateChanged is called for its date.
                override fun bind(container: DayViewContainer, data: CalendarDay) {
                    container.day = data

                    val calendarDayText = container.calendarDayText
                    val calendarSubText = container.calendarSubText

                    calendarDayText.text = data.date.dayOfMonth.toString()


                    var availableQuantity: Double? = null

                    var reservablePrice: Int? = null
                    // When the price list has entries, both price and availability come only from
                    // it, and availableDatesList is consulted only when the price list is null or
                    // empty. A day with no matching entry keeps availableQuantity null, while an
                    // entry without a quantity counts as 0.0.
                    if(datePriceList.isNotNullOrEmptyEx()){
                        val item = datePriceList?.firstOrNull {
                            it.reservable_date.fsToFormatDateEx("yyyy-MM-dd") == data.date.toString()
                        }

                        reservablePrice = item?.reservable_price.toIntEx()
                        availableQuantity = item?.let { it.available_quantity ?: 0.0 }

                    }else {
                        if (availableDatesList.isNotNullOrEmptyEx()) {
                            val item = availableDatesList?.firstOrNull {
                                it.reservableDate.fsToFormatDateEx("yyyy-MM-dd") == data.date.toString()
                            }
                            availableQuantity = item?.let { it.availableQuantity ?: 0.0 }
                        }
                    }


                    // When a price value is present, a positive price is written as its number and
                    // zero or less leaves the sub-label blank.
                    reservablePrice?.let {
                        val price = if (it > 0) {
                            "$it"
                        } else {
                            ""
                        }
                        calendarSubText.text = price
                    }

                    Log.d(TAG, "bind: availableQuantity=$availableQuantity")

                    if (data.position == DayPosition.MonthDate) {
                        calendarDayText.visibility = View.VISIBLE
                        calendarSubText.visibility = View.VISIBLE


                        // The selection is checked before availability, so start, end and middle
                        // days keep their selected look whatever their stock. After that, no
                        // matching entry means not available, a quantity of 0.0 means reserved,
                        // and any other quantity means available.
                        container.status = when {
                            (data.date == this@CalendarSheet.startDate ||
                                    data.date == this@CalendarSheet.endDate) -> {
                                DayViewContainer.DAY_STATUS.SELECTED_START_END
                            }

                            (selectedPeriod?.contains(data.date) == true) -> {
                                DayViewContainer.DAY_STATUS.SELECTED_MIDDLE
                            }

                            availableQuantity == null -> {
                                DayViewContainer.DAY_STATUS.NOT_AVAILABLE
                            }

                            availableQuantity == 0.0  -> {
                                DayViewContainer.DAY_STATUS.RESERVED
                            }

                            availableQuantity != 0.0 -> {
                                DayViewContainer.DAY_STATUS.AVAILABLE
                            }

                            else -> DayViewContainer.DAY_STATUS.NOT_AVAILABLE
                        }


                        // Today's date is read at bind time, so the highlight follows the clock
                        // each time the cell is bound.
                        if (container.day.date == LocalDate.now()) {
                            container.isToDay = true
                        } else {
                            container.isToDay = false
                        }


                    } else {
                        // Padding days from the adjacent months stay in the grid so the columns
                        // keep their places, but their text is hidden and they lose any highlight.
                        container.isToDay = false
                        calendarDayText.visibility = View.INVISIBLE
                        calendarSubText.visibility = View.INVISIBLE
                    }
                }
            }

            calendarView.monthHeaderBinder = object :
                MonthHeaderFooterBinder<MonthViewContainer> {
                override fun create(view: View) = MonthViewContainer(view)
                override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                    // The tag marks the month whose title the header view currently shows, so the
                    // title is rewritten when the view is bound to a different month.
                    if (container.titlesContainer.tag != data.yearMonth) {
                        container.titlesContainer.tag = data.yearMonth
                        container.titlesContainer.text = data.yearMonth.month.getDisplayName(TextStyle.SHORT, Locale.getDefault()) + " " + data.yearMonth.year
                    }
                }
            }
        }
    }

    /**
     * Listeners are set again on every show(), so the callback used is always the one from the
     * latest call.
     */
    private fun setEvents(context: Context, onRangeSelection: (Date, Date) -> Unit) {
        binding?.apply {
            continueBtn.setOnClickListener {
                // selectedPeriod is filled only once an end day is chosen, so a start without an
                // end produces the toast instead of a result.
                if (selectedPeriod.isNullOrEmptyEx()) {
                    Toast.makeText(context, context.getString(R.string.select_date), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // Each LocalDate becomes a Date at midnight in the device's time zone. first() and
                // last() are the earliest and latest days, because fillSelectedPeriod returns them
                // in ascending order.
                val fromDate = Date.from(selectedPeriod!!.first().atStartOfDay(ZoneId.systemDefault()).toInstant())
                val toDate = Date.from(selectedPeriod!!.last().atStartOfDay(ZoneId.systemDefault()).toInstant())

                onRangeSelection(fromDate, toDate)
                bottomSheetDialog?.dismiss()
            }
            cancelBtn.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }
        }
    }

    /**
     * Scrolls only when a binding exists, that is, after show() has been called at least once.
     */
    override fun onScrollToMonth(yearMonth: YearMonth) {
        binding?.apply {
            calendarView?.smoothScrollToMonth(yearMonth)
        }
    }


    private fun setUpCalendarView() {
        // The calendar runs from the current month to five months after it, and the view opens on
        // the current month.
        val oneYearAgo = YearMonth.now()
        val fiveMonthsFromNow = oneYearAgo.plusMonths(5)

        val daysOfWeek = daysOfWeek()
        // firstDayOfWeekFromLocale sets where the calendar's weeks start, while daysOfWeek()
        // without an argument orders the header names from the locale's first day.
        val firstDayOfWeek = firstDayOfWeekFromLocale()

        binding?.apply {
            calendarView.apply {
                setup(oneYearAgo.minusMonths(0), fiveMonthsFromNow, firstDayOfWeek)
                scrollToMonth(oneYearAgo)
                orientation = LinearLayout.HORIZONTAL
            }
            // Each child of the weekday title row is cast to a TextView and given the short name
            // for its column, so the row's children must all be TextViews in week order.
            titlesContainer.root.children.map { it as TextView }.forEachIndexed { index, textView ->
                textView.text = daysOfWeek[index]
                    .getDisplayName(TextStyle.SHORT, Locale.getDefault())
            }
        }
    }

}
