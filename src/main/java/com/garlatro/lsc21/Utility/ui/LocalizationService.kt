/*
 * Base Service that passes its base context, application context and resources through a
 * LocalizationServiceDelegate, each override wrapping the value the superclass returns.
 */
package com.garlatro.lsc21.Utility.ui

import android.app.Service
import android.content.Context
import android.content.res.Resources

import com.garlatro.lsc21.Utility.core.LocalizationServiceDelegate

abstract class LocalizationService : Service() {
    /**
     * lazy, so the delegate, which receives this service, is built on first use instead of during
     * construction.
     */
    private val localizationDelegate: LocalizationServiceDelegate by lazy {
        LocalizationServiceDelegate(this)
    }

    override fun getBaseContext(): Context {
        return localizationDelegate.getBaseContext(super.getBaseContext())
    }

    override fun getApplicationContext(): Context {
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(super.getResources())
    }
}
