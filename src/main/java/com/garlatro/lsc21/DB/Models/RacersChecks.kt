/*
 * Models one racer's check record from the server, with Gson mapping each upper-case JSON key onto
 * a nullable field. The three computed names are read through getStringByLocaleEx on each access.
 * delete sends check_summary_id to sApi.deleteRacersChecks and reports the outcome through a
 * two-argument callback. The BaseModel overrides return fixed values or do nothing.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Response

class RacersChecks(
    @SerializedName("CHECK_SUMMARY_ID")
    var check_summary_id: Int? = null
    , @SerializedName("ROUND_ID")
    var round_id: Int? = null
    , @SerializedName("RACER_ID")
    var racer_id: Int? = null
    , @SerializedName("PARTICIPANT_NAME_AR")
    var participant_name_ar: String? = null
    , @SerializedName("PARTICIPANT_NAME_EN")
    var participant_name_en: String? = null
    , @SerializedName("FK_RESULT_STATUS")
    var fk_result_status: Int? = null
    , @SerializedName("STATUS_NAME_AR")
    var status_name_ar: String? = null
    , @SerializedName("STATUS_NAME_EN")
    var status_name_en: String? = null
    , @SerializedName("STATUS_COLOR")
    var status_color: String? = null
    , @SerializedName("DISPLAY_NAME_AR")
    var display_name_ar: String? = null
    , @SerializedName("DISPLAY_NAME_EN")
    var display_name_en: String? = null
    , @SerializedName("PLATE_NO")
    var plate_no: String? = null
    , @SerializedName("CHECK_DATE")
    var check_date: String? = null
) : BaseModel {
    companion object {
        fun get(mCallback: (Boolean, String?) -> Unit) {

        }
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?) = false

    override fun getIdName(): String? = null

    override fun getIdValue(): Int? = null

    override fun insert() {}

    override fun deleteAll() {}

    /**
     * A getter, not a stored value: each read calls getStringByLocaleEx with the Arabic field's
     * name.
     */
    val participant_name get()=getStringByLocaleEx("participant_name_ar")

    val status_name get()=getStringByLocaleEx("status_name_ar")

    val display_name get()=getStringByLocaleEx("display_name_ar")

    fun delete(mCallback: (Boolean, String?) -> Unit) {
        // check_summary_id is nullable and goes through toIntEx before the call; the tag "delete"
        // and a fresh empty RacersChecks are passed to enqueWithOutDeleteEx with the handler.
        sApi.deleteRacersChecks(check_summary_id.toIntEx()).enqueWithOutDeleteEx(
            "delete",
            RacersChecks()
        ) { call: Call<MainData<RacersChecks>>, res: Response<MainData<RacersChecks>>?, t: Throwable?, status: Status? ->
            if (t != null) {
                // A throwable means the request failed; its message, which may be null, becomes
                // the error text.
                mCallback(false, t.message)
            } else {
                // Any non-null response counts as success, whatever its body holds; only a null
                // response gives (false, null).
                res?.let {
                    it.body()?.data
                    mCallback(true, null)
                } ?: mCallback(false, null)
            }
        }
    }


}
