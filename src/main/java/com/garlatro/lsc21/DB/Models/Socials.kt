/*
 * Models a social-media link row that Gson fills from the server and that can be passed between
 * Android components as a Parcelable. The companion's get builds a query for visible rows, sends
 * it through enqueDeleteAllEx and reduces the outcome to a success flag, an error message and the
 * list. goToContactUs builds on get: it skips guests, and on success it builds ContactUsFragment
 * from the list and hands it to MainActivity.replaceFragment.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.CrrContx
import com.garlatro.lsc21.Extentions.isGuestEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ContactUsFragment
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import java.util.Locale

open class Socials(
    @PrimaryKey
    @SerializedName("ID")
    var id: Int? = null,

    @SerializedName("NAME")
    var name: String? = null,

    @SerializedName("WEB_URL")
    var web_url: String? = null,

    @SerializedName("IOS_APP_URL")
    var ios_app_url: String? = null,

    @SerializedName("ANDROID_APP_URL")
    var android_app_url: String? = null,

    @SerializedName("VISIBLE")
    var visible: Boolean? = null

): BaseModel,Parcelable {

    override fun deleteAll() {
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun insert() {
    }



    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    companion object {
        private const val serialVersionUID = 1L

        @JvmField
        val CREATOR: Parcelable.Creator<Socials> = object : Parcelable.Creator<Socials> {
            override fun createFromParcel(parcel: Parcel): Socials {
                return Socials(parcel)
            }

            override fun newArray(size: Int): Array<Socials?> {
                return arrayOfNulls(size)
            }
        }

        fun get(mCallback : (Boolean, String?,ArrayList<Socials>?)->Unit){
            sApi.getSocials(HashMap<String,Any>().apply {
                this["pageSize"] = 1000
                // Locale.ROOT keeps the upper-casing of "visible" as "VISIBLE", which matches the
                // serialized key, even on devices whose default locale upper-cases i differently.
                this["filter[0].Fields[0].Name"] =
                    Socials::visible.name.uppercase(Locale.ROOT)
                this["filter[0].Fields[0].Value"] = true
            }).enqueDeleteAllEx("getSocials",Socials(),
                mCallback = {call,response,throwable,status->
                    when {
                        throwable != null -> {
                            mCallback(false,throwable.message,null)
                        }
                        // A response with no body still counts as success, so the list passed on
                        // may be null.
                        response != null -> {
                            mCallback(true,null,response.body()?.data)

                        }
                        else -> {
                            // When there is neither an error nor a response, the call reports
                            // failure with no message.
                            mCallback(false,null,null)
                        }
                    }
                }
            )
        }

        // Returns the fragment only if it was already created when the callback ran
        fun goToContactUs() : ContactUsFragment ? {
            // Guests get null at once, and no request is sent.
            if (CrrContx.isGuestEx()) return null
            var contactUsFragment: MasterFragment? = null
            get{done,_,items->
                if (done){
                    // A failed call leaves the variable null and replaces no fragment, and a null
                    // list becomes an empty one.
                    contactUsFragment = ContactUsFragment.newInstance(
                        CrrContx.getString(R.string.str_contact_us),items ?: ArrayList()
                    )
                    MainActivity.replaceFragment(contactUsFragment!!)
                }
            }
            return contactUsFragment as ContactUsFragment?
        }
    }

    /**
     * The field order here must match the read order of the Parcel constructor exactly. For
     * example, id = 5 and visible = false write 1 and 5, then the four strings, then 1 and 0,
     * while a null id writes only 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(name)
        parcel.writeString(web_url)
        parcel.writeString(ios_app_url)
        parcel.writeString(android_app_url)
        val visible = this.visible
        if (visible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (visible) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
