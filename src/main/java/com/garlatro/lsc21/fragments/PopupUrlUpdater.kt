/*
 * Saves the home page popup URL into settings, or an empty string when it is absent.
 */
package com.garlatro.lsc21.fragments

import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.SharedPref.shpSettings

object PopupUrlUpdater : () -> Unit {

    override fun invoke() {
        shpSettings.popupUrl = MyApp.homePage?.popupInfo?.popup_url ?: ""
    }
}
