/*
 * Models one participant racer with Arabic and English name and status text, a status color and
 * notes, read by Gson from upper-case JSON keys, with racer_id as the Realm primary key. Every
 * BaseModel override is empty or returns null or false. The racer_name and status_name getters
 * instead pass this instance and an English property name to getStringByLocaleEx.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

import io.realm.annotations.PrimaryKey

open class PARTICIPANT_RACERS(
   @SerializedName("RACER_ID")
   @PrimaryKey
    var racer_id: Int? = null,
   @SerializedName("RACER_NAME_AR")
    var racer_name_ar: String? = null,
   @SerializedName("RACER_NAME_EN")
    var racer_name_en: String? = null,
   @SerializedName("STATUS_NAME_AR")
    var status_name_ar: String? = null,
   @SerializedName("STATUS_NAME_EN")
    var status_name_en: String? = null,
   @SerializedName("STATUS_COLOR")
    var status_color: String? = null,
   @SerializedName("NOTES")
    var notes: String? = null,
    var isShowHomePage: Boolean = false
) : BaseModel {
    companion object {
        fun get(mCallback: (Boolean, String) -> Unit) {
        }
    }

    override fun insert() {
    }

    override fun deleteAll() {
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * Has no backing field, so getStringByLocaleEx runs again on every read.
     */
    val racer_name:String get() {
        return getStringByLocaleEx(this, "racer_name_en")
    }

    val status_name:String get() {
        return getStringByLocaleEx(this, "status_name_en")
    }


}
