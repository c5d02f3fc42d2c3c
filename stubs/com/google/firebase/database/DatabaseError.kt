// Stand-in for Firebase Realtime Database's DatabaseError (not served here). The in-process tree
// never cancels a listener by itself, so this carries only what a failure would report.
package com.google.firebase.database

class DatabaseError internal constructor(val code: Int, val message: String) {
    fun toException(): DatabaseException = DatabaseException("Firebase Database error: $message")
}
