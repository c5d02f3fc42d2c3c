/*
 * Holds one link entry that Gson maps from the LinkType, Url, IconUrl and Title fields, each
 * nullable and defaulting to null.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

open class LinksInfo (
     @SerializedName("LinkType")
     var linkType : Int? = null,

     @SerializedName("Url")
     var url : String?  = null,

     @SerializedName("IconUrl")
     var iconurl: String?  = null,
     @SerializedName("Title")
     var title: String?  = null
)
