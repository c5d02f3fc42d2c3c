/*
 * Represents one race type record from the server. Gson maps the uppercase JSON keys onto nullable
 * fields, and Parcelize lets the record pass between Android components. Arabic and English texts
 * are kept as paired fields, and read-only properties choose one of each pair through
 * getStringByLocaleEx. The companion's two fetchers build a query map, call sApi.getRaceType and
 * report back through a (success, message, list) callback. The BaseModel overrides are stubs: they
 * give no id and do no local insert or delete.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor properties only, so the
 * computed getters declared in the body are never written to a parcel.
 */
@Parcelize
open class RaceTypes(
        @SerializedName("RACE_TYPE_ID")
        var race_type_id:Int? = null,
        @SerializedName("RACE_TYPE_NAME_AR")
        var race_type_name_ar:String? = null,
        @SerializedName("RACE_TYPE_NAME_EN")
        var race_type_name_en:String? = null,
        @SerializedName("IS_FAVORITE")
        var is_favorite:Boolean? = null,
        @SerializedName("RACER_NAME_VISIBLE")
        var racer_name_visible:Boolean? = null,
        @SerializedName("PLATE_NO_VISIBLE")
        var plate_no_visible:Boolean? = null,
        @SerializedName("FK_COLOR_VISIBLE")
        var fk_color_visible:Boolean? = null,
        @SerializedName("RACE_TYPE_TITLE_AR")
        var race_type_title_ar:String? = null,
        @SerializedName("RACE_TYPE_TITLE_EN")
        var race_type_title_en:String? = null,
        @SerializedName("PLATE_NO_TITLE_AR")
        var plate_no_title_ar:String? = null,
        @SerializedName("PLATE_NO_TITLE_EN")
        var plate_no_title_en:String? = null,
        @SerializedName("FK_CREATOR")
        var fk_creator:Int? = null,
        @SerializedName("SHARE_LINK")
        var share_link:String? = null,
        @SerializedName("PICTURE_VISIBLE")
        var picture_visible:Boolean? = null,
        @SerializedName("PICTURE_TITLE_AR")
        var picture_title_ar:String? = null,
        @SerializedName("PICTURE_TITLE_EN")
        var picture_title_en:String? = null,
        @SerializedName("AGE_VISIBLE")
        var age_visible:Boolean? = null,
        @SerializedName("AGE_TITLE_AR")
        var age_title_ar:String? = null,
        @SerializedName("AGE_TITLE_EN")
        var age_title_en:String? = null,
        @SerializedName("APPEAR_ORDER")
        var appear_order:Int? = null,
        @SerializedName("RINGNO_VISIBLE")
        var ringno_visible:Boolean? = null,
        @SerializedName("EVALUATION_TYPE")
        var evaluation_type:Int? = null,
        @SerializedName("TRY_RESULT_DISPLAY_METHOD")
        var try_result_display_method:Int? = null,
        @SerializedName("FEES")
        var fees:Float? = 0f,
        @SerializedName("RACER_TITLE_AR")
        var racer_title_ar:String? = null,
        @SerializedName("RACER_TITLE_EN")
        var racer_title_en:String? = null,
        @SerializedName("REQUIRE_RACER_CHECK")
        var require_racer_check:Boolean? = null,
        @SerializedName("REQUIRE_RACER_JUDGE")
        var require_racer_judge:Boolean? = null,
        @SerializedName("ACTIVE")
        var active:Boolean? = null,
        @SerializedName("IS_OPEN_FOR_PARTICIPANTS")
        var is_open_for_participants:Boolean? = null,
        @SerializedName("HAS_RACES")
        var has_races:Boolean? = null,
        @SerializedName("TERMS_AR_URL")
        var terms_ar_url:String? = null,
        @SerializedName("TERMS_EN_URL")
        var terms_en_url:String? = null,
        @SerializedName("RaceSubTypeInfo")
        var racesubtypeinfo: ArrayList<RaceSubTypeInfo>? = null

): Parcelable , BaseModel{

    // These getters have no backing field, so each read calls getStringByLocaleEx again rather
    // than returning a cached value.
    val race_type_name:String? get()= getStringByLocaleEx("race_type_name_en")
    val racer_title:String? get()= getStringByLocaleEx( "racer_title_en")
    val race_type_title:String? get()= getStringByLocaleEx( "race_type_title_en")
    val picture_title:String? get()= getStringByLocaleEx( "picture_title_en")
    val plate_no_title:String? get()= getStringByLocaleEx( "plate_no_title_en")
    val age_title:String? get()= getStringByLocaleEx( "age_title_en")
    // This is the only getter that passes both the Arabic and the English field name. The other
    // getters pass just the English one.
    val terms_url:String? get()= getStringByLocaleEx( "terms_ar_url", "terms_en_url")


    // Returns null, so this model exposes no identifying value through BaseModel.
    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {

    }
    override fun deleteAll() {

    }
    // Always returns false, whatever the code, method or message.
    override fun errorMassage(code: Int?, method: String?, msg: String?):Boolean {
        return false
    }

    override fun getIdName(): String? {
        return null
    }

    // Zero follows the Parcelable contract for a parcel that carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * A null festival_id leaves the festivalId key out, but onlyHasRaces is always sent. For
         * example, get(5) sends {festivalId=5, onlyHasRaces=false}, and get(null, true) sends only
         * {onlyHasRaces=true}.
         */
        fun get(festival_id: Int?,onlyHasRaces:Boolean = false,mCallback:(Boolean,String?,ArrayList<RaceTypes>?)->Unit) {
            val params=HashMap<String,Any?>()
            if (festival_id!=null) params["festivalId"]=festival_id
            params["onlyHasRaces"]=onlyHasRaces
            // Alongside the "getRaceTypes" name, a blank RaceTypes instance with all defaults is
            // passed. The status argument of the callback is not used.
            sApi.getRaceType(params).enqueDeleteAllEx<RaceTypes>("getRaceTypes",RaceTypes(), mCallback = { call, response, throwable,status ->
                when {
                    // A thrown error is checked first and reported as failure with its message and
                    // no list.
                    throwable != null -> mCallback(false,throwable.message,null)
                    response != null -> {
                        val responseData = response.body()
                        // Any non-null response counts as success, even when body() or its data is
                        // null. Callers can therefore receive true together with a null list.
                        mCallback(true,null,responseData?.data)
                    } else -> mCallback(false,null,null)

                }            })
        }

        /**
         * Works like get, but keys the query by raceId. It calls the same endpoint under the same
         * "getRaceTypes" name, so both fetchers handle responses the same way.
         */
        fun getByRaceId(raceId: Int?,onlyHasRaces:Boolean = false,mCallback:(Boolean,String?,ArrayList<RaceTypes>?)->Unit) {
            val params=HashMap<String,Any?>()
            if (raceId!=null) params["raceId"]=raceId
            params["onlyHasRaces"]=onlyHasRaces
            sApi.getRaceType(params).enqueDeleteAllEx<RaceTypes>("getRaceTypes",RaceTypes(), mCallback = { call, response, throwable,status ->
                when {
                    // Same order as in get: an error wins over a response, and a response, even an
                    // empty one, is reported as success.
                    throwable != null -> mCallback(false,throwable.message,null)
                    response != null -> {
                        val responseData = response.body()
                        mCallback(true,null,responseData?.data)
                    } else -> mCallback(false,null,null)

                }            })
        }
    }
}
