/*
 * Models one racer check category, with its check types nested under the JSON key
 * RacerCheckTypeInfo, as nullable mutable properties that Gson reads and writes by the upper-case
 * @SerializedName keys. Constructor arguments default to null and only seed the same-named
 * properties. Three computed properties return their text through getStringByLocaleEx, each given
 * the name of the Arabic field it pairs with.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class RacerCheckCategoryInfo(check_category_id: Int? = null, category_name_ar: String? = null, category_name_en: String? = null, possitive_eval_desc_ar: String? = null, possitive_eval_desc_en: String? = null, negative_eval_desc_ar: String? = null, negative_eval_desc_en: String? = null, display_order: Int? = null, fk_race_subtypes: Int? = null, racerchecktypeinfo: ArrayList<RacerCheckTypeInfo>? = null) : BaseModel {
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
     * These getters have no backing field, so they are recomputed on every read and are left out
     * of the JSON that Gson produces.
     */
    val category_name
        get() = getStringByLocaleEx("category_name_ar")
    val possitive_eval_desc
        get() = getStringByLocaleEx("possitive_eval_desc_ar")
    val negative_eval_desc
        get() = getStringByLocaleEx("negative_eval_desc_ar")
    @SerializedName("CHECK_CATEGORY_ID")
    var check_category_id:Int? = check_category_id

    @SerializedName("CATEGORY_NAME_AR")
    var category_name_ar:String? = category_name_ar

    @SerializedName("CATEGORY_NAME_EN")
    var category_name_en:String? = category_name_en

    @SerializedName("POSSITIVE_EVAL_DESC_AR")
    var possitive_eval_desc_ar:String? = possitive_eval_desc_ar

    @SerializedName("POSSITIVE_EVAL_DESC_EN")
    var possitive_eval_desc_en:String? = possitive_eval_desc_en

    @SerializedName("NEGATIVE_EVAL_DESC_AR")
    var negative_eval_desc_ar:String? = negative_eval_desc_ar

    @SerializedName("NEGATIVE_EVAL_DESC_EN")
    var negative_eval_desc_en:String? = negative_eval_desc_en

    @SerializedName("DISPLAY_ORDER")
    var display_order:Int? = display_order

    @SerializedName("FK_RACE_SUBTYPES")
    var fk_race_subtypes:Int? = fk_race_subtypes

    /**
     * Stays null when the key is absent from the JSON, as opposed to an empty list when the key is
     * present but empty.
     */
    @SerializedName("RacerCheckTypeInfo")
    var racerchecktypeinfo:ArrayList<RacerCheckTypeInfo>? = racerchecktypeinfo
    companion object {

        fun get( mCallback: (isSuccess: Boolean, reason: String) -> Unit) {}
    }

}
