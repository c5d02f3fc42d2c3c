/*
 * Describes a region with Arabic and English names and a district key. It can be passed as a
 * Parcelable through kotlinx.parcelize, and region_id is marked as the Realm primary key. Its
 * BaseModel overrides are empty stubs.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.MyApp
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
open class RegionInfo (
                @PrimaryKey
                @SerializedName("REGION_ID")  var region_id: Int? = null,
                @SerializedName("REGION_NAME_AR") var region_name_ar: String? = null,
                @SerializedName("REGION_NAME_EN") var region_name_en: String? = null,
                @SerializedName("FK_DISTRICT") var fk_districtx: Int? = null

) : BaseModel, Parcelable {

    override fun getIdValue(): Int?  {
        return null;
    }

    override fun getIdName(): String?  {
        return null;
    }

    override fun insert() {}

    override fun deleteAll() {}

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * English is chosen whenever MyApp.isEn() is true. Otherwise the Arabic name is used unless it
     * is null or empty, in which case it falls back to English; for example, a null region_name_ar
     * returns region_name_en.
     */
    val region_name: String? get() {
       return if(MyApp.isEn()) region_name_en
        else if (!region_name_ar.isNullOrEmpty()) region_name_ar
       else region_name_en
    }

    companion object
}
