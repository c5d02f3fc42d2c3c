/*
 * Models an agenda activity that Gson builds from server JSON through the SerializedName keys,
 * that is stored with activity_id as the Realm primary key, and that is passed between Android
 * components as a Parcelable. The companion functions build a query map of sort, filter and
 * date-range keys, call getAgenda through getSApi, and pass the result to the caller's callback as
 * a success flag, an error message and data. insert fills activity_date_dat from the activity_date
 * string. The localized getters read text through getStringByLocaleEx.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import android.util.Log
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteByIdsEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.getSApi
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import java.util.Date
import java.util.HashMap

@Parcelize
open class AGENDA(@SerializedName("ACTIVITY_ID")@field:PrimaryKey
                  var activity_id: Int? = null,

                  @SerializedName("ACTIVITY_TITLE_AR")
                  var activity_title_ar: String? = null,

                  @SerializedName("ACTIVITY_TITLE_EN")
                  var activity_title_en: String? = null,

                  @SerializedName("ACTIVITY_DESC_AR")
                  var activity_desc_ar: String? = null,

                  @SerializedName("ACTIVITY_DESC_EN")
                  var activity_desc_en: String? = null,

                  @SerializedName("ACTIVITY_DETAILS_AR")
                  var activity_details_ar: String? = null,

                  @SerializedName("ACTIVITY_DETAILS_EN")
                  var activity_details_en: String? = null,

                  @SerializedName("ACTIVITY_DATE")
                  var activity_date: String? = null,

                  @SerializedName("ACTIVITY_DATE_DAT")
                  var activity_date_dat: Date? = null,

                  @SerializedName("IMAGE_LINK")
                  var image_link: String? = null,

                  @SerializedName("SHARE_LINK")
                  var share_link: String? = null,

                  @SerializedName("RECORD_TYPE")
                  var record_type: Int? = null): BaseModel, Parcelable {

    override fun deleteAll() {

    }

    override fun insert() {
        // Derives the Date field in two steps: fsToFormatDateEx reshapes the server string, then
        // toDateTimeEx turns it into a Date.
        activity_date_dat = activity_date.fsToFormatDateEx().toDateTimeEx()
    }

    override fun getIdName(): String? = null

    override fun getIdValue(): Int? = null

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false

    companion object {
        /**
         * Requests the activities between the two dates, sorted on ACTIVITY_DATE with direction 1.
         * A thrown error gives false and its message, and a missing response gives false with no
         * message or data.
         */
        fun get(startDate: Date,
                endDate: Date,
                                mCallback: (success: Boolean, error:String?, data: List<AGENDA>?) -> Unit){
            val map = HashMap<String,Any>()
            map.put("sort[0].FieldName", "activity_date".uppercase())
            map.put("sort[0].Direction", 1)

            // Both bounds pass through the server date format and then become strings before they
            // go into the query.
            map.put("startDate", startDate.toServerFormatDateEx().toStringEx())
            map.put("endDate", endDate.toServerFormatDateEx().toStringEx())

            map.put("foreigns", true)

            Log.e("sss",Gson().toJson(map).toString())
            // Uses enqueDeleteByIdsEx with "all" and a blank AGENDA, while getById uses
            // enqueWithOutDeleteEx.
            getSApi().getAgenda(map).enqueDeleteByIdsEx("all", null, AGENDA()) { call, response, t, errorStatus ->
                when{
                    t != null -> mCallback(false, t.message, null)
                    response != null -> {
                        val myResponse = response.body()
                        // Success is reported as true even when the body is null, and data is null
                        // in that case.
                        mCallback( true, null, myResponse?.data)
                    }
                    else -> mCallback(false, null, null)
                }
            }
        }

        /**
         * Filters on ACTIVITY_ID equal to id and passes on only the first activity returned.
         */
        fun getById(id: Int, mCallback: (success: Boolean, error:String?, data: AGENDA?) -> Unit){
            val map = HashMap<String,Any>()
            map.put("sort[0].FieldName", "activity_date".uppercase())
            map.put("sort[0].Direction", 1)
            map.put("filter[0].Fields[0].Name", "activity_id".uppercase())
            map.put("filter[0].Fields[0].Value", id)
            map.put("foreigns", true)

            getSApi().getAgenda(map).enqueWithOutDeleteEx("all", AGENDA()) { call, response, t, errorStatus ->
                when{
                    t != null -> mCallback(false, t.message, null)
                    response != null -> {
                        val myResponse = response.body()
                        val data = myResponse?.data
                        // An empty or null list still counts as success with null data, so "not
                        // found" and a failure differ only in the flag.
                        if (data != null && data.size > 0)
                            mCallback( true, null, data[0])
                        else mCallback( true, null, null)
                    }
                    else -> mCallback(false, null, null)
                }
            }
        }
    }

    /**
     * Each getter names its English field as a string literal, so renaming that field means
     * changing the literal too.
     */
    val activity_title: String? get() = getStringByLocaleEx("activity_title_en")

    val activity_desc: String? get() = getStringByLocaleEx("activity_desc_en")

    val activity_details: String? get() = getStringByLocaleEx("activity_details_en")

}
