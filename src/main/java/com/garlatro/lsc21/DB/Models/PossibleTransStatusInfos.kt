/*
 * Holds one transaction status read from JSON keys such as STATUS_ID, and lets it be passed
 * between Android components as a Parcelable. writeToParcel and the CREATOR's createFromParcel
 * must handle the seven fields in the same order. Each nullable Int or Boolean is written as a
 * presence flag followed by its value, while strings go straight through writeString and
 * readString. The BaseModel members here return null or false, or do nothing.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class PossibleTransStatusInfos(
        @SerializedName("STATUS_ID")           var status_id: Int? = null,
        @SerializedName("STATUS_DESC_AR")     var status_desc_ar: String? = null,
        @SerializedName("STATUS_DESC_EN")     var status_desc_en: String? = null,
        @SerializedName("STATUS_COLOR")       var status_color: String? = null,
        @SerializedName("RECORD_ENABLED")     var record_enabled: Boolean? = null,
        @SerializedName("RECORD_VISIBLE")     var record_visible: Boolean? = null,
        @SerializedName("STATUS_TYPE")        var status_type: Int? = null
) : BaseModel , Parcelable {
    override fun getIdName(): String? = null
    override fun getIdValue(): Int? = null
    override fun insert() {
    }

    /**
     * This property has only a getter and no backing field, so it is neither parceled nor filled
     * by Gson. It passes the Arabic field's name to getStringByLocaleEx.
     */
    val status_desc: String
        get() = getStringByLocaleEx("status_desc_ar")

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PossibleTransStatusInfos> = object : Parcelable.Creator<PossibleTransStatusInfos> {
            // Nullable values are preceded by a 0/1 presence flag
            override fun createFromParcel(parcel: Parcel): PossibleTransStatusInfos {
                // The arguments follow writeToParcel's order. For example, status_id 5 is read as
                // flag 1 and then 5. A null status_id is a single 0, and the `else` readInt is
                // never evaluated, so the reads stay aligned.
                return PossibleTransStatusInfos(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt())
            }

            override fun newArray(size: Int): Array<PossibleTransStatusInfos?> {
                // Parcelable.Creator uses this to allocate arrays when a list or array of these
                // objects is unparceled.
                return arrayOfNulls(size)
            }
        }

        fun get(mCallback: (success: Boolean, failureMsg: String?) -> Unit) {
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local lets Kotlin smart-cast it to non-null for
        // writeInt.
        val status_id = this.status_id
        if (status_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status_id)
        }
        parcel.writeString(status_desc_ar)
        parcel.writeString(status_desc_en)
        parcel.writeString(status_color)
        val record_enabled = this.record_enabled
        if (record_enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean becomes two ints: true is 1,1, false is 1,0, and null is just 0.
            parcel.writeInt(if (record_enabled) 1 else 0)
        }
        val record_visible = this.record_visible
        if (record_visible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (record_visible) 1 else 0)
        }
        val status_type = this.status_type
        if (status_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status_type)
        }
    }

    override fun deleteAll() {
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false


}
