/*
 * Reduces a Retrofit result to a success flag and an error message for an operation whose returned
 * body is not needed. An exception reports false with its message. Any present response, whatever
 * its HTTP status, reports true, and a null response reports false.
 */
package com.garlatro.lsc21.DB.Models

import retrofit2.Call
import retrofit2.Response

internal class ReservableInfosSetOpenCallback(private val mCallback: (Boolean, String?) -> Unit) : (Call<MainData<ReservableInfos>>, Response<MainData<ReservableInfos>>?, Throwable?, Status?) -> Unit {
    override fun invoke(call: Call<MainData<ReservableInfos>>, response: Response<MainData<ReservableInfos>>?, t: Throwable?, status: Status?) {

        if (t != null) mCallback(false, t.message)

        else response?.let {
            mCallback(true, null)

        } ?: mCallback(false, null)

    }
}
