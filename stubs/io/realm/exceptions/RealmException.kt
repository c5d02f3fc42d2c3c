// Stand-in for Realm Java's io.realm.exceptions.RealmException (Realm's native core cannot run on the JVM);
// thrown by the in-memory store in io.realm (stubs/io/realm) where Realm throws it.
package io.realm.exceptions

class RealmException(message: String) : RuntimeException(message)
