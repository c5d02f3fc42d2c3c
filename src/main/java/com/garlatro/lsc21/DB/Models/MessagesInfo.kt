/*
 * Holds the company, individual and demand reservation messages, each in Arabic and English fields
 * under upper-case JSON keys, and adds one computed getter per message type.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * This class does not implement BaseModel, so it has no id or persistence hooks.
 */
open class MessagesInfo(

    @SerializedName("COMPANY_RESERVATION_MESSAGE_AR")
    var company_reservation_message_ar: String? = null,

    @SerializedName("COMPANY_RESERVATION_MESSAGE_EN")
    var company_reservation_message_en: String? = null,

    @SerializedName("INDIVIDUAL_RESERVATION_MESSAGE_AR")
    var individual_reservation_message_ar: String? = null,

    @SerializedName("INDIVIDUAL_RESERVATION_MESSAGE_EN")
    var individual_reservation_message_en: String? = null,

    @SerializedName("DEMAND_RESERVATION_MESSAGE_AR")
    var demand_reservation_message_ar: String? = null,

    @SerializedName("DEMAND_RESERVATION_MESSAGE_EN")
    var demand_reservation_message_en: String? = null

    ) {



    /**
     * Unlike the LiveResults getters, each of these three passes the name of its _ar property to
     * getStringByLocaleEx, and each is recomputed on every read.
     */
    val company_reservation_message: String? get() {
        return getStringByLocaleEx(this, "company_reservation_message_ar")
    }

    val individual_reservation_message: String? get() {
        return getStringByLocaleEx(this, "individual_reservation_message_ar")
    }

    val demand_reservation_message: String? get() {
        return getStringByLocaleEx(this, "demand_reservation_message_ar")
    }

}
