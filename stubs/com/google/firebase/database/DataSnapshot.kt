// Stand-in for Firebase Realtime Database's DataSnapshot (not served here): the value read at a
// path of the in-process tree (FirebaseDatabase.kt); a node reads as a HashMap of its children.
package com.google.firebase.database

class DataSnapshot internal constructor(private val data: Any?) {
    /** The value here: null when absent, a HashMap for a node, else String/Long/Double/Boolean. */
    val value: Any?
        get() = FirebaseDatabase.deepCopy(data)
}
