package com.garlatro.lsc21.Utility.wheel_picker

/**
 * Old and new values arrive as display strings, not indexes.
 */
interface OnValueChangeListener {
    /**
     * Callback invoked while the wheel value has been changed.
     *
     * @param picker The WheelPicker associated with this listener.
     * @param oldVal The previous value.
     * @param newVal The current value.
     */
    fun onValueChange(picker: WheelPicker, oldVal: String, newVal: String)
}
