/*
 * Holds one judged try of a racer in a round. Gson fills its fields from JSON using the
 * SerializedName keys. A delete call asks the server to remove that judgement. The three name
 * getters pass the Arabic field's name to getStringByLocaleEx, which picks the text to show. The
 * BaseModel overrides return null or false, and insert and deleteAll do nothing.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

open class RacersJudgesData (
    @SerializedName("JUDGEMENT_SUMMARY_ID") var judgement_summary_id: Int? = null,
    @SerializedName("ROUND_ID") var round_id: Int? = null,
    @SerializedName("RACER_ID") var racer_id: Int? = null,
    @SerializedName("PARTICIPANT_NAME_AR") var participant_name_ar: String? = null,
    @SerializedName("PARTICIPANT_NAME_EN") var participant_name_en: String? = null,
    @SerializedName("IS_APPROVED") var is_approved: Boolean? = null,
    @SerializedName("STATUS_NAME_AR") var status_name_ar: String? = null,
    @SerializedName("STATUS_NAME_EN") var status_name_en: String? = null,
    @SerializedName("STATUS_COLOR") var status_color: String? = null,
    @SerializedName("DISPLAY_NAME_AR") var display_name_ar: String? = null,
    @SerializedName("DISPLAY_NAME_EN") var display_name_en: String? = null,
    @SerializedName("PLATE_NO") var plate_no: String? = null,
    @SerializedName("TRY_NUMBER") var try_number: Int? = null,
    @SerializedName("JUDGEMENT_DATE") var judgement_date: String? = null,
    @SerializedName("IS_SUCCESS_TRY") var is_success_try: Boolean? = null,
    @SerializedName("RESULT") var result: String? = null
) : BaseModel {

    /**
     * Each localized getter works the same way: it passes the Arabic field's name as a string, so
     * renaming that property would also need this literal changed.
     */
    val participant_name: String?
        get() = this.getStringByLocaleEx("participant_name_ar")

    val display_name: String?
        get() = this.getStringByLocaleEx("display_name_ar")

    val status_name: String?
        get() = this.getStringByLocaleEx("status_name_ar")

    /**
     * No id is exposed for this model, because both id getters return null.
     */
    override fun getIdValue(): Int? {
        return null;
    }

    override fun getIdName(): String? {
        return null;
    }

    override fun insert() {}

    override fun deleteAll() {}

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * Sends judgement_summary_id, passed through toIntEx, to deleteRacersJudges. The call is then
     * queued with enqueWithOutDeleteEx, which gets the label "delete", a new empty
     * RacersJudgesData and the result handler.
     */
    fun delete(mCallback: (Boolean, String?) -> Unit) {

        sApi.deleteRacersJudges(
            judgement_summary_id.toIntEx()
        ).enqueWithOutDeleteEx( "delete", RacersJudgesData()) { _, response, t, mError ->
            when {
                // A thrown error reports false with its message. Any non-null response reports
                // true without reading its body. If both are null, mCallback is not called at all.
                t != null -> { mCallback(false, t.message) }
                response != null -> { mCallback(true, null) } }

        }
    }

    companion object {
        fun get(mCallback: (Boolean, String?) -> Unit) {}
    }
}
