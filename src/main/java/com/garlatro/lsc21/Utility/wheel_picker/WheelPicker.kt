/*
 * Clamps an Int into min..max, so 15.clamp(0, 11) gives 11.
 */
package com.garlatro.lsc21.Utility.wheel_picker

fun Int.clamp(min: Int, max: Int): Int {
    return when {
        this < min -> min
        this > max -> max
        else -> this
    }
}
