/*
 * Holds one price row for a reservable on a given date, filled by Gson from upper-case JSON keys,
 * and carries it between Android components as a Parcelable. All six fields are nullable vars with
 * null defaults, so Gson or callers can leave any of them unset. writeToParcel writes the fields
 * in declaration order, and CREATOR.createFromParcel must consume them in exactly that order. Each
 * nullable number is preceded by a 0/1 presence flag, while the date string is written directly.
 * The BaseModel overrides are stubs, like those of the other models in this package.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

open class ReservableDatePriceInfo(

    @SerializedName("RESERVABLE_DATE_PRICE_ID")
    var reservable_date_price_id: Int? = null,

    @SerializedName("FK_RESERVABLE")
    var fk_reservable: Int? = null,

    @SerializedName("RESERVABLE_DATE")
    var reservable_date: String? = null,

    @SerializedName("RESERVABLE_PRICE")
    var reservable_price: Double? = null,

    @SerializedName("FK_FESTIVAL")
    var fk_festival: Int? = null,

    @SerializedName("AVAILABLE_QUANTITY")
    var available_quantity: Double? = null) : BaseModel, Parcelable
{

    // Both id getters return null, so this model reports no id column or id value through
    // BaseModel.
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

    // The layout is a flag, then the value if the flag is 1, for each numeric field, with
    // reservable_date between fk_reservable and reservable_price. For example, id 7 with
    // fk_reservable null starts 1, 7, 0, and then continues with the date string.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.reservable_date_price_id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.reservable_date_price_id!!)
        }
        if (this.fk_reservable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.fk_reservable!!)
        }
        dest.writeString(this.reservable_date)
        if (this.reservable_price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.reservable_price!!)
        }
        if (this.fk_festival == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.fk_festival!!)
        }
        if (this.available_quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(this.available_quantity!!)
        }
    }

    companion object {

        fun get(mCallback : (Boolean, String?) -> Unit) {

        }

        @JvmField val CREATOR: Parcelable.Creator<ReservableDatePriceInfo> = object : Parcelable.Creator<ReservableDatePriceInfo> {
            override fun createFromParcel(source: Parcel): ReservableDatePriceInfo {
                // The constructor arguments follow the write order, and each readInt flag decides
                // whether the next slot is read. Reordering or dropping any one of them shifts
                // every later read onto the wrong slot.
                return ReservableDatePriceInfo(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readDouble())
            }

            override fun newArray(size: Int): Array<ReservableDatePriceInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
