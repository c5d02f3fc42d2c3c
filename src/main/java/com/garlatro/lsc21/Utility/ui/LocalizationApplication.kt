/*
 * Base Application that hands context wrapping, configuration changes and resource lookups to a
 * LocalizationApplicationDelegate, seeding it with defaultLocale before the base context is
 * attached.
 */
package com.garlatro.lsc21.Utility.ui

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import com.garlatro.lsc21.Utility.core.LocalizationApplicationDelegate

import java.util.Locale

abstract class LocalizationApplication : Application() {
    private val localizationDelegate = LocalizationApplicationDelegate()

   /**
    * Read only in attachBaseContext, so a subclass must set it in its constructor or initializer
    * for it to take effect.
    */
   var defaultLocale: Locale = Locale.ENGLISH

    override fun attachBaseContext(base: Context) {
        // The default goes to the delegate first, so the delegate has it before it wraps the base
        // context on the next line.
        localizationDelegate.setDefaultLanguage(base, defaultLocale)
        super.attachBaseContext(localizationDelegate.attachBaseContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The delegate is told only after super has handled newConfig.
        localizationDelegate.onConfigurationChanged(this)
    }

    override fun getApplicationContext(): Context {
        return localizationDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun getResources(): Resources {
        return localizationDelegate.getResources(this, super.getResources())
    }
}
