/*
 * Holds one participation stage row from JSON: a status id, Arabic and English names, an integer
 * progress, a color string and a display order, all nullable. The BaseModel overrides return null
 * or false.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class ParticipationStageInfo (
    @SerializedName("PARTICIPATION_STATUS_ID") var participation_status_id: Int? = null,
    @SerializedName("STATUS_NAME_AR") var status_name_ar: String? = null,
    @SerializedName("STATUS_NAME_EN") var status_name_en: String? = null,
    @SerializedName("PROGRESS") var progress: Int? = null,
    @SerializedName("STATUS_COLOR") var status_color: String? = null,
    @SerializedName("DISPLAY_ORDER") var display_order : Int? = null
) : BaseModel {
    /**
     * Unlike the sibling models, this getter passes the name of the _en field to
     * getStringByLocaleEx and returns its result as is.
     */
    val status_name: String?
        get() {
            return getStringByLocaleEx(this,"status_name_en")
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
