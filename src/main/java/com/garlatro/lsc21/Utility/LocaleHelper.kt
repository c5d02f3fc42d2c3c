/*
 * Restarts the app so that a language change takes effect. It launches SplashActivity in a new
 * task, finishes the calling activity if there is one, waits briefly and then ends the process
 * with exit code 1. setNewLocale only logs the language before restarting, and
 * fixLocaleOnStopAndBack does nothing.
 */
package com.garlatro.lsc21.Utility

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.util.Log
import com.garlatro.lsc21.activities.SplashActivity

object LocaleHelper {
    fun triggerRestart(context: Context) {
        val intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        if (context is Activity)
            context.finish()
        // Finally call exit to complete the process restart
        Thread.sleep(100)
        Runtime.getRuntime().exit(1)
    }

    fun restart(context: Context) {
        triggerRestart(context)
    }

    fun fixLocaleOnStopAndBack(resources: Resources) {
    }

    fun setNewLocale(context: Context, language: String) {
        Log.e("new Lang", language)
        restart(context)
    }
}
