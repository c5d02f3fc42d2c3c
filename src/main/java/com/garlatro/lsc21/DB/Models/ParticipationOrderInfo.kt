/*
 * Holds a round's participation-order model, which Gson fills from server JSON, and companion
 * functions that call the server for that order. Each function builds a HashMap of ids, passes it
 * to the matching sApi method and enqueues the call with a fresh ParticipationOrderInfo. The
 * result is reported through a callback: a throwable becomes (false, message), a response becomes
 * success, and in most functions a missing response becomes (false, null). The only shared state
 * read here is shpParticipant.adminId, which delete and shift send as userId.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the upper-case JSON key in its SerializedName annotation, and all default
 * to null. ParticipationOrderSubInfo entries arrive as a nested list.
 */
open class ParticipationOrderInfo(
    @SerializedName("TITLE_AR")
    var title_ar: String? = null,
    @SerializedName("TITLE_EN")
    var title_en: String? = null,
    @SerializedName("IS_PUBLISHED")
    var is_published: Boolean? = null,
    @SerializedName("TOTAL_RACERS")
    var total_racers: Int? = null,
    @SerializedName("ORDERED_RACERS")
    var ordered_racers: Int? = null,
    @SerializedName("RACER_CHECK_PREREQUIRED")
    var racer_check_prerequired: Boolean? = null,

    @SerializedName("ParticipationOrderSubInfo")
    var participationordersubinfo: ArrayList<ParticipationOrderSubInfo>? = null,
    ) : BaseModel {

    /**
     * Computed on every read by getStringByLocaleEx from the property name "title_ar". It can be
     * null.
     */
    val title: String? get() {
        return getStringByLocaleEx("title_ar")
    }

    /**
     * The BaseModel overrides here and below have empty bodies or return constants. Instances of
     * this model are therefore never stored or identified locally.
     */
    override fun deleteAll() {

    }

    override fun insert() {

    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    /**
     * Returns false for every code, method and message.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    companion object {
        /**
         * Fetches the order for one round. searchText goes through toStringEx, while the two ids
         * are sent unchanged.
         */
        fun get(orderListType: Int, roundId: Int, searchText: String?, mCallback: (success: Boolean, err: String?, item: ParticipationOrderInfo?) -> Unit) {
            val map = HashMap<String, Any?>()

            map["roundId"] = roundId
            map["orderListType"] = orderListType
            map["searchText"] = searchText.toStringEx()

            sApi.getParticipationOrder(map)
                .enqueDeleteAllEx("getCountries", ParticipationOrderInfo()) { call, response, t, errorBody ->
                    if (t != null) mCallback(false, t.message, null)
                    else if (response != null) {
                        // Only the first element of data is passed on. An empty or null data list
                        // still reports success, with a null item. The callback runs only when
                        // either t or response is non-null.
                        mCallback(true, null, response.body()?.data?.firstOrNull())
                    }
                }
        }

        /**
         * Sends userId, roundId and participationId; racerId is not part of the request map.
         */
        fun delete(roundId: Int, racerId: Int, participationId: Int, mCallback: (success: Boolean, err: String?) -> Unit) {
            val map = HashMap<String, Any?>()

            map["userId"] = shpParticipant.adminId
            map["roundId"] = roundId.toIntEx()
            map["participationId"] = participationId


            // This is the only function here that enqueues with enqueWithOutDeleteEx rather than
            // enqueDeleteAllEx.
            sApi.deleteParticipationOrder(map)
                .enqueWithOutDeleteEx("getCountries", ParticipationOrderInfo()) { call, response, t, errorBody ->
                    if (t != null) mCallback(false, t.message)
                    else if (response != null) {
                        // Any non-null response counts as success, whatever its body holds.
                        mCallback(true, null)
                    } else mCallback(false, null)
                }
        }

        /**
         * Moves the entry at orderNo one way or the other, according to toUp, and reports success
         * without returning data.
         */
        fun shift(roundId: Int, orderNo: Int, toUp: Boolean, mCallback: (success: Boolean, err: String?) -> Unit) {
            val map = HashMap<String, Any?>()

            map["userId"] = shpParticipant.adminId
            map["roundId"] = roundId.toIntEx()
            map["orderNo"] = orderNo
            map["toUp"] = toUp


            sApi.shiftParticipationOrder(map)
                .enqueDeleteAllEx("getCountries", ParticipationOrderInfo()) { call, response, t, errorBody ->
                    if (t != null) mCallback(false, t.message)
                    else if (response != null) {
                        mCallback(true, null)
                    } else mCallback(false, null)
                }
        }

        /**
         * Sends only the round id. The server decides the new order, and nothing is returned to
         * the caller.
         */
        fun randomize(roundId: Int,  mCallback: (success: Boolean, err: String?) -> Unit) {
            val map = HashMap<String, Any?>()

            map["roundId"] = roundId.toIntEx()


            sApi.randomizeParticipationOrder(map)
                .enqueDeleteAllEx("getCountries", ParticipationOrderInfo()) { call, response, t, errorBody ->
                    if (t != null) mCallback(false, t.message)
                    else if (response != null) {
                        mCallback(true, null)
                    } else mCallback(false, null)
                }
        }

        fun publish(roundId: Int,  mCallback: (success: Boolean, err: String?, item: ParticipationOrderInfo?) -> Unit) {
            val map = HashMap<String, Any?>()

            map["roundId"] = roundId.toIntEx()


            sApi.publishParticipationOrder(map)
                .enqueDeleteAllEx("getCountries", ParticipationOrderInfo()) { call, response, t, errorBody ->
                    if (t != null) mCallback(false, t.message, null)
                    else if (response != null) {
                        // isNullOrEmpty() == false is true only when data is non-null and has at
                        // least one element. For example, a null body gives null == false, which
                        // is false, so the error branch runs.
                        if (response.body()?.data?.isNullOrEmpty() == false) {
                            // The check above ensures that index 0 exists in this branch.
                            mCallback(true, null, response.body()?.data!![0])
                        } else {
                            // The general error dialog appears on crrAct before the callback
                            // reports failure.
                            crrAct.showErrorDialogEx(crrContx.getString(R.string.err_general))
                            mCallback(false, null, null)
                        }
                    } else mCallback(false, null, null)
                }
        }

        /**
         * All three ids are nullable and each is converted with toIntEx before sending. The
         * response is handled exactly as in publish.
         */
        fun setCurrent(roundId: Int?, participationId: Int?, raceTypeId: Int?, mCallback: (success: Boolean, err: String?, item: ParticipationOrderInfo?) -> Unit) {
            val map = HashMap<String, Any?>()

            map["roundId"] = roundId.toIntEx()
            map["raceTypeId"] = raceTypeId.toIntEx()
            map["participationId"] = participationId.toIntEx()


            sApi.setParticipationCurrent(map)
                .enqueDeleteAllEx("getCountries", ParticipationOrderInfo()) { call, response, t, errorBody ->
                    if (t != null) mCallback(false, t.message, null)
                    else if (response != null) {
                        if (response.body()?.data?.isNullOrEmpty() == false) {
                            mCallback(true, null, response.body()?.data!![0])
                        } else {
                            crrAct.showErrorDialogEx(crrContx.getString(R.string.err_general))
                            mCallback(false, null, null)
                        }
                    } else mCallback(false, null, null)
                }
        }

        /**
         * Both ids are sent unconverted. As in get, success is reported whenever a response
         * arrives, even if its data list is empty.
         */
        fun add(roundId: Int, participationId: Int, mCallback: (success: Boolean, err: String?, item: ParticipationOrderInfo?) -> Unit) {
            val map = HashMap<String, Any?>()

            map["roundId"] = roundId
            map["participationId"] = participationId

            sApi.addParticipationOrderToAdd(map)
                .enqueDeleteAllEx("getCountries", ParticipationOrderInfo()) { call, response, t, errorBody ->
                    if (t != null) mCallback(false, t.message, null)
                    else if (response != null) {
                        mCallback(true, null, response.body()?.data?.firstOrNull())
                    }
                }
        }
    }

}
