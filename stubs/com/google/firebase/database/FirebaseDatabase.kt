// Stand-in for Firebase Realtime Database (com.google.firebase.database), which no registry here
// serves. An in-process tree: a node is a map of child keys, a leaf a plain value. Listeners on a
// path are called with the value there when they are added and again whenever a write changes it.
// Tests (and the app) write with getReference(path).setValue(...).
package com.google.firebase.database

import android.os.Handler
import android.os.Looper

class FirebaseDatabase private constructor() {

    /** The root of the tree: child key -> value (a HashMap for a node). */
    internal val root = HashMap<String, Any?>()
    internal val listeners = ArrayList<Pair<String, ValueEventListener>>()
    internal val lock = Any()

    fun getReference(path: String): DatabaseReference = DatabaseReference(this, normalize(path))

    internal fun read(path: String): Any? = synchronized(lock) {
        var node: Any? = root
        for (key in split(path)) {
            node = (node as? Map<*, *>)?.get(key) ?: return@synchronized null
        }
        deepCopy(node)
    }

    internal fun write(path: String, value: Any?) {
        val keys = split(path)
        // Everyone listening at, above or below the written path may see a new value.
        val before = synchronized(lock) {
            listeners.filter { (p, _) -> p == path || isUnder(path, p) || isUnder(p, path) }
                .map { Triple(it.first, it.second, read(it.first)) }
        }
        synchronized(lock) {
            if (keys.isEmpty()) {
                root.clear()
                (toTree(value) as? Map<*, *>)?.forEach { (k, v) -> root[k.toString()] = v }
            } else {
                var node: HashMap<String, Any?> = root
                for (key in keys.dropLast(1)) {
                    @Suppress("UNCHECKED_CAST")
                    val next = node[key] as? HashMap<String, Any?>
                    node = next ?: HashMap<String, Any?>().also { node[key] = it }
                }
                val tree = toTree(value)
                if (tree == null) node.remove(keys.last()) else node[keys.last()] = tree
                prune(root)
            }
        }
        // Only listeners whose value actually changed are called.
        for ((p, l, old) in before) if (read(p) != old) deliver(p, l)
    }

    internal fun deliver(path: String, listener: ValueEventListener) {
        val snapshot = DataSnapshot(read(path))
        val main = Looper.getMainLooper()
        if (main == null || Looper.myLooper() == main) {
            listener.onDataChange(snapshot)
        } else {
            Handler(main).post { listener.onDataChange(snapshot) }
        }
    }

    companion object {
        private val instances = java.util.WeakHashMap<Any, FirebaseDatabase>()
        private val processWide = FirebaseDatabase()

        /**
         * One database per running application, i.e. per process on a device. (A JVM test host
         * creates a new Application for each test, which so starts with an empty tree.)
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseDatabase {
            val app = currentApplication() ?: return processWide
            return instances.getOrPut(app) { FirebaseDatabase() }
        }

        private fun currentApplication(): Any? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
        } catch (e: Exception) {
            null
        }

        internal fun normalize(path: String): String = split(path).joinToString("/")

        internal fun split(path: String): List<String> = path.split('/').filter { it.isNotEmpty() }

        /** True when child lies strictly below parent. */
        internal fun isUnder(child: String, parent: String): Boolean =
            parent.isEmpty() && child.isNotEmpty() || child.startsWith("$parent/")

        /** Values are kept as the database keeps JSON: maps for nodes, lists become index-keyed nodes. */
        internal fun toTree(value: Any?): Any? = when (value) {
            null -> null
            is Map<*, *> -> HashMap<String, Any?>().also { m ->
                value.forEach { (k, v) -> toTree(v)?.let { m[k.toString()] = it } }
            }.takeIf { it.isNotEmpty() }
            is List<*> -> HashMap<String, Any?>().also { m ->
                value.forEachIndexed { i, v -> toTree(v)?.let { m[i.toString()] = it } }
            }.takeIf { it.isNotEmpty() }
            is Int, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            is String, is Boolean, is Long, is Double -> value
            else -> throw DatabaseException("Cannot store a value of type ${value.javaClass.name} in this database")
        }

        private fun prune(node: HashMap<String, Any?>) {
            val it = node.entries.iterator()
            while (it.hasNext()) {
                val e = it.next()
                @Suppress("UNCHECKED_CAST")
                val child = e.value as? HashMap<String, Any?> ?: continue
                prune(child)
                if (child.isEmpty()) it.remove()
            }
        }

        internal fun deepCopy(v: Any?): Any? = when (v) {
            is Map<*, *> -> HashMap<String, Any?>().also { m -> v.forEach { (k, x) -> m[k.toString()] = deepCopy(x) } }
            else -> v
        }
    }
}
