/*
 * Describes one judging criterion as received in JSON. Gson fills each nullable property from the
 * upper-case key named in its @SerializedName annotation. The BaseModel overrides return fixed
 * values. The localized properties at the end pass this instance and an Arabic field name to
 * getStringByLocaleEx each time they are read.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so Kotlin also generates a no-argument
 * constructor, and any key missing from the JSON leaves its property null.
 */
open class RacerJudgeTypeInfo(
        @SerializedName("JUDGE_TYPE_ID") var judge_type_id: Int? = null,
        @SerializedName("FK_RACE_SUBTYPES") var fk_race_subtypes: Int? = null,
        @SerializedName("FK_JUDGE_CATEGORY") var fk_judge_category: Int? = null,
        @SerializedName("JUDGE_NAME_AR") var judge_name_ar: String? = null,
        @SerializedName("JUDGE_NAME_EN") var judge_name_en: String? = null,
        @SerializedName("MAX_POINTS") var max_points: Int? = null,
        @SerializedName("OPTION1_AR") var option1_ar: String? = null,
        @SerializedName("OPTION1_EN") var option1_en: String? = null,
        @SerializedName("OPTION2_AR") var option2_ar: String? = null,
        @SerializedName("OPTION2_EN") var option2_en: String? = null,
        @SerializedName("OPTION3_AR") var option3_ar: String? = null,
        @SerializedName("OPTION3_EN") var option3_en: String? = null,

        @SerializedName("ALLOW_MULTIBLE_RECORDS") var allow_multible_records: Boolean? = null,
        @SerializedName("REQUIRED") var required: Boolean? = null,
        @SerializedName("DISPLAY_ORDER") var display_order: Int? = null,
        @SerializedName("SHOW_RESULT") var show_result: Boolean? = null,
        @SerializedName("POSITIVE_EVALUATED") var positive_evaluated: Boolean? = null,
        @SerializedName("OPTION_NO") var option_no: Int? = null,
        @SerializedName("POINTS_VALUE") var points_value: Int? = null


) : BaseModel {
    companion object {
        fun get(mCallback: (Boolean, String) -> Unit) {



        }
    }

    override fun deleteAll() {

    }

    /**
     * Returns false whatever code, method and message are passed.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {
    }

    /**
     * This property has no backing field, so it is recomputed on every access. The source field is
     * named by a string, so renaming judge_name_ar means changing this literal as well.
     */
    val judge_name get() = getStringByLocaleEx(this, "judge_name_ar")

    /**
     * Same lookup as judge_name, keyed by each option's Arabic field name.
     */
    val option1 get() = getStringByLocaleEx(this, "option1_ar")
    val option2 get() = getStringByLocaleEx(this, "option2_ar")
    val option3 get() = getStringByLocaleEx(this, "option3_ar")
}
