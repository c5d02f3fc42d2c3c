/*
 * Holds one judgement summary for a racer in a race round, deserialized by Gson. The nested
 * RaceRoundInfo, RacerInfo and RaceInfo objects are decoded from their own mixed-case JSON keys.
 * The BaseModel overrides return constant values.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

/**
 * judgement_date stays a raw String, and nothing here parses it into a date type.
 */
open class RacerJudgmentSummaryInfo(
        @SerializedName("JUDGEMENT_SUMMARY_ID")
        var judgement_summary_id: Int? = null,

        @SerializedName("FK_RACER")
        var fk_racer: Int? = null,

        @SerializedName("FK_RACE")
        var fk_race: Int? = null,

        @SerializedName("FK_RACE_ROUND")
        var fk_race_round: Int? = null,

        @SerializedName("TOTAL_POINTS")
        var total_points: Int? = null,

        @SerializedName("IS_APPROVED")
        var is_approved: Boolean? = null,

        @SerializedName("NOTES")
        var notes: String? = null,

        @SerializedName("JUDGEMENT_DATE")
        var judgement_date: String? = null,

        @SerializedName("TRY_NUMBER")
        var try_number: Int? = null,

        @SerializedName("RaceRoundInfo")
        var raceroundinfo: RaceRoundInfo? = null,
        @SerializedName("RacerInfo")
        var racerinfo: RacerInfo? = null,
        @SerializedName("RaceInfo")
        var raceinfo: RaceInfo? = null
) : BaseModel {



    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * getIdName and getIdValue both return null, so no id name or value is reported for this type.
     */
    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {
    }

    companion object {
        fun get(mCallback: (Boolean, String) -> Unit) {



        }
    }
}
