package com.garlatro.lsc21.Utility

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the whole resulting text is a whole number from min to max
 * (inclusive), e.g. judge points from 0 to the item's max_points. An empty result is allowed so
 * the field can be cleared; text that is not a number, or out of range, is rejected.
 */
class InputFilterMinMax(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end).toString() +
                dest.subSequence(dend, dest.length).toString()
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return ""
        val low = minOf(min, max)
        val high = maxOf(min, max)
        return if (value in low..high) null else ""
    }
}
