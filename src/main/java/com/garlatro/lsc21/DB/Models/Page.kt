/*
 * Holds paging counts read by Gson from the TotalRecords, PagesCount, PageNo and PageSize keys.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("TotalRecords")
    val totalRecords: Int,
    @SerializedName("PagesCount")
    val pagesCount: Int,
    @SerializedName("PageNo")
    val pageNo: Int,
    @SerializedName("PageSize")
    val pageSize: Int
)
