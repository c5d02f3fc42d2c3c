/*
 * Holds one demand category record that Gson fills from JSON, and passes it between Android
 * components as a Parcelable. The id is stored as a flag-and-Int pair, the two names as strings,
 * and the nullable active Boolean as a flag followed by 1 or 0. The writer and CREATOR must
 * therefore keep the same four-field order.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

class DemandCategoryInfos(
    @field:SerializedName("DEMAND_CATEGORY_ID")
    var demand_category_id: Int? = null,
    @field:SerializedName("CATEGORY_NAME_AR")
    var category_name_ar: String? = null,
    @field:SerializedName("CATEGORY_NAME_EN")
    var category_name_en: String? = null,
    @field:SerializedName("ACTIVE")
    var active: Boolean? = null
) : BaseModel, Parcelable {
    /**
     * The BaseModel members are stubs that do nothing or return null or false.
     */
    override fun insert() {}
    override fun deleteAll() {}
    override fun getIdName(): String? = null
    override fun getIdValue(): Int? = null
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false
    /**
     * Passes the Arabic name's field name as a string to getStringByLocaleEx.
     */
    val category_name get() = getStringByLocaleEx("category_name_ar")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DemandCategoryInfos> =
            object : Parcelable.Creator<DemandCategoryInfos> {
                override fun createFromParcel(source: Parcel): DemandCategoryInfos =
                    DemandCategoryInfos(
                        source.readInt().let { if (it == 0) null else source.readInt() },
                        source.readString(),
                        source.readString(),
                        source.readInt().let { if (it == 0) null else source.readInt() != 0 }
                    )

                override fun newArray(size: Int): Array<DemandCategoryInfos?> = arrayOfNulls(size)
            }

        fun get(mCallback: (success: Boolean, message: String?) -> Unit) {
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (demand_category_id == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(demand_category_id!!)
            }
            writeString(category_name_ar)
            writeString(category_name_en)
            // Three states fit in at most two Ints: null writes 0, true writes 1 then 1, and false
            // writes 1 then 0. createFromParcel turns the second Int back into a Boolean with !=
            // 0.
            if (active == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (active!!) 1 else 0)
            }
        }
    }
}
