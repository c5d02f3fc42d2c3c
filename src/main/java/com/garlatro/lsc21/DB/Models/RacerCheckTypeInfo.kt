/*
 * Describes one check type a racer is evaluated on, as read by Gson from upper-case JSON keys, and
 * exposes its name in the current locale through check_name. RacerCheckInfo.add reads
 * chceck_type_id and positive_evaluated from these objects to build each evaluation it posts.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * positive_evaluated is nullable and is only converted with toBooleanEx when add builds the
 * request.
 */
open class RacerCheckTypeInfo(
    @SerializedName("CHCECK_TYPE_ID")
    var chceck_type_id: Int? = null,

    @SerializedName("FK_RACE_SUBTYPES")
    var fk_race_subtypes: Int? = null,

    @SerializedName("FK_CHECK_CATEGORY")
    var fk_check_category: Int? = null,

    @SerializedName("CHECK_NAME_AR")
    var check_name_ar: String? = null,

    @SerializedName("CHECK_NAME_EN")
    var check_name_en: String? = null,

    @SerializedName("DISPLAY_ORDER")
    var display_order: Int? = null,

    @SerializedName("POSITIVE_EVALUATED")
    var positive_evaluated: Boolean? = null

): BaseModel {

    val check_name
        get() = getStringByLocaleEx("check_name_ar")

    companion object {

        // The body is empty, so calling get never invokes mCallback.
        fun get(
            mCallback: (isSuccess: Boolean,error: String?) -> Unit
        ) {


        }

    }

    /**
     * The BaseModel hooks are constants: null id name and value, no-op deleteAll and insert, and
     * false from errorMassage.
     */
    override fun getIdName(): String?  = null
    override fun getIdValue(): Int?  = null
    override fun deleteAll()  = Unit
    override fun insert()  = Unit

    override fun errorMassage(errorCode: Int?, method: String?, errorBody: String?): Boolean {
        return false
    }


}
