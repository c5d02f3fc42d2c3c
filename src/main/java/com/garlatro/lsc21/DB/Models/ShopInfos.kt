/*
 * Holds one shop record that Gson fills from upper-case JSON keys: Arabic and English names, a
 * category key, phone, coordinates and opening hours kept as strings, and an Instagram value. The
 * class follows the BaseModel contract shared by the other models.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class ShopInfos(
    @SerializedName("SHOPPING_ID")
    var shopping_id: Int? = null,
    @SerializedName("FK_CATEGORY")
    var fk_category: Int? = null,
    @SerializedName("SHOP_NAME_AR")
    var shop_name_ar: String? = null,
    @SerializedName("SHOP_NAME_EN")
    var shop_name_en: String? = null,
    @SerializedName("PHONE")
    var phone: String? = null,
    @SerializedName("LOGITUDE")
    var logitude: String? = null,
    @SerializedName("LATITUDE")
    var latitude: String? = null,
    @SerializedName("OPEN_TIME")
    var open_time: String? = null,
    @SerializedName("CLOSE_TIME")
    var close_time: String? = null,
    @SerializedName("INSTAGRAM")
    var instagram: String? = null

): BaseModel {
    /**
     * Recomputed on each read by passing the Arabic field's name to getStringByLocaleEx, and that
     * extension decides which value to return for the current locale.
     */
    val shop_name get() = getStringByLocaleEx("shop_name_ar")
    override fun deleteAll() {
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun insert() {
    }

    companion object{
        fun get(mCallback : (Boolean, String?)->Unit){

        }
    }
}
