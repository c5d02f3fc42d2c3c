/*
 * Wraps the two lists returned by the push-settings endpoint: per-race-type settings and the race
 * types themselves. get sends an empty parameter map through enqueDeleteAllEx and hands the first
 * entry of the response's data list to the caller.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import retrofit2.Response

open class PushSettingsDetailedInfo(
        @SerializedName("PushSettingsInfos") var pushsettingsinfos: ArrayList<PushSettingsInfos>? = null,
        @SerializedName("RaceTypeInfos")var racetypeinfos: ArrayList<RaceTypes>? = null
        ) : BaseModel {
    override fun deleteAll() {
    }

    override fun getIdName(): String? = null
    override fun getIdValue(): Int? = null
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean =false

    companion object {
        fun get(mCallback: (success: Boolean, failureMsg: String?, push: PushSettingsDetailedInfo?) -> Unit) {
            //Start Api
            val MyParams = hashMapOf<String, Any?>()
            sApi.getPushSettings(MyParams).enqueDeleteAllEx(
                    "get all",PushSettingsDetailedInfo()) { call, response: Response<MainData<PushSettingsDetailedInfo>>?, throwable, errorCode ->
                when {
                    // This `when` has no else branch, so if both throwable and response are null,
                    // mCallback is never called.
                    throwable != null -> mCallback(false, throwable.message, null)
                    // Success is reported even when the body or its data list is empty, and in
                    // that case the caller receives null.
                    response != null -> response.body()?.data?.firstOrNull().let { mCallback(true, null, it) }
                }
            }
            //Finish Api
        }
    }

    override fun insert() {}
}
