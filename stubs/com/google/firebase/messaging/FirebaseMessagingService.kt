// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (com.google.firebase.messaging;
// the real firebase-messaging is not in the build). An Android Service that turns the intents the
// messaging client delivers into callbacks: action com.google.firebase.MESSAGING_EVENT calls
// onMessageReceived with the intent's extras as the data payload, action
// com.google.firebase.messaging.NEW_TOKEN calls onNewToken with the "token" extra. No server is
// contacted: whoever delivers (a test, adb) starts the service with such an intent.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_MESSAGING_EVENT -> onMessageReceived(RemoteMessage(intent.extras ?: Bundle()))
            ACTION_NEW_TOKEN -> intent.getStringExtra(EXTRA_TOKEN)?.let { onNewToken(it) }
        }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
        const val ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN"
        const val EXTRA_TOKEN = "token"
    }
}
