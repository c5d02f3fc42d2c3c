// Stand-in for Realm Java's io.realm.RealmConfiguration (Realm's native core cannot run on the JVM).
// Names the in-memory store by file path (the app's files dir + name) and carries the schema
// version, migration and write-thread settings that Realm.kt applies when the store is opened.
package io.realm

import java.io.File

class RealmConfiguration private constructor(
    val path: String,
    val schemaVersion: Long,
    val migration: RealmMigration?,
    val deleteRealmIfMigrationNeeded: Boolean,
    val allowWritesOnUiThread: Boolean
) {
    override fun equals(other: Any?): Boolean =
        other is RealmConfiguration && other.path == path && other.schemaVersion == schemaVersion &&
            other.migration?.javaClass == migration?.javaClass &&
            other.deleteRealmIfMigrationNeeded == deleteRealmIfMigrationNeeded &&
            other.allowWritesOnUiThread == allowWritesOnUiThread

    override fun hashCode(): Int = path.hashCode() * 31 + schemaVersion.hashCode()

    class Builder {
        private val directory: File = Realm.defaultDirectory()
        private var fileName: String = Realm.DEFAULT_REALM_NAME
        private var schemaVersion: Long = 0
        private var migration: RealmMigration? = null
        private var deleteRealmIfMigrationNeeded = false
        private var allowWritesOnUiThread = false

        fun schemaVersion(schemaVersion: Long): Builder {
            if (schemaVersion < 0) throw IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: $schemaVersion")
            this.schemaVersion = schemaVersion
            return this
        }

        fun migration(migration: RealmMigration): Builder {
            this.migration = migration
            return this
        }

        fun deleteRealmIfMigrationNeeded(): Builder {
            deleteRealmIfMigrationNeeded = true
            return this
        }

        fun allowWritesOnUiThread(allowWritesOnUiThread: Boolean): Builder {
            this.allowWritesOnUiThread = allowWritesOnUiThread
            return this
        }

        fun build(): RealmConfiguration = RealmConfiguration(
            File(directory, fileName).absolutePath, schemaVersion, migration,
            deleteRealmIfMigrationNeeded, allowWritesOnUiThread
        )
    }
}
