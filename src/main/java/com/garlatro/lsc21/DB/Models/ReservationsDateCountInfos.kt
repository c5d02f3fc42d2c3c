/*
 * Holds one reservable date and its reservation count. Gson fills it from the annotated JSON keys,
 * and it is passed between Android components as a Parcel. Its BaseModel hooks are empty or return
 * null or false.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReservationsDateCountInfos(
    @SerializedName("RESERVABLE_DATE")
    val reservableDate: String? = null,
    @SerializedName("RESERVATIONS_COUNT")
    val reservationsCount: Int? = 0
) : BaseModel,Parcelable {

    override fun insert() {
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun deleteAll() {
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * Writes the date, then a 0 or 1 flag, then the count only when it is present. A count of 5
     * gives date, 1, 5, and a null count gives date, 0. createFromParcel reads back in this order,
     * so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservableDate)
        if (reservationsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reservationsCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationsDateCountInfos> {
        override fun createFromParcel(parcel: Parcel): ReservationsDateCountInfos {
            // A 0/1 flag precedes the count to mark null
            return ReservationsDateCountInfos(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReservationsDateCountInfos?> {
            return arrayOfNulls(size)
        }
    }

}
