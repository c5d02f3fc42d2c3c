package com.garlatro.lsc21.Utility.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.Locale

/**
 * Language handling for LocalizationActivity: the activity's base context carries the chosen
 * language, and switching the language restarts the app from its launcher so every screen is
 * built again in the new language and direction (the fragments on MainActivity's stack cannot be
 * re-created by the system, so a plain recreate() is not used).
 */
class LocalizationActivityDelegate(private val activity: Activity) {

    /** Language the activity was created with; a change made elsewhere is caught in onResume. */
    private var createdLanguage: Locale? = null

    fun attachBaseContext(context: Context): Context {
        val locale = LanguageSetting.getLanguage(context)
        Locale.setDefault(locale)
        return LocalizationUtility.localizedContext(context, locale)
    }

    fun onCreate() {
        createdLanguage = LanguageSetting.getLanguage(activity)
    }

    /** True when the language changed while this activity was in the background. */
    fun isLanguageChanged(): Boolean {
        val created = createdLanguage ?: return false
        return !LanguageSetting.isSameLanguage(created, LanguageSetting.getLanguage(activity))
    }

    fun getLanguage(): Locale = LanguageSetting.getLanguage(activity)

    fun setLanguage(language: String) = setLanguage(Locale(language))

    fun setLanguage(locale: Locale) {
        if (LanguageSetting.isSameLanguage(locale, LanguageSetting.getLanguage(activity))) return
        LanguageSetting.setLanguage(activity, locale)
        Locale.setDefault(locale)
        LocalizationUtility.localizedResources(activity.applicationContext.resources, locale)
        restart()
    }

    /** Opens the launcher activity as a new task, which closes the current ones. */
    fun restart() {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
            ?: Intent(activity, activity.javaClass)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }
}
