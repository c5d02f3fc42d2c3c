/*
 * Carries optional lists of per-date reservation counts and record infos. Gson fills them from the
 * annotated JSON keys, and the object is sent between Android components as a Parcel.
 * writeToParcel and createFromParcel share one layout, with count infos before record infos, and
 * each item writes and reads its own fields. Swapping the two blocks on one side only would
 * misread the stream. The BaseModel hooks are empty or return null or false.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReservationsDateSummaryInfo(
    @SerializedName("ReservationsDateCountInfos")
    val ReservationsDateCountInfos: List<ReservationsDateCountInfos>? = null,
    @SerializedName("AIRecordInfos")
    val AIRecordInfos: List<AIRecordInfos>? = null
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
     * For each list, a null writes 0 alone, and a present list writes 1, its size, then its items.
     * A single count item whose count is null adds its date and its own 0 flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ReservationsDateCountInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ReservationsDateCountInfos.size)
            ReservationsDateCountInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (AIRecordInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(AIRecordInfos.size)
            AIRecordInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationsDateSummaryInfo> {
        override fun createFromParcel(parcel: Parcel): ReservationsDateSummaryInfo {
            // Each list is stored as a 0/1 null flag, then its size and items
            val countInfos = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<ReservationsDateCountInfos>(size)
                for (index in 0 until size) {
                    // Uses ReservationsDateCountInfos.CREATOR, which reads each item's date and
                    // then its count behind that item's own null flag. This mirrors that class's
                    // writeToParcel.
                    list.add(ReservationsDateCountInfos.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val recordInfos = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AIRecordInfos>(size)
                for (index in 0 until size) {
                    list.add(kotlinx.parcelize.parcelableCreator<AIRecordInfos>().createFromParcel(parcel))
                }
                list
            }
            return ReservationsDateSummaryInfo(countInfos, recordInfos)
        }

        override fun newArray(size: Int): Array<ReservationsDateSummaryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
