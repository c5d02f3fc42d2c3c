/*
 * Supplies locale month names to a wheel, wrapping positions one cycle past either end. It works
 * out the selected month from the last position getValue was asked for.
 */
package com.garlatro.lsc21.Utility.wheel_picker

import java.text.DateFormatSymbols
import kotlin.math.ceil

class MonthAdapter(val wheelItemCount: Int) : WheelAdapter() {

    /**
     * DateFormatSymbols gives a trailing empty name for Gregorian calendars, so filtering leaves
     * 12.
     */
    private val months = DateFormatSymbols.getInstance().months.filter { it.isNotEmpty() }.toTypedArray()

    val minIndex
        get() = 0

    val maxIndex
        get() = size - 1

    var _selectedIndex=0
    override fun getValue(position: Int): String {
        _selectedIndex = position
        // With 12 months, position -1 maps to months[11] and position 12 maps to months[0].
        return if (position in minIndex..maxIndex) {
            months[position]
        } else if (position<=maxIndex) months[position + size]
        else if (position>=minIndex) months[position - size]
        else ""
    }

    override fun getPosition(vale: String): Int {
        // An unknown name makes indexOf return -1, which clamps to 0.
        return months.indexOf(vale).clamp(minIndex, maxIndex)
    }

    override fun getTextWithMaximumLength(): String {
        return months.maxByOrNull { it.length } ?: ""
    }

    override fun getSize(): Int {
        return months.size
    }
    fun getSelectedIndexEx():Int {
        if (months.size>0){
            // Steps back ceil(wheelItemCount / 2) from the last requested position: with 7 rows
            // that is 4, so position 2 gives -2, which wraps to 10.
            var posn = (_selectedIndex - ceil((wheelItemCount / 2.0f)).toInt())
            if (posn<0) {
                posn = (months.size + posn) % months.size
            }
            else {
                posn = posn % months.size
            }
            while(posn<0){
                posn = (months.size + posn) % months.size
            }
            return posn
        }
        else
            return 0
    }
}
