/*
 * Labeled radio button built from an inflated layout. The label text comes from a RadioBtn
 * styleable attribute at construction, and label and isChecked read and write the inner views
 * directly, with no stored state. A callback registered with listenToCheckedTrueEvent runs each
 * time the inner button becomes checked, whether by tap or by setting isChecked.
 */
package com.garlatro.lsc21.custom_components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.garlatro.lsc21.Extentions.getTextEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.databinding.ComponentRadiobtnBinding
import com.garlatro.lsc21.getTAG

class RadioBtn (context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * variables
     */
    private var binding: ComponentRadiobtnBinding? = null
    /**
     * Set only through listenToCheckedTrueEvent. The check listener tests isInitialized, so a
     * state change before registration is ignored.
     */
    private lateinit var listener: () -> Unit

    /**
     * Styleable index of the label. It is declared above the init block, so it already holds its
     * value when init reads it.
     */
    var index0 : Int = 0

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Inflates before reading the attribute so that binding exists when the label setter below
        // writes to the view. In the other order the label would be dropped.
        initUI()
        val arr: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.RadioBtn)
        val itemLabel = arr.getString(index0)
        arr.recycle()
        this.label = itemLabel ?: ""
        Log.d(getTAG(), "init: itemLabel:" + itemLabel)
    }

    private fun initUI() {
        val view = View.inflate(context, R.layout.component_radiobtn, this)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding = ComponentRadiobtnBinding.bind(view)
        binding?.rbtn?.setOnCheckedChangeListener { _, isSelected ->
            if (isSelected && ::listener.isInitialized) {
                listener()
            }
        }
    }

    fun listenToCheckedTrueEvent(listener: () -> Unit) {
        this.listener = listener
    }

    /**
     * No backing field: the label lives in the text view, and reads return an empty string if the
     * binding is missing.
     */
    var label: String
        get() = binding?.label?.getTextEx()?: ""
        set(value) {
            binding?.label?.setTextEx(value)
            Log.d(getTAG(), "label-value: ${value.toString()}")
        }

    var isChecked: Boolean
        get() = binding?.rbtn?.isChecked ?: false
        set(value) {
            binding?.rbtn?.isChecked = value
        }

}
