package com.garlatro.lsc21.Utility.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garlatro.lsc21.Utility.core.LocalizationActivityDelegate
import java.util.Locale

/**
 * Base of the app's activities: they are shown in the chosen language (en/ar, with its layout
 * direction), and setLanguage switches it, restarting the app from the splash.
 */
abstract class LocalizationActivity : AppCompatActivity() {
    private val localizationDelegate by lazy { LocalizationActivityDelegate(this) }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localizationDelegate.attachBaseContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        localizationDelegate.onCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Another screen switched the language while this one was in the background.
        if (localizationDelegate.isLanguageChanged()) localizationDelegate.restart()
    }

    fun setLanguage(language: String) {
        localizationDelegate.setLanguage(language)
    }

    fun setLanguage(locale: Locale) {
        localizationDelegate.setLanguage(locale)
    }

    fun getCurrentLanguage(): Locale = localizationDelegate.getLanguage()
}
