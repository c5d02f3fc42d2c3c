/*
 * Wraps writes to the shared Realm sRealm so each call works both inside and outside a
 * transaction, and copies query results into plain ArrayLists. When no transaction is open, the
 * write helpers open one and commit it. On any exception they cancel it and then rethrow.
 */
package com.garlatro.lsc21.Extentions

import com.garlatro.lsc21.sRealm
import io.realm.ImportFlag
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.RealmResults

fun <T: RealmObject> T.copyOrUpdate(): T{
    if (sRealm.isInTransaction) {
        // Inside the caller's transaction, the write joins it and is committed by the caller.
        return sRealm.copyToRealmOrUpdate(this, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
    } else {//begin new transaction
        try {
            sRealm.beginTransaction()
            val r = sRealm.copyToRealmOrUpdate(this, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
            sRealm.commitTransaction()
            return r
        } catch(e: Exception) {
            sRealm.cancelTransaction()
            throw (e)
        }
    }
}
fun <T: RealmObject> T.insertEx(): T{
    return if (sRealm.isInTransaction) {
        sRealm.copyToRealm(this, ImportFlag.CHECK_SAME_VALUES_BEFORE_SET)
    } else {//begin new transaction
        try {
            sRealm.beginTransaction()
            val r = sRealm.copyToRealm(this)
            sRealm.commitTransaction()
            r
        } catch(e: Exception) {
            sRealm.cancelTransaction()
            throw (e)
        }
    }
}

fun <T>RealmResults<T>.deleteEx(): Boolean{
    return if (sRealm.isInTransaction) {
        this.deleteAllFromRealm()
    } else {//begin new transaction
        try {
            sRealm.beginTransaction()
            // The recursive call finds the transaction now open, takes the first branch and
            // deletes the results.
            val r = this.deleteEx()
            sRealm.commitTransaction()
            r
        } catch(e: Exception) {
            sRealm.cancelTransaction()
            throw (e)
        }
    }
}

fun <T>RealmResults<T>.toArrayListEx(): ArrayList<T>{
    val _arr = arrayListOf<T>()
    this.forEach { _arr.add(it) }
    return _arr
}

fun <E>RealmList<E>?.toArrayListEx(): ArrayList<E>?{
    // A null list gives null rather than an empty list.
    if(this == null) return null
    val _arr = arrayListOf<E>()
    this.forEach { _arr.add(it) }
    return _arr
}

fun <E : RealmObject>RealmList<E>?.toArrayList2Ex(): ArrayList<E>?{
    if(this == null) return null
    val _arr = arrayListOf<E>()
    // Each element is detached with copyFromRealm, so the list holds unmanaged copies, while
    // toArrayListEx keeps the managed objects.
    this.forEach { _arr.add(sRealm.copyFromRealm(it) as E) }
    return _arr
}

fun <T,Y>RealmResults<T>.toArrListEx(): ArrayList<Y>{
    val _arr = arrayListOf<Y>()
    this.forEach { _arr.add(it as Y) }
    return _arr
}

fun <T>RealmResults<T>.toArrListEx2(): ArrayList<T>{
    val _arr = arrayListOf<T>()
    this.forEach { _arr.add(it) }
    return _arr
}
