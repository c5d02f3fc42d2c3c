/*
 * Holds one reservable date and its available quantity, filled by Gson from the RESERVABLE_DATE
 * and AVAILABLE_QUANTITY JSON keys, and passes it between Android components as a Parcelable. The
 * BaseModel members are stubs: the id getters return null, insert and deleteAll do nothing, and
 * errorMassage returns false. writeToParcel and CREATOR.createFromParcel must read and write the
 * same fields in the same order, because a Parcel stores no field names.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReservableDateAvailabilityInfo(

    @SerializedName("RESERVABLE_DATE")
    val reservableDate: String? = null,

    @SerializedName("AVAILABLE_QUANTITY")
    val availableQuantity: Double? = null) : BaseModel, Parcelable
{

    override fun getIdValue(): Int? = null
    override fun getIdName(): String? = null


    override fun insert() {}

    override fun deleteAll() {}

    override fun errorMassage(code: Int?, error: String?, message: String?): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.reservableDate)
        // The nullable quantity is written as a 0/1 flag, followed by the double only when the
        // flag is 1. For example, 3.0 writes 1 then 3.0, and null writes only 0.
        if (this.availableQuantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.availableQuantity)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ReservableDateAvailabilityInfo> = object : Parcelable.Creator<ReservableDateAvailabilityInfo> {
            override fun createFromParcel(source: Parcel): ReservableDateAvailabilityInfo {
                // This reads the string first and then the flag, matching the write order. The
                // double is read only when the flag is not 0, so a null quantity uses no extra
                // slot.
                return ReservableDateAvailabilityInfo(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble())
            }

            override fun newArray(size: Int): Array<ReservableDateAvailabilityInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
