/*
 * Wraps a participant's payments: a total read from TOTAL_PAYMENT and a list of
 * ParticipantPaymentInfo items parsed from the nested array of the same name. The total is a
 * separate field taken as sent and is not computed from the list here.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

open class ParticipantPaymentsInfo(
    @SerializedName("TOTAL_PAYMENT")
    var total_payment: Double? =null,
    @SerializedName("ParticipantPaymentInfo")
    var participantpaymentinfo: ArrayList<ParticipantPaymentInfo>? =null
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
}
