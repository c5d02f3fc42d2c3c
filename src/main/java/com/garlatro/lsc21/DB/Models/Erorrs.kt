/*
 * Gson wrapper for a nullable Status read from the "Status" key.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

data class Erorrs(
    @SerializedName("Status")
    val status: Status?,
)
