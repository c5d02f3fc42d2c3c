/*
 * Groups the country, city and colour lists that Gson fills from a response's CountryInfo,
 * CityInfo and ColorInfo keys.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

class DefinitionsInfo(
    @field:SerializedName("CountryInfo")
    var countries : ArrayList<Countries>? = null,
    @field:SerializedName("CityInfo")
    var cities : ArrayList<Cities>? = null,
    @field:SerializedName("ColorInfo")
    var colorInfo : ArrayList<ColorInfo>? = null
)
