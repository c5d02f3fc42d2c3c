/*
 * Spreads the items round-robin across the containers. Each container that gets at least one item
 * receives two inflated views and an AnimateViewAsCube built over them, using that container's
 * delay and duration. The cube is stored back on the container object so that pause and resume can
 * reach it. Containers left without items get no cube, and the null-safe calls skip them.
 */
package com.garlatro.lsc21.Utility

import android.view.LayoutInflater
import android.view.View
import com.garlatro.lsc21.Extentions.toIntEx

class CountersAnimate<T>(
    var counters: ArrayList<T>? = null,
    var counterAnimateObjs: ArrayList<CounterAnimateObj<T>>,
    var layoutId: Int,
    var onBindData: (T, View) -> Unit

) {

    init {
        // Distribute the counters round-robin over the containers
        var crr = 0
        counters?.forEach {
            // With 5 items and 2 containers, items 0, 2 and 4 go to container 0, and items 1 and 3
            // go to container 1.
            val index = crr % counterAnimateObjs.size
            if (counterAnimateObjs[index].counters == null) {
                counterAnimateObjs[index].counters =  ArrayList<T>()
            }
            counterAnimateObjs[index].counters?.add(it)
            crr++
        }
        counterAnimateObjs.forEach {
            if (it.counters != null&&it.counters?.size.toIntEx()!=0) {
                val layoutContainer1Individual =
                    LayoutInflater.from(it.ly.context).inflate(layoutId, it.ly, false)
                // The first view starts turned 90 degrees about the X axis, while the second keeps
                // its default flat rotation.
                layoutContainer1Individual.rotationX = 90f
                it.ly.addView(layoutContainer1Individual)
                val layoutContainer12 =
                    LayoutInflater.from(it.ly.context).inflate(layoutId, it.ly, false)

                it.ly.addView(layoutContainer12)



                val cube = AnimateViewAsCube(
                    it.counters ?: ArrayList(),

                    layoutContainer1Individual, layoutContainer12,
                    it.delay, it.duration
                ) { vi, o ->

                    onBindData(o, vi)
                }
                it.counterAnimate = cube

            }
        }
    }



    fun pause() {
        counterAnimateObjs.forEach {
            it.counterAnimate?.pause()
        }
    }
    fun resume() {
        counterAnimateObjs.forEach {
            it.counterAnimate?.resume()
        }
    }


}
