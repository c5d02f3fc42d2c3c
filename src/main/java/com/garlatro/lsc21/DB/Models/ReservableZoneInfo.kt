/*
 * Describes one reservable zone and its optional parking entries, as Gson reads it from JSON and
 * as it travels between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel share one field order. In that order, each nullable int and the parking
 * list is preceded by a 0/1 presence flag, and the list also by its size. Parking entries are
 * written inline and read back through their CREATOR directly, with no class name stored. The
 * BaseModel hooks are empty or return null or false.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

class ReservableZoneInfo (
    @SerializedName("RESERVABLE_ZONE_ID") var reservable_zone_id: Int? = null,
    @SerializedName("ZONE_NAME_AR") var zone_name_ar: String? = null,
    @SerializedName("ZONE_NAME_EN") var zone_name_en: String? = null,
    @SerializedName("FK_RESERVABLE") var fk_reservable: Int? = null,
    @SerializedName("ReservableZoneParkingInfo") var reservableZoneParkingInfo: ArrayList<ReservableZoneParkingInfo>? = null
) : BaseModel, Parcelable {

    /**
     * This is recomputed on each read by getStringByLocaleEx, keyed by the English field name.
     */
    val zone_name : String
        get() = getStringByLocaleEx("zone_name_en")

    override fun insert() {
    }

    override fun deleteAll() {
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int)  = with(parcel) {
        if (reservable_zone_id==null){
            writeInt(0)
        }else{
            writeInt(1)
            // The elvis fallback never applies, because the null case is handled above. It exists
            // only because a mutable property cannot be smart-cast.
            writeInt(reservable_zone_id?:0)
        }
        writeString(zone_name_ar)
        writeString(zone_name_en)
        if (fk_reservable==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(fk_reservable?:0)
        }
        if (reservableZoneParkingInfo==null){
            writeInt(0)
        }else{
            writeInt(1)
            writeInt(reservableZoneParkingInfo!!.size)
            reservableZoneParkingInfo!!.forEach {
                // Unlike writeParcelable, this writes the entry inline with no class name. That
                // only works because createFromParcel reads it back with
                // ReservableZoneParkingInfo.CREATOR directly. Changing either side alone would
                // shift every later read.
                it.writeToParcel(parcel, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservableZoneInfo> = object :
            Parcelable.Creator<ReservableZoneInfo> {
            override fun createFromParcel(parcel: Parcel): ReservableZoneInfo {
                val readInt = parcel.readInt()
                // A flag of 0 means null with nothing following. For example, zone id 7 occupies
                // two ints, 1 then 7.
                val reservable_zone_id =  if (readInt == 0) null else parcel.readInt()
                val zone_name_ar  = parcel.readString()
                val zone_name_en  = parcel.readString()
                val readInt2 = parcel.readInt()
                val fk_reservable = if (readInt2 == 0) null else parcel.readInt()

                val readInt3 = parcel.readInt()
                val reservableZoneParkingInfo = if (readInt3 == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ReservableZoneParkingInfo>(size).apply {
                        for (i in 0 until size) {
                            // Each call must consume exactly what that entry's writeToParcel
                            // wrote, so the parcel is left positioned at the next entry.
                            add(ReservableZoneParkingInfo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }

                // Arguments are positional and follow the constructor's parameter order.
                return ReservableZoneInfo(reservable_zone_id,zone_name_ar,zone_name_en,fk_reservable,reservableZoneParkingInfo)
            }

            override fun newArray(size: Int): Array<ReservableZoneInfo?> {
                return arrayOfNulls(size)
            }
        }


        fun get(
            mCallback: (isSuccess: Boolean, msg: String?) -> Unit,

            ) {

        }
    }
}
