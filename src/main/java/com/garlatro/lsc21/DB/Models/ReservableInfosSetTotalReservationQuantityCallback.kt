/*
 * Adapts the Retrofit result of setting a total reservation quantity into a success flag, error
 * message and returned ReservableInfos list. It follows the same branches as
 * ReservableInfosGetCallback. An exception gives false with its message, and a null response gives
 * false with nulls.
 */
package com.garlatro.lsc21.DB.Models

import retrofit2.Call
import retrofit2.Response

internal class ReservableInfosSetTotalReservationQuantityCallback(private val mCallback : (Boolean, String?, ArrayList<ReservableInfos>?) -> Unit) : (Call<MainData<ReservableInfos>>, Response<MainData<ReservableInfos>>?, Throwable?, Status?) -> Unit {
    override fun invoke(call: Call<MainData<ReservableInfos>>, response: Response<MainData<ReservableInfos>>?, t: Throwable?, status: Status?) {

        if (t != null) mCallback(false, t.message, null)

        else response?.let {
            val data = response.body()
            // An error status or an empty body still counts as success here, with an empty list in
            // place of missing data.
            mCallback(true, null, data?.data ?: ArrayList<ReservableInfos>())

        } ?: mCallback(false, null, null)

    }
}
