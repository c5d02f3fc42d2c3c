/*
 * Describes one participant's standing in a race as Gson reads it from JSON. It carries
 * participant and racer identity with image strings, the racer number and result kept as strings,
 * an integer rank and try progress, and a nested list of ParticipationTryInfos. Each field is
 * nullable and bound to the key in its SerializedName annotation. Paired _ar/_en texts are
 * resolved by the getters at the end through getStringByLocaleEx, and the BaseModel members return
 * null or false or do nothing.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class ParticipantRaceInfo(
    @SerializedName("PARTICIPANT_ID")
    var participant_id: Int? =null,
    @SerializedName("PARTICIPANT_NAME_AR")
    var participant_name_ar: String? =null,
    @SerializedName("PARTICIPANT_NAME_EN")
    var participant_name_en: String? =null,
    @SerializedName("PARTICIPANT_IMAGE")
    var participant_image: String? =null,
    @SerializedName("RACER_ID")
    var racer_id: Int? =null,
    @SerializedName("RACER_NAME_AR")
    var racer_name_ar: String? =null,
    @SerializedName("RACER_NAME_EN")
    var racer_name_en: String? =null,
    @SerializedName("RACER_IMAGE")
    var racer_image: String? =null,
    @SerializedName("RACER_NO")
    var racer_no: String? =null,
    @SerializedName("RACER_RESULT")
    var racer_result: String? =null,
    @SerializedName("RANK")
    var rank: Int? =null,
    @SerializedName("TRY_DESC_AR")
    var try_desc_ar: String? =null,
    @SerializedName("TRY_DESC_EN")
    var try_desc_en: String? =null,
    @SerializedName("TRY_PROGRESS")
    var try_progress: Int? =null,
    @SerializedName("DISPLAY_NAME_AR")
    var display_name_ar: String? =null,
    @SerializedName("DISPLAY_NAME_EN")
    var display_name_en: String? =null,
    @SerializedName("ParticipationTryInfos")
    var participationtryinfos: ArrayList<ParticipationTryInfos>? =null
) : BaseModel {

    override fun getIdName(): String ?=null

    override fun getIdValue(): Int? = null

    override fun insert() {
    }


    override fun errorMassage(code: Int?, method: String?, msg: String?):Boolean {
        return false
    }

    override fun deleteAll() {
    }

    companion object {
        fun get(mCallback: (@ParameterName("error_code") Boolean, @ParameterName("info") String) -> Unit) {

        }
    }

    val participant_name: String? get() = this.getStringByLocaleEx("participant_name_ar")

    val racer_name: String? get() = this.getStringByLocaleEx("racer_name_ar")

    val try_desc: String? get() = this.getStringByLocaleEx("try_desc_ar")

    /**
     * The three getters above pass the Arabic field's name, but this one passes "display_name_en".
     * Keep that in mind when changing how getStringByLocaleEx selects a language.
     */
    val display_name: String? get() = this.getStringByLocaleEx("display_name_en")
}
