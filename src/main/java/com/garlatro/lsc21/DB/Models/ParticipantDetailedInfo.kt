/*
 * Wraps the participant endpoints: OTP sending and verification, registration, fetching one
 * participant or a page of them, and switching notifications. Each companion function builds a
 * request (mostly a HashMap body), sends it through sApi with enqueDeleteAllEx or
 * enqueWithOutDeleteEx, and passes a fresh ParticipantDetailedInfo as the model. It then maps the
 * result onto mCallback: an exception gives false with its message, any non-null response gives
 * true, and anything else gives false with a null message. Some paths also write to
 * shpParticipant: the SMS token, the saved current participant, or the notify flag.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.toMD5Ex
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.google.gson.annotations.SerializedName

import java.util.Locale

/**
 * Response envelope whose lists stay null when the JSON lacks "ParticipantInfo" or "TeamInfo"; the
 * TeamInfo list lives in the property named ArrayList.
 */
class ParticipantDetailedInfo(
    @SerializedName("ParticipantInfo")
    var participantinfo: ArrayList<ParticipantInfo>? = null,
    @SerializedName("TeamInfo")
    var ArrayList: ArrayList<TeamInfo>? = null
) : BaseModel {

    override fun insert() {
    }

    override fun deleteAll() {
    }

    /**
     * Gives false for every code, method and message.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    fun update(
        participant_id: Int,
        bodyMap: HashMap<String, Any?>,
        mCallback: (Boolean, String?, ParticipantDetailedInfo?) -> Unit
    ) {
    }



    companion object {

        var ex = emptyList<String>()

        /**
         * Requests an OTP for the phone; on success the returned token is kept in
         * shpParticipant.smsToken.
         */
        fun sendOtp(
            mobile: String,
            isNewRegistration: Boolean,
            email: String? = null,
            mCallback: (Boolean, String?) -> Unit
        ) {
            val map: HashMap<String, Any> = HashMap()

            map["phone"] = mobile
            map["isNewRegistration"] = isNewRegistration

            // The "email" key is only sent when an email is given, so a null email leaves it out
            // of the body.
            email?.let { map["email"] = email }
            // Sent as true on every call, whatever the arguments.
            map["foreigns"] = true

            sApi.sendOtp(map).enqueDeleteAllEx(
                    "sendOtp",
                    ParticipantDetailedInfo()
            ) { call, response, e,_ ->
                when {
                    e != null -> mCallback(false, e.message)
                    // Success depends only on a response arriving, so an empty body still reports
                    // true.
                    response != null -> {
                        // The token goes through toStringEx before it is stored, so it is written
                        // even when the body or token is null.
                        shpParticipant.smsToken = response.body()?.token.toStringEx()
                        mCallback(true, null)
                    }
                    else -> mCallback(false, null)
                }
            }
        }

        /**
         * Sends only the token and the code; success is reported once a response arrives, whether
         * or not a participant came back.
         */
        fun verify(
            token: String,
            otpCode: Int,
            mobile: String,
            countryCode: String,
            isNew: Boolean = false,
            mCallback: (Boolean, String?) -> Unit
        ) {
            val map: HashMap<String, Any> = HashMap()

            map["token"] = token
            map["otpCode"] = otpCode

            sApi.verify(map).enqueDeleteAllEx(
                    "verify",
                    ParticipantDetailedInfo()
            ) { call, response, e,_ ->
                when {
                    e != null -> mCallback(false, e.message)
                    response != null -> {
                        val data = response.body()?.data
                        // On an existing-user login the first participant of the first data entry
                        // is saved; with isNew true or an empty list, nothing is saved.
                        if (!data.isNullOrEmpty() && !isNew)
                            data[0].participantinfo?.firstOrNull()?.saveData()
                        mCallback(true, null)
                    }
                    else -> mCallback(false, null)
                }
            }
        }

        /**
         * Body keys come from ParticipantInfo property names in upper case, for example email
         * becomes "EMAIL" and login_password becomes "LOGIN_PASSWORD".
         */
        fun register(
            username: String,
            email: String,password: String,
            countryCode: String,
            mobile: String,
            mCallback: (Boolean, String?) -> Unit
        ) {
            val map: HashMap<String, Any> = HashMap()

            map[ParticipantInfo::email.name.uppercase(Locale.ROOT)] = email
            // The one username fills both the Arabic and the English name fields.
            map[ParticipantInfo::participant_name_ar.name.uppercase(Locale.ROOT)] = username
            map[ParticipantInfo::participant_name_en.name.uppercase(Locale.ROOT)] = username
            // Only the toMD5Ex form of the password is sent.
            map[ParticipantInfo::login_password.name.uppercase(Locale.ROOT)] = password.toMD5Ex()
            // Plain string concatenation: countryCode "44" and mobile "7000" give "447000".
            map[ParticipantInfo::telephone.name.uppercase(Locale.ROOT)] = countryCode + mobile

            sApi.addParticipant(map).enqueDeleteAllEx(
                    "register",
                    ParticipantDetailedInfo()
            ) { call, response, e,_ ->
                when {
                    e != null -> mCallback(false, e.message)
                    response != null -> {
                        val data = response.body()?.data
                        // Saves the first returned participant if one exists; the callback still
                        // reports true when none does.
                        data?.firstOrNull()?.participantinfo?.firstOrNull()?.saveData()
                        mCallback(true, null)
                    }
                    else -> mCallback(false, null)
                }
            }
        }

        /**
         * Looks up the id stored in shpParticipant and passes isCurrent as true, so a fetched
         * record overwrites the saved participant.
         */
        fun getCurrentParticipant(mCallback: (Boolean, String?, ParticipantInfo?) -> Unit) {
            getSingleParticipant(shpParticipant.id, true) { b, s, participantInfo ->
                mCallback(b, s, participantInfo)
            }
        }

        // Int form of the id; the request takes it as a Long.
        fun getSingleParticipant(participantId: Int, isCurrent: Boolean = false, mCallback: (Boolean, String?, ParticipantInfo?) -> Unit) =
            getSingleParticipant(participantId.toLong(), isCurrent, mCallback)

        /**
         * The callback gets the first participant of the first data entry, or null if there is
         * none. It is saved locally only when isCurrent is true.
         */
        fun getSingleParticipant(
            participantId: Long,
            isCurrent: Boolean = false,
            mCallback: (Boolean, String?, ParticipantInfo?) -> Unit
        ) {
            sApi.getSingleParticipant(participantId).enqueWithOutDeleteEx(
                    "get",
                    ParticipantDetailedInfo()
            ) { call, response, e, _ ->
                when {
                    e != null -> mCallback(false, e.message, null)
                    response != null -> {
                        val participantInfo =
                            response.body()?.data?.firstOrNull()?.participantinfo?.firstOrNull()

                        if (participantInfo != null && isCurrent) participantInfo.saveData()
                        mCallback(true, null, participantInfo)
                    }
                    else -> mCallback(false, null, null)
                }
            }
        }

        /**
         * Page size is fixed at 50, so page 3 asks for records 101 to 150. The last callback
         * argument is the server's totalRecords, or 0 when missing.
         */
        fun getPerPage(
            page: Int = 1,
            search: String? = null,
            mCallback: (Boolean, String?, ArrayList<ParticipantInfo>?, Int) -> Unit
        ) {
            val map: HashMap<String, Any> = HashMap()

            map["pageNo"] = page
            map["pageSize"] = 50

            // A null or empty search sends no "searchText" key.
            if (!search.isNullOrEmpty())
                map["searchText"] = search

            sApi.getAnyParticipant(map).enqueWithOutDeleteEx(
                    "all",
                    ParticipantDetailedInfo()
            ) { call, response, e,_ ->
                when {
                    e != null -> mCallback(false, e.message, null, 0)
                    response != null -> {
                        mCallback(
                            true,
                            null,
                            response.body()?.data?.firstOrNull()?.participantinfo,
                            response.body()?.page?.totalRecords ?: 0
                        )
                    }
                    else -> mCallback(false, null, null, 0)
                }
            }
        }

        /**
         * The local notifyAll flag changes only when the response carries notify_all; otherwise it
         * stays as it was, yet the callback still reports true.
         */
        fun changeNotify(notifyAll: Boolean, mCallback: (Boolean, String?) -> Unit) {
            sApi.changeNotify(notifyAll).enqueWithOutDeleteEx(
                    "changeNotify",
                    ParticipantDetailedInfo()
            ) { call, response, e,_ ->
                when {
                    e != null -> mCallback(false, e.message)
                    response != null -> {
                        val data = response.body()?.data
                        if (data != null) {
                            val newNotifyAll = data.firstOrNull()?.participantinfo?.firstOrNull()?.notify_all
                            if (newNotifyAll != null) shpParticipant.notifyAll = newNotifyAll
                        }
                        mCallback(true, null)
                    }
                    else -> mCallback(false, null)
                }
            }
        }
    }

    /**
     * No id value or id name is exposed for this model; both return null.
     */
    override fun getIdValue(): Int? =
        null
    override fun getIdName(): String? =
        null
}
