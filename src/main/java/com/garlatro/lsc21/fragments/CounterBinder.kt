/*
 * Binds one counter row: the value text takes the counter's own colour, and the title fills a
 * second TextView.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garlatro.lsc21.DB.Models.CounterInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toStringEx

object CounterBinder : (CounterInfo, View) -> Unit {
    override fun invoke(obj: CounterInfo, vi: View) {
        vi.findViewById<TextView>(R.id.tvCounter10Count).also {
            it.setTextEx(obj.counter_value.toStringEx())
            // Color.parseColor throws IllegalArgumentException on an unrecognised colour string,
            // so a bad counter_colour stops the bind.
            it.setTextColor(Color.parseColor(obj.counter_colour.toStringEx()))
        }
        vi.findViewById<TextView>(R.id.tvCounter10Text).also {
            it.setTextEx(obj.counter_title.toStringEx())
        }
    }
}
