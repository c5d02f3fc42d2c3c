// Stand-in for Realm Java's io.realm.RealmResults (Realm's native core cannot run on the JVM).
// Live results: the query is read again whenever the in-memory store changed since the last read.
package io.realm

class RealmResults<E> internal constructor(
    private val realm: Realm,
    private val query: RealmQuery<E>
) : java.util.AbstractList<E>() {

    private var rows: List<E> = emptyList()
    private var readAt = -1L

    private fun current(): List<E> {
        if (readAt != realm.store.modCount) {
            rows = query.evaluate()
            readAt = realm.store.modCount
        }
        return rows
    }

    override val size: Int
        get() = current().size

    override fun get(index: Int): E = current()[index]

    /** Deletes every row in the results from the Realm; true when anything was deleted. */
    fun deleteAllFromRealm(): Boolean {
        Realm.checkInWriteTransaction(realm.store)
        val victims = ArrayList(current())
        if (victims.isEmpty()) return false
        for (row in victims) {
            realm.store.table((row as Any).javaClass).removeAll { it === row }
            if (row is RealmObject) row.realmStore = null
        }
        realm.store.modCount++
        return true
    }

    fun addChangeListener(listener: RealmChangeListener<RealmResults<E>>) {
        realm.addListener(this, listener)
    }
}
