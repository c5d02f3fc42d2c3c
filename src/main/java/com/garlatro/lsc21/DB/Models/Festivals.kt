/*
 * Describes one festival as read from JSON by Gson and stored with a Realm primary key, and loads
 * the festival list into the app-wide MyApp.festivals. The companion get call checks that shared
 * field first, so after one non-null load every later call reports success without a request.
 * Otherwise it calls sApi.getFestivals through enqueDeleteAllEx and passes the outcome to the
 * caller's callback. The read-only name and detail properties hand the English field name to
 * getStringByLocaleEx.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey

open class Festivals(
    @SerializedName("FESTIVAL_ID") @PrimaryKey var festival_id: Int? = null,

    @SerializedName("FESTIVAL_NAME_AR") var festival_name_ar: String? = null,

    @SerializedName("FESTIVAL_NAME_EN") var festival_name_en: String? = null,

    @SerializedName("FESTIVAL_START") var festival_start: String? = null,

    @SerializedName("FESTIVAL_END") var festival_end: String? = null,

    @SerializedName("IMAGE_LINK") var image_link: String? = null,

    @SerializedName("IS_OPEN_FOR_USERS") var is_open_for_users: Boolean? = null,

    @SerializedName("IS_OPEN_FOR_PARTICIPANTS") var is_open_for_participants: Boolean? = null,

    @SerializedName("IS_CURRENT") var is_current: Boolean? = null,

    @SerializedName("IS_FAVORITE") var is_favorite: Boolean? = null,

    @SerializedName("FESTIVAL_DETAIL_AR") var festival_detail_ar: String? = null,

    @SerializedName("FESTIVAL_DETAIL_EN") var festival_detail_en: String? = null,

    @SerializedName("INDIVIDUAL_RESERVATION_START") var individual_reservation_start: String? = null,

    @SerializedName("INDIVIDUAL_RESERVATION_END") var individual_reservation_end: String? = null
) : BaseModel {
    /**
     * Both id hooks return null, so this model gives BaseModel no key name or value.
     */
    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    /**
     * insert and deleteAll are left empty, so these BaseModel hooks do nothing for this model.
     */
    override fun insert() {}

    override fun deleteAll() {}

    /**
     * Returns false whatever code, method or message is passed.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

     val festival_name: String?
         get() = this.getStringByLocaleEx("festival_name_en")

    val festival_detail: String?
        get() = this.getStringByLocaleEx("festival_detail_en")

    companion object {
        fun get(mCallback: (isDone: Boolean, msg: String?) -> Unit) {
            // On a cache hit no network call is made, and the caller gets success with no message.
            if (MyApp.festivals!= null) { mCallback(true, null) ; return }

            // The options map stays empty, so the request carries no parameters.
            val options = HashMap<String, Any?>()
            sApi.getFestivals(options).enqueDeleteAllEx(
                method = "get all",
                cls =  Festivals(),
                mCallback = { _, response, t, status ->
                    if (t != null) {
                        mCallback(false, t.message)
                    } else if (response != null) {
                        val body = response.body()
                        // The shared field is overwritten with the body's data even when that is
                        // null, so an empty result clears it and the next get call sends a new
                        // request.
                        MyApp.festivals = body?.data

                        if (MyApp.festivals == null) {
                            // Shows a dialog on the current context before reporting failure.
                            crrContx.showErrorDialogEx("no festivals to show ")
                            mCallback(false, null)
                        } else {
                            mCallback(true, null)
                        }
                    } else {
                        // If there is neither an error nor a response, failure is reported with no
                        // message.
                        mCallback(false, null)
                    }

                }
            )
        }
    }
}
