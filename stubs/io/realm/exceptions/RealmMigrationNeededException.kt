// Stand-in for Realm Java's io.realm.exceptions.RealmMigrationNeededException (Realm's native core
// cannot run on the JVM); thrown when a store's schema version rose with neither migration nor reset.
package io.realm.exceptions

class RealmMigrationNeededException(val path: String, message: String) : RuntimeException(message)
