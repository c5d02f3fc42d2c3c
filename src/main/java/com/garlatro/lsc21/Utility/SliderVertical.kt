/*
 * Lays out a list of views as a vertical stack and lets the user fling the front card to the top.
 * The constructor spaces the views vertically, scales and raises each one in list order, and
 * attaches a touch listener to the last view only. A fast vertical release animates every view
 * down one slot and moves the last view to the top. The list is then rotated in place and a new
 * instance is built on it, which re-applies the layout and the listener.
 */
package com.garlatro.lsc21.Utility

import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import java.util.ArrayList

import kotlin.math.abs

class SliderVertical(var prefix: Float,var maxH: Float,var lst: ArrayList<View>){
    var rYDelta = 0
    var rmtop = 0
    /**
     * One tracker serves all gestures; it gets samples only on ACTION_MOVE and is cleared only on
     * ACTION_CANCEL.
     */
    var velocity = VelocityTracker.obtain()
    init {
        // With 3 views: scaleX is 0.8, 0.9, 1.0; translationZ is 500, 1000, 1500; translationY is
        // prefix, prefix+maxH, prefix+2*maxH.
        for (i in 0 until lst.size) {
            lst[i]
                .animate()
                .scaleX((1 - (lst.size - 1 - i) * 0.1).toFloat())
                .setDuration(0)
                .start()
            lst[i]
                .animate()
                .translationZ((i + 1) * 500.0f)
                .translationY(prefix + maxH * i)
                .setDuration(1)
        }
        // The last view has the highest Z, so it is the front card and the only one that takes
        // touches.
        lst[lst.size - 1]?.setOnTouchListener(onTouchListener())
    }
    fun onTouchListener():View.OnTouchListener{
        return View.OnTouchListener { view, event ->
            var Y = event.rawY.toInt()
            val pointerId = event.getPointerId(event.actionIndex)

            when (event.action and MotionEvent.ACTION_MASK) {
                // TOUCH DOWN
                MotionEvent.ACTION_DOWN -> {
                    val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams

                    rYDelta = Y - layoutParams.topMargin
                    view.y
                }

                MotionEvent.ACTION_UP -> {
                    val xV = velocity.xVelocity
                    val yV = velocity.getYVelocity(pointerId)
                    Log.e("000000","X velocity: $xV")
                    Log.e("000000","Y velocity: $yV")
                    // computeCurrentVelocity(1000) gives pixels per second, so this threshold is
                    // 1000 px/s in either direction.
                    if (abs(yV) > 1000) {
                        // Touches on the moving card are ignored; the new instance built below
                        // attaches a listener to the new last view.
                        lst[lst.size - 1]?.setOnTouchListener { _, _ ->  false }
                        for(i in 0 until lst.size - 1){
                            lst[i]
                                ?.animate()
                                ?.translationY(prefix + maxH * (i + 1))
                                ?.translationZ(500.0f * (i + 1))
                                ?.scaleX((1 - (lst.size - 1 - i - 1) * 0.1).toFloat())
                                ?.setDuration(500)
                                ?.start()
                        }
                        lst[lst.size - 1]
                            .animate()
                            .translationY(prefix)
                            .translationZ(0.0f)
                            .scaleX((1 - (lst.size - 1) * 0.1).toFloat()
                            )
                            .setDuration(600)
                            .withEndAction {
                                var h: View = lst[lst.size - 1]
                                // For [A,B,C], adding C at 0 gives [C,A,B,C], and removing the
                                // last entry leaves [C,A,B].
                                lst.add(0, h)
                                lst.removeAt(lst.size - 1)
                                SliderVertical(prefix, maxH, lst)
                            }
                            .start()
                    }
                    else {
                        val layoutParams = view.layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.bottomMargin = 0
                        var nY = Y - view.y + prefix
                        view.animate()
                            .translationY(nY)
                            .setDuration(500)
                    }
                }

                MotionEvent.ACTION_POINTER_DOWN -> {}

                MotionEvent.ACTION_MOVE -> {
                    velocity.addMovement(event)
                    velocity.computeCurrentVelocity(1000)
                    // The card follows the finger's raw Y, offset by the total slot height above
                    // it.
                    view.y = (Y - (lst.size - 1) * maxH)
                }

                MotionEvent.ACTION_CANCEL -> {
                    velocity.clear()
                }
            }
            // Returning true consumes the event, so MOVE and UP events keep arriving for this
            // gesture.
            true
        }
    }
}
