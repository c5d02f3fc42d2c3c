/*
 * Shows a bottom sheet with a horizontal month calendar that marks each day, from the current
 * month to five months ahead, by its reservation count, plus an optional list of record infos.
 * show builds the dialog and binding. It then calls setUpCalendarView for the range and weekday
 * titles, init for the day and month binders and the list, and setEvents for the buttons. Each of
 * these reads the shared binding, so they must run after it is inflated. Tapping an available day
 * opens ReservationsSummaryDetailsSheet for that date, and dismissing the sheet clears the shared
 * dialog and binding.
 */
package com.garlatro.lsc21.fragments.bottomsheet

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.FestivalActivtiyAdapter
import com.garlatro.lsc21.DB.Models.AIRecordInfos
import com.garlatro.lsc21.DB.Models.ReservationsDateCountInfos
import com.garlatro.lsc21.DB.Models.ReservationsDateSummaryInfo
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.visibilityEx
import com.garlatro.lsc21.Extentions.toEngNoEx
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
 * A single instance keeps the dialog and its binding for the sheet that was opened last.
 */
object ManageReservationsCalendarSheet: CalendarScrollListener {
    /**
     * Also used for logging inside DayViewContainer.
     */
    val TAG = "ManageReservationsCalendarSheet"

    private var bottomSheetDialog: BottomSheetDialog? = null

    /**
     * Null whenever no sheet is open. Every method reaches the views through safe calls, so a call
     * after dismissal does nothing.
     */
    private var binding: CalendarSheetBinding? = null

    fun show(context: Context, summaryInfo: ReservationsDateSummaryInfo, reservableId: Int?) {
        // The dialog and binding are built on every call with the context that is passed.
        run {
            binding = CalendarSheetBinding.inflate(LayoutInflater.from(context))
            bottomSheetDialog = BottomSheetDialog(context)
            binding?.root?.let { bottomSheetDialog?.setContentView(it) }
            // The identity check clears the shared fields only if the dismissed dialog is still
            // the current one, so a late dismissal of an older dialog cannot null out the
            // references of a sheet opened after it.
            bottomSheetDialog?.setOnDismissListener { if (bottomSheetDialog === it) { bottomSheetDialog = null; binding = null } }
        }
        bottomSheetDialog?.show()
        setUpCalendarView()
        // Either list in the summary may be null, and init handles both cases.
        init(context, summaryInfo.ReservationsDateCountInfos, summaryInfo.AIRecordInfos, reservableId)
        setEvents(context)
    }

    private fun init(context: Context, dateCountList: List<ReservationsDateCountInfos>?,
                     recordInfoList: List<AIRecordInfos>?, reservableId: Int?) {
        binding ?.let { binding ->
            binding.numCostTv.visibilityEx = false
            binding.guideLayout.visibilityEx = false
            binding.eventsLayout.visibilityEx = false
            // The list is shown only when it has at least one record; a null or empty list leaves
            // its adapter unset.
            binding.RVAlRecords.visibilityEx = !recordInfoList.isNullOrEmpty()
            recordInfoList?.let {
                if (it.isNotEmpty()) setupRVAlRecords(context, it)
            }
            binding.calendarView.dayBinder = object : MonthDayBinder<DayViewContainer> {
                override fun create(view: View) = DayViewContainer(view, this@ManageReservationsCalendarSheet, context, reservableId)
                // Sets container.day on every bind, which the click handler relies on.
                override fun bind(container: DayViewContainer, data: CalendarDay) {
                    Log.d(TAG, "bind: dateCountList.size = " + dateCountList?.size)
                    Log.d(TAG, "bind: dateCountList[0]: " + dateCountList?.getOrNull(0)?.reservableDate.fsToFormatDateEx() + " ::: calendarDate=" + data.date)
                    container.day = data
                    val calendarDayText = container.calendarDayText
                    calendarDayText.text = data.date.dayOfMonth.toString()
                    val calendarSubText = container.calendarSubText
                    // A matching date without a count is treated as 0 reservations
                    val reservations_count = dateCountList?.firstOrNull{ it.reservableDate.fsToFormatDateEx("yyyy-MM-dd") == data.date.toString()}?.let { it.reservationsCount ?: 0 }
                    // Dates without an entry and a count of 0 leave the text blank.
                    calendarSubText.text = reservations_count?.let { if (it > 0) it.toString() else "" } ?: ""
                    Log.d(TAG, "bind: reservations_count=" + reservations_count)
                    if (data.position == DayPosition.MonthDate) {
                        calendarDayText.visibility = View.VISIBLE
                        calendarSubText.visibility = View.VISIBLE
                        // The count picks the status: an entry with count 3 shows "3" and is
                        // AVAILABLE. An entry with a null or 0 count shows blank and is RESERVED.
                        // A date with no entry shows blank and is NOT_AVAILABLE.
                        container.status = when {
                            reservations_count == null -> CalendarSheet.DayViewContainer.DAY_STATUS.NOT_AVAILABLE
                            reservations_count == 0 -> CalendarSheet.DayViewContainer.DAY_STATUS.RESERVED
                            else -> CalendarSheet.DayViewContainer.DAY_STATUS.AVAILABLE
                        }
                        // Only in-month days can get the today outline.
                        container.isToDay = container.day.date == LocalDate.now()
                    } else {
                        // Leading and trailing days from adjacent months keep their cell but hide
                        // both texts and drop the today outline.
                        container.isToDay = false
                        calendarDayText.visibility = View.INVISIBLE
                        calendarSubText.visibility = View.INVISIBLE
                    }
                }
            }
            binding.calendarView.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
                // The header view itself must be a TextView, as MonthViewContainer casts it.
                override fun create(view: View) = MonthViewContainer(view)
                override fun bind(container: MonthViewContainer, data: CalendarMonth) {
                    // The tag marks the month a header was last titled for. Its text is written
                    // when that header view is bound to a different month.
                    if (container.titlesContainer.tag != data.yearMonth) {
                        container.titlesContainer.tag = data.yearMonth
                        container.titlesContainer.text = data.yearMonth.month.getDisplayName(
                            TextStyle.SHORT,
                            Locale.getDefault()
                        ) + " " + data.yearMonth.year
                    }
                }
            }
        }
    }

    private fun setupRVAlRecords(context: Context, recordInfoList: List<AIRecordInfos>?) {
        binding?.RVAlRecords?.let { rv ->
            val mAdapter = FestivalActivtiyAdapter<AIRecordInfos>(context, rv, {})
            rv.layoutManager = LinearLayoutManager(context)
            rv.adapter = mAdapter
            mAdapter.setNData(recordInfoList as ArrayList<AIRecordInfos>)
        }
    }

    private fun setEvents(context: Context) {
        binding ?.let { binding ->
            binding.continueBtn.setOnClickListener {
                // Dismissing releases the dialog and binding; the next show builds new ones.
                bottomSheetDialog ?.dismiss()
            }

            // Both buttons only dismiss; neither passes a result back to the caller.
            binding.cancelBtn.setOnClickListener {
                bottomSheetDialog ?.dismiss()
            }
        }
    }

    /**
     * Animates the calendar to the given month. After dismissal the binding is null, so this does
     * nothing.
     */
    override fun onScrollToMonth(yearMonth: YearMonth) {
        binding ?.calendarView?.smoothScrollToMonth(yearMonth)
    }

    private fun setUpCalendarView() {
        val currentMonth = YearMonth.now()
        val startMonth = currentMonth.minusMonths(0)
        // The range runs from the current month through five months later, six months in all, and
        // starts scrolled to the current month.
        val endMonth = currentMonth.plusMonths(5)
        val daysOfWeek = daysOfWeek()
        val firstDayOfWeek = firstDayOfWeekFromLocale()
        binding ?.calendarView?.let { calendarView ->
            calendarView.setup(startMonth, endMonth, firstDayOfWeek)
            calendarView.scrollToMonth(currentMonth)
            calendarView.orientation = RecyclerView.HORIZONTAL
        }
        // Each child of the titles row must be a TextView, and there may be no more children than
        // entries in daysOfWeek, or the cast or the index throws.
        binding ?.titlesContainer?.root?.let { titlesContainer ->
            titlesContainer.children
                .map { it as TextView }
                .forEachIndexed { index, textView ->
                    textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
                }
        }
    }

    /**
     * Holds the views of one calendar cell; the binder reuses it for many days, so every property
     * is reassigned on each bind.
     */
    class DayViewContainer(view: View,
                           private val scrollListener: CalendarScrollListener,
                           val context: Context,
                           reservableId: Int?
    ) : ViewContainer(view) {
        lateinit var day: CalendarDay // Will be set when this container is bound.
        /**
         * Binding the same view three times yields the same child views each time.
         */
        val calendarDayText = CalendarDayLayoutBinding.bind(view).calendarDayText
        val calendarSubText = CalendarDayLayoutBinding.bind(view).calendarSubText
        val layout = CalendarDayLayoutBinding.bind(view).layout
        var isToDay: Boolean = false
            set(value) {
                // True draws a red-stroked background on the whole cell; false removes any
                // background.
                if (value) {
                    layout.setBackgroundResource(R.drawable.bg_req_trans_redstroke)
                } else {
                    layout.background = null
                }
                field = value
            }
        var status: CalendarSheet.DayViewContainer.DAY_STATUS? = null
            set(value) {
                // Each status sets text colors and backgrounds; a null status leaves the cell's
                // look unchanged.
                when (value) {
                    CalendarSheet.DayViewContainer.DAY_STATUS.AVAILABLE -> {
                        calendarDayText.setTextColor(Color.BLACK)
                        calendarSubText.setTextColor(Color.LTGRAY)
                        calendarDayText.background = null
                        calendarSubText.background = null
                    }
                    CalendarSheet.DayViewContainer.DAY_STATUS.RESERVED -> {
                        calendarDayText.setTextColor(Color.WHITE)
                        calendarDayText.setTextColor(Color.WHITE)
                        calendarDayText.setBackgroundResource(R.drawable.calendar_day_disabled_background)
                        calendarSubText.setBackgroundResource(R.drawable.calendar_day_disabled_background)
                    }
                    CalendarSheet.DayViewContainer.DAY_STATUS.NOT_AVAILABLE -> {
                        calendarDayText.setTextColor(Color.LTGRAY)
                        calendarSubText.setTextColor(Color.LTGRAY)
                        calendarDayText.background = null
                        calendarSubText.background = null
                    }
                    null -> {
                    }
                    else -> {}
                }
                field = value
            }

        init {
            view.setOnClickListener {
                Log.d(TAG, "day clicked! ")
                // Status stays null until the first bind, so this check keeps the lateinit day
                // from being read before it is set.
                if (status == CalendarSheet.DayViewContainer.DAY_STATUS.AVAILABLE) {
                    if (day.position == DayPosition.MonthDate) {
                        // The date is taken at the start of the day in the device's time zone and
                        // then formatted with formatDateEx and toEngNoEx for the details sheet.
                        val date = Date.from(day.date.atStartOfDay(ZoneId.systemDefault()).toInstant())
                        val dateStr = date.formatDateEx().toEngNoEx()
                        Log.d(TAG, "date: " + dateStr)
                        ReservationsSummaryDetailsSheet.show(context, dateStr, reservableId)
                    }
                }
            }
        }

    }

    class MonthViewContainer(view: View) : ViewContainer(view) {
        /**
         * The whole header view is the title, and its tag records which month it was last titled
         * for.
         */
        val titlesContainer = view as TextView
    }
}
