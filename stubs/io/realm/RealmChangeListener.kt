// Stand-in for Realm Java's io.realm.RealmChangeListener (Realm's native core cannot run on the JVM).
// Called on the registering thread's looper after each committed write transaction (Realm.kt).
package io.realm

fun interface RealmChangeListener<T> {
    fun onChange(t: T)
}
