/*
 * Gson-mapped response envelope like OrderD, but its Data list holds this package's own Order
 * model.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

 data class OrderD2  (
     @SerializedName("Status")
     val status: Status?,
     @SerializedName("Page")
     val page: Page?,
     @SerializedName("Data")
     val data: List<Order>?,
     @SerializedName("Token")
     val Token: String?
)
