/*
 * Carries the summary for judging a round: racer totals, how many were judged, and lists of status
 * info, judged tries and try info, keyed for Gson by SerializedName. The companion get builds a
 * query map and calls getRacersJudges. It then passes only the first element of the response's
 * data list to its callback, or reports failure. Like the other models, its BaseModel overrides
 * return null or false, or do nothing.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

open class RacersJudgesInfo (@SerializedName("TOTAL_RACERS") var total_racers: Int? = null
                        , @SerializedName("JUDGED_RACERS") var judged_racers: Int? = null
                        , @SerializedName("ParticipationStatusInfo") var participationstatusinfo: ArrayList<ParticipationStatusInfo>? = null
                        , @SerializedName("RacersJudgesData") var racersjudgesdata: ArrayList<RacersJudgesData>? = null
                        , @SerializedName("RacerTryInfo")var racertryinfo: ArrayList<RacerTryInfo>? = null) : BaseModel{
    override fun getIdValue(): Int? {
        return null ;
    }

    override fun getIdName(): String? {
        return null ;
    }

    override fun insert() {}

    override fun deleteAll() {}

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    companion object{
        /**
         * The callback receives a success flag, an optional error message and the info object,
         * which is non-null only on success.
         */
        fun get(roundId: Int?, tryNo: Int, status: Int?, participantName: String?, mCallback: (Boolean, String?, RacersJudgesInfo?) -> Unit){
            val map: HashMap<String, Any> = HashMap()
            // roundId goes through toIntEx, while the admin id from shpParticipant and tryNo are
            // always added to the map.
            map["roundId"] = roundId.toIntEx()
            map["userId"] = shpParticipant.adminId
            map["tryNo"] = tryNo
            // Filters are optional: a null status, or a null or empty participantName, leaves its
            // key out of the map, so the request carries no such filter.
            if (status != null) { map["status"] = status }
            if (!participantName.isNullOrEmpty()) { map["participantName"] = participantName }
            sApi.getRacersJudges(map)
                .enqueDeleteAllEx("getCountries", RacersJudgesInfo()) { _, response, t, mError ->
                    when {
                        t != null -> {
                            mCallback(false, t.message, null)
                        }
                        response != null -> {
                            val list: ArrayList<RacersJudgesInfo>? = response.body()?.data
                            // A null body or an empty data list shows the general error dialog on
                            // crrContx, then reports false with no message and no info.
                            if (list.isNullOrEmpty()) {
                                crrContx.showErrorDialogEx(crrContx.getString(R.string.err_general))
                                mCallback(false, null, null)
                            } else {
                                // Only the first element is passed on; with a list of two, list[0]
                                // is returned and the other is ignored.
                                mCallback(true, null, list[0])
                            }
                        }
                        else -> {
                            // Reached when there is neither an error nor a response; it reports
                            // failure with no message.
                            mCallback(false, null, null)
                        }
                    }

                }
        }


    }
}
