/*
 * Holds one place number of a reservation service, filled from JSON through the Gson
 * SerializedName keys and made Parcelable by Parcelize. ReservationServiceInfos carries these
 * records in its list. Each BaseModel override returns null or false or has an empty body.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
open class ReservationServicePlaceInfo (
    @SerializedName("RESERVATION_SERVICE_PLACE_ID")
    var reservation_service_place_id : Int? = null,

    @SerializedName("FK_RESERVATION_SERVICE")
    var fk_reservation_service : Int? = null,

    @SerializedName("PLACE_NO")
    var place_no : String? = null

) : BaseModel, Parcelable {

    companion object {
        // Does nothing; the callback is never invoked.
        fun get(mCallback: (Boolean, String) -> Unit){

        }
    }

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
     * Returns false for every input and never reads its arguments.
     */
    override fun errorMassage(
        code: Int?,
        method: String?,
        msg: String?
    ): Boolean {
        return false
    }

}
