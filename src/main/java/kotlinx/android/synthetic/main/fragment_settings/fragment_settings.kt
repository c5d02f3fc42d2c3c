// Views of layout fragment_settings, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to SettingsFragment.kt.
package kotlinx.android.synthetic.main.fragment_settings

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R

val Fragment.appVersionTv: TextView get() = view!!.findViewById<TextView>(R.id.appVersionTv)!!
val Fragment.lySettingAboutApp: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lySettingAboutApp)!!
val Fragment.lySettingAppVersion: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lySettingAppVersion)!!
val Fragment.lySettingChangePassword: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lySettingChangePassword)!!
val Fragment.lySettingContactUs: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lySettingContactUs)!!
val Fragment.lySettingNotificationSettings: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lySettingNotificationSettings)!!
val Fragment.lySettingTermsConditions: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lySettingTermsConditions)!!
val Fragment.lySettingUsagePolicy: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lySettingUsagePolicy)!!
