/*
 * Holds one try of a participation as Gson reads it from upper-case keys such as TRY_ID,
 * ACHIEVED_TIME and RANK, with every field nullable so an absent key leaves null. Its BaseModel
 * overrides give no id name or value, do nothing on insert and deleteAll, and answer false from
 * errorMassage, so instances only carry data.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so a no-argument instance can be built.
 */
open class ParticipationTryInfos(
    @SerializedName("TRY_ID")
    var try_id: Int? = null,
    @SerializedName("TRY_NUMBER")
    var try_number: Int? = null,
    @SerializedName("TRY_RESULT")
    var try_result: String? = null,
    @SerializedName("ACHIEVED_TIME")
    var achieved_time: Float? = null,
    @SerializedName("ACHIEVED_POINTS")
    var achieved_points: Float? = null,
    @SerializedName("RANK")
    var rank: Int? = null,
    @SerializedName("RESULT")
    var result: String? = null,
    @SerializedName("AWARD")
    var award: String? = null,
    @SerializedName("TRY_TO_AD_TITILE_AR")
    var try_to_ad_titile_ar: String? = null,
    @SerializedName("TRY_TO_AD_TITILE_EN")
    var try_to_ad_titile_en: String? = null,
    @SerializedName("EVALUATION_TYPE")
    var evaluation_type: Int? = null,
    @SerializedName("IS_RESULT_PUBLISHED")
    var is_result_published: Int? = null,
) : BaseModel {

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {}

    override fun deleteAll() {}

    companion object {

        fun get(mCallback: (status: Boolean, msg: String?) -> Unit) {

        }

    }

    /**
     * Computed on each read by passing the name of try_to_ad_titile_ar, not its value, to
     * getStringByLocaleEx.
     */
    val try_to_ad_titile: String?
        get() = getStringByLocaleEx(::try_to_ad_titile_ar.name)

    override fun errorMassage(
        code: Int?,
        method: String?,
        msg: String?
    ): Boolean {
        return false
    }

}
