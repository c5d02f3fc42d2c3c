/*
 * Holds one stage of a reservation status, read by Gson from upper-case JSON keys and passed
 * between Android components as a Parcelable. The BaseModel methods return null or false or do
 * nothing, so instances serve as plain data. writeToParcel and the nested Creator must walk the
 * fields in the same order, because the parcel stores values by position and not by name.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class
ReservartionStatusStageInfos(
        @SerializedName("STATUS_STAGE_ID") var status_stage_id: Int? = null,
        @SerializedName("FK_CURRENT_TRANS_STATUS") var fk_current_trans_status: Int? = null,
        @SerializedName("FK_STAGE_TRANS_STATUS") var fk_stage_trans_status: Int? = null,
        @SerializedName("STATUS_STAGE_AR") var status_stage_ar: String? = null,
        @SerializedName("STATUS_STAGE_EN") var status_stage_en: String? = null,
        @SerializedName("STATUS_COLOR") var status_color: String? = null,
        @SerializedName("PROGRESS") var progress: Int? = null,
        @SerializedName("STAGE_TRANS_DATE") var stage_trans_date: String? = null,
        @SerializedName("FREE_RESERVATION") var free_reservation: Boolean? = null,
        @SerializedName("RESERVE_TYPE") var reserve_type: Int? = null


) : BaseModel, Parcelable {
    override fun insert() {
    }

    override fun deleteAll() {
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    // Returns false for every code, method and message.
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    // Computed on each read by the locale extension, which is passed the name status_stage_ar; the
    // value is neither stored nor parcelled.
    val status_stage: String
        get() = getStringByLocaleEx("status_stage_ar")


    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable field is copied to a local so that the smart cast to non-null holds after
        // the null check.
        val status_stage_id = this.status_stage_id
        if (status_stage_id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status_stage_id)
        }
        val fk_current_trans_status = this.fk_current_trans_status
        if (fk_current_trans_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fk_current_trans_status)
        }
        val fk_stage_trans_status = this.fk_stage_trans_status
        if (fk_stage_trans_status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fk_stage_trans_status)
        }
        // Strings go straight to writeString, which already encodes null, so they need no presence
        // flag.
        parcel.writeString(status_stage_ar)
        parcel.writeString(status_stage_en)
        parcel.writeString(status_color)
        val progress = this.progress
        if (progress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(progress)
        }
        parcel.writeString(stage_trans_date)
        val free_reservation = this.free_reservation
        if (free_reservation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an int, and reading turns any nonzero value back into true;
            // false writes 1 then 0, while null writes only 0.
            parcel.writeInt(if (free_reservation) 1 else 0)
        }
        val reserve_type = this.reserve_type
        if (reserve_type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reserve_type)
        }
    }

    // No file descriptors are held, so no special content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservartionStatusStageInfos> = Creator()

        fun get(mCallback: (Boolean, String?) -> Unit) {

        }

    }

    class Creator : Parcelable.Creator<ReservartionStatusStageInfos> {
        override fun createFromParcel(parcel: Parcel): ReservartionStatusStageInfos {
            // Arguments are evaluated left to right, so their position here is the read order.
            // Each flag is read first, and a flag of 0 yields null without reading a value.
            return ReservartionStatusStageInfos(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<ReservartionStatusStageInfos?> {
            return arrayOfNulls(size)
        }
    }

}
