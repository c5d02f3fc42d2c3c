/*
 * Gson-mapped, Parcelable district record: an id, Arabic and English names, a city key, and the
 * district's nested regions. district_name picks a name for the app's language.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.MyApp
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
open class DistrictInfo(
    @PrimaryKey
    @SerializedName("DISTRICT_ID")
    var district_id: Int? = null,
    @SerializedName("DISTRICT_NAME_AR")
    var district_name_ar: String? = null,
    @SerializedName("DISTRICT_NAME_EN")
    var district_name_en: String? = null,
    @SerializedName("FK_CITY")
    var fk_city: Int? = null,
    @SerializedName("RegionInfos")
    var regionInfos: ArrayList<RegionInfo>? = null

    ) : BaseModel, Parcelable {
    // Arabic name unless the app is in English or the Arabic name is empty
    val district_name: String?
        get() {
            // In English mode the English name is returned even when it is null or empty.
            if (MyApp.isEn()) return district_name_en
            // In Arabic mode, an Arabic name of "" or null falls through to the English name.
            if (district_name_ar != null && district_name_ar!!.isNotEmpty()) return district_name_ar
            // This fallback can itself be null, so district_name is null when both names are
            // missing.
            return district_name_en
        }
    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun deleteAll() {
    }

    override fun insert() {
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }


    /**
     * An empty companion still lets extension functions be declared on DistrictInfo.Companion.
     */
    companion object
}
