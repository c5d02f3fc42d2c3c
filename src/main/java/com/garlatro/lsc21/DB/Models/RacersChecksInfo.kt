/*
 * Models the summary for a round's racer checks: totals, per-status info and the list of
 * RacersChecks. get builds a request map from the round, the saved admin id and optional filters.
 * It sends the map through sApi.getRacersChecks with enqueDeleteAllEx and hands the first element
 * of the returned data to the callback. An empty result also shows a general error dialog on
 * crrContx before reporting failure.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import retrofit2.Call
import retrofit2.Response

class RacersChecksInfo(
    @SerializedName("TOTAL_RACERS")
    var total_racers: Int? = null
    , @SerializedName("CHECKED_RACERS")
    var checked_racers: Int? = null
    , @SerializedName("ParticipationStatusInfo")
    var participationstatusinfo: ArrayList<ParticipationStatusInfo>? = null
    , @SerializedName("RacersChecks")
    var racerschecks: ArrayList<RacersChecks>? = null
) : BaseModel {
    companion object {
        fun get(
            roundId: Int,
            status: Int?,
            participantName: String?,
            mCallback: (Boolean, String?, RacersChecksInfo?) -> Unit
        ) {
            val body = HashMap<String, Any?>()
            body["roundId"] = roundId
            body["userId"] = shpParticipant.adminId
            // status is added only when non-null, so a null status leaves the key out of the map
            // rather than sending null.
            status?.let {
                body["status"] = status
            }
            // One name fills both the Arabic and the English key; a null or empty name adds
            // neither.
            if (!participantName.isNullOrEmpty()) {
                body["participantNameAr"] = participantName
                body["participantNameEn"] = participantName
            }
            sApi.getRacersChecks(body).enqueDeleteAllEx(
                "getCountries",
                RacersChecksInfo()
            ) { call: Call<MainData<RacersChecksInfo>>, res: Response<MainData<RacersChecksInfo>>?, t: Throwable?, status: Status? ->
                if (t != null) {
                    mCallback(false, t.message, null)
                } else {
                    // A null response gives (false, null, null) with no dialog, unlike an empty
                    // data list.
                    res?.let {
                        val getData = it.body()?.data

                        // The data is a list, and only its first item is passed on, so two
                        // returned summaries yield just the first.
                        if (!getData.isNullOrEmpty()) {
                            mCallback(true, null, getData[0])
                        } else {
                            crrContx.showErrorDialogEx(
                                crrContx.getString(R.string.err_general)
                            )
                            mCallback(false, null, null)
                        }


                    } ?: mCallback(false, null, null)
                }
            }
        }
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?) = false

    override fun getIdName(): String? = null

    override fun getIdValue(): Int? = null

    override fun insert() {}

    override fun deleteAll() {}


}
