// Stand-in for Realm Java's io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm's native core cannot run on the JVM);
// thrown by the in-memory store in io.realm (stubs/io/realm) where Realm throws it.
package io.realm.exceptions

class RealmPrimaryKeyConstraintException(message: String) : RuntimeException(message)
