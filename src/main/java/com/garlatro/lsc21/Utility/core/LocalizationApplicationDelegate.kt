package com.garlatro.lsc21.Utility.core

import android.content.Context
import android.content.res.Resources
import java.util.Locale

/**
 * Keeps the application context and resources in the chosen language (LocalizationApplication
 * forwards to it), so strings read through the application, not only through an activity, follow
 * the language too.
 */
class LocalizationApplicationDelegate {

    /** The language to use until one is chosen with setLanguage. */
    fun setDefaultLanguage(context: Context, locale: Locale) {
        LanguageSetting.setDefaultLanguage(locale)
    }

    fun attachBaseContext(context: Context): Context {
        val locale = LanguageSetting.getLanguage(context)
        Locale.setDefault(locale)
        LocalizationUtility.localizedResources(context.resources, locale)
        return context
    }

    /** A configuration change (rotation, system language) resets the resources' locale. */
    fun onConfigurationChanged(context: Context) {
        val locale = LanguageSetting.getLanguage(context)
        Locale.setDefault(locale)
        LocalizationUtility.localizedResources(context.resources, locale)
    }

    fun getApplicationContext(applicationContext: Context): Context = applicationContext

    fun getResources(appContext: Context, resources: Resources): Resources {
        val base = (appContext as? android.content.ContextWrapper)?.baseContext ?: return resources
        return LocalizationUtility.localizedResources(resources, LanguageSetting.getLanguage(base))
    }
}
