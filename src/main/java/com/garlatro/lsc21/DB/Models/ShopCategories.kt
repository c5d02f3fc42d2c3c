/*
 * Models a shop category with Arabic and English names and its list of ShopInfos. It fetches all
 * categories through sApi.getShopCategories via enqueDeleteAllEx with the label "get all". Its
 * BaseModel members do nothing or return null or false.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

open class ShopCategories(
        @SerializedName("CATEGORY_ID")
        var category_id: Int? = null,
        @SerializedName("CATEGORY_NAME_AR")
        var category_name_ar: String? = null,
        @SerializedName("CATEGORY_NAME_EN")
        var category_name_en: String? = null,
        @SerializedName("ShopInfos")
        var shopinfos: ArrayList<ShopInfos>? = null

) : BaseModel{

    /**
     * Passes the property name string "category_name_ar", not its value, to getStringByLocaleEx.
     */
    val category_name: String get() = getStringByLocaleEx(this::category_name_ar.name)

    override fun getIdValue(): Int? = null

    override fun insert() {

    }

    override fun getIdName(): String? = null

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false

    companion object {

        fun get( mCallback: (status: Boolean, msg: String?,categories: ArrayList<ShopCategories>? ) -> Unit) {
            sApi.getShopCategories().enqueDeleteAllEx("get all", ShopCategories()) { _, response, t, _ ->
                if (t != null)
                    mCallback.invoke(false,t.message,null)
                else if (response != null)
                    mCallback.invoke(true,null,response.body()?.data)
            }
        }
    }

}
