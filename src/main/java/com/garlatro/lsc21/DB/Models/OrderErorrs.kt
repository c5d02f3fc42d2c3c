/*
 * Gson-mapped wrapper exposing only a response's Status object, typed as OrderStatus.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

data class OrderErorrs (

    @SerializedName("Status")
    val status: OrderStatus?
)
