/*
 * Generic wrapper that maps a response's Status, Page, Data, OtpToken and Specs keys onto nullable
 * fields, with Data holding a list of type T.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

data class MainData <T>(

    @SerializedName("Status")
    val status: Status?,


    @SerializedName("Page")
    val page: Page?,

    @SerializedName("Data")
    val data: ArrayList<T>?,

    @SerializedName("OtpToken")
    val token: String?,

    @SerializedName("Specs")
    val specs: Specs?
)
