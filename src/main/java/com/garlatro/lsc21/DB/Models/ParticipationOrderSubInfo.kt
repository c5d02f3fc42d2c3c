/*
 * Holds one running-order participant entry parsed from JSON under the upper-case @SerializedName
 * keys. Every field is nullable, so any key missing from the JSON stays null. Each Arabic/English
 * field pair gets a computed property backed by getStringByLocaleEx. The BaseModel overrides
 * return null or false.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so an instance can be built with no arguments.
 */
open class ParticipationOrderSubInfo (
    @SerializedName("PARTICIPANT_ID") var participant_id : Int? = null,
    @SerializedName("PARTICIPATION_ID") var participation_id : Int? = null,
    @SerializedName("PARTICIPANT_NAME_AR") var participant_name_ar : String? = null,
    @SerializedName("PARTICIPANT_NAME_EN") var participant_name_en : String? = null,
    @SerializedName("RACER_ID") var racer_id : Int? = null,
    @SerializedName("ORDER_NO") var order_no : Int? = null,
    @SerializedName("DISPLAY_NAME_AR") var display_name_ar : String? = null,
    @SerializedName("DISPLAY_NAME_EN") var display_name_en : String? = null,
    @SerializedName("COUNTRY_NAME_AR") var country_name_ar : String? = null,
    @SerializedName("COUNTRY_NAME_EN") var country_name_en : String? = null,
    @SerializedName("IMAGE_URL") var image_url : String? = null,
    @SerializedName("IS_CURRENT") var is_current: Boolean? = null,
    @SerializedName("IS_PUBLISHED") var is_published: Boolean? = null,
    @SerializedName("DISPLAY_NAME_AR1") var display_name1_ar : String? = null,
    @SerializedName("DISPLAY_NAME_EN1") var display_name1_en : String? = null,
    @SerializedName("DISPLAY_NAME_AR2") var display_name2_ar : String? = null,
    @SerializedName("DISPLAY_NAME_EN2") var display_name2_en : String? = null
) : BaseModel {
    /**
     * Each getter below passes this instance and the name of its _ar field to getStringByLocaleEx.
     * It returns that result unchanged, so it may be null, and it is recomputed on every read.
     */
    val participant_name: String?
        get() {
            return getStringByLocaleEx(this,"participant_name_ar")
        }
    val display_name: String?
        get() {
            return getStringByLocaleEx(this,"display_name_ar")
        }
    val country_name: String?
        get() {
            return getStringByLocaleEx(this,"country_name_ar")
        }
    /**
     * display_name1 and display_name2 use the same pattern for the DISPLAY_NAME_AR1/AR2 keys,
     * whose Kotlin names put the digit before the language suffix.
     */
    val display_name1: String?
        get() {
            return getStringByLocaleEx(this,"display_name1_ar")
        }
    val display_name2: String?
        get() {
            return getStringByLocaleEx(this,"display_name2_ar")
        }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    companion object {
        fun get(mCallback:(state:Boolean?, msg:String?)-> Unit){

        }
    }
}
