/*
 * Contract for Realm models: storing, id name and value, clearing all, and error reporting.
 */
package com.garlatro.lsc21.DB.Models

import io.realm.RealmModel

interface BaseModel : RealmModel {
    fun insert()
    fun getIdValue(): Int?
    fun getIdName(): String?
    fun deleteAll()
    fun errorMassage(code: Int?, method: String? = null, msg: String? = null): Boolean
}
