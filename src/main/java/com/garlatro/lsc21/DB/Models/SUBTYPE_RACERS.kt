/*
 * Models a racer keyed by RACER_ID, with Arabic and English names and display names mapped from
 * JSON field names by Gson, and fetches racers through sApi. Both companion functions build a
 * query map and enqueue getRacersType through enqueDeleteAllEx, passing the label "all" and an
 * empty instance. They then report a success flag, an error message and the returned data size to
 * the caller's callback. The BaseModel members hold no logic of their own.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import java.util.HashMap

open class SUBTYPE_RACERS(
        @SerializedName("RACER_ID")
        @PrimaryKey
        var racer_id: Int? = null,
        @SerializedName("PARTICIPANTS")
        var participants: ParticipantInfo? = null,
        @SerializedName("RACER_NAME_AR")
        var racer_name_ar: String? = null,
        @SerializedName("RACER_NAME_EN")
        var racer_name_en: String? = null,
        @SerializedName("FK_RACE_SUBTYPE")
        var fk_race_subtype: Int? = null,
        @SerializedName("FK_PARTICIPANT")
        var fk_participant: Int? = null,
        @SerializedName("PLATE_NO")
        var plate_no: String? = null,
        @SerializedName("FK_COLOR")
        var fk_color: Int? = null,
        @SerializedName("RACER_IMAGE")
        var racer_image: String? = null,
        @SerializedName("NOTES")
        var notes: String? = null,
        @SerializedName("RACER_AGE")
        var racer_age: String? = null,
        @SerializedName("IS_FAVORITE")
        var is_favorite: Boolean? = null,
        @SerializedName("DISPLAY_NAME_EN")
        var display_name_en: String? = null,
        @SerializedName("DISPLAY_NAME_AR")
        var display_name_ar: String? = null

) : BaseModel{

    /**
     * Passes the property name string "display_name_en", not its value, to getStringByLocaleEx;
     * racer_name below passes "racer_name_en" the same way.
     */
    val display_name: String get() = getStringByLocaleEx(this::display_name_en.name)
    val racer_name: String get() = getStringByLocaleEx(this::racer_name_en.name)

    /**
     * These BaseModel hooks do nothing: both id getters return null, insert and deleteAll have
     * empty bodies, and errorMassage always returns false.
     */
    override fun getIdValue(): Int? = null

    override fun insert() {

    }

    override fun getIdName(): String? = null

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false

    companion object {

        /**
         * Requests page 1 with a page size of 10000, filtered to one racesubtype, with foreigns
         * set to true.
         */
        fun getPage(race_subtypes_id: Int, mCallback: (status: Boolean, msg: String?, size: Int?) -> Unit) {
            var map: HashMap<String, Any> = HashMap()
            map["racesubtype"] = race_subtypes_id
            map["foreigns"] = true
            map["pageNo"] = 1
            map["pageSize"] = 10000

            sApi.getRacersType(map).enqueDeleteAllEx("all", SUBTYPE_RACERS()) { _, response, t, _ ->
                if (t != null)
                    mCallback.invoke(false, t.message, 0)
                else if (response != null)
                    mCallback.invoke(true, null, response.body()?.data?.size.toIntEx())
                else
                    mCallback.invoke(false, null, 0)
            }
        }
        /**
         * Same request and callback handling as getPage, but without the racesubtype key.
         */
        fun getAll(mCallback: (status: Boolean, msg: String?, size: Int?) -> Unit) {
            var map: HashMap<String, Any> = HashMap()
            map["foreigns"] = true
            map["pageNo"] = 1
            map["pageSize"] = 10000

            sApi.getRacersType(map).enqueDeleteAllEx("all", SUBTYPE_RACERS()) { _, response, t, _ ->
                if (t != null)
                    mCallback.invoke(false, t.message, 0)
                else if (response != null)
                    mCallback.invoke(true, null, response.body()?.data?.size.toIntEx())
                else
                    mCallback.invoke(false, null, 0)
            }
        }
    }

}
