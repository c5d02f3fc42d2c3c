/*
 * Holds one check result for a racer, which Gson parses from the keys named in the SerializedName
 * annotations. It carries the check's id, the id of the racer it belongs to, a bilingual check
 * name, and positive_evaluated, which is null rather than false when its key is missing.
 * check_name resolves the name pair through getStringByLocaleEx.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class ParticipantRacerCheckInfo(
    @SerializedName("RACER_CHECK_ID")
    var racer_check_id: Int? =null,
    @SerializedName("RACER_ID")
    var racer_id: Int? =null,
    @SerializedName("CHECK_NAME_AR")
    var check_name_ar: String? =null,
    @SerializedName("CHECK_NAME_EN")
    var check_name_en: String? =null,
    @SerializedName("POSITIVE_EVALUATED")
    var positive_evaluated: Boolean? =null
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

    val check_name: String? get() = this.getStringByLocaleEx("check_name_ar")
}
