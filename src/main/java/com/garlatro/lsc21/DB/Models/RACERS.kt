/*
 * Models a racer that is stored in Realm and created, read, updated and deleted through the remote
 * API. Each network method builds a body map keyed by uppercase field names, where filters use
 * "filter[0].Fields[i].Name/Value" pairs. It then calls sApi and enqueues the call with a fresh
 * RACERS() as the model. Callbacks get false plus the error message on a throwable, true on any
 * non-null response, and false with no message otherwise. getPage alone goes through
 * enqueDeleteAllEx; the other calls use enqueWithOutDeleteEx.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.sApi
import com.garlatro.lsc21.sRealm
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.google.gson.annotations.SerializedName

import io.realm.annotations.PrimaryKey

import kotlin.reflect.full.memberProperties

import retrofit2.Call
import retrofit2.Response

/**
 * Gson maps the uppercase JSON keys onto these snake_case properties, and racer_id is the Realm
 * primary key.
 */
open class RACERS(
    @SerializedName("RACER_ID") @PrimaryKey var racer_id: Int? = null,
    @SerializedName("PARTICIPANTS") var participants: ParticipantInfo? = null,
    @SerializedName("RACE_SUBTYPES") var race_subtypes: RaceSubTypeInfo? = null,
    @SerializedName("RACER_NAME_AR") var racer_name_ar: String? = null,
    @SerializedName("RACER_NAME_EN") var racer_name_en: String? = null,
    @SerializedName("FK_RACE_SUBTYPE") var fk_race_subtype: Int? = null,
    @SerializedName("FK_PARTICIPANT") var fk_participant: Int? = null,
    @SerializedName("PLATE_NO") var plate_no: String? = null,
    @SerializedName("FK_COLOR") var fk_color: Int? = null,
    @SerializedName("RACER_IMAGE") var racer_image: String? = null,
    @SerializedName("RACER_IMAGE_EXISTS") var racer_image_exists: Boolean? = null,
    @SerializedName("NOTES") var notes: String? = null,
    @SerializedName("RACER_AGE") var racer_age: String? = null,
    @SerializedName("IS_FAVORITE") var is_favorite: Boolean? = null,
    @SerializedName("DISPLAY_NAME_EN") var display_name_en: String? = null,
    @SerializedName("DISPLAY_NAME_AR") var display_name_ar: String? = null

) : BaseModel {
    /**
     * Returns the property name, which must match the racer_id field spelling.
     */
    override fun getIdName(): String? = "racer_id"

    override fun getIdValue(): Int? = racer_id
    /**
     * copyToRealmOrUpdate overwrites any stored row with the same racer_id instead of adding a
     * duplicate.
     */
    override fun insert() { sRealm.copyToRealmOrUpdate(this) }
    override fun deleteAll() {
        // Removes every stored racer, not only the current participant's.
        sRealm.where(RACERS::class.java).findAll().deleteAllFromRealm()
    }

    /**
     * Returns false for every code, method and message.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?) = false


    val display_name get() = getStringByLocaleEx("display_name_en")

    val racer_name get() = getStringByLocaleEx("racer_name_en")

    /**
     * Needs a non-null racer_id; the !! makes a null id throw before any request is sent.
     */
    fun delete(mCallback: (Boolean, String?) -> Unit) {
        val bodyMap = hashMapOf<String, Any>()
        bodyMap["filter[0].Fields[0].Name"] = ("racer_id".uppercase())
        bodyMap["filter[0].Fields[0].Value"] = racer_id!!

        // Only the id is sent to the delete endpoint.
        val result = sApi.deleteRacers(racer_id!!)
        result.enqueWithOutDeleteEx("delete", RACERS()) { call: Call<MainData<RACERS>>, response: Response<MainData<RACERS>>?, error: Throwable?, _: Status? ->
            when {
                error != null -> {
                    mCallback.invoke(false, error.message)

                }
                // Any non-null response counts as success, whatever its status code or body.
                response != null -> {
                    mCallback.invoke(true, null)

                }
                else -> {
                    mCallback.invoke(false, null)

                }
            }
        }
    }

    /**
     * Adds entries to the caller's own map, so the caller sees the full request body after this
     * returns.
     */
    fun update(bodyMap: HashMap<String, Any>, mCallback: (Boolean, String?, RACERS?) -> Unit) {
        // RACER_IMAGE is always sent as an empty string, replacing any value the caller put under
        // that key.
        bodyMap[("racer_image".uppercase())] = ""


        // Reflection fills in each property the caller did not supply, skipping the names in ex.
        // For example, if the caller passes only PLATE_NO, then a stored racer_name_en is added as
        // RACER_NAME_EN. Computed getters such as display_name are member properties too, so they
        // are sent as DISPLAY_NAME and RACER_NAME.
        RACERS::class.memberProperties.forEach { kProperty ->

            if (!bodyMap.keys.contains(kProperty.name.uppercase()) && !ex.contains(kProperty.name)) {
                var v: Any? = kProperty.get(this)
                // String? properties go through toStringEx, and the next check then drops both
                // nulls and the literal text "null".
                if (String::class.qualifiedName + "?" == kProperty.returnType.toStringEx()) v = v.toStringEx()

                if (v != null && !v.equals("null"))
                    bodyMap[kProperty.name.uppercase()] = v
            }
        }

        val result = sApi.updateRacers(racer_id!!, bodyMap)
        result.enqueWithOutDeleteEx("update", RACERS()) { call: Call<MainData<RACERS>>, response: Response<MainData<RACERS>>?, error: Throwable?, _: Status? ->
            when {
                error != null -> {
                    mCallback.invoke(false, error.message, null)

                }
                response != null -> {

                    // A response with an empty or missing data list still counts as success, just
                    // with no racer passed back.
                    val dts = response.body()?.data
                    if (dts.isNullOrEmpty())
                        mCallback.invoke(true, null, null)
                    else
                        mCallback.invoke(true, null, dts[0])

                }
                else -> {
                    mCallback.invoke(false, null, null)
                }
            }
        }
    }

    companion object {
        /**
         * Names the properties that hold nested objects, which update leaves out of its body.
         * Because this is a var, changing it affects every later update.
         */
        var ex = listOf("participants", "race_subtypes")

        /**
         * Filters on RACER_ID; the callback receives only a success flag and a message, not the
         * racer.
         */
        fun getById(
            racer_id: Int,
            mCallback: (Boolean, String?) -> Unit
        ) {
            val bodyMap = hashMapOf<String, Any>()
            bodyMap["filter[0].Fields[0].Name"] = ("racer_id".uppercase())
            bodyMap["filter[0].Fields[0].Value"] = racer_id



            bodyMap["foreigns"] = true
            bodyMap["pageNo"] = 1
            // Asks for up to 10000 records in one page.
            bodyMap["pageSize"] = 10000

            val result = sApi.getRacers(bodyMap)
            result.enqueWithOutDeleteEx("all", RACERS()) { call: Call<MainData<RACERS>>, response: Response<MainData<RACERS>>?, error: Throwable?, _: Status? ->
                when {
                    error != null -> {
                        mCallback.invoke(false, error.message)

                    }
                    response != null -> {
                        mCallback.invoke(true, null)

                    }
                    else -> {
                        mCallback.invoke(false, null)

                    }
                }
            }
        }

        /**
         * Always filters by the participant id from shpParticipant. When race_type_id is 3,
         * Fields[1] adds FK_RACE_SUBTYPE = 3 in the same filter group; when it is null, only the
         * participant filter is sent.
         */
        fun getPage(
            race_type_id: Int?,
            mCallback: (Boolean, String?) -> Unit
        ) {
            val bodyMap = hashMapOf<String, Any>()
            bodyMap["filter[0].Fields[0].Name"] = ("fk_participant".uppercase())
            bodyMap["filter[0].Fields[0].Value"] = shpParticipant.id


            if (race_type_id != null) {
                bodyMap["filter[0].Fields[1].Name"] = ("fk_race_subtype".uppercase())
                bodyMap["filter[0].Fields[1].Value"] = race_type_id
            }

            bodyMap["foreigns"] = true
            bodyMap["pageNo"] = 1
            bodyMap["pageSize"] = 10000

            val result = sApi.getRacers(bodyMap)
            // Unlike the other calls here, this one goes through enqueDeleteAllEx.
            result.enqueDeleteAllEx("all", RACERS()) { call: Call<MainData<RACERS>>, response: Response<MainData<RACERS>>?, error: Throwable?, _: Status? ->
                when {
                    error != null -> {
                        mCallback.invoke(false, error.message)

                    }
                    response != null -> {
                        mCallback.invoke(true, null)

                    }
                    else -> {
                        mCallback.invoke(false, null)

                    }
                }
            }
        }

        /**
         * The name is sent only as RACER_NAME_AR. The name, plate and age each pass through
         * toEngNoEx, and any of them that is null is omitted from the body.
         */
        fun add(
            race_subtypes_id: Int,
            racer_name: String?,
            plate_no: String?,
            racer_age: String?,
            mCallback: (Boolean, String?, RACERS?) -> Unit
        ) {
            val bodyMap = hashMapOf<String, Any>()

            bodyMap["fk_race_subtype".uppercase()] = race_subtypes_id
            bodyMap["fk_participant".uppercase()] = shpParticipant.id

            if (racer_name != null)
                bodyMap["racer_name_ar".uppercase()] = racer_name.toEngNoEx()


            if (plate_no != null)
                bodyMap["plate_no".uppercase()] = plate_no.toEngNoEx()


            if (racer_age != null)
                bodyMap["racer_age".uppercase()] = racer_age.toEngNoEx()



            val result = sApi.addRacers(bodyMap)
            result.enqueWithOutDeleteEx("add", RACERS()) { call: Call<MainData<RACERS>>, response: Response<MainData<RACERS>>?, error: Throwable?, _: Status? ->
                when {
                    error != null -> {
                        mCallback.invoke(false, error.message, null)

                    }
                    response != null -> {

                        val dts = response.body()?.data
                        // Success requires at least one returned record. An empty list is reported
                        // as a failure with the general error string, unlike update, which treats
                        // an empty list as success.
                        if (dts != null && dts.size > 0)
                            mCallback.invoke(true, null, dts[0])
                        else
                            mCallback.invoke(
                                false,
                                appCntx.getString(R.string.err_general),
                                null
                            )
                    }
                    else -> {
                        mCallback.invoke(false, null, null)
                    }
                }
            }
        }

    }
}
