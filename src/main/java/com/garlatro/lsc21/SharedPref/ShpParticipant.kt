/*
 * Keeps the participant's account and profile data in shared preferences and exposes each value as
 * a Kotlin property. Every getter and setter builds a new SharedPreferenceEx on each call and
 * reads or writes one fixed key, so any instance sees the same stored values. Several getters
 * replace missing or empty values with defaults. The top-level shpParticipant gives shared access,
 * and the name getter reads through it.
 */
package com.garlatro.lsc21.SharedPref

import android.content.Context
import com.garlatro.lsc21.Extentions.toMD5Ex
import com.garlatro.lsc21.MyApp

class ShpParticipant
{
    //region Reference
    private lateinit var spEX: SharedPreferenceEx

    constructor(){
        spEX= SharedPreferenceEx()
        name = String()

    }
    constructor(context: Context){
        spEX= SharedPreferenceEx(context)
        name = String()
    }


    //endregion

    var id: Int
        get() = SharedPreferenceEx().getInt("participant_id", 1)
        set(value) {
            // When participant_id has never been stored, the getter returns 1; idAs falls back to
            // 0 instead.
            SharedPreferenceEx().setValue("participant_id", value)
        }


    var idAs: Int
        get() = SharedPreferenceEx().getInt("participant_idAs", 0)
        set(value) {
            SharedPreferenceEx().setValue("participant_idAs", value)
        }


    var isAdmin: Boolean
        get() = SharedPreferenceEx().getBoolean("is_admin")
        set(value) {
            SharedPreferenceEx().setValue("is_admin", value)
        }
    // Call form of isAdmin, renamed on the JVM so it does not clash with the property's getter.
    @JvmName("isAdminCall") fun isAdmin(): Boolean = isAdmin

    var adminId: Int
        get() = SharedPreferenceEx().getInt("admin_id")
        set(value) {
            SharedPreferenceEx().setValue("admin_id", value)
        }

    var idTemp: Int
        get() =
            SharedPreferenceEx().getInt("participant_id_temp")

        set(value) {
            SharedPreferenceEx().setValue("participant_id_temp", value)
        }


    var smsToken: String
        get() =
            SharedPreferenceEx().getString("sms_token")

        set(value) {
            SharedPreferenceEx().setValue("sms_token", value)
        }



    var password: String
        get() {
            // An empty stored value is treated the same as no value, whether it was never set or
            // was set to "".
            val pass:String = SharedPreferenceEx().getString("participant_password")

            // Falls back to the hash of a built-in default password when none is stored
            if(pass.isEmpty())
                // Readers never get an empty password: they get the hash of the built-in default
                // until a non-empty value is stored.
                return "DEFAULT_PASSWORD_PLACEHOLDER".toMD5Ex()
            else
                return pass
        }



        set(value) {
            SharedPreferenceEx().setValue("participant_password", value)
        }


    var email: String
        get() = SharedPreferenceEx().getString("participant_email")
        set(value) {
            SharedPreferenceEx().setValue("participant_email", value)
        }


    var terms_accepted: Boolean
        get() = SharedPreferenceEx().getBoolean("terms_accepted")
        set(value) {
            SharedPreferenceEx().setValue("terms_accepted", value)
        }

    var is_first: Boolean
        get() = SharedPreferenceEx().getBoolean("is_first")
        set(value) {
            SharedPreferenceEx().setValue("is_first", value)
        }


    var notifyAll: Boolean
        get() = SharedPreferenceEx().getBoolean("notifyAll")
        set(value) {
            SharedPreferenceEx().setValue("notifyAll", value)
        }


    var status: Int
        get() = SharedPreferenceEx().getInt("participant_status")
        set(value) {
            SharedPreferenceEx().setValue("participant_status", value)
        }

    // The fallback is -1, so a stored 0 can be told apart from a key that was never written.
    var isVerify: Int
        get() = SharedPreferenceEx().getInt("is_verify", -1)
        set(value) {
            SharedPreferenceEx().setValue("is_verify", value)
        }

    var nameAr: String
        get() = SharedPreferenceEx().getString("name_ar")
        set(value) {
            SharedPreferenceEx().setValue("name_ar", value)
        }

    var nameEn: String
        get() = SharedPreferenceEx().getString("name_en")
        set(value) {
            SharedPreferenceEx().setValue("name_en", value)
        }

    var mobile: String
        get() {
            val mobile = SharedPreferenceEx().getString("mobile")

            // An empty or missing mobile reads as "1", so callers cannot tell an unset number from
            // a stored "1"; mobileW and code follow the same rule.
            if (mobile.isEmpty())
                return "1"
            else
                return mobile
        }
        set(value) {
            SharedPreferenceEx().setValue("mobile", value)
        }

    var mobileW: String
        get() {

            val mobile = SharedPreferenceEx().getString("mobileW")

            if (mobile.isEmpty())
                return "1"
            else
                return mobile


        }
        set(value) {
            SharedPreferenceEx().setValue("mobileW", value)
        }

    var code: String
        get() {
            var code = SharedPreferenceEx().getString("code")

            if (code.isEmpty())
                return "1"
            else
                return code
        }
        set(value) {
            SharedPreferenceEx().setValue("code", value)
        }

    var countryCode: String
        get() {
            var countryCode = SharedPreferenceEx().getString("countryCode")

            if (countryCode.isEmpty())
                // An empty or missing country code reads as "971" rather than "".
                return "971"
            else
                return countryCode
        }
        set(value) {
            SharedPreferenceEx().setValue("countryCode", value)
        }

    var name: String = String()
        get() {
            // The value comes from the global shpParticipant, picking nameEn when MyApp.isEn() is
            // true and nameAr otherwise, both read from preferences on each access.
            return if (MyApp.isEn()) {
                shpParticipant.nameEn
            } else {
                shpParticipant.nameAr
            }
        }
        set(value) {
            field = value
        }



}


//region Extension to obtain easy and simple access.
var shpParticipant = ShpParticipant()

// Java-accessor spelling some files call; renamed on the JVM so it does not clash with the getter.
@JvmName("getShpParticipantCall")
fun getShpParticipant() = shpParticipant
//endregion
