package com.garlatro.lsc21.Utility.core

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale

/**
 * The two ways the delegates put the chosen language into effect: a context whose configuration
 * carries the locale (for activities and services, whose views are inflated through it), and an
 * in-place update of a Resources object (for the application's resources). Setting the locale
 * also sets the layout direction, so Arabic lays out right to left.
 */
object LocalizationUtility {

    fun localizedContext(base: Context, locale: Locale): Context {
        val current = base.resources.configuration
        if (current.locales.size() > 0 && LanguageSetting.isSameLanguage(current.locales[0], locale)
            && current.layoutDirection == layoutDirection(locale)
        ) return base
        val config = Configuration(current)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        return base.createConfigurationContext(config)
    }

    @Suppress("DEPRECATION")
    fun localizedResources(resources: Resources, locale: Locale): Resources {
        val current = resources.configuration
        if (current.locales.size() > 0 && LanguageSetting.isSameLanguage(current.locales[0], locale)) return resources
        val config = Configuration(current)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
        return resources
    }

    private fun layoutDirection(locale: Locale): Int = android.text.TextUtils.getLayoutDirectionFromLocale(locale)
}
