// Stand-in for Firebase Realtime Database's DatabaseReference (not served here): a path into the
// in-process tree of FirebaseDatabase.kt.
package com.google.firebase.database

class DatabaseReference internal constructor(
    private val database: FirebaseDatabase,
    private val path: String
) {
    /** Writes the value at this path (null removes it) and calls the listeners whose value changed. */
    fun setValue(value: Any?) {
        database.write(path, value)
    }

    /** Registers the listener and calls it at once with the current value, as the database does. */
    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        synchronized(database.lock) { database.listeners.add(path to listener) }
        database.deliver(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        synchronized(database.lock) { database.listeners.removeAll { it.first == path && it.second === listener } }
    }
}
