/*
 * Models one participant's push setting for a race type and sends changes to the server.
 * updateStatus builds an upper-cased parameter map from the setting id and the new enabled flag.
 * It then adds every other non-null property found by reflection, posts the map through
 * enqueWithOutDeleteEx, and passes the first PushSettingsDetailedInfo in the reply to the
 * callback.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import retrofit2.Response
import kotlin.reflect.full.memberProperties

open class PushSettingsInfos(
        @SerializedName("PUSH_SETTING_ID")           var push_setting_id: Int? = null,
        @SerializedName("FK_PARTICIPANT")           var fk_participant: Int? = null,
        @SerializedName("FK_RACE_TYPE")     var fk_race_type: Int? = null,
        @SerializedName("ENABLED")     var enabled: Boolean? = null
        ) : BaseModel {
    override fun getIdName(): String? = null
    override fun getIdValue(): Int? = null
    override fun insert() {
    }

    override fun deleteAll() {
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false

    companion object {
        fun get(mCallback: (success: Boolean, failureMsg: String?) -> Unit) {}
    }

    fun updateStatus(isEnabled: Boolean,mCallback: (success: Boolean, failureMsg: String?, push: PushSettingsDetailedInfo?) -> Unit) {

        //Start Api
        val MyParams = hashMapOf<String, Any?>()

        // Keys are upper-cased to match the SerializedName names, for example PUSH_SETTING_ID.
        MyParams["push_setting_id".uppercase()] = this.push_setting_id
        MyParams["enabled".uppercase()] = isEnabled

        // Every other non-null property is sent under its upper-case name
        PushSettingsInfos::class.memberProperties.forEach {
            // This skips the two keys set above, so the passed isEnabled wins over the stored
            // enabled field.
            if (!MyParams.keys.contains(it.name.uppercase())) {
                // The type's text is compared with "kotlin.String?", so only nullable String
                // properties go through toStringEx.
                val isString = (String::class.qualifiedName + "?") == it.returnType.toStringEx()
                var value = it.get(this)
                if (isString)
                    value = value.toStringEx()

                it.name
                // Both a real null and the text "null" are left out; for example, fk_race_type =
                // null sends no FK_RACE_TYPE key.
                if (value != null && value != "null")
                    MyParams[it.name.uppercase()] = value
            }
        }

        sApi.updatePushSettings(MyParams).enqueWithOutDeleteEx(
                "update" , PushSettingsDetailedInfo()
        )
             { call, response: Response<MainData<PushSettingsDetailedInfo>>?, throwable, errorCode ->
            when {
                // Unlike PushSettingsDetailedInfo.get, this `when` has an else branch, which
                // reports failure when there is neither a response nor an error.
                throwable != null -> mCallback(false, throwable.message,null)
                response != null -> response.body()?.data?.firstOrNull().let { mCallback(true, null,it) }
                else -> mCallback(false, null,null)
            }
        }
        //Finish Api
    }

}
