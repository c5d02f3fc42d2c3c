package com.garlatro.lsc21.MRetrofit

import com.garlatro.lsc21.MyApp

/**
 * Runnable that AuthInterceptor posts to the UI thread to show the waiting indicator.
 */
internal object ShowWaitingSecond: Runnable{
    override fun run() {
        MyApp.showWaiting(true)
    }
}
