/*
 * Holds the counts of used and unused tickets for today's ticket summary and fetches them from the
 * API. get() sends the request and turns its outcome into a success flag, an optional error
 * message and an optional summary for the caller. The BaseModel hooks do nothing and report no id.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

@Suppress("CanBeParameter")
open class TicketsSummaryInfo(
    @SerializedName("USED_TICKETS_COUNT")
    var used_tickets_count: Int? = null,
    @SerializedName("UNUSED_TICKETS_COUNT")
    var unused_tickets_count: Int? = null) : BaseModel {

//region BaseModel
    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun getIdValue() = null
    override fun getIdName() = null

//endregion

    companion object {

        fun get(mCallback:(Boolean, String?, TicketsSummaryInfo?) -> Unit) {
            // A fresh, empty instance is passed as the model argument of the call helper. The
            // callback ignores the helper's first and fourth arguments.
            sApi.getTicketTodaySummary().enqueDeleteAllEx("getTicketTodaySummary", TicketsSummaryInfo()) { _, response, throwable, _ ->
                if(throwable != null)
                    mCallback(false, throwable.message, null)
                else if (response != null)
                    // Success uses only the first item of the body's data list. An empty list or a
                    // missing body still reports success, but with a null summary.
                    mCallback(true, null, response.body()?.data?.firstOrNull())
                else
                    mCallback(false, null, null)
            }
        }
    }
}
