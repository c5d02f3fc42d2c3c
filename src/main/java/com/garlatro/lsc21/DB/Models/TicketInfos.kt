/*
 * Describes one ticket option within an event day as Gson parses it: its class id, name and
 * colour, price, capacity and booking counts, how many persons and parkings one ticket includes,
 * purchase limits and a list of CounterInfo entries. TicketEventDayInfos keeps these in its
 * ticketinfos list. Apart from class_name it adds no behaviour, and its BaseModel overrides do
 * nothing or return null or false.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter defaults to null, so any field can be null after parsing and callers
 * must check it. ticket_price is a Double, the only non-integer number here.
 */
open class TicketInfos(
    @SerializedName("TICKET_ID")
    var ticket_id: Int? = null,

    @SerializedName("FK_TICKET_CLASS")
    var fk_ticket_class: Int? = null,

    @SerializedName("TICKET_PRICE")
    var ticket_price: Double? = null,

    @SerializedName("TOTAL_TICKETS_COUNT")
    var total_tickets_count: Int? = null,

    @SerializedName("INCLUDED_PERSONS_COUNT")
    var included_persons_count: Int? = null,

    @SerializedName("INCLUDED_PARKINGS_COUNT")
    var included_parkings_count: Int? = null,

    @SerializedName("MAX_PERSON_QUANTITY")
    var max_person_quantity: Int? = null,

    @SerializedName("MAX_PARKING_QUANTITY")
    var max_parking_quantity: Int? = null,

    @SerializedName("MAX_PER_PARTICIPANT_TICKET_BUY_LIMIT")
    var max_per_participant_ticket_buy_limit: Int? = null,

    @SerializedName("DESC_DOC_URL")
    var desc_doc_url: String? = null,

    @SerializedName("NOTES")
    var notes: String? = null,

    @SerializedName("AVAILABLE_TICKETS_COUNT")
    var available_tickets_count: Int? = null,

    @SerializedName("BOOKED_TICKETS_COUNT")
    var booked_tickets_count: Int? = null,

    @SerializedName("TICKET_CLASS_ID")
    var ticket_class_id: Int? = null,

    @SerializedName("CLASS_NAME_AR")
    var class_name_ar: String? = null,

    @SerializedName("CLASS_NAME_EN")
    var class_name_en: String? = null,

    @SerializedName("CLASS_COLOR")
    var class_color: String? = null,

    @SerializedName("CounterInfo")
    var counterinfo: ArrayList<CounterInfo>? = null
): BaseModel{
    // Not stored; each read passes the key class_name_ar to getStringByLocaleEx and returns its
    // result.
    val class_name : String?
        get() = this.getStringByLocaleEx("class_name_ar")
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
