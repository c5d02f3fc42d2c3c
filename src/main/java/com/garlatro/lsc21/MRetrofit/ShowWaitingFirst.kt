package com.garlatro.lsc21.MRetrofit

import com.garlatro.lsc21.MyApp

/**
 * Runnable that turns on the waiting indicator through MyApp.showWaiting(true).
 */
internal object ShowWaitingFirst: Runnable{
    override fun run() {

        MyApp.showWaiting(true)
    }
}
