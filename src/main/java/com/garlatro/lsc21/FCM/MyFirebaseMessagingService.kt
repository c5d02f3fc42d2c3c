/*
 * Handles Firebase Cloud Messaging events for the app. A new token is saved to shared preferences
 * and then registered through Devices.add. Each data message must carry an "AlertInfo" JSON
 * payload, which is parsed into an Alerts record and written to Realm. SaveMessage then queues a
 * delayed main-thread update of the "AlertsCount" setting. While activityVisible is true the alert
 * opens AlertActivity at once; otherwise a high-priority notification is posted that leads through
 * SplashActivity.
 */
package com.garlatro.lsc21.FCM

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat

import com.garlatro.lsc21.DB.Models.Alerts
import com.garlatro.lsc21.DB.Models.Devices
import com.garlatro.lsc21.DB.Models.Settings
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.copyOrUpdate
import com.garlatro.lsc21.activityVisible
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.sRealm
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.activities.AlertActivity
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.activities.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.realm.Realm

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is stored before Devices.add runs, and the success and error values passed to
        // its callback are ignored.
        shpGeneral.fcmToken = token
        Devices.add { success, error -> }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data: ${remoteMessage.data}")
        }
        Log.d(TAG, "Mesage body:" + remoteMessage.data)

        val notifData = remoteMessage.data
        // If the key is missing, the null value's toString() gives the text "null", which Gson
        // parses to null, so the elvis below returns before anything is saved.
        val s=notifData["AlertInfo"].toString()
        val alert = Gson().fromJson(s, Alerts::class.java) ?: return
        // copyToRealmOrUpdate overwrites a stored alert with the same primary key, so a repeated
        // message updates that row instead of adding a second one.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.copyToRealmOrUpdate(alert) } }
        SaveMessage()

        if (activityVisible) {
            val newIntent = Intent(appCntx, AlertActivity::class.java)
            newIntent.putExtra("alertId", alert.alert_id)
            // Starting an activity from a non-activity context such as appCntx needs
            // FLAG_ACTIVITY_NEW_TASK.
            newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            appCntx.startActivity(newIntent)
        } else {
            sendNotification(alert)
        }
    }

    private fun sendNotification(alert: Alerts) {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val intent = Intent(appCntx, SplashActivity::class.java)
        intent.putExtra("alertId", alert.alert_id)
        // Intents that differ only in extras match, so the request code is taken from the alert id
        // to keep each alert's PendingIntent and its alertId apart.
        val pendingIntent = PendingIntent.getActivity(this, alert.alert_id.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)

        // An alert with a null or empty title gets no notification, though it has already been
        // saved and counted by this point.
        if(alert.alert_title.isNullOrEmpty()) return

        val default_notification_channel_id = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, default_notification_channel_id)
                .setSmallIcon(R.drawable.logo)
                .setSound(notificationSound)
                .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.logo))
                .setContentTitle(getString(R.string.app_name))
                .setContentIntent(pendingIntent)
                .setContentText(alert.alert_title.toStringEx())
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setStyle(NotificationCompat.BigTextStyle().bigText(alert.alert_title.toStringEx()))
                .setPriority(NotificationCompat.PRIORITY_HIGH)


        // The channel is built and registered on every call; registering an id that already exists
        // keeps the importance and other settings the channel was first created with.
        val notificationChannel = NotificationChannel(default_notification_channel_id,
            "my_channel_N",
            NotificationManager.IMPORTANCE_HIGH).apply {
            description = "This is my channel"
            enableLights(true)
            lightColor = Color.RED
            enableVibration(true)
            vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            setShowBadge(false)
        }
        notificationManager.createNotificationChannel(notificationChannel)

        notificationBuilder.setChannelId(default_notification_channel_id)
        // Truncating System.nanoTime() to an Int gives each call its own id, so a new alert does
        // not replace an earlier notification.
        notificationManager.notify((System.nanoTime()).toInt() /* ID of notification */ , notificationBuilder.build())
    }

    fun SaveMessage() {
        // The update runs on the main thread 500 ms after the alert is saved.
        Handler(Looper.getMainLooper()).postDelayed({
            Realm.getDefaultInstance().use { realm -> realm.executeTransaction {
                var counter = sRealm.where(Settings::class.java).equalTo("name", "AlertsCount").findFirst();
                if (counter == null) {
                    // The counter row is created at "0" when absent, so the first alert stores
                    // "1".
                    Settings("AlertsCount", "0").copyOrUpdate()
                    counter = sRealm.where(Settings::class.java).equalTo("name", "AlertsCount")
                        .findFirst()
                }
                // The count is kept as a string, so "4" becomes "5"; a value that is not a decimal
                // integer makes toInt() throw NumberFormatException.
                counter!!.value = (counter.value.toInt() + 1).toString()
                MainActivity.setHasAlertVisibility(true)
            } }
        }, 500L)
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
