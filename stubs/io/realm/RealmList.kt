// Stand-in for Realm Java's io.realm.RealmList (Realm's native core cannot run on the JVM):
// a plain list field of a model; Realm.kt copies its elements into/out of the in-memory store.
package io.realm

class RealmList<E> : java.util.ArrayList<E>()
