/*
 * Holds one animated container's settings: its start delay, its duration, the counters assigned to
 * it and the cube animation built over them.
 */
package com.garlatro.lsc21.Utility

import android.view.ViewGroup

class CounterAnimateObj<T>(var delay: Long,
                           var ly: ViewGroup,
                           var duration: Long = 3000,
                           var counters: ArrayList<T>? = null,
                                var counterAnimate: AnimateViewAsCube<T>? =
                           null
)
