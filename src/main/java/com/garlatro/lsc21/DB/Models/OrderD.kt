/*
 * Gson-mapped response envelope holding a status, paging info, token and a list of the payment
 * SDK's Order objects.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

data class OrderD (
    @SerializedName("Status")
    val status: Status?,
    @SerializedName("Page")
    val page: Page?,
    @SerializedName("Data")
    val data: List<payment.sdk.android.core.Order>?,
    @SerializedName("Token")
    val Token:String?

)
