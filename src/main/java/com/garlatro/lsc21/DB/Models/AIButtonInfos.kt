/*
 * Holds the display data for one AI button, which Gson reads from JSON and which is passed as a
 * Parcelable. The BaseModel overrides do nothing or return null or false. isSelected has no
 * serialized name and defaults to false.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AIButtonInfos(
    @SerializedName("AI_BG_COLOR")
    val aiBgColor: String? = null,

    @SerializedName("AI_CAPTION_EN")
    val aiCaption_en: String? = null,

    @SerializedName("AI_CAPTION_AR")
    val aiCaption_ar: String? = null,

    @SerializedName("AI_BUTTON_ID")
    val aiButtonId: Int? = null,

    var isSelected: Boolean = false
) : BaseModel, Parcelable {

    override fun deleteAll() {
    }

    override fun insert() {
    }

    /**
     * The literal must match the aiCaption_en property name, or the lookup will not find that
     * field.
     */
    val aiCaption: String? get() = getStringByLocaleEx("aiCaption_en")

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }
}
