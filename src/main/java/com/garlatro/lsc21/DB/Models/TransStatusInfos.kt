/*
 * Describes one transaction status from the server: its id, Arabic and English descriptions,
 * colour, enabled and visible flags, and record count. isSelected has no SerializedName and starts
 * false, so it can hold local selection state. status_desc passes the English field's name to a
 * locale lookup extension to pick a description.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

@Suppress("CanBeParameter")
open class TransStatusInfos(

        @SerializedName("STATUS_ID")
        var status_id: Int? = null,
        @SerializedName("STATUS_DESC_AR")
        var status_desc_ar: String? = null,
        @SerializedName("STATUS_DESC_EN")
        var status_desc_en: String? = null,
        @SerializedName("STATUS_COLOR")
        var status_color: String? = null,
        @SerializedName("RECORD_ENABLED")
        var record_enabled: Boolean? = null,
        @SerializedName("RECORD_VISIBLE")
        var record_visible: Boolean? = null,
        @SerializedName("RECORDS_COUNT")
        var record_count: Int? = null,
        var isSelected: Boolean = false

) : BaseModel {

//region BaseModel
    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun getIdValue() = null
    override fun getIdName() = null

//endregion

    val status_desc: String?
        get() = getStringByLocaleEx("status_desc_en")

    companion object {

        // The body is empty, so the callback is never invoked and a caller waiting on it gets no
        // result.
        fun get(mCallback: (Boolean, String?) -> Unit) {
        }
    }
}
