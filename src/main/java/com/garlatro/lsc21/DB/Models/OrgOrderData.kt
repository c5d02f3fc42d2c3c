/*
 * Gson-mapped order list response pairing an OrderStatus, paging info and a token with an
 * ArrayList of Order records.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class OrgOrderData (

    @SerializedName("Status")
    val status: OrderStatus?,
    @SerializedName("Page")
    val page: Page?,
    @SerializedName("Data")
    val data: ArrayList<Order>?,
    @SerializedName("Token")
    val Token: String?
)
