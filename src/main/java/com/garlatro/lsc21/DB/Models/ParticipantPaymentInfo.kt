/*
 * Holds one payment made by a participant, which Gson deserializes from the keys named in each
 * SerializedName annotation. Every field is nullable and stays null when its key is missing.
 * payment_date is kept as the raw string received, and the Arabic and English description pair is
 * resolved by the payment_desc property.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class ParticipantPaymentInfo(
    @SerializedName("PAYMENT_ID")
    var payment_id: Int? =null,
    @SerializedName("PAYMENT_DESC_AR")
    var payment_desc_ar: String? =null,
    @SerializedName("PAYMENT_DESC_EN")
    var payment_desc_en: String? =null,
    @SerializedName("PAYMENT_DATE")
    var payment_date: String? =null,
    @SerializedName("PAYMENT_AMOUNT")
    var payment_amount: Double? =null
) : BaseModel {

    override fun getIdName(): String ?=null

    override fun getIdValue(): Int? = null

    override fun insert() {
    }


    override fun errorMassage(code: Int?, method: String?, msg: String?):Boolean {
        return false
    }

    override fun deleteAll() {
    }

    companion object {
        fun get(mCallback: (@ParameterName("error_code") Boolean, @ParameterName("info") String) -> Unit) {

        }
    }

    val payment_desc: String? get() = this.getStringByLocaleEx("payment_desc_ar")
}
