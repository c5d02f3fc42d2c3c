/*
 * Holds one reservable parking spot that Gson fills from upper-case JSON keys, and lets it be sent
 * between Android components as a Parcelable and drawn on a Google map as a cluster item. The
 * clustering library reads the marker position from the latitude and longitude strings, and reads
 * the title and snippet from the parkingName and parkingDesc getters. writeToParcel and CREATOR
 * must keep the same field order, so any change to one needs the same change in the other.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem

data class ReservableZoneParkingInfo(
    @SerializedName("PARKING_NAME_EN")
    val parkingName_en: String? = null,
    @SerializedName("PARKING_DESC_AR")
    val parkingDesc_ar: String? = "",
    @SerializedName("PARKING_ID")
    val parkingId: Int? = 0,
    @SerializedName("LONGITUDE")
    val longitude: String? = "",
    @SerializedName("PARKING_NAME_AR")
    val parkingName_ar: String? = "",
    @SerializedName("PARKING_NO")
    val parkingNo: String? = "",
    @SerializedName("LATITUDE")
    val latitude: String? = "",
    @SerializedName("PARKING_DESC_EN")
    val parkingDesc_en: String? = "",
    @SerializedName("FK_RESERVATION")
    val fkReservation: Int? = 0
) : BaseModel, Parcelable, ClusterItem {
    /**
     * The argument is a string naming the English property, not its value, so keep it in step if
     * that property is renamed.
     */
    val parkingName: String?
        get() = getStringByLocaleEx("parkingName_en")

    val parkingDesc: String?
        get() = getStringByLocaleEx("parkingDesc_en")

    override fun deleteAll() {
    }

    /**
     * Returning 0 reports that no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getPosition(): LatLng {
        return LatLng(latitude.toDoubleEx(), longitude.toDoubleEx())
    }

    override fun getTitle(): String? {
        return parkingName
    }

    override fun getSnippet(): String? {
        return parkingDesc
    }
    // ClusterItem (maps-utils 3.x) also asks for a z-index; none is set, so the default order holds.
    override fun getZIndex(): Float? = null

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {
    }

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This order is the contract with createFromParcel: name_en, desc_ar, parkingId,
        // longitude, name_ar, parkingNo, latitude, desc_en, fkReservation.
        writeString(parkingName_en)
        writeString(parkingDesc_ar)
        // For example, parkingId = 7 writes 1 and then 7, while null writes only 0, so the reader
        // reads no value and later fields stay aligned.
        if (parkingId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(parkingId)
        }
        writeString(longitude)
        writeString(parkingName_ar)
        writeString(parkingNo)
        writeString(latitude)
        writeString(parkingDesc_en)
        if (fkReservation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fkReservation)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReservableZoneParkingInfo> {
            // Arguments are evaluated left to right, so each flag read runs before its value read,
            // matching the writer.
            override fun createFromParcel(source: Parcel): ReservableZoneParkingInfo =
                ReservableZoneParkingInfo(
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt()
                )

            override fun newArray(size: Int): Array<ReservableZoneParkingInfo?> =
                arrayOfNulls(size)
        }

        fun get(mCallback: (Boolean, String) -> Unit) {}

    }
}
