/*
 * Feeds a WheelPicker from any list and shows, for each row, the item property whose name equals
 * displayName, which it reads through Kotlin reflection. The picker asks getValue for rows by
 * position. The selected index and item are then read back from the picker passed in, not from the
 * adapter.
 */
package com.garlatro.lsc21.Utility.wheel_picker

import kotlin.reflect.full.memberProperties

class GenericWheelAdapter<T>(
    val data: ArrayList<T>,
    val displayName: String,
    val wp: WheelPicker
) : WheelAdapter() {
    var _selectedIndex=0
    /**
     * Returns "" when the position is outside 0..size-1 or no property matches, and a null element
     * throws at the !! assertion.
     */
    override fun getValue(position: Int): String {
        if (position >= 0 && position <= data.size - 1){
            _selectedIndex = position
            if (data.size > 0) {
                val item = data[_selectedIndex]!!
                // show the value of the item's property named by displayName
                for (prop in item::class.memberProperties) {
                    if (prop.name == displayName) {
                        return prop.getter.call(item).toString()
                    }
                }
            }
        }
        return ""
    }

    override fun getMinValidIndex(): Int? {
        return 0
    }

    override fun getMaxValidIndex(): Int? {
        // An empty list gives -1, which is below the minimum of 0.
        return data.size - 1
    }

    override fun getPosition(vale: String): Int {
        return 0
    }

    override fun getTextWithMaximumLength(): String {
        return "                            "
    }

    fun getSelectedIndexEx(): Int {
        if (data.size > 0)
            return wp.getSelectedIndex()
        else
            return 0
    }

    fun getSelectedItemEx(): T? {
        if (data.size > 0)
            return data[wp.getSelectedIndex()]
        else
            return null
    }

}
