/*
 * Registers this device's push token with the server. add reads the token, uuid and participant id
 * from shared preferences, builds the request map, and sends it through addDevice. The callback
 * gets a success flag and an optional message. The Devices fields mirror the uppercase request
 * keys.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.SharedPref.getShpGeneral
import com.garlatro.lsc21.SharedPref.getShpParticipant
import com.garlatro.lsc21.getSApi
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import java.util.HashMap

open class Devices(
	@PrimaryKey
	@SerializedName("DEVICE_ID")
	var device_id: Int? = null,
	@SerializedName("TOKEN")
	var token: String? = null,
	@SerializedName("FK_PARTICIPANT")
	var fk_participant: Int? = null,
	@SerializedName("DEVICE_TYPE")
	var device_type: Int? = null,
	@SerializedName("UDID")
	var udid: String? = null,
	@SerializedName("LANG")
	var lang: Int? = null,
    ) : BaseModel {
	override fun getIdValue(): Int? {
		return null
	}

	override fun getIdName(): String? {
		return null
	}

	override fun deleteAll() {

	}

	override fun insert() {

	}

	override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {

		return false
	}

	companion object {
		fun add(mCallback: (Boolean, String?) -> Unit) {

			// Nothing to register without a push token
			if (getShpGeneral().fcmToken.isNullOrEmpty()) {
				mCallback(true, null)
				return
			}

			// Keys are uppercased so that, for example, "token" becomes "TOKEN", matching the
			// field's @SerializedName.
			val map: MutableMap<String, Any?> = HashMap()
            map["token".uppercase()] = getShpGeneral().fcmToken
            map["fk_participant".uppercase()] = getShpParticipant().id
            map["device_type".uppercase()] = 1
            map["udid".uppercase()] = getShpGeneral().uuid
            // IS_PRODUCTION is sent with the request but has no matching field in this class.
            map["IS_PRODUCTION"] = true
            // Gives 1 when the app runs in English and 0 otherwise, for example Arabic.
            map["lang".uppercase()] = if (MyApp.isEn()) 1 else 0

			// A blank Devices() and the tag "add" go to the extension. The lambda gets the call,
			// the response, an error and a status code.
			getSApi().addDevice(map).enqueWithOutDeleteEx("add", Devices()) { call, response, error, statusCode ->
				error?.let {
					// A transport or parsing error reports failure with that error's message.
					mCallback(false, it.message)
					return@enqueWithOutDeleteEx
				}
				// Any non-null response counts as success; the status code and the body contents
				// are not checked.
				response?.let {
					it.body()?.data
					mCallback(true, null)
					return@enqueWithOutDeleteEx
				}
				// Reached only when there is neither an error nor a response; it reports failure
				// without a message.
				mCallback(false, null)
			}
		}
	}
}
