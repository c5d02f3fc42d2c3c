/*
 * Turns a Retrofit call outcome for an add request into a success flag, an optional error message
 * and the first returned reservation record.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.R
import com.garlatro.lsc21.appCntx
import retrofit2.Call
import retrofit2.Response

class AddResultCallback(private val mCallback: (Boolean, String?, ReservationInfos?) -> Unit) : (Call<MainData<ReservationInfos>>, Response<MainData<ReservationInfos>>?, Throwable?, Status?) -> Unit {
    override fun invoke(call: Call<MainData<ReservationInfos>>, response: Response<MainData<ReservationInfos>>?, e: Throwable?, status: Status?) {
        // An error takes priority over any response, and its message is passed on.
        if (e != null) {
            mCallback.invoke(false, e.message, null)
        } else if (response != null) {
            val data = response.body()?.data
            if (data != null && data.isNotEmpty()) {
                mCallback.invoke(true, null, data[0])
            } else {
                // A response that carries no records counts as failure, reported with the general
                // error text.
                mCallback.invoke(false, appCntx.getString(R.string.err_general), null)
            }
        } else {
            mCallback.invoke(false, null, null)
        }

    }
}
