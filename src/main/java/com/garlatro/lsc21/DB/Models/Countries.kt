/*
 * Holds one country record that Gson fills from JSON, with country_id marked as the Realm primary
 * key, and passes it between Android components as a Parcelable. The companion's get fetches the
 * country list through sApi and reports only success or failure to its callback. The parcel layout
 * writes the two nullable Ints as flag-plus-value pairs and then five strings, and
 * createFromParcel reads them back in that exact order.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey

class Countries(
    @PrimaryKey
    @field:SerializedName("COUNTRY_ID")
    var country_id: Int? = null,
    @field:SerializedName("COUNTRY_NO")
    var country_no: Int? = null,
    @field:SerializedName("CALLING_CODE")
    var calling_code: String? = null,
    @field:SerializedName("COUNTRY_NAME_AR")
    var country_name_ar: String? = null,
    @field:SerializedName("COUNTRY_NAME_EN")
    var country_name_en: String? = null,
    @field:SerializedName("COUNTRY_CODE2")
    var country_code2: String? = null,
    @field:SerializedName("COUNTRY_CODE3")
    var country_code3: String? = null
) : BaseModel, Parcelable {
    /**
     * The same BaseModel stubs as the other models: insert and deleteAll do nothing, the id
     * accessors return null and errorMassage always returns false.
     */
    override fun insert() {}
    override fun deleteAll() {}
    override fun getIdName(): String? = null
    override fun getIdValue(): Int? = null
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false
    /**
     * Passes the English name's field name as a string to getStringByLocaleEx.
     */
    val country_name get() = getStringByLocaleEx("country_name_en")


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Countries> = object : Parcelable.Creator<Countries> {
            override fun createFromParcel(source: Parcel): Countries = Countries(
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readInt().let { if (it == 0) null else source.readInt() },
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Countries?> = arrayOfNulls(size)
        }

        fun get(mCallback: (success: Boolean, message: String?) -> Unit) {
            // Sends the request with pSize 1000 and gives enqueDeleteAllEx the label
            // "getCountries" and an empty Countries instance. The callback reports false with the
            // throwable's message when t is set, true when a response exists, and false with no
            // message otherwise.
            sApi.getCountries(hashMapOf<String, Any>("pSize" to 1000)).enqueDeleteAllEx(
                "getCountries",
                Countries()
            ) { call, response, t, status ->
                if (t != null) mCallback(false, t.message)
                else if (response != null) mCallback(true, null)
                else mCallback(false, null)
            }
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            // A country_id of 12 writes 1 then 12, while null writes a lone 0, so the reader skips
            // the second readInt.
            if (country_id == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(country_id!!)
            }
            if (country_no == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(country_no!!)
            }
            writeString(calling_code)
            writeString(country_name_ar)
            writeString(country_name_en)
            writeString(country_code2)
            writeString(country_code3)
        }
    }

}
