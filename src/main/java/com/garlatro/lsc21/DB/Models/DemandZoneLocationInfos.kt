/*
 * Gson-mapped, Parcelable point of a demand zone: a location id, longitude, latitude and
 * FK_DEMAND_ZONE, which links it to its zone. DemandZoneInfos holds a list of these under the
 * "DemandZoneLocationInfos" key.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Longitude and latitude are kept as strings, so they must be parsed before any numeric use.
 */
@Parcelize
open class DemandZoneLocationInfos  (
    @SerializedName("LOCATION_ID")
    var location_id: Int? = null,
    @SerializedName("LONGITUDE")
    var longitude: String? = null,
    @SerializedName("LATITUDE")
    var latitude: String? = null,
    @SerializedName("FK_DEMAND_ZONE")
    var fk_demand_zone: Int? = null

    ) : BaseModel, Parcelable {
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
