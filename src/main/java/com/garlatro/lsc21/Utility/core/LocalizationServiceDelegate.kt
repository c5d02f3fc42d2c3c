package com.garlatro.lsc21.Utility.core

import android.app.Service
import android.content.Context
import android.content.res.Resources

/**
 * Gives a service (LocalizationService) contexts and resources in the chosen language, so texts
 * it builds, such as notifications, match the app.
 */
class LocalizationServiceDelegate(private val service: Service) {

    fun getBaseContext(baseContext: Context): Context =
        LocalizationUtility.localizedContext(baseContext, LanguageSetting.getLanguage(baseContext))

    fun getApplicationContext(applicationContext: Context): Context = applicationContext

    fun getResources(resources: Resources): Resources {
        val base = service.baseContext ?: return resources
        return LocalizationUtility.localizedResources(resources, LanguageSetting.getLanguage(base))
    }
}
