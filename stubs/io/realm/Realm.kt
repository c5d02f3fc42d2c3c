// Stand-in for Realm Java's io.realm.Realm (Realm's native core cannot run on the JVM).
// Keeps the objects in memory for the process (RealmStore.kt, one store per configured file path):
// init/default configuration, per-thread instances counted and closed as Realm's own, write
// transactions with rollback, copy to and from the Realm by @PrimaryKey, queries, and change
// notifications after each commit.
package io.realm

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.realm.exceptions.RealmException
import io.realm.exceptions.RealmMigrationNeededException
import io.realm.exceptions.RealmPrimaryKeyConstraintException
import java.io.Closeable
import java.io.File
import java.util.IdentityHashMap

/**
 * Mirrors Realm's instance API over a RealmStore shared by path. getDefaultInstance caches one
 * counted instance per thread and path. beginTransaction takes the store's write lock and a
 * snapshot, which cancelTransaction restores. commitTransaction releases the lock and queues every
 * registered results listener on each instance's looper. Realm itself writes its rows to a file on
 * disk, while this store keeps them only in process memory and loses them when the process ends.
 */
class Realm private constructor(val configuration: RealmConfiguration, internal val store: RealmStore) : Closeable {

    /** Executes the body inside a write transaction, as Realm.executeTransaction does. */
    fun interface Transaction {
        fun execute(realm: Realm)
    }

    private var snapshot: Map<Class<*>, List<Pair<Any, Array<Any?>>>>? = null
    private val owner: Thread = Thread.currentThread()
    internal val listeners = ArrayList<Pair<RealmResults<*>, RealmChangeListener<*>>>()
    private val handler: Handler? = Looper.myLooper()?.let { Handler(it) }
    private var references = 1

    val isInTransaction: Boolean
        get() = snapshot != null

    fun beginTransaction() {
        checkThread()
        if (isInTransaction) throw IllegalStateException("The Realm is already in a write transaction in ${configuration.path}")
        if (!configuration.allowWritesOnUiThread && Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            throw RealmException("Running transactions on the UI thread has been disabled. It can be enabled by setting 'RealmConfiguration.Builder.allowWritesOnUiThread(true)'.")
        }
        store.writeLock.lock()
        snapshot = store.snapshot()
        store.modCount++
    }

    fun commitTransaction() {
        checkThread()
        if (!isInTransaction) throw IllegalStateException("Changes cannot be committed outside a write transaction.")
        snapshot = null
        store.modCount++
        store.writeLock.unlock()
        for (realm in store.instances) realm.notifyListeners()
    }

    fun cancelTransaction() {
        checkThread()
        val snap = snapshot ?: throw IllegalStateException("Changes cannot be discarded outside a write transaction.")
        store.restore(snap)
        snapshot = null
        store.writeLock.unlock()
    }

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
        commitTransaction()
    }

    /** Gives back one getDefaultInstance(); the last one of the thread closes the instance. */
    override fun close() {
        checkThread()
        if (--references > 0) return
        if (isInTransaction) cancelTransaction()
        instances.get()?.remove(configuration.path)
        store.instances.remove(this)
    }

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkThread()
        return RealmQuery(this, clazz)
    }

    /** Adds a copy of obj; a second row with the same primary key is refused. */
    fun <E : RealmModel> copyToRealm(obj: E, vararg flags: ImportFlag): E {
        checkInWriteTransaction(store)
        @Suppress("UNCHECKED_CAST")
        return copyIn(obj, false, IdentityHashMap()) as E
    }

    /** Adds a copy of obj, or writes its values over the stored row with the same primary key. */
    fun <E : RealmModel> copyToRealmOrUpdate(obj: E, vararg flags: ImportFlag): E {
        checkInWriteTransaction(store)
        if (RealmStore.primaryKey(obj.javaClass) == null) {
            throw IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: ${obj.javaClass}")
        }
        @Suppress("UNCHECKED_CAST")
        return copyIn(obj, true, IdentityHashMap()) as E
    }

    /** A detached deep copy of a managed object; changing it no longer changes the Realm. */
    fun <E : RealmModel> copyFromRealm(realmObject: E): E {
        checkThread()
        if (!store.contains(realmObject)) {
            throw IllegalArgumentException("Only valid managed objects can be copied from Realm.")
        }
        @Suppress("UNCHECKED_CAST")
        return detachCopy(realmObject) as E
    }

    private fun copyIn(obj: Any, update: Boolean, seen: IdentityHashMap<Any, Any>): Any {
        seen[obj]?.let { return it }
        if (store.contains(obj)) return obj
        val cls = obj.javaClass
        val table = store.table(cls)
        val pk = RealmStore.primaryKey(cls)
        val fields = RealmStore.persistedFields(cls)
        var target: Any? = null
        if (pk != null) {
            val key = pk.get(obj)
            val existing = table.firstOrNull { RealmStore.sameValue(pk.get(it), key) }
            if (existing != null) {
                if (!update) throw RealmPrimaryKeyConstraintException(
                    "Primary key value already exists: $key in '${cls.simpleName}'.")
                target = existing
            }
        }
        val isNew = target == null
        val row = target ?: RealmStore.newInstance(cls)
        seen[obj] = row
        for (f in fields) {
            val v = copyValue(f.get(obj), update, seen)
            if (!isNew && RealmStore.sameValue(f.get(row), v)) continue
            f.set(row, v)
        }
        if (isNew) {
            table.add(row)
            store.modCount++
        }
        if (row is RealmObject) row.realmStore = store
        return row
    }

    private fun copyValue(v: Any?, update: Boolean, seen: IdentityHashMap<Any, Any>): Any? = when (v) {
        null -> null
        is RealmModel -> if (update && RealmStore.primaryKey(v.javaClass) == null) copyIn(v, false, seen) else copyIn(v, update, seen)
        is RealmList<*> -> RealmList<Any?>().also { l -> v.forEach { l.add(copyValue(it, update, seen)) } }
        is ByteArray -> v.clone()
        else -> v
    }

    internal fun addListener(results: RealmResults<*>, listener: RealmChangeListener<*>) {
        checkThread()
        if (handler == null) throw IllegalStateException("Realm cannot be automatically updated on a thread without a looper.")
        listeners.add(results to listener)
    }

    /** After a commit the live results are read again and their listeners called on this instance's looper. */
    private fun notifyListeners() {
        if (listeners.isEmpty()) return
        val h = handler ?: return
        h.post {
            for ((results, listener) in ArrayList(listeners)) {
                @Suppress("UNCHECKED_CAST")
                (listener as RealmChangeListener<Any>).onChange(results)
            }
        }
    }

    private fun checkThread() {
        if (Thread.currentThread() !== owner) {
            throw IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.")
        }
    }

    companion object {
        internal const val DEFAULT_REALM_NAME = "default.realm"

        @Volatile internal var applicationContext: Context? = null
        @Volatile private var defaultConfiguration: RealmConfiguration? = null
        private val instances = ThreadLocal<HashMap<String, Realm>>()

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            if (applicationContext == null || applicationContext !== context.applicationContext) {
                applicationContext = context.applicationContext ?: context
                defaultConfiguration = RealmConfiguration.Builder().build()
            }
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultInstance(): Realm {
            val config = defaultConfiguration
                ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
            return getInstance(config)
        }

        /** One instance per thread and configuration, counted like Realm's own cache. */
        private fun getInstance(configuration: RealmConfiguration): Realm {
            val map = instances.get() ?: HashMap<String, Realm>().also { instances.set(it) }
            val cached = map[configuration.path]
            if (cached != null) {
                if (cached.configuration != configuration) {
                    throw IllegalArgumentException("Configurations cannot be different if used to open the same file.")
                }
                cached.references++
                return cached
            }
            val (store, created) = RealmStore.open(configuration.path)
            synchronized(store) { prepareSchema(store, created, configuration) }
            val realm = Realm(configuration, store)
            map[configuration.path] = realm
            store.instances.add(realm)
            return realm
        }

        /** Runs the migration or the reset the configuration asks for when the stored version is older. */
        private fun prepareSchema(store: RealmStore, created: Boolean, config: RealmConfiguration) {
            if (created || store.schemaVersion < 0) {
                store.schemaVersion = config.schemaVersion
                return
            }
            val old = store.schemaVersion
            if (config.schemaVersion < old) {
                throw IllegalArgumentException("Provided schema version ${config.schemaVersion} is less than last set version $old.")
            }
            // An equal version passes without any check of the model classes. Realm itself
            // compares the stored schema with the classes at the same version. When they differ,
            // it throws RealmMigrationNeededException, or deletes the file when
            // deleteRealmIfMigrationNeeded is set.
            if (config.schemaVersion == old) return
            val migration = config.migration
            when {
                migration != null -> {
                    store.writeLock.lock()
                    try {
                        migration.migrate(DynamicRealm(store), old, config.schemaVersion)
                    } finally {
                        store.writeLock.unlock()
                    }
                }
                config.deleteRealmIfMigrationNeeded -> store.clear()
                else -> throw RealmMigrationNeededException(config.path,
                    "Migration is required due to a schema version change from $old to ${config.schemaVersion}.")
            }
            store.schemaVersion = config.schemaVersion
        }

        internal fun checkInWriteTransaction(store: RealmStore) {
            val realm = instances.get()?.values?.firstOrNull { it.store === store }
            if (realm == null || !realm.isInTransaction) {
                throw IllegalStateException("Cannot modify managed objects outside of a write transaction.")
            }
        }

        internal fun defaultDirectory(): File {
            val ctx = applicationContext
                ?: throw IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration")
            return ctx.filesDir
        }
    }
}
