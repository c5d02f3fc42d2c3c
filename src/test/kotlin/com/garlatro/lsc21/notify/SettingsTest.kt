/*
 * Covers the settings screen, per-race-type notification settings, the admin's send-notification
 * form, language switching, the update check without Play, the admin statistics page and sending
 * to a race round. Each test except the update check signs in as the admin through
 * NotifyApp.startLoggedIn, opens a screen with clicks, waits with AppHost.awaitScreen or idleUntil
 * and then checks views. It also checks records the backend stored, which the tests parse as JSON.
 * me() reads the signed-in participant's backend record so server-side flags can be compared with
 * shpParticipant.
 */
package com.garlatro.lsc21.notify

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.SharedPref.shpLocale
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.activities.SplashActivity
import com.garlatro.lsc21.fragments.ChanePasswordFragment
import com.garlatro.lsc21.fragments.RaceDetailFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.NotificationSettingsFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.fragments.SettingsFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.garlatro.lsc21.start.AppHost
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * The participant id in shpParticipant is a string, converted to the backend's integer key.
     */
    private fun me() = JsonParser.parseString(AppHost.backend.record("participants", "PARTICIPANT_ID", shpParticipant.id.toInt())).asJsonObject

    @Test
    fun settingsScreenLinksVersionAndUuidCopy() {
        val main = NotifyApp.startLoggedIn().get()
        main.findViewById<View>(R.id.lySettings).performClick()
        val settings = AppHost.awaitScreen(SettingsFragment::class.java).requireView()
        assertEquals("2.1.5", settings.findViewById<TextView>(R.id.appVersionTv).text.toString())

        // A long press on the version row copies the device uuid, not the version, to the
        // clipboard.
        settings.findViewById<View>(R.id.lySettingAppVersion).performLongClick()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals(shpGeneral.uuid, clip.getItemAt(0).text.toString())

        settings.findViewById<View>(R.id.lySettingChangePassword).performClick()
        AppHost.awaitScreen(ChanePasswordFragment::class.java)
        main.findViewById<View>(R.id.cvBack).performClick()
        AppHost.awaitScreen(SettingsFragment::class.java)
        settings.findViewById<View>(R.id.lySettingUsagePolicy).performClick()
        AppHost.awaitScreen(WebviewTitleFragment::class.java)
    }

    @Test
    fun notificationSettingsNotifyAllAndPerRaceType() {
        val main = NotifyApp.startLoggedIn().get()
        main.findViewById<View>(R.id.lySettings).performClick()
        AppHost.awaitScreen(SettingsFragment::class.java).requireView()
            .findViewById<View>(R.id.lySettingNotificationSettings).performClick()
        val screen = AppHost.awaitScreen(NotificationSettingsFragment::class.java).requireView()
        val rv = screen.findViewById<RecyclerView>(R.id.rvNotificationSettings)
        AppHost.idleUntil("race type rows") { rv.childCount > 0 }

        // The admin starts with "notify all" on: every race type row is on and locked.
        val notifyAll = screen.findViewById<Switch>(R.id.swNotifyAll)
        // For an admin, notify-all starts on, and with it on, the race type rows are disabled.
        assertTrue(notifyAll.isChecked)
        assertFalse(rv.getChildAt(0).findViewById<Switch>(R.id.swPushSetting).isEnabled)

        notifyAll.performClick()
        // Turning notify-all off must reach both the backend record and the local preference.
        AppHost.idleUntil("Participants/NotifyAll off") { !me()["NOTIFY_ALL"].asBoolean && !shpParticipant.notifyAll }
        val row = rv.getChildAt(0).findViewById<Switch>(R.id.swPushSetting)
        // The row is clicked only once it is enabled, after notify-all turns off.
        AppHost.idleUntil("rows unlocked") { row.isEnabled }
        row.performClick()
        // Clicking the row should store a push setting for this participant with ENABLED false.
        AppHost.idleUntil("PUT PushSettings") {
            AppHost.backend.records("pushSettings").map { JsonParser.parseString(it).asJsonObject }
                .any { it["FK_PARTICIPANT"].asInt == shpParticipant.id.toInt() && !it["ENABLED"].asBoolean }
        }

        notifyAll.performClick()
        AppHost.idleUntil("Participants/NotifyAll on") { me()["NOTIFY_ALL"].asBoolean && shpParticipant.notifyAll }
        // With notify-all back on, the first row becomes disabled again and is shown checked.
        AppHost.idleUntil("rows locked on") { !rv.getChildAt(0).findViewById<Switch>(R.id.swPushSetting).isEnabled }
        assertTrue(rv.getChildAt(0).findViewById<Switch>(R.id.swPushSetting).isChecked)
    }

    @Test
    fun adminSendsANotificationToAllAndEmptyTextsAreRefused() {
        val main = NotifyApp.startLoggedIn().get()
        val before = AppHost.backend.records("alerts").size
        main.findViewById<View>(R.id.lyMnuNotifyAll).performClick()
        val screen = AppHost.awaitScreen(SendNotifyFragment::class.java).requireView()

        // An empty form produces no request to wait for, so the looper runs a fixed number of
        // times before checking that both error labels show and no alert was stored.
        screen.findViewById<View>(R.id.btnSendNotify).performClick()
        NotifyApp.settle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvArabicNotesError).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tvEnglishNotesError).visibility)
        assertEquals(before, AppHost.backend.records("alerts").size)

        screen.findViewById<EditText>(R.id.etArabicNotes).setText("السباق يبدأ الساعة الخامسة")
        screen.findViewById<EditText>(R.id.etEnglishNotes).setText("The race starts at five")
        screen.findViewById<View>(R.id.btnSendNotify).performClick()
        AppHost.idleUntil("Alerts/Send") { AppHost.backend.records("alerts").size == before + 1 }
        val sent = JsonParser.parseString(AppHost.backend.records("alerts").last()).asJsonObject
        // A notify-all alert uses the none type, since it points at no record.
        assertEquals(ENUM_ALERT_TYPES.none, sent["ALERT_TYPE"].asInt)
        assertEquals("The race starts at five", sent["ALERT_TITLE_EN"].asString)
        AppHost.idleUntil("success dialog") { AppHost.shownDialog() != null }
    }

    @Test
    fun changeLanguageRestartsThroughSplashInArabic() {
        val main = NotifyApp.startLoggedIn().get()
        assertEquals("en", shpLocale.locale)
        main.findViewById<View>(R.id.lyMnuLanguage).performClick()
        // The locale preference flips to Arabic at once, while the backend's last language is
        // still English until the app restarts.
        assertEquals("ar", shpLocale.locale)
        assertEquals("en", AppHost.backend.lastLanguage())
        val restart = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // The main activity finishes and a splash is started to rebuild the app in the new
        // language.
        assertTrue(main.isFinishing)

        AppHost.launchSplash(restart)
        val arabic = AppHost.followToMain().get()
        AppHost.awaitScreen(MainFragment::class.java)
        assertFalse(MyApp.isEn)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.resources.configuration.layoutDirection)
        val label = arabic.getString(R.string.str_notifications)
        // The label must contain a character from the Arabic Unicode block, showing Arabic
        // resources are loaded.
        assertTrue(label, label.any { it in '\u0600'..'\u06FF' })
        assertTrue(AppHost.visibleTexts(arabic.window.decorView).contains(label))
        // After the restart through splash the backend sees Arabic.
        assertEquals("ar", AppHost.backend.lastLanguage())
    }

    @Test
    fun updateCheckFailsQuietlyWithoutPlay() {
        // No login here; the failed update check must neither close the activity nor show a
        // dialog.
        val main = AppHost.startApp().get()
        NotifyApp.settle(60)
        assertFalse(main.isFinishing)
        assertEquals(null, AppHost.shownDialog())
    }

    @Test
    fun adminStatisticsFooterOpensTheStatisticsPage() {
        val main = NotifyApp.startLoggedIn().get()
        // For an admin, the profile footer button shows the statistics label instead.
        assertEquals(main.getString(R.string.str_statistic), main.findViewById<TextView>(R.id.tvBtnProfile).text.toString())
        main.findViewById<View>(R.id.lyBtnProfile).performClick()
        val web = AppHost.awaitScreen(WebviewTitleFragment::class.java)
        var view: android.webkit.WebView? = null
        // The WebView is found by type once it exists, and the wait lasts until content was loaded
        // into it with a base URL.
        AppHost.idleUntil("statistics page") { view = NotifyApp.find(web.requireView(), android.webkit.WebView::class.java); view != null && shadowOf(view).lastLoadDataWithBaseURL != null }
        assertEquals(MyApp.urlBase + "/Pages/AdminStatistics.aspx", shadowOf(view).lastLoadDataWithBaseURL.baseUrl)
    }

    @Test
    fun adminSendsToTheFirstRoundOfARaceFromItsDetail() {
        val main = NotifyApp.startLoggedIn().get()
        // The races entry is found by its visible label rather than by id.
        NotifyApp.tapText(main.window.decorView, main.getString(R.string.str_races))
        AppHost.idleUntil("race types") { AppHost.visibleTexts(main.window.decorView).contains("Moreeb Hill Climb") }
        NotifyApp.tapText(main.window.decorView, "Moreeb Hill Climb")
        AppHost.awaitScreen(RaceDetailFragment::class.java).requireView().findViewById<View>(R.id.btnSendNotify).performClick()
        val screen = AppHost.awaitScreen(SendNotifyFragment::class.java).requireView()
        // The race's first sub type and its first round are chosen for the admin.
        AppHost.idleUntil("rounds") { screen.findViewById<TextView>(R.id.tvRounds).text.toString() == "Qualifying" }
        assertEquals("4 cylinders", screen.findViewById<TextView>(R.id.tvRaceSubType).text.toString())

        val before = AppHost.backend.records("alerts").size
        screen.findViewById<EditText>(R.id.etArabicNotes).setText("التأهيل بعد ساعة")
        screen.findViewById<EditText>(R.id.etEnglishNotes).setText("Qualifying in one hour")
        screen.findViewById<View>(R.id.btnSendNotify).performClick()
        AppHost.idleUntil("Alerts/Send") { AppHost.backend.records("alerts").size == before + 1 }
        val sent = JsonParser.parseString(AppHost.backend.records("alerts").last()).asJsonObject
        // Sending from a race detail targets the chosen round's participants, so the type is
        // raceRoundParticipants and TYPE_ID is asserted against the expected round.
        assertEquals(ENUM_ALERT_TYPES.raceRoundParticipants, sent["ALERT_TYPE"].asInt)
        assertEquals(111, sent["TYPE_ID"].asInt)
    }
}
