// Stand-in for Realm Java's io.realm.RealmMigration (Realm's native core cannot run on the JVM).
// Realm.kt calls migrate when a store opened earlier in the process has a lower schema version.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
