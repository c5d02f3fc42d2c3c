/*
 * Holds one participant's entry in a race as Gson fills it from a JSON object. Each field is bound
 * to the upper-case key in its SerializedName annotation and stays null when that key is absent,
 * and the nested ParticipationStageInfo array becomes a list. Arabic and English texts arrive as
 * _ar/_en pairs, and the getters at the end pass the Arabic field's name to getStringByLocaleEx to
 * resolve each pair. The BaseModel members return null or false or do nothing, so nothing here
 * stores or reloads an instance.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class ParticipantParticipationInfo(
    @SerializedName("PARTICIPATION_ID")
    var participation_id: Int? =null,
    @SerializedName("RACE_NAME_AR")
    var race_name_ar: String? =null,
    @SerializedName("RACE_NAME_EN")
    var race_name_en: String? =null,
    @SerializedName("PARTICIPANT_NAME_AR")
    var participant_name_ar: String? =null,
    @SerializedName("PARTICIPANT_NAME_EN")
    var participant_name_en: String? =null,
    @SerializedName("RACE_TYPE_AR")
    var race_type_ar: String? =null,
    @SerializedName("RACE_TYPE_EN")
    var race_type_en: String? =null,
    @SerializedName("FK_STATUS")
    var fk_status: Int? =null,
    @SerializedName("REQUIRE_RACER_CHECK")
    var require_racer_check: Boolean? =null,
    @SerializedName("REQUIRE_RACER_JUDGE")
    var require_racer_judge: Boolean? =null,
    @SerializedName("STATUS")
    var status: Int? =null,
    @SerializedName("ParticipationStageInfo")
    var participationstageinfo: ArrayList<ParticipationStageInfo>? =null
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

    /**
     * The field is named by a string literal rather than a reference, so this literal has to be
     * kept in step with the property if that property is renamed.
     */
    val race_name: String? get() = this.getStringByLocaleEx("race_name_ar")

    val participant_name: String? get() = this.getStringByLocaleEx("participant_name_ar")

    val race_type: String? get() = this.getStringByLocaleEx("race_type_ar")
}
