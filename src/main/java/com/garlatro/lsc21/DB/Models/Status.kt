package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

/**
 * The "Status" block of every response envelope (MainData, Erorrs, OrderD). success false marks
 * a failed call even on HTTP 2xx; code is a ResultStatusCode value the client may act on,
 * message is shown to the user, action and detailedmessage are for the log.
 */
data class Status(
    @SerializedName("Success")
    val success: Boolean?,

    @SerializedName("Code")
    val code: Int?,

    @SerializedName("Message")
    val message: String?,

    @SerializedName("Action")
    val action: String?,

    @SerializedName("DetailedMessage")
    val detailedmessage: String?
)
