/*
 * Holds one participant racer's ID, Arabic and English names and status, plus status color and
 * notes, mapped from upper-case JSON keys through Gson's SerializedName. It meets the BaseModel
 * contract with members that do no work, and derives display names on each read.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so the class can also be built with no
 * arguments.
 */
open class ParticipantRacerInfo(

    @SerializedName("RACER_ID")
    var racer_id:Int?=null,

    @SerializedName("RACER_NAME_AR")
    var racer_name_ar:String?=null,

    @SerializedName("RACER_NAME_EN")
    var racer_name_en:String?=null,

    @SerializedName("STATUS_NAME_AR")
    var status_name_ar:String?=null,

    @SerializedName("STATUS_NAME_EN")
    var status_name_en:String?=null,

    @SerializedName("STATUS_COLOR")
    var status_color:String?=null,

    @SerializedName("NOTES")
    var notes:String?=null,

    ) : BaseModel {
    override fun insert() {

    }

    override fun deleteAll() {

    }

    /**
     * No ID value or ID name is reported for this model.
     */
    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
       return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }


    /**
     * Each derived name passes this object and the Arabic field's name to getStringByLocaleEx, and
     * is recomputed on every read.
     */
    val racer_name:String?
        get() = getStringByLocaleEx(this,"racer_name_ar")

    val status_name:String?
        get() = getStringByLocaleEx(this,"status_name_ar")



    companion object{



        fun  get( mCallback: (Boolean, String) -> Unit) {

        }





    }
}
