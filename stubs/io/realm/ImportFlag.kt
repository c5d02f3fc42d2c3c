// Stand-in for Realm Java's io.realm.ImportFlag (Realm's native core cannot run on the JVM).
// With CHECK_SAME_VALUES_BEFORE_SET, Realm.copyToRealmOrUpdate writes only the fields whose
// values differ (Realm.kt copyIn does that comparison for every update).
package io.realm

enum class ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
