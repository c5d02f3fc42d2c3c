/*
 * Drives push notifications end to end: token registration through MyFirebaseMessagingService,
 * foreground and background handling of incoming pushes, the notification list with its read
 * marking and clear-all, and routing of alerts to their record's screen by alert type. Alerts are
 * created with the app's own Alerts.sendNotification, so they are stored by the backend before the
 * list or a notification needs them. pushOf builds the RemoteMessage a push would carry, with the
 * alert encoded as JSON under AlertInfo. NotificationFragment keeps its list and page in companion
 * fields that persist across tests, so freshProcess clears them before each test.
 */
package com.garlatro.lsc21.notify

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.AlertRead
import com.garlatro.lsc21.DB.Models.Alerts
import com.garlatro.lsc21.DB.Models.Settings
import com.garlatro.lsc21.FCM.MyFirebaseMessagingService
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.Utility.ENUM_ALERT_TYPES
import com.garlatro.lsc21.activities.AlertActivity
import com.garlatro.lsc21.activities.SplashActivity
import com.garlatro.lsc21.fragments.NewsDetailFragment
import com.garlatro.lsc21.fragments.RaceDetailFragment
import com.garlatro.lsc21.fragments.ReservationsMyFragment
import com.garlatro.lsc21.sApi
import com.garlatro.lsc21.fragments.CalenderDetailFragment
import com.garlatro.lsc21.fragments.NotificationFragment
import com.garlatro.lsc21.sRealm
import com.garlatro.lsc21.start.AppHost
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /** The list is kept in NotificationFragment's companion for the life of the process; each test is a fresh start. */
    @org.junit.Before
    fun freshProcess() {
        // Without this reset a test would start with the alerts and page left by the previous
        // test, and the list checks would see old rows.
        NotificationFragment.alerts = null
        NotificationFragment.page = 1
    }

    /** The admin sends an alert about a news item through the app's own Alerts.sendNotification. */
    private fun sendNewsAlert(title: String): Int {
        // The backend returns the new news id, which becomes the alert's type id, so opening the
        // alert can lead to this item.
        val newsId = AppHost.backend.addNews("خبر $title", title, "تفاصيل", "Details of $title")
        var done = false
        // The callback fails the test if sending fails and flips done, which idleUntil polls.
        Alerts.sendNotification(ENUM_ALERT_TYPES.News, newsId, "خبر $title", title) { ok, _ -> assertTrue(ok); done = true }
        AppHost.idleUntil("Alerts/Send") { done }
        return newsId
    }

    /**
     * The AlertInfo value is a JSON string shaped like a server push; TYPE_ID 0 is used where the
     * alert does not need to point at a record.
     */
    private fun pushOf(alertId: Int, newsId: Int, title: String) = RemoteMessage.Builder("lsc21@fcm.googleapis.com")
        .addData("AlertInfo", """{"ALERT_ID":$alertId,"ALERT_TITLE_EN":"$title","ALERT_TITLE_AR":"$title","ALERT_TYPE":${ENUM_ALERT_TYPES.News},"TYPE_ID":$newsId}""")
        .build()

    @Test
    fun receivePushTokenForegroundAndBackground() {
        val controller = NotifyApp.startLoggedIn()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        // onNewToken is called directly; the test then waits for a devices record containing the
        // token and checks that the token was also kept in shpGeneral.
        service.onNewToken("notify-token-1")
        AppHost.idleUntil("Devices.add with the new token") { AppHost.backend.records("devices").any { it.contains("notify-token-1") } }
        assertEquals("notify-token-1", shpGeneral.fcmToken)

        // Foreground: AlertActivity opens and the counter goes up.
        service.onMessageReceived(pushOf(501, 0, "Gates open"))
        val shown = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(AlertActivity::class.java.name, shown.component!!.className)
        assertEquals(501, shown.getIntExtra("alertId", 0))
        // The captured intent is turned into a running AlertActivity; AlertsCount is awaited only
        // after it is set up.
        Robolectric.buildActivity(AlertActivity::class.java, shown).setup()
        AppHost.idleUntil("AlertsCount to rise") { Settings.get("AlertsCount") == "1" }
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.cvNotificationCount).visibility)

        // Background: a notification that opens the splash with the alert, which opens its news.
        val newsId = sendNewsAlert("Pit lane opens")
        // Pausing the main activity puts the app in the background for the next push, which is
        // expected to post a system notification instead.
        controller.pause()
        service.onMessageReceived(pushOf(502, newsId, "Pit lane opens"))
        val nm = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails unless exactly one notification was posted, which also shows the earlier
        // foreground push posted none.
        val note = shadowOf(nm).allNotifications.single()
        // savedIntent is the intent held by the notification's PendingIntent, i.e. what a tap on
        // it would launch.
        val open = shadowOf(note.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertEquals(502, open.getIntExtra("alertId", 0))
        AppHost.idleUntil("AlertsCount to rise again") { Settings.get("AlertsCount") == "2" }

        // Launching the splash with that intent and following it to the main activity should end
        // on the news detail for the alert's newsId and mark alert 502 read.
        AppHost.launchSplash(open)
        AppHost.followToMain()
        val detail = AppHost.awaitScreen(NewsDetailFragment::class.java)
        assertTrue(AppHost.visibleTexts(detail.view).toString(), AppHost.visibleTexts(detail.view).any { it.contains("Pit lane opens") })
        assertTrue(AlertRead.isRead(502))
    }

    /** Two alerts in the background: each notification opens its own alert, and a title with "%" shows as written. */
    @Test
    fun backgroundNotificationsKeepTheirOwnAlerts() {
        val controller = NotifyApp.startLoggedIn()
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        // Both pushes arrive while paused, so each becomes a notification.
        controller.pause()
        service.onMessageReceived(pushOf(601, 0, "Gates open"))
        service.onMessageReceived(pushOf(602, 0, "Tickets 50% off"))
        val nm = AppHost.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are mapped from shown text to the alertId their tap would open; a shared
        // id or a mangled title containing "%" would make the map differ from the expected one.
        val opens = shadowOf(nm).allNotifications.associate {
            it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() to shadowOf(it.contentIntent).savedIntent.getIntExtra("alertId", 0)
        }
        assertEquals(mapOf("Gates open" to 601, "Tickets 50% off" to 602), opens)
    }

    @Test
    fun notificationListOpensAMessageAndClearAll() {
        val main = NotifyApp.startLoggedIn().get()
        sendNewsAlert("Night race")
        // Setting the counter to 4 first makes the later "0" show that opening the list resets it.
        Settings("AlertsCount", "4").insert()

        main.findViewById<View>(R.id.lyNotification).performClick()
        val list = AppHost.awaitScreen(NotificationFragment::class.java)
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // Both the adapter count and laid-out children are awaited, since clicking a row needs a
        // real child view.
        AppHost.idleUntil("GET Alerts to fill the list") { (rv.adapter?.itemCount ?: 0) > 0 && rv.childCount > 0 }
        assertEquals("0", Settings.get("AlertsCount"))
        assertTrue(AppHost.visibleTexts(rv).toString(), AppHost.visibleTexts(rv).any { it.contains("Night race") })
        // The first adapter item's id is taken as the alert behind the first row clicked below.
        val alertId = NotificationFragment.alerts!!.first().alert_id

        rv.getChildAt(0).performClick()
        val detail = AppHost.awaitScreen(NewsDetailFragment::class.java)
        assertTrue(AppHost.visibleTexts(detail.view).any { it.contains("Night race") })
        assertTrue(AlertRead.isRead(alertId))

        // Back on the list, the header trash clears every alert (after confirming).
        main.findViewById<View>(R.id.cvBack).performClick()
        AppHost.awaitScreen(NotificationFragment::class.java)
        // The delete icon lives in the main activity's header, not in the fragment's view, and it
        // asks for confirmation first.
        main.findViewById<View>(R.id.imgAlertDelete).performClick()
        val dialog = AppHost.shownDialog()!!
        NotifyApp.tapText(dialog.window!!.decorView, main.getString(R.string.str_ok))
        // The companion list, the Realm Alerts table and the adapter must all be empty after the
        // delete succeeds.
        AppHost.idleUntil("Alerts/Delete") { NotificationFragment.alerts!!.isEmpty() }
        assertEquals(0, sRealm.where(Alerts::class.java).findAll().size)
        assertEquals(0, rv.adapter!!.itemCount)
    }

    @Test
    fun alertsOpenTheirRecordByType() {
        val main = NotifyApp.startLoggedIn().get()
        // addAgenda returns the agenda id that the Activity alert points at.
        val agendaId = AppHost.backend.addAgenda("سباق ليلي", "Night parade", "2027-01-02T18:00:00Z", "", "")
        // A booking of the admin's own, posted through the app's API client.
        var booking: Int? = null
        // execute() blocks until the response, so the call runs on its own thread that is joined
        // before the reservation id is read.
        Thread {
            booking = sApi.addReservations(mapOf("FK_RESERVABLE" to 1, "QUANTITY" to 1,
                "START_DATE" to "2027-01-03T00:00:00Z", "END_DATE" to "2027-01-04T00:00:00Z")).execute().body()!!.data!![0].reservation_id!!.toInt()
        }.apply { start(); join() }
        // sent counts only successful sends; the wait needs all three.
        var sent = 0
        Alerts.sendNotification(ENUM_ALERT_TYPES.ParticipantReservation, booking!!, "حجزك", "Your booking is confirmed") { ok, _ -> if (ok) sent++ }
        Alerts.sendNotification(ENUM_ALERT_TYPES.Activity, agendaId, "سباق ليلي", "Night parade") { ok, _ -> if (ok) sent++ }
        Alerts.sendNotification(ENUM_ALERT_TYPES.Race, 1, "تحدي", "Hill climb entries open") { ok, _ -> if (ok) sent++ }
        AppHost.idleUntil("Alerts/Send") { sent == 3 }

        main.findViewById<View>(R.id.lyNotification).performClick()
        val rv = AppHost.awaitScreen(NotificationFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvNotification)
        // At least three rows must be laid out before tapping by title.
        AppHost.idleUntil("GET Alerts") { rv.childCount >= 3 }
        fun open(title: String) {
            NotifyApp.tapText(rv, title)
        }
        // Each alert type opens its own screen: Race opens race detail, ParticipantReservation
        // opens the participant's reservations, and Activity opens the agenda detail; back returns
        // to the list between them.
        open("Hill climb entries open")
        AppHost.awaitScreen(RaceDetailFragment::class.java)
        main.findViewById<View>(R.id.cvBack).performClick()
        AppHost.awaitScreen(NotificationFragment::class.java)
        open("Your booking is confirmed")
        AppHost.awaitScreen(ReservationsMyFragment::class.java)
        main.findViewById<View>(R.id.cvBack).performClick()
        AppHost.awaitScreen(NotificationFragment::class.java)
        open("Night parade")
        val agenda = AppHost.awaitScreen(CalenderDetailFragment::class.java)
        assertTrue(AppHost.visibleTexts(agenda.view).any { it.contains("Night parade") })
    }
}
