package com.garlatro.lsc21.Utility.core

import android.content.Context
import java.util.Locale

/**
 * Where the localization delegates keep the chosen language: a private preference file holding
 * the language set through setLanguage. The default language (setDefaultLanguage, from
 * LocalizationApplication) applies while none has been chosen. Kept in memory as well so the
 * application's getResources, which runs very often, does not read preferences each time.
 */
object LanguageSetting {
    private const val PREFERENCE_NAME = "localization_language"
    private const val KEY_LANGUAGE = "language"

    private var defaultLanguage: Locale = Locale.ENGLISH
    private var cached: Locale? = null

    fun setDefaultLanguage(locale: Locale) {
        defaultLanguage = locale
    }

    fun getDefaultLanguage(): Locale = defaultLanguage

    fun setLanguage(context: Context, locale: Locale) {
        cached = locale
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).commit()
    }

    fun getLanguage(context: Context): Locale {
        cached?.let { return it }
        val stored = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null)
        val locale = if (stored.isNullOrEmpty()) defaultLanguage else Locale.forLanguageTag(stored)
        cached = locale
        return locale
    }

    /** Only the language counts: "ar" and "ar-AE" are the same choice here. */
    fun isSameLanguage(a: Locale, b: Locale): Boolean = a.language == b.language
}
