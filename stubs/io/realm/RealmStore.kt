// Stand-in for the storage engine of Realm Java (io.realm). Realm's core is Android native code
// and cannot run on the JVM, so this keeps the rows in memory for the life of the process, one
// store per Realm file path. Rows are the model objects themselves; a "managed" object is one that
// sits in a table here, so writes to its fields are writes to the store.
package io.realm

import io.realm.annotations.PrimaryKey
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock

internal class RealmStore(val path: String) {
    /** One table per model class, rows in insertion order. */
    val tables = LinkedHashMap<Class<*>, MutableList<Any>>()
    var schemaVersion: Long = -1
    val writeLock = ReentrantLock()
    /** Bumped on every change of table membership and on every commit/cancel. */
    @Volatile var modCount: Long = 0
    /** Open Realm instances on this store, to hand out change notifications after a commit. */
    val instances: MutableSet<Realm> = java.util.Collections.newSetFromMap(ConcurrentHashMap())
    /** Extra fields added through the migration schema API, by class name. */
    val addedFields = HashMap<String, LinkedHashMap<String, RealmObjectSchema.FieldInfo>>()

    fun table(cls: Class<*>): MutableList<Any> = tables.getOrPut(cls) { ArrayList() }

    fun contains(obj: Any): Boolean = tables[obj.javaClass]?.any { it === obj } ?: false

    fun clear() {
        tables.clear()
        addedFields.clear()
        modCount++
    }

    /** Field values of every row, taken when a write transaction begins, so cancel can roll back. */
    fun snapshot(): Map<Class<*>, List<Pair<Any, Array<Any?>>>> {
        val snap = LinkedHashMap<Class<*>, List<Pair<Any, Array<Any?>>>>()
        for ((cls, rows) in tables) {
            val fields = persistedFields(cls)
            snap[cls] = rows.map { row -> row to Array(fields.size) { i -> fields[i].get(row) } }
        }
        return snap
    }

    fun restore(snap: Map<Class<*>, List<Pair<Any, Array<Any?>>>>) {
        tables.clear()
        for ((cls, rows) in snap) {
            val fields = persistedFields(cls)
            val list = ArrayList<Any>()
            for ((row, values) in rows) {
                for (i in fields.indices) fields[i].set(row, values[i])
                if (row is RealmObject) row.realmStore = this
                list.add(row)
            }
            tables[cls] = list
        }
        modCount++
    }

    companion object {
        private val stores = HashMap<String, RealmStore>()

        @Synchronized
        fun open(path: String): Pair<RealmStore, Boolean> {
            val existing = stores[path]
            if (existing != null) return existing to false
            val store = RealmStore(path)
            stores[path] = store
            return store to true
        }

        private val fieldCache = ConcurrentHashMap<Class<*>, List<Field>>()

        /** Instance fields a Realm model persists: every non-static, non-transient field below RealmObject. */
        fun persistedFields(cls: Class<*>): List<Field> = fieldCache.getOrPut(cls) {
            val out = ArrayList<Field>()
            var c: Class<*>? = cls
            while (c != null && c != Any::class.java && c != RealmObject::class.java) {
                for (f in c.declaredFields) {
                    val m = f.modifiers
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic) continue
                    f.isAccessible = true
                    out.add(f)
                }
                c = c.superclass
            }
            out
        }

        fun field(cls: Class<*>, name: String): Field =
            persistedFields(cls).firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("Invalid query: field '$name' not found in class '${cls.simpleName}'.")

        fun primaryKey(cls: Class<*>): Field? =
            persistedFields(cls).firstOrNull { it.isAnnotationPresent(PrimaryKey::class.java) }

        fun newInstance(cls: Class<*>): Any {
            try {
                val c = cls.getDeclaredConstructor()
                c.isAccessible = true
                return c.newInstance()
            } catch (e: NoSuchMethodException) {
                throw IllegalArgumentException("Class ${cls.name} must declare a public constructor with no arguments", e)
            }
        }

        /** Values compare as Realm does: numbers by value whatever their boxed type, others by equals. */
        fun sameValue(a: Any?, b: Any?): Boolean {
            if (a == null || b == null) return a == null && b == null
            if (a is Number && b is Number) {
                return if (a is Double || a is Float || b is Double || b is Float) a.toDouble() == b.toDouble()
                else a.toLong() == b.toLong()
            }
            return a == b
        }
    }
}

/** Detached deep copy of a managed object graph (what copyFromRealm hands out). */
internal fun detachCopy(obj: Any, seen: IdentityHashMap<Any, Any> = IdentityHashMap()): Any {
    seen[obj]?.let { return it }
    val copy = RealmStore.newInstance(obj.javaClass)
    seen[obj] = copy
    for (f in RealmStore.persistedFields(obj.javaClass)) {
        f.set(copy, detachValue(f.get(obj), seen))
    }
    return copy
}

private fun detachValue(v: Any?, seen: IdentityHashMap<Any, Any>): Any? = when (v) {
    null -> null
    is RealmModel -> detachCopy(v, seen)
    is RealmList<*> -> RealmList<Any?>().also { l -> v.forEach { l.add(detachValue(it, seen)) } }
    is ByteArray -> v.clone()
    else -> v
}
