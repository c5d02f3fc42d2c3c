/*
 * Shows a modal date picker built from the calender_custom layout, with a month calendar and a
 * year wheel, and hands the chosen day, at midnight, to a callback. The Context and plain
 * overloads all lead to showCalenderDialogEx, passing "now" or null as one bound. Inside the
 * dialog, one local CalendarDay, selectedDateD, holds the current choice. The date listener and
 * the year wheel write it, the title click and the Done button read it, and selectedChange redraws
 * the header each time it changes. Clicking the title swaps the calendar for the year wheel, and
 * picking a year swaps them back.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.visibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toLongEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.Utility.wheel_picker.WheelPicker
import com.google.android.material.card.MaterialCardView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

    /**
     * Indexed directly by Calendar.DAY_OF_WEEK values, which run from 1 for Sunday to 7, so
     * element 0 is not read here.
     */
    var days = DateFormatSymbols.getInstance(Locale.getDefault()).weekdays
    /**
     * Indexed by Calendar.MONTH, which is 0-based, so January is read from element 0.
     */
    var months =
        DateFormatSymbols.getInstance(Locale.getDefault()).months// it wil return those according to locale

/**
 * Writes the year, the month name and "weekday , day" into the header. CalendarDay months are
 * 1-based and Calendar's are 0-based, so a CalendarDay month of 3 is stored as 2 and shows
 * months[2].
 */
fun selectedChange(dialog: Dialog,date: CalendarDay,year: Int? = null) {
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.DAY_OF_MONTH, date.day)
    calendar.set(Calendar.MONTH, date.month - 1)
    calendar.set(Calendar.YEAR, date.year)
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    // Reading DAY_OF_WEEK only after day, month and year are all set makes the weekday match that
    // date.
    val dd = calendar[Calendar.DAY_OF_WEEK]
    val mMonth: Int = calendar[Calendar.MONTH]
    dialog.findViewById<TextView>(R.id.tvYear).setTextEx(date.year.toStringEx())
    dialog.findViewById<TextView>(R.id.tvMonth).setTextEx(months[mMonth])
    dialog.findViewById<TextView>(R.id.tvDayNameValue)
        .setTextEx(days[dd] + " , " + calendar[Calendar.DAY_OF_MONTH])
}
// Plain forms for callers without a Context receiver (fragments): the context comes first.
@JvmName("showCalenderMaxNowDialogExPlain") fun showCalenderMaxNowDialogEx(context: Context?, date: Date?, onResClender: ((date: Date) -> Unit)?) = context.showCalenderMaxNowDialogEx(date, onResClender)
@JvmName("showCalenderDialogExPlain") fun showCalenderDialogEx(context: Context?, date: Date?, minDate: Date?, maxDate: Date?, onSelect: ((date: Date) -> Unit)?) = context.showCalenderDialogEx(date, minDate, maxDate, onSelect)
/**
 * Caps the picker at the current moment, so no future day can be chosen.
 */
fun Context?.showCalenderMaxNowDialogEx(date: Date?, callBack : ((date: Date)->Unit)? ){
    showCalenderDialogEx(date, null, Calendar.getInstance().time, callBack)
}
/**
 * manDate acts as the upper bound. No lower bound is passed.
 */
fun Context?.showCalenderMaxDialogEx(date: Date?, manDate: Date?, callBack: ((date: Date)->Unit)? ){
    showCalenderDialogEx(date, null, manDate, callBack)
}
/**
 * The current moment becomes the lower bound, so no past day can be chosen.
 */
fun Context?.showCalenderMinNowDialogEx(date: Date?, maxDate: Date?, callBack: ((date: Date)->Unit)? ){
    showCalenderDialogEx(date, Calendar.getInstance().time, maxDate, callBack)
}
fun Context?.showCalenderMinDialogEx(date: Date?, minDate: Date?, callBack : ((date: Date)->Unit)? ){
    showCalenderDialogEx(date, minDate, null, callBack)
}

/**
 * With a null context this logs and returns without showing anything. The date, when given, is
 * clamped into minDate..maxDate before it is shown.
 */
fun Context?.showCalenderDialogEx(date: Date?,minDate: Date?,maxDate: Date?, callBack : ((date: Date)->Unit)? ) {
    Log.d(TAG, "showCalenderDialogEx: start: date=$date, minDate=$minDate, maxDate=$maxDate")
    if (this == null) return
    val mc = Calendar.getInstance()
    mc.set(Calendar.YEAR, mc[Calendar.YEAR] - 100)
    mc.set(Calendar.MONTH, 0)
    mc.set(Calendar.DATE,1)

    val vc = Calendar.getInstance()
    if (date != null)  vc.time = date

    // A start date before minDate is raised to minDate. If minDate is after maxDate, the later
    // maxDate check wins.
    if (minDate != null) {
        mc.time = minDate
        if (vc.time.toLongEx() < minDate.time)
            vc.time = minDate
    }

    val xc = Calendar.getInstance()
    xc.set(Calendar.YEAR, xc[Calendar.YEAR] + 50)
    xc.set(Calendar.MONTH, 0)
    xc.set(Calendar.DATE,1)

    if (maxDate != null) {
        xc.time = maxDate
        if (vc.time.toLongEx() > maxDate.time)
            vc.time = maxDate
    }

    // Not cancelable at first, so Back and outside taps are left to the handlers set near the end.
    val dialog = Dialog(this, android.R.style.Theme_Dialog)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCancelable(false)

    dialog.setContentView(R.layout.calender_custom)
    // A transparent window background leaves the card in the layout as the visible shape. The
    // setLayout call that follows stretches the dialog to full width.
    dialog.window?.decorView?.setBackgroundResource(android.R.color.transparent)
    val layoutParams: ViewGroup.LayoutParams = dialog.findViewById<MaterialCardView>(R.id.lyMsg).layoutParams
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    // Captured and reassigned by the listeners below, so Done always returns the latest pick.
    var selectedDateD: CalendarDay
    // Without a date the dialog opens on today.
    if (date == null) {
        selectedDateD = CalendarDay.today()
    } else {
        val selectedDateCal = Calendar.getInstance()
        selectedDateCal.time = vc.time
        // Adds 1 to Calendar's 0-based month to build the 1-based CalendarDay.
        selectedDateD =
            CalendarDay.from(
            selectedDateCal[Calendar.YEAR],
            selectedDateCal[Calendar.MONTH] + 1,
            selectedDateCal[Calendar.DAY_OF_MONTH]
        )
    }
    selectedChange(dialog,selectedDateD)
    dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender).selectedDate = selectedDateD
    dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender).currentDate = selectedDateD

    // Bounds set on this editor reach the calendar only when commit() runs.
    val monthCalender = dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender).state().edit()
    if (minDate != null){
        val tmpSelectedDateCal = Calendar.getInstance()
        tmpSelectedDateCal.time = minDate
        val minDay: CalendarDay =
            CalendarDay.from(
            tmpSelectedDateCal[Calendar.YEAR],
            tmpSelectedDateCal[Calendar.MONTH] + 1,
            tmpSelectedDateCal[Calendar.DAY_OF_MONTH]
        )
        monthCalender.setMinimumDate(minDay)
        // Also limits the year wheel to the minimum's year.
        dialog.findViewById<WheelPicker>(R.id.nPickerYear).minValue = minDay.year
    }
    if (maxDate != null) {
        val tmpSelectedDateCal = Calendar.getInstance()
        tmpSelectedDateCal.time = maxDate
        val maxDay: CalendarDay =
            CalendarDay.from(
            tmpSelectedDateCal[Calendar.YEAR],
            tmpSelectedDateCal[Calendar.MONTH] + 1,
            tmpSelectedDateCal[Calendar.DAY_OF_MONTH]
        )
        monthCalender.setMaximumDate(maxDay)
        // Also limits the year wheel to the maximum's year.
        dialog.findViewById<WheelPicker>(R.id.nPickerYear).maxValue = maxDay.year
    }
    monthCalender.commit()

    // Each tap updates the header and becomes the value Done returns.
    dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender)
        .setOnDateChangedListener(OnDateSelectedListener { widget, date, selected ->
        selectedChange(dialog,date)
            selectedDateD = date
    })

    // Title click switches from the month view to the year picker
    dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender).setOnTitleClickListener { view ->
        dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender).visibilityEx = false
        dialog.findViewById<MaterialCardView>(R.id.cvYearMonthSelector).visibilityEx = true
        // Opens the wheel at the year now selected.
        dialog.findViewById<WheelPicker>(R.id.nPickerYear).scrollToValue("${selectedDateD.year}")
        selectedDateD.year
    }
    dialog.findViewById<WheelPicker>(R.id.nPickerYear).setOnClickItem {
        // Changing the year keeps the selected month and day; 29 February becomes the 28th in a
        // year that has none.
        val year = dialog.findViewById<WheelPicker>(R.id.nPickerYear).currentItem.toIntEx()
        // The Calendar is cleared and set to day 1 of the target month, and getActualMaximum gives
        // that month's length. For example, day 31 in month 4 (April) becomes 30.
        val tmpDate: CalendarDay = CalendarDay.from(
            year,
            selectedDateD.month,
            minOf(selectedDateD.day, Calendar.getInstance().apply { clear(); set(year, selectedDateD.month - 1, 1) }.getActualMaximum(Calendar.DAY_OF_MONTH))
        )
        dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender).selectedDate = tmpDate
        dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender).currentDate = tmpDate
        selectedChange(dialog,tmpDate)
        selectedDateD = tmpDate
        dialog.findViewById<MaterialCalendarView>(R.id.clvDCalender).visibilityEx = true
        dialog.findViewById<MaterialCardView>(R.id.cvYearMonthSelector).visibilityEx = false
    }
    // Builds a Date from the selected day with hour, minute and second set to 0, passes it to the
    // callback if one is given, and closes the dialog.
    dialog.findViewById<TextView>(R.id.tvDone).setOnClickListenerEx {
        if (callBack != null)
            callBack.invoke(Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, selectedDateD.day)
                set(Calendar.MONTH, selectedDateD.month - 1)
                set(Calendar.YEAR, selectedDateD.year)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }.time)
        dialog.dismiss()
    }
    // Closes the dialog without calling the callback.
    dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListenerEx {
        dialog.dismiss()
    }

    dialog.setCanceledOnTouchOutside(true)
    // Returning true consumes every key event. Back closes the dialog without a result, and other
    // keys do nothing.
    dialog.setOnKeyListener { di, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        true
    }

    dialog.show()
}
