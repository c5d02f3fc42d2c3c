/*
 * Gson-mapped, parcelable record that links tab, record and button ids to a list of
 * ParticipantHistoryLineInfo entries. Its BaseModel methods store and clear nothing, and its id
 * accessors return null.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AIRecordInfos(
    @SerializedName("FK_TAB_ID")
    val fkTabId: Int? = null,
    @SerializedName("AILineInfos")
    val aILineInfos: List<ParticipantHistoryLineInfo>? = null,
    @SerializedName("RECORD_ID")
    val recordId: Int? = null,
    @SerializedName("FK_AI_BUTTON_ID")
    val fkAiButtonId: Int? = null
) : BaseModel, Parcelable {
    override fun insert() {

    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun deleteAll() {

    }

    /**
     * Returns false for every code, method and msg.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }
}
