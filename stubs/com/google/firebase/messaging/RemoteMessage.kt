// Stand-in for Firebase Cloud Messaging's RemoteMessage (com.google.firebase.messaging; the real
// firebase-messaging is not in the build). A push message as the service receives it: its data
// payload is the string extras of the delivering intent.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {
    /** The message's data payload (key -> value); keys of the delivery itself are left out. */
    val data: Map<String, String>
        get() {
            val map = LinkedHashMap<String, String>()
            for (key in bundle.keySet()) {
                if (key.startsWith("google.") || key.startsWith("gcm.") || key == "from" || key == "collapse_key") continue
                val v = bundle.get(key)
                if (v is String) map[key] = v
            }
            return map
        }
}
