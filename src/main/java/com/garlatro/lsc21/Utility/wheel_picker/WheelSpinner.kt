/*
 * Shows a single wheel in a dialog for choosing one list entry and reports the choice when the
 * dialog closes. When displayName is set, a GenericWheelAdapter shows that property for each item
 * and the wheel spans the list's indices. Without it, the wheel spans the numeric range from the
 * first to the last element and has no adapter. Tapping outside, the back key and an item click
 * all close through the dismiss listener, which is the only place the callback fires.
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
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R

// Plain form for callers without a Context receiver (fragments): the context comes first.
@JvmName("showWheelSpinnerExPlain") fun <T> showWheelSpinnerEx(
    context: Context?, list: ArrayList<T>, displayedProperty: String?, title: String, initialPosition: Int = -1,
    callback: ((T?, Int) -> Unit)?
) = context.showWheelSpinnerEx(list, displayedProperty, title, initialPosition, callback)

fun <T>  Context?.showWheelSpinnerEx(
    imgList: ArrayList<T>,
    displayName:String?,
    title: String,
    currentItemIndex: Int=-1,
    callBack: ((T?,Int) -> Unit)?
) {
    // A null context shows nothing and never calls the callback.
    if (this == null)
        return
    val dialog = Dialog(this, android.R.style.Theme_Dialog)
    dialog.setCanceledOnTouchOutside(true)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.wheel_spinner)
    var lp: WindowManager.LayoutParams? = null
    var lp1: ViewGroup.LayoutParams? = null
    lp = dialog.getWindow()?.getAttributes()
    dialog.getWindow()?.setAttributes(lp)
    dialog.getWindow()?.getDecorView()?.setBackgroundResource(android.R.color.transparent)
    lp1 = dialog.findViewById<LinearLayout>(R.id.lyMsg).getLayoutParams()
    // Gives a full-width, content-high window on the transparent background set above.
    dialog.getWindow()?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )

    dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setWrapSelectorWheel(false)
    dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setWheelItemCount(9)
    dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setSelectedTextColor(R.color.black)
    dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setUnselectedTextColor(R.color.black)

    // In index mode the range is the list's indices, so 5 items give 0..4 and an empty list gives
    // 0..-1.
    if (displayName != null) {
        dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setMinValue(0)
        dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setMaxValue(imgList.size - 1)
    }
    else{
        // In value mode only the first and last elements bound the wheel, so the list must be
        // ordered: [2018, 2019, 2020] gives 2018..2020.
        if (imgList.size>0){
            dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setMinValue(imgList[0].toIntEx())
            dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setMaxValue(imgList[imgList.size-1].toIntEx())
        }
        else{
            dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setMinValue(0)
            dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setMaxValue(0)
        }
    }
    ResourcesCompat.getFont(this, R.font.sst_arabic_medium)?.let {
        dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setTypeface(
            it
        )
    }
    var sAdapter : GenericWheelAdapter<T>?=null
    if (displayName != null) {
        val wdt = dialog.findViewById<WheelPicker>(R.id.nPicker)
        sAdapter = GenericWheelAdapter(imgList, displayName, wdt)
        dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setAdapter(sAdapter)
    }


    dialog.findViewById<TextView>(R.id.tvSpnrTitle).setText(title)
    // With the button hidden, the dialog closes only by tapping outside, the back key or an item
    // click.
    dialog.findViewById<TextView>(R.id.btn).setVisibilityEx(false)
    dialog.findViewById<TextView>(R.id.btn).setOnClickListener {
        dialog.dismiss()
    }
    dialog.setOnShowListener {
        MyApp.showWaiting(false)
        // A value of -1 means no initial position, and any other value goes straight to
        // smoothScrollTo once the window is shown.
        if (currentItemIndex!=-1)
            dialog.findViewById<WheelPicker>(R.id.nPicker)!!.smoothScrollTo(currentItemIndex)
    }
    dialog.show()
    // Returning true consumes every key, not only back.
    dialog.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, _ ->
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dismiss()
        }
        true
    })
    dialog.findViewById<WheelPicker>(R.id.nPicker)!!.setOnClickItem { dialog.dismiss() }
    dialog.setOnDismissListener {
        if (sAdapter != null) {
            if (callBack != null) {
                // Both values come from the picker's selected index at dismiss time, and an empty
                // list yields a null item and index 0.
                callBack(
                    sAdapter.getSelectedItemEx(),sAdapter.getSelectedIndexEx()

                )
            }
        }
        else {
            // Erasure makes this cast unchecked, so in value mode T must be Int or the caller
            // fails when it uses the item.
            if (callBack != null) {
                // without an adapter the picker's index itself is reported as the item
                @Suppress("UNCHECKED_CAST")
                callBack(dialog.findViewById<WheelPicker>(R.id.nPicker)!!.getSelectedIndex() as T?,dialog.findViewById<WheelPicker>(R.id.nPicker)!!.getSelectedIndex())
            }
        }
    }
}
