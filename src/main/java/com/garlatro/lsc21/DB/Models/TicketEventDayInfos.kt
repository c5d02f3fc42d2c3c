/*
 * Holds one day of a ticket event as Gson parses it from the JSON keys in the SerializedName
 * annotations, with that day's ticket and parking counts and its list of TicketInfos.
 * TicketEventInfo keeps these in its ticketeventdayinfos list. Its BaseModel overrides do nothing
 * or return null or false, so it serves only as a data holder.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

open class TicketEventDayInfos(
    @SerializedName("TICKET_EVENT_DAY_ID")
    var ticket_event_day_id: Int? = null,

    @SerializedName("TICKET_NAME_AR")
    var ticket_name_ar: String? = null,

    @SerializedName("TICKET_NAME_EN")
    var ticket_name_en: String? = null,

    @SerializedName("EVENT_DAY")
    var event_day: String? = null,

    @SerializedName("TOTAL_DAY_TICKETS_COUNT")
    var total_day_tickets_count: Int? = null,

    @SerializedName("AVAILABLE_DAY_TICKETS_COUNT")
    var available_day_tickets_count: Int? = null,

    @SerializedName("BOOKED_DAY_TICKETS_COUNT")
    var booked_day_tickets_count: Int? = null,

    @SerializedName("REMAINING_DAY_PARKINGS_COUNT")
    var remaining_day_parkings_count: Int? = null,

    @SerializedName("TicketInfos")
    var ticketinfos: ArrayList<TicketInfos?>? = null
): BaseModel{
    /**
     * Not stored; each read hands getStringByLocaleEx the property name ticket_name_en and returns
     * what it yields.
     */
    val ticket_name : String?
        get() = this.getStringByLocaleEx("ticket_name_en")

    override fun insert() {
    }
    companion object{
        fun get(mCallback: (Boolean, String?) -> Unit){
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
