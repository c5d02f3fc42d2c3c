/*
 * Models one race subtype and its rounds, mapped from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel flattens the properties in a fixed order, and
 * Creator.createFromParcel, reached through CREATOR, reads them back in that same order into the
 * primary constructor. Every nullable value goes through a presence flag, so null survives the
 * round trip.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class RaceSubTypeInfo(race_subtype_id: Int? = null, race_subtype_name_ar: String? = null, race_subtype_name_en: String? = null, fk_race_type: Int? = null, active: Boolean? = null, raceroundinfo: ArrayList<RaceRoundInfo>? = null): BaseModel, Parcelable {
    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Each nullable value is written as a flag, 0 for null, or 1 followed by the value,
            // and the reader must consume the same pattern. The !! is needed because a mutable
            // property cannot be smart-cast after the null check.
            if (race_subtype_id == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(race_subtype_id!!)
            }
            writeString(race_subtype_name_ar)
            writeString(race_subtype_name_en)
            if (fk_race_type == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(fk_race_type!!)
            }
            if (active == null) writeInt(0)
            else {
                writeInt(1)
                // The Boolean is stored as an int, so false writes 1 then 0 and reads back as
                // false, while null writes only 0.
                writeInt(if (active!!) 1 else 0)
            }


            if (raceroundinfo == null) writeInt(0)
            else {
                writeInt(1)
                // Written as flag, count, then each round; for example, three rounds give 1, 3 and
                // three parcelables.
                val s = raceroundinfo!!.size
                writeInt(s)
                for (x in raceroundinfo!!) {
                    writeParcelable(x, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<RaceSubTypeInfo> {
        override fun createFromParcel(parcel: Parcel): RaceSubTypeInfo {
            // Named arguments are evaluated in the order written, which here matches the write
            // order, so reordering them would read values into the wrong properties.
            return RaceSubTypeInfo(
                    race_subtype_id = if (parcel.readInt() == 0) null else parcel.readInt(),
                    race_subtype_name_ar = parcel.readString(),
                    race_subtype_name_en = parcel.readString(),
                    fk_race_type = if (parcel.readInt() == 0) null else parcel.readInt(),
                    active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    raceroundinfo =
                            if (parcel.readInt() == 0) null else {
                                val s = parcel.readInt()
                                ArrayList<RaceRoundInfo>(s).apply {
                                    for (x in 0 until s) {
                                        add(parcel.readParcelable<RaceRoundInfo>(RaceSubTypeInfo::class.java.classLoader))
                                    }
                                }
                            }
            )
        }

        override fun newArray(size: Int): Array<RaceSubTypeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RaceSubTypeInfo> = Creator()
    }


    @SerializedName("RACE_SUBTYPE_ID")
    var race_subtype_id: Int? = race_subtype_id

    @SerializedName("RACE_SUBTYPE_NAME_AR")
    var race_subtype_name_ar: String? = race_subtype_name_ar

    @SerializedName("RACE_SUBTYPE_NAME_EN")
    var race_subtype_name_en: String? = race_subtype_name_en

    @SerializedName("FK_RACE_TYPE")
    var fk_race_type: Int? = fk_race_type

    @SerializedName("ACTIVE")
    var active: Boolean? = active

    @SerializedName("RaceRoundInfo")
    var raceroundinfo: ArrayList<RaceRoundInfo>? = raceroundinfo

    /**
     * Computed on each read by passing the Arabic field name to getStringByLocaleEx. It has no
     * backing field, so Gson neither reads nor writes it.
     */
    val race_subtype_name
        get() = getStringByLocaleEx("race_subtype_name_ar")
}
