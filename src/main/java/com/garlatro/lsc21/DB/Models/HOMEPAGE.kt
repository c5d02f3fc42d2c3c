/*
 * Holds the home screen payload parsed by Gson from one response: festival, participant, counter,
 * message, popup, news, link, fee and participation data. The companion get call fetches it
 * through sApi.getHomePage on every call, with no cache check. It stores the first item of the
 * returned data in MyApp.homePage before calling back. getLinkByType then reads from the links
 * list and picks the entry for the current language.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

open class HOMEPAGE(

    @SerializedName("FestivalInfo") var festivalInfo: Festivals? = null,

    @SerializedName("ParticipantInfo") var participantInfo: ParticipantInfo? = null,

    @SerializedName("CounterInfo") var counters: ArrayList<CounterInfo>? = null,

    @SerializedName("MessagesInfo") var messagesInfo: MessagesInfo? = null,

    @SerializedName("PopupInfo") var popupInfo: PopupInfo? = null,

    @SerializedName("DefinitionsInfo") var definitionsInfo: List<DefinitionsInfo>? = null,

    @SerializedName("NewsInfo") var news: ArrayList<News>? = null,

    @SerializedName("LinksInfo") var LinksInfo: ArrayList<LinksInfo>? = null,

    @SerializedName("PARKING_FESS") var parking_fess: Double? = null,

    @SerializedName("ParticipantParticipationInfo") var participant_participations: ArrayList<ParticipantParticipationInfo>? = null,

    @SerializedName("ParticipantPaymentsInfo") var participant_payments: ParticipantPaymentsInfo? = null,

    @SerializedName("ParticipantRacerInfo") var participant_racers: ArrayList<ParticipantRacerInfo>? = null,

    @SerializedName("OBJECTION_FEEDBACK_FEES") var objectionFeedbackFees: Long? = null

) : BaseModel {
    /**
     * Both id hooks return null, and insert and deleteAll below are empty, so this model gives
     * BaseModel no key and no storage behavior.
     */
    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {}

    override fun deleteAll() {}

    fun getLinkByType(type: Int): LinksInfo? {
        // English links use the type right after the Arabic one
        val _type = if (MyApp.isEn()) type + 1 else type
        // Returns the first matching link, or null when none match or the list is null. For
        // example, a request for type 3 looks for linkType 4 when MyApp.isEn() is true and
        // linkType 3 otherwise.
        return this.LinksInfo?.filter { it.linkType == _type }?.firstOrNull()
    }

    companion object {

        fun get(mCallback: (isDone: Boolean, msg: String?) -> Unit) {
            val options: MutableMap<String, Any?> = HashMap()
            // The request always carries this fixed AppVersion value.
            options["AppVersion"] = 219
            sApi.getHomePage(options).enqueDeleteAllEx(
                "getCountries",
                HOMEPAGE(),
                mCallback = { _, response, t, status ->
                    if (t != null) {
                        mCallback(false, t.message)
                    } else if (response != null) {
                        val body = response.body()
                        MyApp.homePage =
                            if (body != null)
                                // Only the first element of data is kept, and a missing body or
                                // empty data leaves homePage null.
                                body.data?.toList()?.firstOrNull()
                            else null
                        // Success is reported whenever a response arrived, even if homePage ended
                        // up null, so callers must check that field themselves.
                        mCallback(true, null)
                    }

                })
        }
    }

    /**
     * Returns false whatever code, method or message is passed.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }
}
