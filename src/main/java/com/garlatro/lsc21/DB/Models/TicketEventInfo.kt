/*
 * Models a ticket event with its festival and its ticket and parking totals, and fetches such
 * events through sApi.getTickets. Each event owns TicketEventDayInfos, and each of those owns
 * TicketInfos, so one response carries the whole event, day and ticket tree. The fetch lives in
 * the companion get, while the BaseModel overrides do nothing or return null or false.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

open class TicketEventInfo(
    @SerializedName("TICKET_EVENT_ID")
    var ticket_event_id: Int? = null,

    @SerializedName("EVENT_NAME_AR")
    var event_name_ar: String? = null,

    @SerializedName("EVENT_NAME_EN")
    var event_name_en: String? = null,

    @SerializedName("TOTAL_PARKINGS_COUNT")
    var total_parkings_count: Int? = null,

    @SerializedName("FK_FESTIVAL")
    var fk_festival: Int? = null,

    @SerializedName("TOTAL_EVENT_TICKETS_COUNT")
    var total_event_tickets_count: Int? = null,

    @SerializedName("FESTIVAL_NAME_AR")
    var festival_name_ar: String? = null,

    @SerializedName("FESTIVAL_NAME_EN")
    var festival_name_en: String? = null,

    @SerializedName("AVAILABLE_EVENT_TICKETS_COUNT")
    var available_event_tickets_count: Int? = null,

    @SerializedName("BOOKED_EVENT_TICKETS_COUNT")
    var booked_event_tickets_count: Int? = null,

    @SerializedName("TicketEventDayInfos")
    var ticketeventdayinfos: ArrayList<TicketEventDayInfos>? = null
): BaseModel{
    /**
     * Computed on each read by passing the key event_name_ar to getStringByLocaleEx.
     */
    val event_name : String?
        get() = this.getStringByLocaleEx("event_name_ar")

    override fun insert() {
    }

    companion object{
        fun get(festivalId:Int? = null, mCallback: (Boolean, String?, ArrayList<TicketEventInfo>?) -> Unit){
            val map = HashMap<String,Any>()
            // festivalId goes into the query map only when given, so get() sends an empty map and
            // get(5) sends {festivalId=5}.
            if (festivalId != null){
                map["festivalId"] = festivalId
            }
            sApi.getTickets(map).enqueDeleteAllEx("getTickets", TicketEventInfo()) { _, response, e, _ ->
                if (e != null) {
                    mCallback(false, e.message, null)
                } else if (response != null) {
                    mCallback(true, null, response.body()?.data)
                } else {
                    mCallback(false, null, null)
                }
            }
        }
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }
    override fun deleteAll(){

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

}
