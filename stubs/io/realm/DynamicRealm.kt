// Stand-in for Realm Java's io.realm.DynamicRealm (Realm's native core cannot run on the JVM).
// Handed to RealmMigration.migrate; exposes the editable schema of the in-memory store.
package io.realm

class DynamicRealm internal constructor(internal val store: RealmStore) {
    val schema: RealmSchema = RealmSchema(store)
}
