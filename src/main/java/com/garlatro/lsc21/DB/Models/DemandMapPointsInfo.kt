/*
 * Holds one map point record that Gson fills from upper-case JSON keys, with English and Arabic
 * name and description text and with coordinates kept as strings. It implements BaseModel with
 * empty or null-returning members. It implements Parcelable by hand, so writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order. Each nullable Int field
 * is sent as a presence flag followed by the value.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

data class DemandMapPointsInfo(
    @SerializedName("POINT_NAME_EN")
    val pointName_en: String? = null,
    @SerializedName("POINT_ID")
    val pointId: Int? = null,
    @SerializedName("POINT_DESC_AR")
    val pointDesc_ar: String? = null,
    @SerializedName("LONGITUDE")
    val longitude: String? = null,
    @SerializedName("POINT_NAME_AR")
    val pointName_ar: String? = null,
    @SerializedName("LATITUDE")
    val latitude: String? = "",
    @SerializedName("TOTAL_ROWS_COUNT")
    val totalRowsCount: Int? = 0,
    @SerializedName("POINT_DESC_EN")
    val pointDesc_en: String? = ""
) : BaseModel, Parcelable {

    /**
     * Each getter passes a property name string to getStringByLocaleEx on every access; nothing is
     * cached.
     */
    val pointDesc get() = getStringByLocaleEx("pointDesc_ar")
    val pointName get() = getStringByLocaleEx("pointName_en")

    override fun getIdName() = null

    override fun getIdValue() = null

    override fun deleteAll() {
    }

    override fun insert() {
    }

    override fun errorMassage(errorCode: Int?, apiURL: String?, resMSG: String?): Boolean {
        return false
    }

    /**
     * The field order here is the wire format, and createFromParcel reads by position, so adding
     * or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pointName_en)
        // A null pointId writes only the flag, so null gives [0] and 7 gives [1, 7]; the reader
        // reads a second int only when the flag is nonzero.
        if (pointId != null) {
            parcel.writeInt(1)
            parcel.writeInt(pointId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pointDesc_ar)
        parcel.writeString(longitude)
        parcel.writeString(pointName_ar)
        parcel.writeString(latitude)
        if (totalRowsCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalRowsCount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pointDesc_en)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DemandMapPointsInfo> {
        override fun createFromParcel(parcel: Parcel): DemandMapPointsInfo {
            // Kotlin evaluates these arguments left to right, which matches the write order; each
            // flag read decides whether the next int is read or the value becomes null.
            return DemandMapPointsInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DemandMapPointsInfo?> {
            return arrayOfNulls(size)
        }
    }
}
