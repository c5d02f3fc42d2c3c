/*
 * Holds one status record that Gson fills, with Arabic and English descriptions, a color string
 * and two nullable Boolean flags, all as mutable properties. Like DemandMapPointsInfo, it
 * implements BaseModel with empty members and uses a hand-written Parcelable whose writer and
 * CREATOR must agree on field order. Nullable values are sent as a presence int followed by the
 * value, and Booleans are stored as ints.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class DemandStatusInfos(
    @SerializedName("STATUS_ID")
    var status_id: Int? = null,

    @SerializedName("STATUS_DESC_AR")
    var status_desc_ar: String? = null,

    @SerializedName("STATUS_DESC_EN")
    var status_desc_en: String? = null,

    @SerializedName("STATUS_COLOR")
    var status_color: String? = null,

    @SerializedName("RECORD_ENABLED")
    var record_enabled: Boolean? = null,

    @SerializedName("RECORD_VISIBLE")
    var record_visible: Boolean? = null

) : BaseModel, Parcelable {
    override fun errorMassage(errorCode: Int?, apiURL: String?, resMSG: String?): Boolean {
        return false
    }

    override fun getIdName() = null

    override fun getIdValue() = null
    override fun insert() {
    }

    override fun deleteAll() {
    }

    /**
     * Passes the property name string to getStringByLocaleEx each time the property is read.
     */
    val status_desc get() = getStringByLocaleEx("status_desc_ar")


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status_id != null) {
            parcel.writeInt(1)
            // The !! is needed because status_id is a var, so the compiler cannot smart-cast it
            // after the null check.
            parcel.writeInt(status_id!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(status_desc_ar)
        parcel.writeString(status_desc_en)
        parcel.writeString(status_color)
        // Each Boolean takes up to two ints: null gives [0], true gives [1, 1] and false gives [1,
        // 0]; the reader turns a nonzero second int back into true.
        if (record_enabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (record_enabled == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (record_visible != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (record_visible == true) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        fun get(mCallback: (Boolean, String?) -> Unit) {

        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DemandStatusInfos> {
            override fun createFromParcel(parcel: Parcel): DemandStatusInfos {
                return DemandStatusInfos(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
                    if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
                )
            }

            override fun newArray(size: Int): Array<DemandStatusInfos?> {
                return arrayOfNulls(size)
            }
        }


    }

}
