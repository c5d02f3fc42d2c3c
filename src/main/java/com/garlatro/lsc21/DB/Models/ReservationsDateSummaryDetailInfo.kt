/*
 * Carries optional lists of button infos and record infos. Gson fills them from the annotated JSON
 * keys, and the object is sent between Android components as a Parcel. writeToParcel and
 * createFromParcel share one layout, with button infos before record infos. Each item writes and
 * reads its own fields, so the item classes must keep their own orders in step. The BaseModel
 * hooks are empty or return null or false.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ReservationsDateSummaryDetailInfo(
    @SerializedName("AIButtonInfos")
    val aIButtonInfos: List<AIButtonInfos>? = null,
    @SerializedName("AIRecordInfos")
    val aIRecordInfos: List<AIRecordInfos>? = null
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
     * A null list writes just 0, while an empty list writes 1 then 0, so null and empty stay
     * distinct after unparceling. A list of two buttons writes 1, 2, then each item in turn.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (aIButtonInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aIButtonInfos.size)
            aIButtonInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (aIRecordInfos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aIRecordInfos.size)
            aIRecordInfos.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReservationsDateSummaryDetailInfo> {
        override fun createFromParcel(parcel: Parcel): ReservationsDateSummaryDetailInfo {
            // Each list is stored as a 0/1 null flag, then its size and items
            val buttonInfos = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AIButtonInfos>(size)
                for (index in 0 until size) {
                    // Items are read through the AIButtonInfos creator, with no class name in the
                    // stream. This matches writeToParcel, which calls each item's writeToParcel
                    // directly.
                    list.add(kotlinx.parcelize.parcelableCreator<AIButtonInfos>().createFromParcel(parcel))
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
            return ReservationsDateSummaryDetailInfo(buttonInfos, recordInfos)
        }

        override fun newArray(size: Int): Array<ReservationsDateSummaryDetailInfo?> {
            return arrayOfNulls(size)
        }
    }
}
