/*
 * Models a racer's check record for one round, which Gson reads from upper-case JSON keys, along
 * with nested lists of check categories, participation statuses and summaries. The companion get
 * sends racerId and roundId to sApi.getRacerChecks and passes the first returned record to the
 * callback. The instance method add posts a final result status and optional notes. It also sends
 * one evaluation per check type, read from this object's own racercheckcategoryinfo. Both calls
 * report back as (isSuccess, error, value), and the BaseModel overrides return null, false or do
 * nothing.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter is nullable with a null default, so RacerCheckInfo() can be built
 * empty; both requests pass such an empty instance as the class argument.
 */
open class RacerCheckInfo(
    @SerializedName("RACER_ID")
    var racer_id: Int? = null,

    @SerializedName("ROUND_ID")
    var round_id: Int? = null,

    @SerializedName("TITLE_AR")
    var title_ar: String? = null,

    @SerializedName("TITLE_EN")
    var title_en: String? = null,

    @SerializedName("SUBTITLE_AR")
    var subtitle_ar: String? = null,

    @SerializedName("SUBTITLE_EN")
    var subtitle_en: String? = null,

    @SerializedName("PLATE_NO")
    var plate_no: String? = null,

    @SerializedName("PARTICIPANT_NAME_AR")
    var participant_name_ar: String? = null,

    @SerializedName("PARTICIPANT_NAME_EN")
    var participant_name_en: String? = null,

    @SerializedName("RacerCheckCategoryInfo")
    var racercheckcategoryinfo: java.util.ArrayList<RacerCheckCategoryInfo>? = null,

    @SerializedName("ParticipationStatusInfo")
    var participationstatusinfo: java.util.ArrayList<ParticipationStatusInfo>? = null,

    @SerializedName("RacerCheckSummaryInfo")
    var racerchecksummaryinfo: java.util.ArrayList<RacerCheckSummaryInfo>? = null,

    @SerializedName("FK_RACE_TYPE")
    var fk_race_type: Int? = null,

): BaseModel {

    // Localized value picked from the "_ar" field or its counterpart
    val title
        get() = getStringByLocaleEx("title_ar")

    val subtitle
        get() = getStringByLocaleEx("subtitle_ar")

    val participant_name
        get() = getStringByLocaleEx("participant_name_ar")

    companion object {

        fun get(
            racerId: Int?,
            roundId: Int,
            mCallback: (isSuccess: Boolean, error: String?, value: RacerCheckInfo?) -> Unit
        ) {
            val params = HashMap<String, Any?>()
            // racerId may be null here and is passed through toIntEx, while the non-null roundId
            // is stored as it is.
            params["racerId"] = racerId.toIntEx()
            params["roundId"] = roundId

            sApi.getRacerChecks(params)
                .enqueDeleteAllEx(
                    "getCountries",
                    RacerCheckInfo(),
                    mCallback = { code, response, t, db ->
                        when {
                            // A throwable takes precedence over a response: the callback gets
                            // false, the throwable's message and no value. If t and response are
                            // both null, no branch matches and mCallback is not called at all.
                            t != null -> mCallback(
                                false,
                                t.message,
                                null
                            )
                            response != null -> {
                                val res = response.body()
                                // Only the first record of data is used; a null body, null data or
                                // an empty list still gives true with a null value, so success
                                // does not mean a record came back.
                                val value = res?.data?.firstOrNull()
                                mCallback(
                                    true,
                                    null,
                                    value
                                )
                            }
                        }
                    }
                )
        }
    }

    /**
     * The evaluations come from this instance's racercheckcategoryinfo, so add has to be called on
     * a record whose categories and their check types are already filled in.
     */
    fun add(
        racerId: Int,
        roundId: Int,
        finalResultStatus: Int,
        notes: String?,
        mCallback: (isSuccess: Boolean, error: String?, value: RacerCheckInfo?) -> Unit
    ) {
        val params = HashMap<String, Any?>()
        params["racerId"] = racerId
        params["roundId"] = roundId
        params["finalResultStatus"] = finalResultStatus
        // When notes is null the key is left out of params entirely instead of being sent with a
        // null value.
        notes?.let { params["notes"] = it }

        val evaluates = ArrayList<HashMap<String, Any?>>()
        // Flattens every category's type list into one list with one map per type, skipping null
        // lists; for example, two categories with 3 and 2 types give 5 entries, in category then
        // type order.
        racercheckcategoryinfo?.forEach { category ->
            category.racerchecktypeinfo?.forEach { type ->
                val evaluated = HashMap<String, Any?>()
                // The check type id and its evaluation go through toIntEx and toBooleanEx, because
                // both fields are nullable on the type object.
                evaluated["FK_CHECK_TYPE"] = type.chceck_type_id.toIntEx()
                evaluated["POSITIVE_EVALUATED"] = type.positive_evaluated.toBooleanEx()
                evaluates.add(evaluated)
            }
        }

        sApi.addRacerCheck(params, evaluates)
            .enqueWithOutDeleteEx(
                method = "add",
                cls = RacerCheckInfo(),
                mCallback = { code, response, t, db ->
                    when {
                        t != null -> mCallback(false, t.message, null)
                        response != null -> {
                            val res = response.body()
                            val value = res?.data?.firstOrNull()
                            mCallback(true, null, value)
                        }
                    }
                }
            )
    }

    /**
     * The BaseModel hooks are constants here: there is no id name or value, deleteAll and insert
     * do nothing, and errorMassage returns false for any input.
     */
    override fun getIdName(): String? = null
    override fun getIdValue(): Int? = null
    override fun deleteAll() = Unit
    override fun insert() = Unit

    override fun errorMassage(errorCode: Int?, method: String?, errorBody: String?): Boolean {
        return false
    }


}
