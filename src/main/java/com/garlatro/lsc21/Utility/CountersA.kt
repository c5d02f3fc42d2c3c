/*
 * Inflates count container layouts into the parent, each with its own start delay, and hands them
 * with the data to CountersAnimate. CountersAnimate splits the data across the containers and runs
 * their animations, and pause and resume are passed on to it.
 */
package com.garlatro.lsc21.Utility

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.Extentions.toLongEx

class CountersA<T> (
    parentLayOut: ViewGroup,
    counterinfos: ArrayList<T>,
    count:Int,
    mainlayoutId:Int,
    layoutId:Int,
    delay:Int=250,
    duration: Long=3000,

    onBindData: (T, View) -> Unit
) {
    var countersAnimate:CountersAnimate<T>?=null
    init {
        val counterAnimateObjs = ArrayList<CounterAnimateObj<T>>()

        for (i in 0 until count) {
            val layoutContainer1 =
                LayoutInflater.from(parentLayOut.context).inflate(mainlayoutId, parentLayOut, false) as ViewGroup
            // Container i starts i*delay ms late. With delay 250, the third container (i=2) waits
            // 500 ms.
            counterAnimateObjs.add(CounterAnimateObj((i * delay).toLongEx(), layoutContainer1, duration))
            parentLayOut.addView(layoutContainer1)

        }
        // Built once, over all count containers.
        countersAnimate =
            CountersAnimate(counterinfos, counterAnimateObjs, layoutId, onBindData)

    }

    fun pause() {
        countersAnimate?.pause()
    }
    fun resume() {
        countersAnimate?.resume()
    }


}
