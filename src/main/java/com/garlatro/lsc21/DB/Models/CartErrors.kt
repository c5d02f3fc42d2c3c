/*
 * Holds one cart error returned by the server as Gson-mapped fields and picks the message text for
 * the current language. The companion get and the BaseModel methods act on none of their inputs.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.MyApp
import com.google.gson.annotations.SerializedName

open class CartErrors(
        @SerializedName("ResultStatusCode") var resultstatuscode: Int? = null,
        @SerializedName("CartId") var cartid: Int? = null,
        @SerializedName("CorrectValue") var correctvalue: Double? = null,
        @SerializedName("MessageEn") var messageen: String? = null,
        @SerializedName("MessageAr") var messagear: String? = null,
        @SerializedName("CartCorrectAction") var cartcorrectaction: Int? = null

) : BaseModel {
    companion object {
        fun get(mCallback: (success: Boolean, error: String) -> Unit) {

        }
    }

    override fun insert() {

    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * Falls back to English: it returns messageen when MyApp.isEn() is true, and also when
     * messagear is null or empty. For example, with isEn false and messagear null, the result is
     * messageen, which may itself be null.
     */
    val message: String?
        get() {
            if (MyApp.isEn()) return messageen
            else if (messagear == null || messagear?.isEmpty() == true) return messageen
            return messagear
        }
}
