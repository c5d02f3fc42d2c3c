/*
 * Represents one judging category, read from JSON through the Gson field keys. It holds Arabic and
 * English names, the positive and negative evaluation descriptions, the display order, and a
 * nested list of RacerJudgeTypeInfo. Every BaseModel member is a no-op, or returns null or false.
 * The companion get has an empty body.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class RacerJudgeCategoryinfo(
    @SerializedName("JUDGE_CATEGORY_ID") var judge_category_id: Int? = null,
    @SerializedName("CATEGORY_NAME_AR") var category_name_ar: String? = null,
    @SerializedName("CATEGORY_NAME_EN") var category_name_en: String? = null,
    @SerializedName("CATEGORY_VALUES_TYPE") var category_values_type: Int? = null,
    @SerializedName("POSSITIVE_EVAL_DESC_AR") var possitive_eval_desc_ar: String? = null,
    @SerializedName("POSSITIVE_EVAL_DESC_EN") var possitive_eval_desc_en: String? = null,
    @SerializedName("NEGATIVE_EVAL_DESC_AR") var negative_eval_desc_ar: String? = null,
    @SerializedName("NEGATIVE_EVAL_DESC_EN") var negative_eval_desc_en: String? = null,
    @SerializedName("DISPLAY_ORDER") var display_order: Int? = null,
    @SerializedName("FK_RACE_SUBTYPES") var fk_race_subtypes: Int? = null,
    @SerializedName("RacerJudgeTypeInfo") var racerjudgetypeinfo: ArrayList<RacerJudgeTypeInfo>? = null
) : BaseModel {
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
     * These getters pass the Arabic field names as strings to getStringByLocaleEx, unlike
     * RacerInfo, which passes the English ones.
     */
    val category_name: String?
        get() = getStringByLocaleEx("category_name_ar")
    val possitive_eval_desc: String?
        get() = getStringByLocaleEx("possitive_eval_desc_ar")
    val negative_eval_desc: String?
        get() = getStringByLocaleEx("negative_eval_desc_ar")

    companion object {
        // The body is empty, so mCallback is never invoked and no request is made.
        operator fun get(mCallback: (Boolean, String?) -> Unit) {
        }
    }
}
