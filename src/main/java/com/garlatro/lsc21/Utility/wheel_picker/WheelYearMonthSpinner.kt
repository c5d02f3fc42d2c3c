/*
 * Shows a dialog with a year wheel and a month wheel. When the button is clicked, it passes the
 * chosen year and a 1-based month to the callback. The month wheel uses a MonthAdapter that works
 * out its selected index from its last requested position, while the year wheel is read through
 * getCurrentItem. The initial selections are applied after show() by scrolling each wheel.
 */
package com.garlatro.lsc21.Utility.wheel_picker

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R

fun Context?.showWheelYearMonthSpinnerEx(
    title: String,
    selectedYear:Int=-1,
    selectedMonth:Int=-1,
    callBack: ((Int,Int) -> Unit)?
) {
    if (this == null)
        return
        val dialog = Dialog(this, android.R.style.Theme_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back dismisses through the key listener below, so only the button reports a selection
        // and other ways of closing never call the callback.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.wheel_year_month_spinner)
        var lp: WindowManager.LayoutParams? = null
        var lp1: ViewGroup.LayoutParams? = null
        lp = dialog.getWindow()?.getAttributes()
        dialog.getWindow()?.setAttributes(lp)
        dialog.getWindow()?.getDecorView()?.setBackgroundResource(android.R.color.transparent)
        lp1 = dialog.findViewById<LinearLayout>(R.id.lyMsg).getLayoutParams()
        dialog.getWindow()?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialog.findViewById<WheelPicker>(R.id.nPickerYear)!!.setUnselectedTextColor(R.color.black)
        ResourcesCompat.getFont(this, R.font.sst_arabic_medium)?.let {
            dialog.findViewById<WheelPicker>(R.id.nPickerYear)!!.setTypeface(
                it
            )
        }
        // getSelectedIndexEx subtracts ceil(7 / 2) = 4 from the last requested position, so the
        // month it reports depends on this count.
        val adapter = MonthAdapter(7)
        dialog.findViewById<WheelPicker>(R.id.nPickerMonth)!!.setUnselectedTextColor(R.color.black)
        ResourcesCompat.getFont(this, R.font.sst_arabic_medium)?.let {
            dialog.findViewById<WheelPicker>(R.id.nPickerMonth)!!.setTypeface(
                it
            )
        }

        val wdt = dialog.findViewById<WheelPicker>(R.id.nPickerMonth)
        wdt!!.setAdapter(adapter)
        dialog.findViewById<TextView>(R.id.tvSpnrTitle).setText(title)
        dialog.findViewById<TextView>(R.id.btn).setOnClickListener {
            dialog.dismiss()
            if (callBack!=null) {
                // The month is the 0-based index plus one, so January arrives as 1.
                callBack(dialog.findViewById<WheelPicker>(R.id.nPickerYear)!!.getCurrentItem().toIntEx(),adapter.getSelectedIndexEx() + 1)
            }
        }
        dialog.setOnShowListener {
            MyApp.showWaiting(false)
        }
        dialog.show()
        dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
            if(keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            true
        })
        if (selectedYear!=-1){
            dialog.findViewById<WheelPicker>(R.id.nPickerYear)!!.getMinValue().toIntEx()
            // The year value itself is passed as the scroll target.
            dialog.findViewById<WheelPicker>(R.id.nPickerYear)!!.scrollTo(selectedYear)
        }
        if (selectedMonth!=-1){
            // selectedMonth is 1-based. getValue(selectedMonth - 1) also sets the adapter's
            // _selectedIndex to that index, and getSelectedIndexEx reads it until the wheel
            // requests other positions.
            dialog.findViewById<WheelPicker>(R.id.nPickerMonth)!!.scrollToValue(adapter.getValue(selectedMonth-1))
        }

}
