/*
 * Holds one price row for a reservable zone, with Gson mapping upper-case JSON keys onto four
 * nullable integers, and makes the row Parcelable. writeToParcel turns each field into a presence
 * flag followed by an optional value, and CREATOR reads them back in the same order.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class ReservableZonePriceInfo(
    @SerializedName("RESERVABLE_ZONE_PRICE_ID")
    var reservable_zone_price_id: Int? = null,
    @SerializedName("FK_RESERVABLE_ZONE")
    var fk_reservable_zone: Int? = null,
    @SerializedName("FK_RESERVABLE_CHILD")
    var fk_reservable_child: Int? = null,
    @SerializedName("COST")
    var cost: Int? = null
) : BaseModel, Parcelable {

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun deleteAll() {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun insert() {}

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is price id, zone, child, cost; with cost null and the others 3, 4 and 5, the
        // parcel holds 1, 3, 1, 4, 1, 5, 0.
        with(parcel) {
            if (reservable_zone_price_id == null)
                writeInt(0)
            else {
                writeInt(1)
                // The !! is needed because a var property cannot be smart-cast after the null
                // check above.
                writeInt(reservable_zone_price_id!!)
            }
            if (fk_reservable_zone == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(fk_reservable_zone!!)
            }
            if (fk_reservable_child == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fk_reservable_child!!)
            }
            if (cost == null) {
                writeInt(0)

            } else {
                writeInt(1)
                writeInt(cost!!)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservableZonePriceInfo> {
            override fun createFromParcel(source: Parcel): ReservableZonePriceInfo =
                ReservableZonePriceInfo(
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt(),
                    if (source.readInt() == 0) null else source.readInt()
                )

            override fun newArray(size: Int): Array<ReservableZonePriceInfo?> =
                arrayOfNulls(size)
        }

        fun get(mCallback: (Boolean, String) -> Unit) {}
    }

}
