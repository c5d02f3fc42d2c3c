// Stand-in for Realm Java's io.realm.RealmModel (Realm's native core cannot run on the JVM):
// the marker interface of model classes kept by the in-memory store (RealmStore.kt).
package io.realm

interface RealmModel
