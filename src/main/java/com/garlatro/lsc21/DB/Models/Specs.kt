/*
 * Holds a nullable version number and environment name read from JSON.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

data class Specs(
    @SerializedName("Version")
    val version : Double?,
    @SerializedName("Environment")
    val environment : String?
)
