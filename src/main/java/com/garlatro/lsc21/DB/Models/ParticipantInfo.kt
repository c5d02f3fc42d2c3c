/*
 * Holds one participant's record as sent by the server, with each field bound to an upper-case
 * JSON key by Gson, and is Parcelable so it can be passed between Android components. saveData
 * copies selected fields into the shpParticipant preference store. update builds a request map
 * from the caller's entries plus this object's own non-empty property values, found by reflection,
 * sends it through sApi and reports the outcome through a callback. The companion object holds the
 * property names that update skips and a lazily created shared instance.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getIntEx
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.getStringEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.sApi
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import kotlinx.parcelize.Parcelize
import kotlin.reflect.full.memberProperties

@Parcelize
class ParticipantInfo(
    @SerializedName("PARTICIPANT_ID") @PrimaryKey
    var participant_id: Int? = null,
    @SerializedName("PARTICIPANT_NAME_AR")
    var participant_name_ar: String? = null,
    @SerializedName("PARTICIPANT_NAME_EN")
    var participant_name_en: String? = null,
    @SerializedName("ID_NUMBER")
    var id_number: String? = null,
    @SerializedName("BIRTH_DATE")
    var birth_date: String? = null,
    @SerializedName("GENDER")
    var gender: Int? = null,
    @SerializedName("PASSPORT_NO")
    var passport_no: String? = null,
    @SerializedName("DRIVING_LICENSE")
    var driving_license: String? = null,
    @SerializedName("DRIVING_LICENSE_FK_COUNTRY")
    var driving_license_fk_country: Int? = null,
    @SerializedName("TELEPHONE")
    var telephone: String? = null,
    @SerializedName("ADDRESS")
    var address: String? = null,
    @SerializedName("EMAIL")
    var email: String? = null,
    @SerializedName("FK_COUNTRY")
    var fk_country: Int? = null,
    @SerializedName("FK_CITY")
    var fk_city: Int? = null,
    @SerializedName("FK_TEAM")
    var fk_team: Int? = null,
    @SerializedName("LOGIN_PASSWORD")
    var login_password: String? = null,
    @SerializedName("APPROVED")
    var approved: Int? = null,
    @SerializedName("ACTIVE")
    var active: Int? = null,
    @SerializedName("PARTICIPANT_IMAGE")
    var participant_image: String? = null,
    @SerializedName("NOTES")
    var notes: String? = null,
    @SerializedName("NOTIFY_ALL")
    var notify_all: Boolean? = null,
    @SerializedName("TERMS_ACCEPTED")
    var terms_accepted: Boolean? = null,
    @SerializedName("IS_ADMIN")
    var is_admin: Boolean? = null,
    @SerializedName("FK_USER")
    var fk_user: Int? = null,
    @SerializedName("ALTERS_DELETE_DATE")
    var alters_delete_date: String? = null,
    @SerializedName("ID_CARD_IMAGE_EXISTS")
    var id_card_image_exists: Boolean? = null,
    @SerializedName("COUNTRY_NAME_AR")
    var country_name_ar: String? = null,
    @SerializedName("COUNTRY_NAME_EN")
    var country_name_en: String? = null,
    @SerializedName("ID_CARD_END_DATE")
    var ID_card_end_date: String? = null,
    @SerializedName("UserPermissionInfo")
    var userpermissioninfo: List<UserPermissionInfo>? = null,

    @SerializedName("FK_COMMITTEE")
    var fk_committee:Int? = null,
    @SerializedName("FK_COMMITTEE_POSITION")
    var fk_committee_position:Int? = null,

    @SerializedName("COMMITTEE_NAME_AR")
    var committee_name_ar: String? = null,
    @SerializedName("COMMITTEE_NAME_EN")
    var committee_name_en: String? = null,
    @SerializedName("POSITION_NAME_AR")
    var position_name_ar: String? = null,
    @SerializedName("POSITION_NAME_EN")
    var position_name_en: String? = null,

    @SerializedName("FK_BANK")
    var fk_bank:Int? = null,
    @SerializedName("BANK_ACCOUNT_NAME")
    var bank_account_name:String? = null,
    @SerializedName("BANK_ACCOUNT_NO")
    var bank_account_no:String? = null,
    @SerializedName("BANK_ACCOUNT_IBAN")
    var bank_account_iban:String? = null,
    @SerializedName("BANK_ACCOUNT_DOC_URL")
    var bank_account_doc_url:String? = null,
) : BaseModel, Parcelable {

    // Computed on every read by getStringByLocaleEx, which is given the Arabic name property's
    // name; being a member property, it is also picked up by the reflection in update.
    val participant_name: String
        get() = this.getStringByLocaleEx("participant_name_ar")


    // The BaseModel hooks do nothing here: insert and deleteAll are empty, errorMassage always
    // returns false, and getIdName and getIdValue return null.
    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }


    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    fun saveData() {
        // Values are stored through the Ex helpers rather than as raw nullable fields, so the
        // preference store never receives the nullable values directly.
        shpParticipant.id = participant_id.toIntEx()
        shpParticipant.mobile = telephone.getStringEx()
        val country = MyApp.getCountryFromMobile(telephone.getStringEx())

        // The local number is the telephone with as many leading characters removed as the matched
        // calling code has, e.g. telephone "966501234567" with calling code "966" gives mobileW
        // "501234567".
        shpParticipant.mobileW = telephone.getStringEx().substring(country?.calling_code.toStringEx().length)
        shpParticipant.countryCode = country?.calling_code.toStringEx()
        shpParticipant.password = login_password.getStringEx()
        shpParticipant.email = email.getStringEx()
        shpParticipant.nameAr = participant_name_ar.getStringEx()
        shpParticipant.nameEn = participant_name_en.getStringEx()
        shpParticipant.notifyAll = notify_all.toBooleanEx()
        shpParticipant.isAdmin = is_admin.toBooleanEx()
        // adminId takes fk_user only for admins; for everyone else it is reset to 0 rather than
        // left at a stale value.
        shpParticipant.adminId = if (is_admin.toBooleanEx()) fk_user.getIntEx() else 0
    }

    fun update(
        bodyMap: HashMap<String, Any?>,
        mCallback: (isSuccess: Boolean, errorMassage: String?, body: ParticipantInfo?) -> Unit
    ) {
        // Putting the key in before the reflection loop means the image property is never copied
        // from this object; the server always receives an empty string for it.
        bodyMap["participant_image".uppercase()] = ""
        // Fill every field not already in the body from this object's current values
        ParticipantInfo::class.memberProperties
            .forEach {
                // Entries the caller already put in bodyMap win over this object's values, and
                // names in ex are never sent; keys are upper-cased property names, e.g. fk_city
                // becomes FK_CITY and ID_card_end_date becomes ID_CARD_END_DATE, matching the
                // SerializedName keys.
                if (it.name.uppercase() !in bodyMap.keys && it.name !in ex) {
                    var value = it.get(this)
                    // Only String? properties go through toStringEx, so that null, "null" and
                    // empty strings are dropped by the next check; Int? and Boolean? values are
                    // dropped only when null.
                    if ("${String::class.qualifiedName}?" == it.returnType.toStringEx())
                        value = value.toStringEx()
                    if (value != null && value != "null" && value != "")
                        bodyMap[it.name.uppercase()] = value
                }
            }

        val body = HashMap<String, Any>()
        Gson().toJson(bodyMap)
        // Callback rules: a throwable gives failure with its message, a response gives success
        // with the first element of its data list (null if the body or data is null), and neither
        // gives failure with no message.
        sApi.updateParticipantsAdmin(body, bodyMap).enqueWithOutDeleteEx(
            method = "update",
            cls = ParticipantInfo()
        ) { call, response, t, status ->
          if (t != null) {
                mCallback(false, t.message, null)
            } else if (response != null) {
                val user = response.body()?.data?.get(0)
                mCallback(true, null, user)

            } else
                mCallback(false, null, null)

        }
    }

    companion object {
        /**
         * Matched against raw lower-case property names in update, so these list-typed and flag
         * properties are never put in the request.
         */
        var ex = listOf("userpermissioninfo","id_card_image_exists")
        var part: ParticipantInfo? = null
        /**
         * The first read creates an empty ParticipantInfo and later reads return that same object,
         * unless part has been assigned elsewhere.
         */
        val instance: ParticipantInfo get() {
            if (part == null)
                part = ParticipantInfo()
            return part!!
        }
    }

}
