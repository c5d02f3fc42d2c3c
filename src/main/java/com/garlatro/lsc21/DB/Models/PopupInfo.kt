/*
 * Holds a popup's POPUP_URL and POPUP_LINK values as Gson maps them; both may be null.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

open class PopupInfo(
    @SerializedName("POPUP_URL")
    var popup_url : String? = null,

    @SerializedName("POPUP_LINK")
    var popup_link : String? = null
)
