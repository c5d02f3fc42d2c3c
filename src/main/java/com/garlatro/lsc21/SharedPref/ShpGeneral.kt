/*
 * Exposes app settings, tokens and flags as properties stored in the "share" preferences file.
 * Every getter and setter builds a fresh SharedPreferenceEx with the no-argument constructor, so
 * all values go through appCntx, and the spEX field set by the constructors is not used by them.
 * Reads fall back to the SharedPreferenceEx defaults: an empty string, 0 or false.
 */
package com.garlatro.lsc21.SharedPref

import android.content.Context
import android.provider.Settings
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toStringEx
import java.util.Date

class ShpGeneral {

    var spEX: SharedPreferenceEx

    constructor() {
        spEX = SharedPreferenceEx()
    }

    constructor(context: Context) {
        spEX = SharedPreferenceEx(context)
    }


    // Falls back to the device ANDROID_ID and stores it on first access
    var uuid: String = ""
        get() {
            // When no id is stored yet, the device ANDROID_ID is read and saved, so later calls
            // return the saved value without asking Settings again.
            var value = SharedPreferenceEx().getString("uuid")
            if (value.isEmpty()) {
                value = Settings.Secure.getString(
                    appCntx.getContentResolver(),
                    Settings.Secure.ANDROID_ID
                )

                SharedPreferenceEx().setValue("uuid", value)
            }
            return value
        }

    var userType: Int
        get() = SharedPreferenceEx().getInt("user_type")
        set(value) {
            SharedPreferenceEx().setValue("user_type", value)
        }


    var userAuth: String = ""
        get() {
            // Joins the stored user name and password with a colon; with neither stored the result
            // is just ":".
            return SharedPreferenceEx().getString("user_name") + ":" + SharedPreferenceEx().getString("user_password")
        }

    /**
     * The getter never yields null, since a missing token reads as an empty string.
     */
    var serverToken: String?
        get() = SharedPreferenceEx().getString("serverToken")
        set(value) {
            SharedPreferenceEx().setValue("serverToken", value.toStringEx())
        }

    var serverTokenType: String?
        get() = SharedPreferenceEx().getString("serverTokenType")
        set(value) {
            SharedPreferenceEx().setValue("serverTokenType", value.toStringEx())
        }

    var isSave: Boolean
        get() = SharedPreferenceEx().getBoolean("is_save")
        set(value) {
            SharedPreferenceEx().setValue("is_save", value)
        }

    var isTest: Boolean
        get() = SharedPreferenceEx().getBoolean("is_test")
        set(value) {
            SharedPreferenceEx().setValue("is_test", value)
        }

    var isPaymentTest: Boolean
        get() = SharedPreferenceEx().getBoolean("isTestPaymentTest")
        set(value) {
            SharedPreferenceEx().setValue("isTestPaymentTest", value)
        }

    var userFallName: String
        get() = SharedPreferenceEx().getString("user_fall_name")
        set(value) {
            SharedPreferenceEx().setValue("user_fall_name", value)
        }

    var smsToken: String
        get() = SharedPreferenceEx().getString("sms_token")
        set(value) {
            SharedPreferenceEx().setValue("sms_token", value)
        }

    /**
     * Uses the same "sms_token" key as smsToken, so writing either property replaces the value the
     * other reads; a null date is stored as an empty string.
     */
    var tokenDate: Date?
        get() = SharedPreferenceEx().getString("sms_token").toDateTimeEx()
        set(value) {

            SharedPreferenceEx().setValue("sms_token", value?.formatDateEx(true) ?: "")
        }

    var fcmToken: String
        get() = SharedPreferenceEx().getString("fcmToken")
        set(value) {
            SharedPreferenceEx().setValue("fcmToken", value)
        }


    var imageLoaded: Boolean
        get() = SharedPreferenceEx().getBoolean("image_loaded")
        set(value) {
            SharedPreferenceEx().setValue("image_loaded", value)
        }
}
