/*
 * Turns a Retrofit call outcome for a delete request into a success flag and an optional error
 * message.
 */
package com.garlatro.lsc21.DB.Models

import retrofit2.Call
import retrofit2.Response

class DeleteResultCallback(private val mCallback: (Boolean, String?) -> Unit) : (Call<MainData<ReservationInfos>>, Response<MainData<ReservationInfos>>?, Throwable?, Status?) -> Unit {
    override fun invoke(call: Call<MainData<ReservationInfos>>, response: Response<MainData<ReservationInfos>>?, e: Throwable?, status: Status?) {
        if (e != null) {
            mCallback.invoke(false, e.message)
        } else if (response != null) {
            // Any non-null response counts as success; its body and status are not checked.
            mCallback.invoke(true, null)
        } else {
            mCallback.invoke(false, null)
        }

    }
}
