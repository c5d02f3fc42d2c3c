/*
 * Represents one racer's record, read from JSON through the Gson field keys, and fetches that
 * record from the server by plate number and round. Both lookups build a parameter map, send it
 * through sApi with enqueDeleteAllEx, and report back as (success, error message, racer). Every
 * BaseModel member here is a no-op, or returns null or false.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

open class RacerInfo(@SerializedName("RACER_ID") var racer_id: Int? = null, @SerializedName("DISPLAY_NAME_AR") var display_name_ar: String? = null, @SerializedName("DISPLAY_NAME_EN") var display_name_en: String? = null, @SerializedName("PLATE_NO") var plate_no: String? = null, @SerializedName("PARTICIPANT_NAME_AR") var participant_name_ar: String? = null, @SerializedName("PARTICIPANT_NAME_EN") var participant_name_en: String? = null, @SerializedName("FK_RACE_TYPE") var fk_race_type: Int? = null) : BaseModel {
    override fun insert() {
    }

    override fun deleteAll() {
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * Each localized getter passes the English field name as a string to getStringByLocaleEx
     * rather than reading a field directly.
     */
    val display_name: String?
        get() = getStringByLocaleEx("display_name_en")
    val participant_name: String?
        get() = getStringByLocaleEx("participant_name_en")

    companion object {
        // As an operator, this is called as RacerInfo[plateNo, roundId, callback]. When there is
        // neither a throwable nor a response, the callback is never invoked.
        operator fun get(plate_no: String?, roundId: Int, mCallback: (Boolean, String?, RacerInfo?) -> Unit) {
            val map: MutableMap<String, Any?> = HashMap()
            // The plate number goes through toStringEx, so a null plate is still converted before
            // it is put in the request map.
            map["plateNo"] = plate_no.toStringEx()
            map["roundId"] = roundId
            // On success, the racer is the first element of the response data, or null if the body
            // or the data is missing or empty.
            sApi.getRacerInfo(map).enqueDeleteAllEx("getCountries", RacerInfo()) { call, response, t, status ->
                if (t != null) mCallback(false, t.message, null)
                else if (response != null) mCallback(true, null, response.body()?.data?.firstOrNull())
            }
        }

        // Same as get, but it adds tryNo to the request. It reports success with a null racer when
        // the data is null or empty, and (false, null, null) when there is neither a throwable nor
        // a response.
        fun getJudgesRacerInfo(plate_no: String?, roundId: Int, tryNo: Int, mCallback: (Boolean, String?, RacerInfo?) -> Unit) {
            val map: MutableMap<String, Any?> = HashMap()
            map["plateNo"] = plate_no.toStringEx()
            map["roundId"] = roundId
            map["tryNo"] = tryNo
            sApi.getJudgesRacerInfo(map).enqueDeleteAllEx("getCountries", RacerInfo()) { call, response, t, status ->
                if (t != null) mCallback(false, t.message, null)
                else if (response != null) {
                    val data = response.body()?.data
                    if (!data.isNullOrEmpty()) mCallback(true, null, data[0]?: null)
                    else mCallback(true, null, null)
                } else mCallback(false, null, null)
            }
        }
    }
}
