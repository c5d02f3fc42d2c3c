/*
 * Gson-mapped status block carrying a success flag, messages, numeric codes and a list of cart
 * errors.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

 /**
  * Declared open with mutable fields, so it can be subclassed and changed after parsing.
  */
 open class OrderStatus(
    @SerializedName("Success")
    var success:Boolean?,
    @SerializedName("Message")
    var message:String?,
    @SerializedName("DetailedMessage")
    var detailedmessage:String?,
    @SerializedName("Code")
    var code:Int?,
    @SerializedName("Action")
    var action:Int?,
    @SerializedName("CartErrors")
    val carterrors: ArrayList<CartErrors>?
)
