/*
 * Holds one participation status with a count and a nested ParticipationInfo list, read from JSON
 * and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must walk the same eight fields in constructor order. Each nullable Int
 * or list is preceded by a presence flag. The companion exposes the CREATOR field and freeArray, a
 * one-item list.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.google.gson.annotations.SerializedName

/**
 * cneck_id has no JSON key and defaults to -1 when built directly. A null cneck_id that goes
 * through a parcel comes back as null, not -1.
 */
class ParticipationStatusInfo(
    @SerializedName("PARTICIPATION_STATUS_ID") var participation_status_id: Int? = null,
    @SerializedName("STATUS_NAME_AR") var status_name_ar: String? = null,
    @SerializedName("STATUS_NAME_EN") var status_name_en: String? = null,
    @SerializedName("STATUS_COLOR") var status_color: String? = null,
    @SerializedName("STATUS_CATEGORY") var status_category: Int? = null,
    @SerializedName("PARTICIPATIONS_COUNT") val participationsCount: Int? = null,
    @SerializedName("ParticipationInfo") val participationInfo: ArrayList<ParticipationInfo>? = null,

    var cneck_id: Int? = -1
) : BaseModel, Parcelable {

    val status_name: String?
        get() {
            return getStringByLocaleEx(this,"status_name_ar")
        }
    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipationStatusInfo> = Creator()

        fun get(mCallback:(state:Boolean?, msg:String?)-> Unit){

        }

        /**
         * Each read builds a fresh list. Its only entry has id -1 and the str_select_race_round
         * text from crrContx in both name fields.
         */
        val freeArray: ArrayList<ParticipationStatusInfo> get() {
            val arr = arrayListOf<ParticipationStatusInfo>()
            arr.add(ParticipationStatusInfo(-1,crrContx.getString(R.string.str_select_race_round),crrContx.getString(R.string.str_select_race_round)))
            return arr
        }
    }

    class Creator : Parcelable.Creator<ParticipationStatusInfo> {
        /**
         * For a nullable Int, a flag of 0 gives null and reads nothing more, while flags 1,7 give
         * 7. Strings come straight from readString. Arguments are positional, so this order must
         * match both the constructor and writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ParticipationStatusInfo {
            return ParticipationStatusInfo(
                if(parcel.readInt()!=0) {parcel.readInt()} else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()!=0) {parcel.readInt()} else null,
                if(parcel.readInt()!=0) {parcel.readInt()} else null,
                if(parcel.readInt()!=0) {
                        // Reads a count, then that many records through ParticipationInfo's own
                        // CREATOR. A flag of 1 with a count of 0 gives an empty list, which is
                        // distinct from null.
                        val size = parcel.readInt()
                        val list = ArrayList<ParticipationInfo>(size)
                for(i in 0 until size)
                {
                    list.add(ParticipationInfo.CREATOR.createFromParcel(parcel))
                }
                list
                }else null,
                if(parcel.readInt()!=0) {parcel.readInt()} else null
                )
        }

        override fun newArray(size: Int): Array<ParticipationStatusInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For example, status_category 3 writes 1 then 3, while null writes only 0. Reordering a write
     * without changing Creator shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if(participation_status_id == null) writeInt(0) else {
                writeInt(1)
                writeInt(participation_status_id!!)
            }
            writeString(status_name_ar)
            writeString(status_name_en)
            writeString(status_color)
            if(status_category == null) writeInt(0) else {
                writeInt(1)
                writeInt(status_category!!)
            }
            if(participationsCount == null) writeInt(0) else {
                writeInt(1)
                writeInt(participationsCount!!)
            }
            if(participationInfo == null) writeInt(0) else {
                writeInt(1)
                writeInt(participationInfo.size)
                participationInfo.forEach {
                    it.writeToParcel(parcel,flags)
                }
            }
            if(cneck_id == null) writeInt(0) else {
                writeInt(1)
                writeInt(cneck_id!!)
            }
        }
    }
}
