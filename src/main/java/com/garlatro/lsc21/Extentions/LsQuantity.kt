/*
 * Keeps an integer quantity in a TextView between a minimum and a maximum, and wires increment and
 * decrement views to step it by one. incDecEx must run first to bind the view. setMax and setMin
 * then clamp the shown value and change the bounds, which the click listeners read each time they
 * fire.
 */
package com.garlatro.lsc21.Extentions

import android.view.View
import android.widget.TextView

class LsQuantity {

    var _txt: TextView? = null

    var QuantityMaxValue = 1000
    var minValue = 1


    /**
     * Missing or empty text counts as 1; any other text is parsed directly.
     */
    fun get(): Int {
        val x = _txt.getTextEx()
            if (x == null || x.isEmpty()) return 1
              else return _txt.getTextEx()!!.toInt()

        }


    fun setMax(maxValue: Int){
        if (_txt != null) {
            if (_txt.getTextEx().toIntEx() > maxValue) {
                _txt?.setTextEx(maxValue.toStringEx())
            }
        }
        QuantityMaxValue = maxValue
    }

    fun setMin(_minValue: Int){
        if (_txt != null) {
            if (_txt.getTextEx().toIntEx() < _minValue) {
                _txt?.setTextEx(_minValue.toStringEx())
            }
        }
        minValue = _minValue
    }

    fun incDecEx(txt: TextView?, inc: View?, dec: View?, maxValue: Int? = null, defaultValue: Int? = null , callback: ((oldValue: Int, newValue: Int) -> Unit)?) {
        _txt = txt

        // The default is written before the null check, so it is set even when inc or dec is
        // missing.
        if(defaultValue != null) _txt.setTextEx(defaultValue.toStringEx())
        if(txt == null || inc == null || dec == null) return

        if (maxValue != null){
            QuantityMaxValue = maxValue
        } else {
            QuantityMaxValue = 5000
        }

        inc.setOnClickListenerEx {
            val crrVal = txt.getTextEx()!!.toIntEx()
            // With a maximum of 5 and text 5, the click does nothing and no callback runs.
            if(crrVal + 1 > QuantityMaxValue) return@setOnClickListenerEx
            txt.setTextEx((crrVal + 1).toStringEx())
            callback?.invoke(crrVal, crrVal + 1)
        }
        dec.setOnClickListenerEx {
            val crrVal = txt.getTextEx()!!.toIntEx()
            // With minValue 1 and text 1, decrement leaves the value unchanged.
            if(crrVal > minValue) {
                txt.setTextEx((crrVal - 1).toStringEx())
                callback?.invoke(crrVal, crrVal - 1)
            }
        }
    }
}
