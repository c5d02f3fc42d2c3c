/*
 * Models a news item as the server sends it, with Gson field names and a Realm primary key, and
 * loads news through sApi. The companion functions build each request and pass it, with a blank
 * News, to the enqueue helpers. They answer through a callback of success flag, message and data.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import java.util.Locale

/**
 * All fields are nullable with null defaults, which lets News() be built with no arguments, as the
 * companion functions do.
 */
open class News(

    @SerializedName("NEWS_ID")
    @PrimaryKey
    var news_id: Int? = null,

    @SerializedName("NEWS_TITLE_AR")
    var news_title_ar: String? = null,

    @SerializedName("NEWS_TITLE_EN")
    var news_title_en: String? = null,

    @SerializedName("NEWS_DETAILS_AR")
    var news_details_ar: String? = null,

    @SerializedName("NEWS_DETAILS_EN")
    var news_details_en: String? = null,


    @SerializedName("IMAGE_LINK")
    var image_link: String? = null,

    @SerializedName("NOTIFY")
    var notify: Boolean? = null,

    @SerializedName("APPROVED")
    var approved: Boolean? = null,

    @SerializedName("CREATE_DATE")
    var create_date: String? = null,

    @SerializedName("UPDATE_DATE")
    var update_date: String? = null,

    @SerializedName("SHARE_LINK")
    var share_link: String? = null

) : BaseModel {


    /**
     * These BaseModel hooks supply no id, insert, delete or error handling of their own.
     */
    override fun getIdName(): String? = null

    override fun getIdValue(): Int? = null


    override fun insert() {}


    override fun deleteAll() {}


    override fun errorMassage(
        code: Int?,
        method: String?,
        msg: String?
    ) = false

    /**
     * Both getters pass the English field name to getStringByLocaleEx.
     */
    val news_title get() = getStringByLocaleEx("news_title_en")

    val news_details get() = getStringByLocaleEx("news_details_en")


    companion object {


        fun getPerPage(page: Int = 1, mCallback: (Boolean, String?, data: ArrayList<News>?) -> Unit) {

            val params = HashMap<String, Any>()

            // Sorts on UPDATE_DATE with direction 1, filters on APPROVED equal to true, and asks
            // for pages of 15. Locale.ROOT keeps the uppercased name independent of the device
            // language.
            params["sort[0].FieldName"] = "UPDATE_DATE"
            params["sort[0].Direction"] = 1
            params["filter[0].Fields[0].Name"] = "approved".uppercase(Locale.ROOT)
            params["filter[0].Fields[0].Value"] = true

            params["pageNo"] = page
            params["pageSize"] = 15


            sApi.getNews(params).enqueDeleteAllEx("all", News()) { call, response, t, _id ->

                if (t != null) return@enqueDeleteAllEx mCallback(false, t.message, null)

                response?.let {
                    // A throwable reports its message with no data; otherwise a response reports
                    // success with the body's data, which may be null.
                    return@enqueDeleteAllEx mCallback(true, null, response.body()?.data)
                }
            }

        }

        fun getById(news_id: Int, mCallback: (Boolean, String?, data: News?) -> Unit) {

            sApi.getSingleNews(news_id).enqueWithOutDeleteEx(
                "all",
                News()
            ) { call, response, t, _id ->

                if (t != null) return@enqueWithOutDeleteEx mCallback(false, t.message, null)

                response?.let {
                    // Only the first item of a non-empty list is returned. An empty or missing
                    // list still counts as success with null, while no response and no throwable
                    // counts as failure.
                    response.body()?.data?.takeIf { it.size > 0 }?.let {
                        return@enqueWithOutDeleteEx mCallback(true, null, it.toList()[0])
                    }
                    return@enqueWithOutDeleteEx mCallback(true, null, null)
                }
                return@enqueWithOutDeleteEx mCallback(false, null, null)

            }

        }

    }


}
