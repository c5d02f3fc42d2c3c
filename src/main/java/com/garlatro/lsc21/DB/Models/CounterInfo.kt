/*
 * Holds one counter record that Gson fills from upper-case JSON keys, and passes it between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * five fields in the same order and with the same null flags, or the reader gets shifted values.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

class CounterInfo(
    @field:SerializedName("COUNTER_ID")
    var counter_id: Int? = null,
    @field:SerializedName("COUNTER_TITLE_AR")
    var counter_title_ar: String? = null,
    @field:SerializedName("COUNTER_TITLE_EN")
    var counter_title_en: String? = null,
    @field:SerializedName("COUNTER_VALUE")
    var counter_value: Int? = null,
    @field:SerializedName("COUNTER_COLOUR")
    var counter_colour: String? = null
) : BaseModel, Parcelable {
    /**
     * The BaseModel members are stubs here: insert and deleteAll do nothing, the id accessors
     * return null and errorMassage returns false.
     */
    override fun insert() {}
    override fun deleteAll() {}
    override fun getIdName(): String? = null
    override fun getIdValue(): Int? = null
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false
    /**
     * Passes the Arabic title's field name as a string to getStringByLocaleEx, which makes the
     * locale choice.
     */
    val counter_title get() = getStringByLocaleEx("counter_title_ar")


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CounterInfo> = object : Parcelable.Creator<CounterInfo> {
            override fun createFromParcel(source: Parcel): CounterInfo = CounterInfo(
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readString(),
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString()
            )

            override fun newArray(size: Int): Array<CounterInfo?> = arrayOfNulls(size)
        }

        fun get(mCallback: (success: Boolean, message: String?) -> Unit) {
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A nullable Int is written as a flag and then the value: null writes a lone 0, while
            // 7 writes 1 then 7. createFromParcel reads the flag first and reads the second Int
            // only when the flag is not 0.
            if (counter_id == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(counter_id!!)
            }
            writeString(counter_title_ar)
            writeString(counter_title_en)
            if (counter_value == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(counter_value!!)
            }
            writeString(counter_colour)
        }
    }
}
