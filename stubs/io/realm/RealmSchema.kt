// Stand-in for Realm Java's io.realm.RealmSchema (Realm's native core cannot run on the JVM).
// The classes of the in-memory store are the model classes it holds rows of; they are looked up
// by Realm's class name (the simple class name).
package io.realm

class RealmSchema internal constructor(private val store: RealmStore) {
    /** The schema of the named class, or null when the store holds no such class. */
    fun get(className: String): RealmObjectSchema? {
        val cls = store.tables.keys.firstOrNull { it.simpleName == className }
        if (cls == null && !store.addedFields.containsKey(className)) return null
        return RealmObjectSchema(store, className, cls)
    }
}
