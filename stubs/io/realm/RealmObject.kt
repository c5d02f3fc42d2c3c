// Stand-in for Realm Java's io.realm.RealmObject (Realm's native core cannot run on the JVM).
// Needs no bytecode enhancement: a managed object is the very instance kept in the in-memory
// store (RealmStore.kt); it remembers that store in a transient field, which Gson and Realm's own
// field copy skip.
package io.realm

abstract class RealmObject : RealmModel {
    @Transient
    internal var realmStore: RealmStore? = null

    /** Removes this object from the Realm it is stored in. Must run inside a write transaction. */
    fun deleteFromRealm() {
        val store = realmStore ?: throw IllegalStateException(
            "Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()")
        Realm.checkInWriteTransaction(store)
        val table = store.table(javaClass)
        val removed = table.removeAll { it === this }
        if (!removed) throw IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?")
        realmStore = null
        store.modCount++
    }
}
