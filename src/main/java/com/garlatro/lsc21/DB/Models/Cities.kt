/*
 * Gson-mapped, parcelable city holding Arabic and English names, a country id, a nested Countries
 * object and its DistrictInfo list. city_name picks the name for the current language, while the
 * BaseModel methods store nothing and return null or false.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.MyApp
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
open class Cities(
    @PrimaryKey
    @SerializedName("CITY_ID")var city_id: Int? = null,
    @SerializedName("CITY_NAME_AR")var city_name_ar: String? = null,
    @SerializedName("CITY_NAME_EN")var city_name_en: String? = null,
    @SerializedName("FK_COUNTRY")var fk_country: Int? = null,
    @SerializedName("COUNTRIES")var countries: Countries? = null,
    @SerializedName("DistrictInfos")var districtInfos: ArrayList<DistrictInfo>? = null
) : BaseModel, Parcelable {
    /**
     * Returns city_name_en when MyApp.isEn() is true or when city_name_ar is null or empty, and
     * otherwise city_name_ar. So a user in Arabic mode still sees the English name for a city that
     * has no Arabic one.
     */
    val city_name: String?
        get() {
            if (MyApp.isEn()) return city_name_en
            else if (city_name_ar == null || city_name_ar?.isEmpty() == true) return city_name_en
            return city_name_ar
        }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun deleteAll() {

    }

    override fun insert() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    companion object
}
