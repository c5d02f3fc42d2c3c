/*
 * Obtains a server access token with a fixed password grant and stores its value and type in
 * general shared preferences. get() builds the request body, sends it through the API's token call
 * and reports the outcome to a callback as a success flag plus an optional message. The serialized
 * names match the token response's JSON fields, including the dot-prefixed issued and expires
 * fields. The BaseModel hooks do nothing and give no id, even though access_token carries the
 * Realm primary key annotation.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.MRetrofit.enqueEx
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

@Suppress("CanBeParameter")
open class Token(

        @PrimaryKey
        @SerializedName("access_token")
        var access_token: String? = null,
        @SerializedName("token_type")
        var token_type: String? = null,
        @SerializedName("expires_in")
        var expires_in: String? = null,
        @SerializedName("userName")
        var userName: String? = null,
        @SerializedName(".issued")
        var issued: String? = null,
        @SerializedName(".expires")
        var expires: String? = null

) : BaseModel {

//region BaseModel
    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return true
    }

    override fun getIdValue() = null
    override fun getIdName() = null

//endregion

    companion object {

        fun get(mCallback: (Boolean, String?) -> Unit) {

            val mFormParams = HashMap<String, String>()
                    .apply {
                        this["grant_type"] = "password"
                        this["username"] = "app.login@mail.example"
                        this["password"] = "PASSWORD_PLACEHOLDER"
                    }

            // The body is a URL-encoded string holding the grant type, user name and password,
            // sent under the media type given here.
            val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), "grant_type=password&username=app.login@mail.example&password=PASSWORD_PLACEHOLDER")


            // The result arrives only through the callback. A caller must wait for it before
            // reading the stored token.
            sApi.getToken(requestBody)
                    .enqueEx(
                    mCallback = { _, token, throwable, _ ->

                        if (throwable != null)
                            mCallback(false, throwable.message)
                        else if (token != null) {
                            // The token and its type are written before success is reported. A
                            // caller reading shared preferences inside its callback therefore sees
                            // the new values.
                            shpGeneral.serverToken = token.access_token
                            shpGeneral.serverTokenType = token.token_type
                            mCallback(true, null)
                        } else
                            mCallback(false, null)

                    }

            )
        }

    }
}
