/*
 * Shows a month calendar that marks in red the days with agendas, and lists below it the agendas
 * of a tapped day. onCreated wires everything once. A date tap loads that day's agendas into the
 * RecyclerView, and tapping a row opens CalenderDetailFragment. A month change loads that month's
 * agendas, adds their days to the shared events list and puts an EventDecorator over it. A title
 * tap opens a year/month wheel that moves the calendar. At the end the month listener is called by
 * hand, so the first month is marked like any later one.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Adapters.CalenderAdapter
import com.garlatro.lsc21.DB.Models.AGENDA
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.wheel_picker.showWheelYearMonthSpinnerEx
import com.garlatro.lsc21.activities.MainActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener
import java.util.Calendar
import java.util.Date

class CalenderFragment(_title:String):MasterFragment(){
    override var title: String = _title
    override var name: String = "CalenderFragment"
    /**
     * Days that have at least one agenda, gathered from every month loaded so far. The list only
     * grows, so days of months seen earlier stay marked.
     */
    val events:ArrayList<CalendarDay> = arrayListOf()
    /**
     * Month now shown, kept so the year/month wheel opens on it; its year and month are 1-based as
     * CalendarDay gives them.
     */
    var currentMonth: CalendarDay = CalendarDay.today()
    /**
     * Guards onCreated so listeners and decorators are set up only once per instance.
     */
    var isLoaded = false

    // The system re-creates a fragment through a constructor without arguments.
    constructor() : this("")

    override fun onCreated(){
        if(isLoaded){return}
        isLoaded = true

        val currentCalender = Calendar.getInstance()
        val firstDayOfTheMonth = currentCalender.time
        currentCalender.add(Calendar.MONTH, 0)
        currentCalender.set(Calendar.DAY_OF_MONTH,
            currentCalender.getActualMinimum(Calendar.DAY_OF_MONTH))
        val startDate = currentCalender.time
        currentCalender.set(
            Calendar.DAY_OF_MONTH,
            currentCalender.getActualMaximum(Calendar.DAY_OF_MONTH))
        val endDate = currentCalender.time
        // Clears decorators left on the view, so at start only one EventDecorator over events is
        // in place.
        requireView().findViewById<MaterialCalendarView>(R.id.clvCalender).removeDecorators()
        requireView().findViewById<MaterialCalendarView>(R.id.clvCalender).addDecorator(EventDecorator(Color.RED, events))

        requireView().findViewById<RecyclerView>(R.id.rvCalender).layoutManager = LinearLayoutManager(requireContext())
        // Set by the date listener before each day query and read back as both ends of that query.
        var selected_date:Date? = null
        requireView().findViewById<MaterialCalendarView>(R.id.clvCalender).setOnDateChangedListener(OnDateSelectedListener { widget, date, selected ->
            val calendar: Calendar = Calendar.getInstance()
            // CalendarDay months are 1-based and Calendar.MONTH is 0-based, so CalendarDay month 3
            // (March) becomes Calendar month 2.
            calendar.set(Calendar.DAY_OF_MONTH, date.day)
            calendar.set(Calendar.MONTH, date.month-1)
            calendar.set(Calendar.YEAR, date.year)
            // Hour, minute and second are zeroed so the day query starts at the beginning of the
            // picked day.
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            selected_date = calendar.time
            val strActivityDate = calendar.time.toServerFormatDateEx().toEngNoEx()
            // The picked day's agendas are listed under the calendar; a tap opens one in full.
            AGENDA.get(selected_date!!, selected_date!!) { status, _, list ->
                // A reply that comes after the screen has closed has no list to fill.
                if (status && view != null) requireView().findViewById<RecyclerView>(R.id.rvCalender).adapter =
                    CalenderAdapter(requireContext(), requireView().findViewById(R.id.rvCalender), ArrayList(list ?: listOf())) { title, agenda ->
                        MainActivity.replaceFragment(CalenderDetailFragment(title.toStringEx(), agenda))
                    }
            }
        })
        // Builds the query range for the month of date. The start is date's own day, and the end
        // is the last day of that month plus one, which is the first of the next month. For a
        // non-leap February starting on day 1, the start is Feb 1 and the end is Feb 28 plus one
        // day, so Mar 1. The hours are not reset, so both ends keep the current time of day.
        val onMonthChanged = OnMonthChangedListener { widget, date ->
            currentMonth = date
            val currentCalender = Calendar.getInstance()
            currentCalender.add(Calendar.MONTH, 0)
            currentCalender.set(Calendar.DAY_OF_MONTH, date.day)
            currentCalender.set(Calendar.MONTH, date.month-1)
            currentCalender.set(Calendar.YEAR, date.year)
            val startDate = currentCalender.time
            currentCalender.set(
                Calendar.DAY_OF_MONTH,
                currentCalender.getActualMaximum(Calendar.DAY_OF_MONTH))
            currentCalender.add(Calendar.DATE, 1)
            val endDate = currentCalender.time
            // Load the agendas of the shown month and mark their days
            AGENDA.get(
                startDate,
                endDate
            ) { status: Boolean, message: String?, list: List<AGENDA>? ->
                if(status){
                    // Each agenda date is turned back into a 1-based CalendarDay; January,
                    // Calendar.MONTH 0, gives month 1. A day is added once per agenda and again
                    // each time its month reloads, so events can hold duplicates.
                    for(agenda in list!!){
                        val cl = Calendar.getInstance()
                        cl.time = agenda.activity_date_dat
                        val day = cl.get(Calendar.DAY_OF_MONTH)
                        val month = cl.get(Calendar.MONTH)+1
                        val year = cl.get(Calendar.YEAR)
                        val d = CalendarDay.from(year, month, day)
                        events.add(d)
                    }
                    // Each successful load adds one more decorator over the same events list; a
                    // reply that comes after the screen has closed only keeps the days.
                    view?.findViewById<MaterialCalendarView>(R.id.clvCalender)?.addDecorator(EventDecorator(Color.RED, events))

                }
            }
        }
        requireView().findViewById<MaterialCalendarView>(R.id.clvCalender).setOnMonthChangedListener(onMonthChanged)
        requireView().findViewById<MaterialCalendarView>(R.id.clvCalender).setOnTitleClickListener() {

            // The wheel opens on currentMonth. A pick moves the calendar to the first day of the
            // chosen month.
            requireContext().showWheelYearMonthSpinnerEx(
                getString(R.string.str_select_year_month),
                currentMonth?.year.toIntEx(),
                currentMonth?.month.toIntEx()
            ) { year: Int, month: Int ->
                val day = CalendarDay.from(year, month, 1)
                requireView().findViewById<MaterialCalendarView>(R.id.clvCalender).currentDate=day
                }
        }
        requireView().findViewById<MaterialCalendarView>(R.id.clvCalender).selectedDate=CalendarDay.today()
        // The month on show at the start is loaded and marked as each later one is.
        onMonthChanged.onMonthChanged(requireView().findViewById(R.id.clvCalender), CalendarDay.from(currentMonth.year, currentMonth.month, 1))
    }

    override fun onStop() {
        super.onStop()
    }
    /**
     * Inflates the layout whose views onCreated looks up through requireView().
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_calender, container, false    )

    }


}
