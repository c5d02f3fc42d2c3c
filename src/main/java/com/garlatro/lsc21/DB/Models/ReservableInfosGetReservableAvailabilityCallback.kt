/*
 * Forwards an already-parsed MainData of strings, not a Retrofit Response, to a callback as a
 * success flag, an error message and the raw data list. An exception gives false with its message,
 * and a null MainData gives false with nulls.
 */
package com.garlatro.lsc21.DB.Models

import retrofit2.Call

internal class ReservableInfosGetReservableAvailabilityCallback(private val mCallback: (Boolean, String?, List<String>?) -> Unit) : (Call<MainData<String>>, MainData<String>?, Throwable?, Status?) -> Unit {
    override fun invoke(call: Call<MainData<String>>, response: MainData<String>?, t: Throwable?, status: Status?) {

        if (t != null) mCallback(false, t.message, null)

        else response?.let {
            mCallback(true, null, response.data)

        } ?: mCallback(false, null, null)

    }
}
