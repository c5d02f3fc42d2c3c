/*
 * Builds the settings screen. Once its layout is inflated, onCreated wires each row to an action.
 * Rows can replace the main content with a change-password or notification-settings fragment, open
 * a URL in WebviewTitleFragment, or start contact-us. The isLoaded flag keeps this wiring from
 * running twice on one instance. Links for terms and about-app are looked up from MyApp.homePage
 * when the row is tapped, not during setup.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garlatro.lsc21.DB.Models.PushSettingsDetailedInfo
import com.garlatro.lsc21.DB.Models.Socials
import com.garlatro.lsc21.Extentions.copy
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.Utility.ENUM_LINK_TYPE
import com.garlatro.lsc21.activities.MainActivity
import kotlinx.android.synthetic.main.fragment_settings.*

class SettingsFragment(_title: String) : MasterFragment() {

    constructor() : this("")  // because master fragment must have default constructor


    override var title: String = _title
    override var name = "SettingsFragment"
    var isLoaded: Boolean = false

    override fun onCreated() {
        // A second call on the same instance returns here, so listeners are not attached again.
        if (isLoaded) return
        isLoaded = true

        lySettingChangePassword.setOnClickListenerEx {
            val title=getString(R.string.str_change_password)
            MainActivity.replaceFragment(ChanePasswordFragment(title))
        }


        lySettingNotificationSettings.setOnClickListenerEx {
            // The notification screen opens only after PushSettingsDetailedInfo.get reports
            // success with a non-null result; on failure or a null result the tap changes nothing
            // here.
            PushSettingsDetailedInfo.get { isSuccess, _, result ->
                if (isSuccess && result != null) {
                    val title=getString(R.string.str_notification_settings)
                    MainActivity.replaceFragment(NotificationSettingsFragment(title,result))
                }
            }
        }


        lySettingUsagePolicy.setOnClickListenerEx {
            val title=getString(R.string.str_usage_policy)
            WebviewTitleFragment.openFile(MyApp.urlPrivacyPolicy,title)
        }


        lySettingContactUs.setOnClickListenerEx {
            Socials.goToContactUs()
        }


        appVersionTv.text = "2.1.5"


        // long press on the version row copies the device uuid
        lySettingAppVersion.setOnLongClickListener {
            copy(shpGeneral.uuid,requireContext())
            // Returning true consumes the long press, so it is not treated as a normal click as
            // well.
            true
        }


        lySettingTermsConditions.setOnClickListenerEx {
             // The tap does nothing when homePage is null, when it has no terms link, or when that
             // link's url is null; the title is passed through toStringEx before use.
             MyApp.homePage?.getLinkByType(ENUM_LINK_TYPE.termsAndConditions)?.let {
                 val url = it.url
                 if(url!=null)
                 WebviewTitleFragment.openFile(url,it.title.toStringEx())
             }
        }


        lySettingAboutApp.setOnClickListenerEx {
            MyApp.homePage?.getLinkByType(ENUM_LINK_TYPE.aboutApp)?.let {
                val url = it.url
                if(url!=null)
                    WebviewTitleFragment.openFile(url,it.title.toStringEx())
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }
}
