/*
 * Demands holds the demand lists the server returns, mapped from JSON by Gson and passable between
 * Android components as a Parcelable. Its companion object sends delete, query, lookup and add
 * requests through sApi. Each call passes a fresh empty Demands to an enqueue helper, then turns
 * the result into a callback. A throwable gives false with its message, any non-null response
 * gives true, and anything else gives false with nulls. The BaseModel overrides do no local work.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.util.Locale

/**
 * Every list is nullable and defaults to null, so Demands() builds the empty instance the
 * companion methods pass to the enqueue helpers.
 */
@Parcelize
class Demands(

    @SerializedName("ParticipantDemandInfos")
    var participantdemandinfos: ArrayList<DemandInfo>? = null,

    @SerializedName("DemandTypeInfos")
    var demandtypeinfos: ArrayList<DemandTypeInfos>? = null,

    @SerializedName("DemandStatusInfos")
    var demandstatusinfos: ArrayList<DemandStatusInfos>? = null,

    @SerializedName("DemandCategoryInfos")
    var demandcategoryinfos: ArrayList<DemandCategoryInfos>? = null,

    @SerializedName("ParticipantInfos")
    var participantinfos: ArrayList<ParticipantInfo>? = null,

    @SerializedName("CompletedDemandInfos")
    var completeddemandinfos: ArrayList<DemandInfo>? = null,

    @SerializedName("IncompletedDemandInfos")
    var incompleteddemandinfos: ArrayList<DemandInfo>? = null,

    @SerializedName("DemandMapPointsInfos")
    var demandMapPointsInfos: ArrayList<DemandMapPointsInfo>? = null,
) : BaseModel, Parcelable {
    /**
     * No field serves as an identifier, so both the id name and the id value are null.
     */
    override fun getIdName(): String? {
        return null
    }


    override fun getIdValue(): Int? {
        return null
    }

    /**
     * Returns false for every code, method and message.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * The body is empty, so calling insert on a Demands changes nothing.
     */
    override fun insert() {

    }

    /**
     * Also empty, like insert.
     */
    override fun deleteAll() {

    }

    companion object {
        /**
         * Success is reported whenever a response object arrives, without this code checking the
         * body or status code.
         */
        fun delete(demand_id: Int, mCallback: (Boolean, String?) -> Unit) {
            sApi.deleteDemands(demand_id)
                .enqueWithOutDeleteEx(
                    "get all",
                    Demands()
                ) { call, response, t, status ->
                    if (t != null) {
                        mCallback(false, t?.message)
                    } else if (response != null) {
                        mCallback(true, null)
                    } else {
                        mCallback(false, null)
                    }
                }

        }

        fun get(
            campingOnly: Boolean? = null,
            zoneId: Int? = null,
            searchText: String? = null,
            demandListType: Int? = null,
            mCallback: (Boolean, String?, Demands?) -> Unit
        ) {
            // Only non-null filters become query keys, so get(zoneId = 3) sends just zoneId and
            // the server sees no other filter.
            val map = HashMap<String, Any?>()
            zoneId?.let {
                map["zoneId"] = it
            }
            campingOnly?.let {
                map["campingOnly"] = it
            }
            searchText?.let {
                map["searchText"] = it
            }
            demandListType?.let {
                map["demandListType"] = it
            }
            sApi.getDemandRequests(map).enqueDeleteAllEx(
                "get all",
                Demands()
            ) { call, response, t, status ->
                if (t != null) {
                    mCallback(false, t.message, null)
                } else if (response != null) {
                    // Only the first element of the response data is returned. A null body or null
                    // data yields null, but an empty data list makes get(0) throw.
                    mCallback(
                        true,
                        null,
                        response.body()?.data?.get(0)
                    )
                } else {
                    mCallback(false, null, null)
                }
            }
        }

        /**
         * Follows the same callback shape as get, with the demand id as the only input.
         */
        fun getById(id: Int, mCallback: (Boolean, String?, Demands?) -> Unit) {
            sApi.getDemandById(id).enqueDeleteAllEx(
                "get all",
                Demands()
            ) { call, response, t, status ->
                if (t != null) {
                    mCallback(false, t.message, null)
                } else if (response != null) {
                    mCallback(
                        true,
                        null,
                        response.body()?.data?.get(0)
                    )
                } else {
                    mCallback(false, null, null)
                }
            }
        }


        fun add(
            participantId: Int?,
            fk_demand_type: Int,
            fk_demand_zone: Int?,
            quantity: String?,
            demand_date: String?,
            longitude: Double?,
            latitude: Double?,
            camp_no: String,
            countryCode: String,
            mobile: String,
            participant_name: String,
            demand_category_id: Int,
            mCallback: (Boolean, String?, Demands?) -> Unit
        ) {
            val map = HashMap<String, Any?>()
            // Keys are uppercased with Locale.ROOT, so "fk_demand_type" becomes "FK_DEMAND_TYPE"
            // on every device, whatever its language setting.
            map["fk_demand_type".uppercase(Locale.ROOT)] = fk_demand_type
            fk_demand_zone?.let {
                map["fk_demand_zone".uppercase(Locale.ROOT)] = it
            }
            participantId?.let {
                map["fk_participant".uppercase(Locale.ROOT)] = it
            }
            // Quantity is always sent. It is passed through toEngNoEx, then toIntEx with argument
            // 1, then back to a string.
            map["quantity".uppercase(Locale.ROOT)] = quantity.toEngNoEx().toIntEx(1).toStringEx()
            demand_date?.let {
                // An empty date string is skipped rather than parsed, so the key is simply absent.
                if (it.isNotEmpty())
                    map["demand_date".uppercase(Locale.ROOT)] = it.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
            }
            longitude?.let {
                map["longitude".uppercase(Locale.ROOT)] = it.toStringEx()
            }
            latitude?.let {
                map["latitude".uppercase(Locale.ROOT)] = it.toStringEx()
            }
            map["camp_no".uppercase(Locale.ROOT)] = camp_no
            // The parts are joined with no separator, e.g. countryCode "+20" and mobile
            // "1001234567" give "+201001234567".
            map["telephone".uppercase(Locale.ROOT)] = "$countryCode$mobile"
            // The same name is sent in both the Arabic and English name fields.
            map["participant_name_ar".uppercase(Locale.ROOT)] = participant_name
            map["participant_name_en".uppercase(Locale.ROOT)] = participant_name
            // Every demand added here is sent with this flag set to true.
            map["is_camping_place".uppercase(Locale.ROOT)] = true
            map["fk_demand_category".uppercase(Locale.ROOT)] = demand_category_id
            sApi.addDemands(map).enqueWithOutDeleteEx(
                "add",
                Demands()
            ) { call, response, t, status ->
                if (t != null) {
                    mCallback(false, t.message, null)
                } else if (response != null) {
                    // The data is copied with toList before its first element is taken, so an
                    // empty result throws here as in get.
                    mCallback(
                        true,
                        null,
                        response.body()?.data?.toList()?.get(0)
                    )
                } else {
                    mCallback(false, null, null)
                }
            }
        }


    }

}
