/*
 * Holds one service entry of a reservation, filled from JSON through the Gson SerializedName keys
 * and made Parcelable by the Parcelize-generated code so it can pass between Android components.
 * Each entry nests an optional list of ReservationServicePlaceInfo records. Every BaseModel
 * override here returns null or false or has an empty body, so it performs no storage or lookup.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class ReservationServiceInfos (
    @SerializedName("RESERVATION_SERVICE_ID")
    var reservation_service_id : Int? = null,

    @SerializedName("FK_RESERVATION")
    var fk_reservation : Int? = null,

    @SerializedName("FK_SERVICE")
    var fk_service : Int? = null,

    @SerializedName("QUANTITY")
    var quantity : Int? = null,

    @SerializedName("COST")
    var cost : Double? = null,

    @SerializedName("SERVICE_ADD_DATE")
    var service_add_date : String? = null,

    @SerializedName("ReservationServicePlaceInfo")
    var reservationserviceplaceinfo : ArrayList<ReservationServicePlaceInfo>? = null

) : BaseModel, Parcelable {

    companion object {
        // Does nothing; the callback is never invoked.
        fun get(mCallback: (Boolean, String) -> Unit){

        }
    }

    /**
     * Returns null, so no id column name is offered for this record.
     */
    override fun getIdName(): String? {
       return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {

    }

    override fun deleteAll() {

    }

    /**
     * Returns false for every code, method and message, and ignores all three arguments.
     */
    override fun errorMassage(
        code: Int?,
        method: String?,
        msg: String?
    ): Boolean {
        return false
    }
}
