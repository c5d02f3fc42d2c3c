/*
 * Models one participant's festival ticket as Gson maps it from the server's uppercase JSON keys,
 * and holds the companion calls that read, create and scan these tickets through sApi. add,
 * getPerPage and getSetByQr each build a parameter map, enqueue the Retrofit call through an
 * extension helper, and report back through a callback of their own. getMsg builds the share text
 * for a ticket, choosing English or the default text by MyApp.isEn. The BaseModel members give no
 * id and do no local work.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a missing JSON key just stays null and the
 * no-argument ParticipantTicketInfo() passed to the enqueue helpers can be built.
 */
class ParticipantTicketInfo(
    @SerializedName("PARTICIPANT_TICKET_ID")
    var participant_ticket_id: Int? = null,
    @SerializedName("FK_PARTICIPANT")
    var fk_participant: Int? = null,
    @SerializedName("FK_TICKET")
    var fk_ticket: Int? = null,
    @SerializedName("FK_FESTIVAL")
    var fk_festival: Int? = null,
    @SerializedName("TICKET_QUANTITY")
    var ticket_quantity: Int? = null,
    @SerializedName("PARKING_QUANTITY")
    var parking_quantity: Int? = null,
    @SerializedName("TICKET_UNIT_PRICE")
    var ticket_unit_price: Double? = null,
    @SerializedName("PARKING_UNIT_PRICE")
    var parking_unit_price: Double? = null,
    @SerializedName("TOTAL_COST")
    var total_cost: Double? = null,
    @SerializedName("TICKET_STATUS")
    var ticket_status: Int? = null,
    @SerializedName("BUY_DATE")
    var buy_date: String? = null,
    @SerializedName("CONTACT_PHONE")
    var contact_phone: String? = null,
    @SerializedName("IS_FREE")
    var is_free: Boolean? = null,
    @SerializedName("QR_CODE")
    var qr_code: String? = null,
    @SerializedName("PERSONS_COUNT")
    var persons_count: Int? = null,
    @SerializedName("PARTICIPANT_NAME")
    var participant_name: String? = null,


    @SerializedName("REMAINING_PERSONS_COUNT")
    var remaining_persons_count: Int? = null,
    @SerializedName("REMAINING_PARKINGS_COUNT")
    var remaining_parkings_count: Int? = null,

    @SerializedName("FESTIVAL_NAME_AR")
    var festival_name_ar: String? = null,
    @SerializedName("FESTIVAL_NAME_EN")
    var festival_name_en: String? = null,
    @SerializedName("TICKET_NAME_AR")
    var ticket_name_ar: String? = null,
    @SerializedName("TICKET_NAME_EN")
    var ticket_name_en: String? = null,
    @SerializedName("EVENT_DAY")
    var event_day: String? = null,


    @SerializedName("PARTICIPANT_NAME_AR")
    var participant_name_ar: String? = null,
    @SerializedName("PARTICIPANT_NAME_EN")
    var participant_name_en: String? = null,


    @SerializedName("CLASS_NAME_AR")
    var class_name_ar: String? = null,
    @SerializedName("CLASS_NAME_EN")
    var class_name_en: String? = null,


    @SerializedName("CLASS_COLOR")
    var class_color: String? = null,


    @SerializedName("LAST_TRANS_DATE")
    var last_trans_date: String? = null,
    @SerializedName("LAST_TRANS_STATUS")
    var last_trans_status: Int? = null,

    ) : BaseModel {

    // Each of these getters passes a field name to getStringByLocaleEx on every read, so nothing
    // is cached and a change to the underlying fields shows up at once.
    val class_name get() = getStringByLocaleEx("class_name_ar")
    val participant_name_l get() = getStringByLocaleEx("participant_name_en")
    val festival_name get() = getStringByLocaleEx("festival_name_en")
    val ticket_name get() = getStringByLocaleEx("ticket_name_en")

    // Returns null for both the id value and the id name, so this model reports no key to
    // BaseModel code.
    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    // insert and deleteAll do nothing, and errorMassage returns false for any code, method or
    // message.
    override fun insert() {
    }

    override fun deleteAll() {
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    companion object {
        fun getMsg(class_name: String, ticket_name: String): String {
            // The default text is made from fixed escaped strings with class_name and ticket_name
            // put between asterisks, and each part ends in \r\n except the last.
            var result = "*${crrContx.getString(R.string.app_name)}*\r\n"
                .plus(
                    "\u062a\u0630\u0643\u0631\u0629 \u062f\u062e\u0648\u0644 \u0645\u0646 \u0646\u0648\u0639 *${class_name}*\r\n"
                )
                .plus("\u0644\u0633\u0628\u0627\u0642 *${ticket_name}*\r\n")
                .plus("\u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0638\u0647\u0627\u0631 \u0627\u0644\u0635\u0648\u0631\u0629 \u0644\u0644\u0645\u0648\u0638\u0641 \u0627\u0644\u0645\u0648\u062c\u0648\u062f \u0639\u0646\u062f \u0627\u0644\u0628\u0648\u0627\u0628\u0629 \u0644\u0644\u0633\u0645\u0627\u062d \u0644\u0643\u0645 \u0628\u0627\u0644\u062f\u062e\u0648\u0644")
            // When English is active the whole default string is thrown away and rebuilt, not
            // translated piece by piece.
            if (MyApp.isEn) result =
                "*${crrContx.getString(R.string.app_name)}*\r\n".plus("Ticket type : *${class_name}*\r\n")
                    .plus("*${ticket_name}*\r\n")
                    .plus("Please show this QR to the Security Gate")
            return result
        }

        fun add(
            ticketInfos: TicketInfos,
            festivalsId:Int,
            personCount:Int,
            parkingCount:Int ,
            isFree:Boolean,
            participant_name:String,
            mobile:String,
            mCallback: (isSuccess: Boolean, error: String?, trans: Double, dum: ParticipantTicketInfo?) -> Unit
        ) {
            // Keys are lowercase names uppercased, so "fk_festival" is sent as "FK_FESTIVAL",
            // matching the @SerializedName keys above.
            val parm:HashMap<String,Any?> = HashMap()
            // Admins send no FK_PARTICIPANT, while any other user is tied to their own
            // shpParticipant.id.
            if (!shpParticipant.isAdmin ) { parm["fk_participant".uppercase()]=shpParticipant.id}
            parm["fk_festival".uppercase()]=festivalsId
            parm["fk_ticket".uppercase()]=ticketInfos.ticket_id.toIntEx()
            parm["ticket_quantity".uppercase()]=1
            parm["participant_name".uppercase()]=participant_name
            parm["contact_phone".uppercase()]=mobile
            // A ticket that includes more than one person takes its persons and parking counts
            // from the ticket itself, and the personCount and parkingCount arguments are ignored.
            if (ticketInfos.included_persons_count.toIntEx()>1){
                parm["persons_count".uppercase()] = ticketInfos.included_persons_count.toIntEx()
                parm["parking_quantity".uppercase()]= ticketInfos.included_parkings_count.toIntEx()
            }else {
                parm["persons_count" .uppercase()]= personCount
                parm["parking_quantity".uppercase()]= parkingCount
            }
            var total_cost = 0.0
            // Both unit prices start at 0 and are overwritten only for a paid ticket, so a free
            // ticket always goes out with zero prices and zero total.
            parm["ticket_unit_price" .uppercase()]= 0
            parm["parking_unit_price" .uppercase()]= 0
            parm["is_free" .uppercase()]= isFree
            if (!isFree){
                parm["ticket_unit_price".uppercase()]= ticketInfos.ticket_price.toDoubleEx()
                parm["parking_unit_price".uppercase()]= MyApp.homePage?.parking_fess.toDoubleEx()
                // a ticket that already includes several persons is charged as a whole, without parking
                total_cost = if (ticketInfos.included_persons_count.toIntEx()>1){
                    // For example, a ticket that includes 4 persons with price 200 costs 200
                    // whatever the arguments say; a single-person ticket at 50 with personCount 2,
                    // parkingCount 1 and parking fee 10 costs 2*50 + 1*10 = 110.
                    ticketInfos.ticket_price.toDoubleEx()
                }   else {
                    (personCount*ticketInfos.ticket_price.toDoubleEx()) + ( parkingCount * (MyApp.homePage?.parking_fess.toDoubleEx()))
                }
            }
            // The callback later returns this locally computed total_cost in every case, not a
            // value read from the server.
            parm["total_cost".uppercase()]= total_cost

            sApi
                .addParticipantTickets(parm)
                .enqueWithOutDeleteEx (  "add",ParticipantTicketInfo()
                ) { call1, response1, t, errorStatus ->
                    if (t!=null) mCallback(false, t.message, total_cost,null)
                    else if (response1!=null) {
                        // Success returns the first item of the response data, which is null when
                        // that list is empty or absent.
                        val obj = response1.body()
                        val item = obj?.data?.firstOrNull()
                        mCallback(true,null,total_cost,item )
                    }
                    else mCallback(false, null, total_cost,null)
                }
        }

        fun getPerPage(
            pageNo: Int,
            festivalId: Int? = null,
            ticketId: Int? = null,
            searhText: String? = null,
            ticketStatus: Int? = null,
            mCallback: (Boolean, String?, ArrayList<ParticipantTicketInfo>?, page: Page?) -> Unit
        ) {
            // pageSize goes out as the string "30" while pageNo goes as an Int, and each filter is
            // added only when it is non-null.
            var parm:HashMap<String,Any> = HashMap()
            parm.put("pageSize","30")
            parm.put("pageNo",pageNo)
            if (festivalId!=null) parm["festivalId"]=festivalId
            if (ticketId!=null) parm["ticketId"]=ticketId
            if (searhText!=null) parm["searchText"]=searhText
            if (ticketStatus!=null) parm["ticketStatus"]=ticketStatus
            // The callback runs only when t or response1 is non-null; when both are null the
            // caller is never called back.
            sApi
                .geParticipantTickets(parm)
                .enqueDeleteAllEx (  "all",ParticipantTicketInfo()
                ) { call1, response1, t, errorStatus ->
                    if (t!=null) mCallback(false, t.message, null, null)
                    else if (response1!=null) {
                        // data and page are passed on as the server returned them, and either may
                        // be null.
                        val obj = response1.body()
                        mCallback(true,null,obj?.data,obj?.page )
                    }
                }
        }


        fun getSetByQr(
            qr_code: String,
            personCount: Int?=null,
            parkingCount: Int?=null,
            mCallback: (Boolean, String?, ParticipantTicketInfo?) -> Unit
        ) {
            // Only the QR code is required, and with no counts the call just looks the ticket up.
            val parm: HashMap<String, Any> = hashMapOf()
            parm["ticketQRCode"]=qr_code
            // personsCount and parkingsCount are sent together only when personCount is given, and
            // parkingCount goes through toIntEx as it stands.
            if (personCount!=null){
                parm["personsCount"]=personCount.toIntEx()
                parm["parkingsCount"]=parkingCount.toIntEx()
            }
            sApi
                .setGetParticipantTicketByQr(parm)
                .enqueDeleteAllEx("all", ParticipantTicketInfo()) { _, response1, t, _ ->
                    if (t != null) mCallback(false, t.message, null)
                    else if (response1 != null) {
                        val obj = response1.body()
                        // Like add, success hands back only the first ticket in the response data.
                        mCallback(true, null, obj?.data?.firstOrNull() )
                    }
                }
        }

    }
}
