package com.garlatro.lsc21.Utility

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View

/**
 * The clicks of a view, of which only the first in each window of windowMs goes through, so a
 * double tap opens a screen once.
 */
class ThrottledClicks(val view: View, val windowMs: Long)

fun View.throttleClicks(windowMs: Long = 1000L): ThrottledClicks = ThrottledClicks(this, windowMs)

/**
 * Runs onClick on the main thread for each click that the throttle lets through.
 */
fun ThrottledClicks.subscribeAndObserveOnMainThread(onClick: () -> Unit) {
    var lastClick = 0L
    var hasClicked = false
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (hasClicked && now - lastClick < windowMs) return@setOnClickListener
        hasClicked = true
        lastClick = now
        if (Looper.myLooper() == Looper.getMainLooper()) onClick()
        else Handler(Looper.getMainLooper()).post { onClick() }
    }
}
