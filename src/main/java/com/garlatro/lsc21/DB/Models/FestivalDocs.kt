/*
 * Holds festival document records with Arabic and English names and links, and fetches lists of
 * them from the server, either by festival or by festival and race type. Both fetchers put their
 * ids into a request map and enqueue the call through enqueDeleteAllEx with the label "get all".
 * They report through a callback: success carries the body's data list, and failure carries an
 * error message or nulls. The BaseModel overrides return null or false, or do nothing.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

open class FestivalDocs(
    @SerializedName("DOC_ID")
    var doc_id: Int? = null,

    @SerializedName("DOC_NAME_AR")
    var doc_name_ar: String? = null,

    @SerializedName("DOC_NAME_EN")
    var doc_name_en: String? = null,

    @SerializedName("FK_FESTIVAL")
    var fk_festival: Int? = null,

    @SerializedName("FK_RACE_TYPE")
    var fk_race_type: Int? = null,

    @SerializedName("FK_RESERVABLE")
    var fk_reservable: Int? = null,

    @SerializedName("FK_DEMAND_TYPE")
    var fk_demand_type: Int? = null,

    @SerializedName("DOC_LINK")
    var doc_link_org: String? = null,

    @SerializedName("DOC_LINK_AR")
    var doc_link_ar: String? = null,

    @SerializedName("DOC_LINK_EN")
    var doc_link_en: String? = null
    ): BaseModel {

    // Localized name and link, resolved from the matching field for the current locale
    val doc_name get() = getStringByLocaleEx("doc_name_en")

    /**
     * Only the suffixed link fields are named here; doc_link_org holds the unsuffixed DOC_LINK
     * value and is not used by this getter.
     */
    val doc_link get() = getStringByLocaleEx("doc_link_en")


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

    companion object {
        /**
         * Requests all documents of one festival; the map key "festivalId" is sent as the request
         * parameter name.
         */
        fun get(festivalId: Int, mCallback: (status: Boolean, message: String?, result:List<FestivalDocs>?) -> Unit){
            val map = HashMap<String, Any?>()
            map["festivalId"] = festivalId

            sApi.getFestivalDocs(map).enqueDeleteAllEx("get all"  , FestivalDocs()) { _, response, error, _ ->
                if (error != null) mCallback(false  , error.message , null)
                else if (response != null) {
                    // A response whose body or data is null counts as a failure with no message,
                    // so callers get (false, null, null) rather than an empty list.
                    val data = response.body()?.data
                    if (data != null) mCallback(true  , null , data)
                    else mCallback(false , null , null)
                }
                else mCallback(false , null , null)
            }
        }
        /**
         * Follows the same flow as get, with raceType added to the map to narrow the documents to
         * one race type of the festival.
         */
        fun getRaceType(festivalId: Int, raceType: Int, mCallback: (status: Boolean, message: String?, result:List<FestivalDocs>?) -> Unit){
            val map = HashMap<String, Any?>()
            map["festivalId"] = festivalId
            map["raceType"] = raceType

            sApi.getRaceTypeDocs(map).enqueDeleteAllEx("get all"  , FestivalDocs()) { _, response, error, _ ->
                if (error != null) mCallback(false  , error.message , null)
                else if (response != null) {
                    // Error handling matches get: an error passes its message, and a missing body
                    // or data gives (false, null, null).
                    val data = response.body()?.data
                    if (data != null) mCallback(true  , null , data)
                    else mCallback(false , null , null)
                }
                else mCallback(false , null , null)
            }
        }
    }

}
