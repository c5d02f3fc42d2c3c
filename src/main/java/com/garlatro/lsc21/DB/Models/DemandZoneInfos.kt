/*
 * Gson-mapped, Parcelable model of a demand zone: an id, an Arabic and an English name, a
 * demand-type key, and the zone's location points as a nested list. zone_name gives one name for
 * display by passing the Arabic field's name to getStringByLocaleEx.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class DemandZoneInfos(
    @SerializedName("DEMAND_ZONE_ID")
    var demand_zone_id: Int? = null,
    @SerializedName("ZONE_NAME_AR")
    var zone_name_ar: String? = null,
    @SerializedName("ZONE_NAME_EN")
    var zone_name_en: String? = null,
    @SerializedName("FK_DEMAND_TYPE")
    var fk_demand_type: Int? = null,
    @SerializedName("DemandZoneLocationInfos")
    var demandzonelocationinfos: ArrayList<DemandZoneLocationInfos>? = null

    ) : BaseModel, Parcelable {
    /**
     * Computed on each read and not serialized; getStringByLocaleEx decides which name field it
     * reads, starting from the name "zone_name_ar".
     */
    val zone_name: String?
        get() = this.getStringByLocaleEx("zone_name_ar")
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


    companion object {
        fun get(mCallback: (Boolean?, String?) -> Unit) {
        }
    }
}
