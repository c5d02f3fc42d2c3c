/*
 * Adapts a Retrofit result for a list of ReservableInfos into a callback of success flag, error
 * message and list. A thrown error reports false with its message. A present response reports true
 * with the body's data, or an empty list. A missing response reports false with no message.
 */
package com.garlatro.lsc21.DB.Models

import retrofit2.Call
import retrofit2.Response

internal class ReservableInfosGetCallback(private val mCallback : (Boolean, String?, ArrayList<ReservableInfos>?) -> Unit) : (Call<MainData<ReservableInfos>>, Response<MainData<ReservableInfos>>?, Throwable?, Status?) -> Unit {
    override fun invoke(call: Call<MainData<ReservableInfos>>, response: Response<MainData<ReservableInfos>>?, t: Throwable?, status: Status?) {

        if (t != null) mCallback(false, t.message, null)

        else response?.let {
            val data = response.body()
            // A non-2xx Response still reaches this branch and is reported as success. For such a
            // response body() is null, so the callback receives an empty list.
            mCallback(true, null, data?.data ?: ArrayList<ReservableInfos>())

        } ?: mCallback(false, null, null)

    }
}
