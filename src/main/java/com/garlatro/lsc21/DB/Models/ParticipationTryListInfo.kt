/*
 * Models the list of tries for one participation and wraps four remote calls that add, read,
 * delete and update tries. Each companion method packs its arguments into a HashMap, sends it
 * through sApi, and passes the call to enqueDeleteAllEx with a method name and an empty
 * ParticipationTryListInfo. Its lambda turns err, response or neither into a single mCallback
 * carrying a status, an optional message and at most the first element of the response's data
 * list. delete and update also send the adminId from shpParticipant as userId.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.google.gson.annotations.SerializedName
import android.content.Context

/**
 * Gson maps the ParticipationTryInfos key to participationtryinfos, the individual tries,
 * alongside the list-level allow_add, titles and evaluation_type.
 */
open class ParticipationTryListInfo(
    @SerializedName("ALLOW_ADD")
    var allow_add: Boolean? = null,
    @SerializedName("TRY_TO_AD_TITILE_AR")
    var try_to_ad_titile_ar: String? = null,
    @SerializedName("TRY_TO_AD_TITILE_EN")
    var try_to_ad_titile_en: String? = null,
    @SerializedName("EVALUATION_TYPE")
    var evaluation_type: Int? = null,
    @SerializedName("ParticipationTryInfos")
    var participationtryinfos: ArrayList<ParticipationTryInfos>? = null
) : BaseModel {

    /**
     * These BaseModel overrides expose no id and make insert and deleteAll do nothing.
     */
    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {}

    override fun deleteAll() {}

    companion object {


        fun add(
            participationId: Int,
            isPublished: Boolean,
            evaluationType: Int,
            achievedValue: String?,
            achievedResult: String,
            award: String?,

            mCallback: (status: Boolean, msg: String?, config: ParticipationTryListInfo?) -> Unit
        ) {
            // isPublished goes out as 1 or 0, e.g. true becomes 1, and the nullable achievedValue
            // and award are put only when non-null, so the map omits those keys instead of holding
            // null.
            val GMap = HashMap<String, Any?>().apply {
                this["participationId"] = participationId
                this["isPublished"] = if (isPublished)1 else 0
                this["evaluationType"] = evaluationType
                achievedValue?.let { this["achievedValue"] = it }
                this["achievedResult"] = achievedResult
                award?.let { this["award"] = it }
            }
            sApi.addParticipationResults(GMap)
                .enqueDeleteAllEx(::add.name, ParticipationTryListInfo()) { call, response, err, errorMsg ->

                    when {
                        // A thrown error wins over any response and reports false with the error's
                        // message.
                        err != null -> mCallback(false, err.message, null)
                        // Success is reported even when data is empty, missing or the body is
                        // null, with a null config in those cases; with data of two entries only
                        // it[0] is passed on.
                        response != null -> response.body()?.data?.let {
                            if (it.size > 0) {
                                mCallback(true, null, it[0])
                            }else {
                                mCallback(true, null, null)
                            }
                        } ?: run {
                            mCallback(true, null, null)
                        }
                        else -> mCallback(false, null, null)
                    }
                }
        }


        fun get(
            participationId: Int,
            mCallback: (status: Boolean, msg: String?, config: ParticipationTryListInfo?) -> Unit
        ) {
            val GMap = HashMap<String, Any?>().apply {
                this["participationId"] = participationId
            }
            sApi.getParticipationResults(GMap)
                .enqueDeleteAllEx(::get.name, ParticipationTryListInfo()) { call, response, err, errorMsg ->

                    when {
                        err != null -> mCallback(false, err.message, null)
                        // firstOrNull yields null for a missing body, missing data or an empty
                        // list, and status stays true each time; this when has no else branch, so
                        // when err and response are both null mCallback is not called.
                        response != null -> mCallback(
                            true,
                            null,
                            response.body()?.data?.firstOrNull()
                        )
                    }
                }
        }

        fun delete(
            tryId: Int,
            mCallback: (status: Boolean, msg: String?, config: ParticipationTryListInfo?) -> Unit
        ) {
            val GMap = HashMap<String, Any?>().apply {
                this["tryId"] = tryId
                // userId is taken from shpParticipant.adminId when the map is built.
                this["userId"] = shpParticipant.adminId
            }
            sApi.deleteParticipationResultsTry(GMap)
                .enqueDeleteAllEx(::delete.name, ParticipationTryListInfo()) { call, response, err, errorMsg ->

                    when {
                        err != null -> mCallback(false, err.message, null)
                        response != null -> {
                            val data = response.body()?.data
                            // Unlike add and update, an empty or missing data list counts as
                            // failure here: the general error dialog is shown through crrAct
                            // before mCallback reports false.
                            if (!data.isNullOrEmpty()) {
                                mCallback(true, null, data[0])
                            } else {
                                // No try came back: tell the user the deletion failed
                                (crrAct as Context).showErrorDialogEx(
                                    crrContx.getString(R.string.err_general)
                                )
                                mCallback(false, null, null)
                            }
                        }
                        else -> mCallback(false, null, null)
                    }
                }
        }

        fun update(
            tryId: Int,
            participationId: Int,
            isPublished: Boolean,
            evaluationType: Int,
            achievedValue: String,
            achievedResult: String,
            award: String,
            mCallback: (status: Boolean, msg: String?, config: ParticipationTryListInfo?) -> Unit
        ) {
            // Every argument is non-null here, so all keys, including userId from shpParticipant,
            // are always sent, with isPublished again as 1 or 0.
            val GMap = HashMap<String, Any?>().apply {
                this["tryId"] = tryId
                this["participationId"] = participationId
                this["isPublished"] = if (isPublished)1 else 0
                this["evaluationType"] = evaluationType
                this["achievedValue"] = achievedValue
                this["achievedResult"] = achievedResult
                this["award"] = award
                this["userId"] = shpParticipant.adminId
            }
            sApi.updateParticipationResults(GMap)
                .enqueDeleteAllEx(::add.name, ParticipationTryListInfo()) { call, response, err, errorMsg ->

                    when {
                        err != null -> mCallback(false, err.message, null)
                        // Same outcome rules as add: data that is empty or absent still yields
                        // success with a null config, otherwise the first element is returned.
                        response != null -> response.body()?.data?.let {
                            if (it.size > 0) {
                                mCallback(true, null, it[0])
                            }else {
                                mCallback(true, null, null)
                            }
                        } ?: run {
                            mCallback(true, null, null)
                        }
                        else -> mCallback(false, null, null)
                    }
                }
        }

    }


    /**
     * Computed on each read by passing the name of try_to_ad_titile_en to getStringByLocaleEx.
     */
    val try_to_ad_titile: String?
        get() = getStringByLocaleEx(::try_to_ad_titile_en.name)

    /**
     * Always returns false, whatever code, method or message is given.
     */
    override fun errorMassage(
        code: Int?,
        method: String?,
        msg: String?
    ): Boolean {
        return false
    }
}
