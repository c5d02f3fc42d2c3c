/*
 * Models one live race snapshot read from upper-case JSON keys and fetches it from the service
 * API. The companion get sends an empty parameter map through enqueWithOutSave and turns the
 * outcome into a callback. That callback carries a success flag, error text, a canSaveToDB flag
 * and at most one LiveResults.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutSave
import com.garlatro.lsc21.getSApi
import com.google.gson.annotations.SerializedName

open class LiveResults(

    @SerializedName("RACE_ID")
    var race_id: Int? = null,

    @SerializedName("RACE_NAME_AR")
    var race_name_ar: String? = null,

    @SerializedName("RACE_NAME_EN")
    var race_name_en: String? = null,

    @SerializedName("ROUND_ID")
    var round_id: Int? = null,

    @SerializedName("ROUND_NAME_AR")
    var round_name_ar: String? = null,

    @SerializedName("ROUND_NAME_EN")
    var round_name_en: String? = null,

    @SerializedName("EVALUATION_TYPE")
    var evaluation_type: Int? = null,

    @SerializedName("MAX_TRIES_COUNT")
    var max_tries_count: Int? = null,

    @SerializedName("DISPLAY_STATUS")
    var display_status: Int? = null,

    @SerializedName("FUTURE_RACE_ICON")
    var future_race_icon: String? = null,

    @SerializedName("FUTURE_RACE_NAME_AR")
    var future_race_name_ar: String? = null,

    @SerializedName("FUTURE_RACE_NAME_EN")
    var future_race_name_en: String? = null,

    @SerializedName("FUTURE_RACE_DATE")
    var future_race_date: String? = null,

    @SerializedName("TRY_RESULT_DISPLAY_METHOD")
    var try_result_display_method: Int? = null,

    @SerializedName("CURRENT_PARTICIPANT")
    var current_participant: ParticipantRaceInfo? = null,

    @SerializedName("PARTICIPANTS_LIST")
    var participants_list: ArrayList<ParticipantRaceInfo>? = null,

    @SerializedName("FINAL_RESULTS")
    var final_results: ArrayList<ParticipantRaceInfo>? = null


    ) :BaseModel {

    /**
     * Each of the three localized getters is recomputed on every read and passes this object and
     * the name of its _en property, as a string, to getStringByLocaleEx.
     */
    val round_name: String? get() {
        return getStringByLocaleEx(this, "round_name_en")
    }

    val future_race_name: String? get() {
       return getStringByLocaleEx(this, "future_race_name_en")
    }

    val race_name: String? get() {
        return getStringByLocaleEx(this, "race_name_en")
    }

    /**
     * None of the BaseModel hooks acts here: there is no id, insert and deleteAll are empty, and
     * errorMassage returns false for any input.
     */
    override fun getIdValue(): Int? {
        return null
    }
    override fun getIdName(): String? {
        return null
    }
    override fun deleteAll() {}
    override fun insert() {}
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    companion object {

        /**
         * canSaveToDB is true only when data is a non-null item.
         */
        fun get(mCallback: (wasSuccessful: Boolean, error: String?, canSaveToDB: Boolean, data: LiveResults?) -> Unit
        ) {
            var mapData = HashMap<String, Any?>()
            getSApi().getLiveResult(mapData)
                .enqueWithOutSave("all", LiveResults()) { _, response, throwable, _ ->
                    when {
                        // A throwable is checked first, giving failure with its message and
                        // nothing to save.
                        throwable != null -> mCallback(false, throwable.message, false, null)
                        response != null -> {

                            // A null body and a null Data list both give null here and fall into
                            // the empty branch.
                            val data: ArrayList<LiveResults>? = response.body()?.data
                            // Only the first element is passed on; for example, a Data list of
                            // three races gives data[0] and the other two are dropped.
                            if (data!=null && data.isNotEmpty()) {
                                mCallback(true, null, true, data[0])
                            } else {
                                // An empty or missing list still counts as success, but it reports
                                // nothing to save and no item.
                                mCallback(true, null, false, null)
                            }
                        }
                        else -> mCallback(false, null, false, null)
                    }

                }

        }
    }
}
