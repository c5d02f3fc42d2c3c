/*
 * Plain Gson-mapped color entry holding an id, Arabic and English names and a color code string,
 * with no Realm or BaseModel parent.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

open class ColorInfo(@SerializedName("COLOR_ID") var color_id: Int? = null,
                     @SerializedName("COLOR_NAME_AR") var color_name_ar: String? = null,
                     @SerializedName("COLOR_NAME_EN") var color_name_en: String? = null,
                     @SerializedName("COLOR_CODE") var color_code: String? = null
)
