/*
 * Turns a Retrofit result whose payload is a list of strings into a callback carrying only a
 * single description string. Failures follow the same three-way split as the other callbacks: an
 * exception gives false with its message, a null response gives false with nulls, and any present
 * response gives true.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toStringEx

import retrofit2.Call
import retrofit2.Response

internal class ReservableInfosGetDescriptionCallback(private val mCallback: (Boolean, String?, String?) -> Unit) : (Call<MainData<String>>, Response<MainData<String>>?, Throwable?, Status?) -> Unit {
    override fun invoke(call: Call<MainData<String>>, response: Response<MainData<String>>?, t: Throwable?, status: Status?) {

        if (t != null) mCallback(false, t.message, null)

        else response?.let {
            val data = response.body()
            // Only the first element is used. With a null body or an empty list, toStringEx is
            // applied to null.
            mCallback(true, null, (data?.data
                ?: ArrayList<String>()).firstOrNull().toStringEx())

        } ?: mCallback(false, null, null)

    }
}
