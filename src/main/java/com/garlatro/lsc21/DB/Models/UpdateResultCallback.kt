/*
 * Turns a Retrofit call outcome for an update request into a success flag, an error message and
 * the first returned reservation record.
 */
package com.garlatro.lsc21.DB.Models

import retrofit2.Call
import retrofit2.Response

class UpdateResultCallback(private val mCallback: (Boolean, String?, ReservationInfos?) -> Unit) : (Call<MainData<ReservationInfos>>, Response<MainData<ReservationInfos>>?, Throwable?, Status?) -> Unit {
    override fun invoke(call: Call<MainData<ReservationInfos>>, response: Response<MainData<ReservationInfos>>?, e: Throwable?, status: Status?) {
        if (e != null) {
            mCallback.invoke(false, e.message, null)
        } else if (response != null) {
            val data = response.body()?.data
            if (data != null && data.isNotEmpty()) {
                mCallback.invoke(true, null, data[0])
            } else {
                // Unlike the add callback, a response without records still reports success, only
                // with no record.
                mCallback.invoke(true, null, null)
            }
        } else {
            // With neither an error nor a response, it reports failure with no message.
            mCallback.invoke(false, null, null)
        }

    }
}
