/*
 * Holds one race record as mutable nullable properties that Gson fills from, or writes to, JSON
 * under the upper-case keys given in each @SerializedName. Every constructor argument defaults to
 * null and only seeds the property of the same name, so an object can be built empty and filled
 * field by field. Because all parameters have defaults, Kotlin also emits a no-argument
 * constructor on the JVM.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

open class RaceInfo(race_id: Int? = null, race_name_ar: String? = null, race_name_en: String? = null, fk_festival: Int? = null, fk_race_type: Int? = null, race_start: String? = null, race_end: String? = null, is_open_for_participants: Boolean? = null, fk_location: Int? = null, max_tries_count: Int? = null, is_favorite: Boolean? = null, has_results: Boolean? = null, notes: String? = null) : BaseModel {
    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun insert() {

    }

    override fun deleteAll() {

    }



    /**
     * The JSON key is set by the annotation, not the property name: renaming the Kotlin property
     * leaves the mapping unchanged, while editing the annotation value changes which key is read
     * and written.
     */
    @SerializedName("RACE_ID")
    var race_id:Int? = race_id

    @SerializedName("RACE_NAME_AR")
    var race_name_ar:String? =  race_name_ar

    @SerializedName("RACE_NAME_EN")
    var race_name_en:String? =  race_name_en

    @SerializedName("FK_FESTIVAL")
    var fk_festival:Int? =  fk_festival

    @SerializedName("FK_RACE_TYPE")
    var fk_race_type:Int? =  fk_race_type

    @SerializedName("RACE_START")
    var race_start:String? =  race_start

    @SerializedName("RACE_END")
    var race_end:String? =  race_end

    @SerializedName("IS_OPEN_FOR_PARTICIPANTS")
    var is_open_for_participants:Boolean? =  is_open_for_participants

    @SerializedName("FK_LOCATION")
    var fk_location: Int? =  fk_location

    @SerializedName("MAX_TRIES_COUNT")
    var max_tries_count: Int? = max_tries_count

    @SerializedName("IS_FAVORITE")
    var is_favorite:Boolean? =  is_favorite

    @SerializedName("HAS_RESULTS")
    var has_results:Boolean? =  has_results

    @SerializedName("NOTES")
    var notes: String? = notes
    companion object {

        fun get(mCallback: (isSuccess: Boolean, reason: String) -> Unit) {}
    }

}
