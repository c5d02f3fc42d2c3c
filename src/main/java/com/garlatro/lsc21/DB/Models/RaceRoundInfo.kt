package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One round of a race sub type, as nested under "RaceRoundInfo" in RaceSubTypeInfo and
 * RacerJudgmentSummaryInfo. round_name is the name in the app's language; the wheel pickers show
 * it by that property name.
 */
@Parcelize
open class RaceRoundInfo(
    @SerializedName("ROUND_ID")
    var round_id: Int? = null,

    @SerializedName("ROUND_NAME_AR")
    var round_name_ar: String? = null,

    @SerializedName("ROUND_NAME_EN")
    var round_name_en: String? = null,

    @SerializedName("FK_RACE_SUBTYPE")
    var fk_race_subtype: Int? = null
) : BaseModel, Parcelable {

    override fun getIdName(): String? = null

    override fun getIdValue(): Int? = null

    override fun insert() {}

    override fun deleteAll() {}

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false

    val round_name get() = getStringByLocaleEx("round_name_ar")
}
