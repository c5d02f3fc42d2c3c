// Stand-in for Realm Java's io.realm.RealmQuery (Realm's native core cannot run on the JVM).
// Conditions are joined by AND; or() starts a new alternative (AND binds tighter, as in Realm).
// A query keeps adding to itself, so calls without reassignment still take effect.
package io.realm

import java.lang.reflect.Field

class RealmQuery<E> internal constructor(private val realm: Realm, private val clazz: Class<E>) {

    private class Condition(val field: Field, val value: Any?, val equal: Boolean) {
        fun matches(row: Any): Boolean = RealmStore.sameValue(field.get(row), value) == equal
    }

    /** Alternatives joined by OR, each a list of conditions joined by AND. */
    private val groups = arrayListOf(ArrayList<Condition>())

    private fun add(fieldName: String, value: Any?, equal: Boolean): RealmQuery<E> {
        groups.last().add(Condition(RealmStore.field(clazz, fieldName), value, equal))
        return this
    }

    fun equalTo(fieldName: String, value: String?): RealmQuery<E> = add(fieldName, value, true)
    fun equalTo(fieldName: String, value: Int?): RealmQuery<E> = add(fieldName, value, true)
    fun equalTo(fieldName: String, value: Long?): RealmQuery<E> = add(fieldName, value, true)
    fun equalTo(fieldName: String, value: Boolean?): RealmQuery<E> = add(fieldName, value, true)
    fun equalTo(fieldName: String, value: Double?): RealmQuery<E> = add(fieldName, value, true)

    fun notEqualTo(fieldName: String, value: String?): RealmQuery<E> = add(fieldName, value, false)
    fun notEqualTo(fieldName: String, value: Int?): RealmQuery<E> = add(fieldName, value, false)
    fun notEqualTo(fieldName: String, value: Long?): RealmQuery<E> = add(fieldName, value, false)

    fun or(): RealmQuery<E> {
        if (groups.last().isEmpty()) throw UnsupportedOperationException("Missing left-hand side of OR")
        groups.add(ArrayList())
        return this
    }

    internal fun matches(row: Any): Boolean {
        val alternatives = groups.filter { it.isNotEmpty() }
        if (alternatives.isEmpty()) return true
        return alternatives.any { group -> group.all { it.matches(row) } }
    }

    /** Rows of the class matching the query, in insertion order. */
    internal fun evaluate(): List<E> {
        @Suppress("UNCHECKED_CAST")
        val rows = realm.store.tables[clazz] as List<E>? ?: return emptyList()
        return rows.filter { matches(it as Any) }
    }

    fun findAll(): RealmResults<E> = RealmResults(realm, this)

    fun findFirst(): E? = evaluate().firstOrNull()

    /** Largest value of a numeric field among the matching rows, or null when none matches. */
    fun max(fieldName: String): Number? {
        val f = RealmStore.field(clazz, fieldName)
        var best: Number? = null
        for (row in evaluate()) {
            val v = f.get(row) ?: continue
            if (v !is Number) throw IllegalArgumentException("Field '$fieldName' is not a number")
            if (best == null || v.toDouble() > best.toDouble()) best = v
        }
        return best
    }
}
