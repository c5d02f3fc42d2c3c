/*
 * Holds one reservation record, both as the object Gson fills from server JSON (each field named
 * by @SerializedName) and as a Parcelable that can be passed between Android components. The
 * companion's methods each build a HashMap request body, call one sApi endpoint and pass the reply
 * to enqueWithOutDeleteEx with a result-callback wrapper; the instance method update() does the
 * same with the object's own fields. insert() fills the local m_update_date from the server's
 * update_date. The Parcel constructor and writeToParcel must read and write exactly the same
 * fields in exactly the same order.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getObjectDataAsHashMapEx
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.sApi
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.annotations.PrimaryKey
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

open class ReservationInfos(
    @PrimaryKey
    @SerializedName("RESERVATION_ID"
    ) var reservation_id: Int? = null,
    @SerializedName("RESERVATION_DATE"
    ) var reservation_date: String? = null,
    @SerializedName("FK_RESERVABLE"
    ) var fk_reservable: Int? = null,
    @SerializedName("FK_PARTICIPANT"
    ) var fk_participant: Int? = null,
    @SerializedName("TEL"
    ) var tel: String? = null,
    @SerializedName("EMAIL"
    ) var email: String? = null,
    @SerializedName("ID_CARD_IMAGE"
    ) var id_card_image: String? = null,
    @SerializedName("COMM_REG_IMAGE"
    ) var comm_reg_image: String? = null,
    @SerializedName("START_DATE"
    ) var start_date: String? = null,
    @SerializedName("END_DATE"
    ) var end_date: String? = null,
    @SerializedName("QUANTITY"
    ) var quantity: Int? = null,
    @SerializedName("STATUS"
    ) var status: Int? = null,
    @SerializedName("STATUS_TYPE"
    ) var status_type: Int? = null,
    @SerializedName("NAME"
    ) var name: String? = null,
    @SerializedName("COMPANY_OWNER_NAME"
    ) var company_owner_name: String? = null,
    @SerializedName("COMPANY_NAME"
    ) var company_name: String? = null,
    @SerializedName("TRUCK_IMAGE1"
    ) var truck_image1: String? = null,
    @SerializedName("TRUCK_IMAGE2"
    ) var truck_image2: String? = null,
    @SerializedName("TRUCK_IMAGE3"
    ) var truck_image3: String? = null,
    @SerializedName("LOGO"
    ) var logo: String? = null,
    @SerializedName("SIGNATURE_IMAGE"
    ) var signature_image: String? = null,
    @SerializedName("INSTAGRAM"
    ) var instagram: String? = null,
    @SerializedName("TOTAL_COST"
    ) var total_cost: Double? = null,
    @SerializedName("NOTES"
    ) var notes: String? = null,
    @SerializedName("UPDATE_DATE"
    ) var update_date: String? = null,
    @SerializedName("ID_CARD_IMAGE_EXISTS"
    ) var id_card_image_exists: Boolean? = null,
    @SerializedName("COMM_REG_IMAGE_EXISTS"
    ) var comm_reg_image_exists: Boolean? = null,
    @SerializedName("TRUCK_IMAGE1_EXISTS"
    ) var truck_image1_exists: Boolean? = null,
    @SerializedName("TRUCK_IMAGE2_EXISTS"
    ) var truck_image2_exists: Boolean? = null,
    @SerializedName("TRUCK_IMAGE3_EXISTS"
    ) var truck_image3_exists: Boolean? = null,
    @SerializedName("LOGO_EXISTS"
    ) var logo_exists: Boolean? = null,
    @SerializedName("SIGNATURE_IMAGE_EXISTS"
    ) var signature_image_exists: Boolean? = null,
    @SerializedName("IS_PARTICIPANT_OWNER"
    ) var is_participant_owner: Boolean? = null,
    @SerializedName("OLD_RESERVATIONS_COUNT"
    ) var old_reservation_count: Int? = null,
    @SerializedName("FK_RESERVABLE_ZONE"
    ) var fk_reservable_zone: Int? = null,
    @SerializedName("PAYMENT_DATE"
    ) var payment_date: String? = null,
    @SerializedName("STATUS_DESC_AR"
    ) var status_desc_ar: String? = null,
    @SerializedName("STATUS_DESC_EN"
    ) var status_desc_en: String? = null,
    @SerializedName("STATUS_COLOR"
    ) var status_color: String? = null,
    @SerializedName("PARTICIPANT_NAME_AR"
    ) var participant_name_ar: String? = null,
    @SerializedName("PARTICIPANT_NAME_EN"
    ) var participant_name_en: String? = null,
    @SerializedName("RESERVE_TITLE_AR"
    ) var reserve_title_ar: String? = null,
    @SerializedName("RESERVE_TITLE_EN"
    ) var reserve_title_en: String? = null,
    @SerializedName("FK_FESTIVAL"
    ) var fk_festival: Int? = null,
    @SerializedName("FK_CITY"
    ) var fk_city: Int? = null,
    @SerializedName("FK_DISTRICT"
    ) var fk_district: Int? = null,
    @SerializedName("FK_REGION"
    ) var fk_region: Int? = null,
    @SerializedName("FK_PLATE_CITY"
    ) var fk_plate_city: Int? = null,
    @SerializedName("COMM_REG_NO"
    ) var comm_reg_no: String? = null,
    @SerializedName("CK_RESERVE_TYPE"
    ) var ck_reserve_type: Int? = null,
    @SerializedName("PAYMENT_DEADLINE"
    ) var payment_deadline: String? = null,
    @SerializedName("CREATE_DATE"
    ) var create_date: String? = null,
    @SerializedName("PAYMENT_RECEIPT_URL"
    ) var payment_receipt_url: String? = null,
    @SerializedName("DELIVERY_INSURANCE_RECEIPT_URL"
    ) var delivery_insurance_receipt_url: String? = null,
    @SerializedName("DELIVERED"
    ) var delivered: Boolean? = null,
    @SerializedName("DELIVERY_INSURANCE_FEES"
    ) var delivery_insurance_fees: Double? = null,
    @SerializedName("CONTRACT_URL"
    ) var contract_url: String? = null,
    @SerializedName("DELIVERY_DATE"
    ) var delivery_date: String? = null,
    @SerializedName("PARKING_NO"
    ) var parking_no: String? = null,
    @SerializedName("ELEC_METER_NO"
    ) var elec_meter_no: String? = null,
    @SerializedName("TENT_NO"
    ) var tent_no: String? = null,
    @SerializedName("PLATE_NO"
    ) var plate_no: String? = null,
    @SerializedName("STICKER_NO"
    ) var sticker_no: String? = null,
    @SerializedName("PERSONS_COUNT"
    ) var persons_count: Int? = null,
    @SerializedName("COMM_REG_END_DATE"
    ) var comm_reg_end_date: String? = null,
    @SerializedName("PRICE_LIST_URL"
    ) var price_list_url: String? = null,
    @SerializedName("EXPIRE_DATE"
    ) var expire_date: String? = null,
    @SerializedName("CHECKIN_TIME"
    ) var check_in_time: String? = null,
    @SerializedName("CHECKOUT_TIME"
    ) var check_out_time: String? = null,
    @SerializedName("ReservartionStatusStageInfos"
    ) var reservartionstatusstageinfos: ArrayList<ReservartionStatusStageInfos>? = null,
    @SerializedName("PossibleTransStatusInfos"
    ) var possibletransstatusinfos: ArrayList<PossibleTransStatusInfos>? = null,
    @SerializedName("ReservationServiceInfos"
    ) var reservationserviceinfos: ArrayList<ReservationServiceInfos>? = null,
    var m_update_date: Date? = null

) : BaseModel,Parcelable  {


    // Computed property with no backing field, so Gson does not fill it and writeToParcel does not
    // write it. Its value comes entirely from getStringByLocaleEx, which is given the name of the
    // _en field; the matching _ar field sits beside it in the constructor.
    val participant_name: String? get() {
        return getStringByLocaleEx("participant_name_en");
    }

    // Same pattern as participant_name: getStringByLocaleEx receives the name of status_desc_en,
    // and status_desc_ar is its counterpart. Nothing is stored here.
    val status_desc: String? get() {
        return getStringByLocaleEx("status_desc_en");
    }

    // Same pattern again: derived from reserve_title_en and reserve_title_ar through
    // getStringByLocaleEx, and not kept in the parcel.
    val reserve_title: String? get() {
        return getStringByLocaleEx("reserve_title_en")
    }



    // Sends this instance's own field values to sApi.updateReservations. The map is built by
    // reflection over ReservationInfos, and any reply is passed through UpdateResultCallback to
    // mCallback. Calling it changes the object itself, because six image fields are overwritten
    // first.
    fun update(
        mCallback: ((Boolean, String?, ReservationInfos?) -> Unit)
    ) {
            // These six image fields are set to empty strings, not null, before the map is built.
            // The null filter below therefore keeps them, so they are sent as empty strings, and
            // the instance keeps the empty values after the call returns.
            this.comm_reg_image = ""
            this.id_card_image = ""
            this.logo = ""
            this.truck_image1 = ""
            this.truck_image2 = ""
            this.signature_image = ""



        // The companion's ex list and replaceEx map go to getObjectDataAsHashMapEx along with the
        // class. ex names the two status-info list fields. replaceEx maps
        // "RESERVATIONSERVICEINFOS" to "ReservationServiceInfos", the same key that add() uses for
        // the service list.
        val fields = getObjectDataAsHashMapEx(ReservationInfos::class, ex, replaceEx)
        // drop entries that carry no value
        fields.entries.removeAll { it.value == null }
        // The method label "update" and a blank ReservationInfos() are passed positionally,
        // matching the named method/cls arguments used by the companion calls.
        sApi.updateReservations(fields).enqueWithOutDeleteEx(
            "update",
            ReservationInfos(),
            mCallback = UpdateResultCallback(mCallback)
        )
    }

    // Left empty, so calling deleteAll on this model does nothing.
    override fun deleteAll() {
    }

    // Only derives m_update_date: update_date, a server string, goes through fsToFormatDateEx and
    // then toDateTimeEx to become a Date. No other field is touched, so update_date must be set
    // before this runs.
    override fun insert() {
        m_update_date = update_date.fsToFormatDateEx().toDateTimeEx()
    }

    // Always returns false, whatever the code, method or message.
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    // Returns null rather than reservation_id, so callers of BaseModel get no id value or id name
    // from this model.
    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    // Shared state lives here: replaceEx and ex are read by every update() call, and CREATOR is
    // the Parcelable factory Android looks up. replaceEx and CREATOR have no initializer on their
    // declarations and are assigned in the init block at the end of this object.
    companion object {

        /**
         * Assigned in the companion init block below. It has to stay assigned there, because the
         * declaration has no initializer.
         */
        var replaceEx:HashMap<String,String>

        /**
         * Names of the two list properties passed to getObjectDataAsHashMapEx by update().
         * reservationserviceinfos is not in this list; it is handled through replaceEx instead.
         */
        var ex: List<String> = listOf("possibletransstatusinfos","reservartionstatusstageinfos")

        /**
         * Moves a reservation to another reservable. The body is a two-key map with camelCase
         * keys, unlike the upper-case keys add() uses. The reply goes through ShiftResultCallback,
         * which takes a two-argument callback with no ReservationInfos.
         */
        fun shift(reservationId:Int,targetReservableId:Int,mCallback: ((Boolean, String?) -> Unit)) {
            val reservaInfo = HashMap<String, Any?>()
            reservaInfo["reservationId"] = reservationId
            reservaInfo["targetReservableId"] = targetReservableId

            // "add" is passed as the method label here, even though the endpoint is
            // shiftReservations; updatePaymentDeadline below passes the same label.
            sApi.shiftReservations(
                reservaInfo
            ).enqueWithOutDeleteEx(
                method = "add",
                cls = ReservationInfos(),
                mCallback = ShiftResultCallback(mCallback)
            )

        }


        /**
         * Sends only the reservation id and the new deadline. The Date is converted by
         * toServerFormatDateEx and then toStringEx, so the server receives a formatted string, not
         * a Date object.
         */
        fun updatePaymentDeadline(reservationId:Int,paymentDeadlineDate: Date,mCallback: ((Boolean, String?) -> Unit)) {
            val reservaInfo = HashMap<String, Any?>()
            reservaInfo["id"] = reservationId
            reservaInfo["paymentDeadlineDate"] = paymentDeadlineDate.toServerFormatDateEx().toStringEx()

            // The reply is passed to UpdatePaymentDeadlineResultCallback, which wraps a (Boolean,
            // String?) callback.
            sApi.updateReservationsPaymentDeadline(
                reservaInfo
            ).enqueWithOutDeleteEx(
                method = "add",
                cls = ReservationInfos(),
                mCallback = UpdatePaymentDeadlineResultCallback(mCallback)
            )

        }

        fun add(
            fk_reservable: Int, name: String, ownerMobile: String?,start_date: String,end_date: String,check_in_time: String?,
                check_out_time: String?,email: String, onwer_name: String, commercialRegisterNo: String,
                plateNo: String?, parkingNo: String?, elecMeterNo: String?, tentNo: String?
                , stickerNo: String?, commercialLicenseExpiryDate: String, cityPlateId:Int?,
                cityId:Int?, districtId: Int? = null, regionId: Int? = null, company_name: String, instagram: String?,
                price_list_url: String?, notes: String?, quantity: Int?, persons_count: Int?, total_cost: Double,
                isCompany: Boolean, zoneId: Int?,delivered: Boolean?,delivery_insurance_fees:Double?,serviceInfo:ArrayList<ReservableServiceInfo>,reservationStatus:Int?,
            mCallback: ((Boolean, String?, ReservationInfos?) -> Unit)
    ){

            // Order matters only for the last steps: all keys must be in the map before the
            // null-removal pass, or a null added later would be sent.
            val reservaInfo = HashMap<String, Any?>()
            // The festival id is read through MyApp.homePage and festivalInfo. If either is null,
            // what reaches the map depends on toIntEx; a null result is removed by the null filter
            // below.
            reservaInfo["fk_festival".uppercase()] = MyApp.homePage?.festivalInfo?.festival_id.toIntEx()
            reservaInfo["fk_reservable".uppercase()] = fk_reservable
            // The participant always comes from shpParticipant, not from a parameter, so the
            // reservation is made for whoever that shared preference holds.
            reservaInfo["fk_participant".uppercase()] = shpParticipant.id
            // name and email are non-null parameters but are left out when empty. Both pass
            // through toEngNoEx, as do tel, the dates and the reservation date further down, while
            // most other text goes through toStringEx.
            if (name.length > 0)reservaInfo["name".uppercase()] = name.toEngNoEx()
            if (email.length > 0) reservaInfo["email".uppercase()] = email.toEngNoEx()
            // Nullable text parameters use isNullOrEmpty, so both null and "" leave the key out.
            if (!ownerMobile.isNullOrEmpty()) reservaInfo["tel".uppercase()] = ownerMobile.toEngNoEx()
            // The parameter spelled onwer_name fills COMPANY_OWNER_NAME, and commercialRegisterNo
            // fills COMM_REG_NO.
            if (onwer_name.length > 0)reservaInfo["company_owner_name".uppercase()] = onwer_name.toStringEx()
            if (commercialRegisterNo.length > 0)reservaInfo["comm_reg_no".uppercase()] = commercialRegisterNo.toStringEx()
            Log.d(TAG, "add: reservationStatus=$reservationStatus")
            // One reservationStatus value is written to both STATUS_TYPE and STATUS. When it is
            // null, neither key is sent.
            if (reservationStatus!=null){
                reservaInfo["status_type".uppercase()] = reservationStatus
                reservaInfo["status".uppercase()] = reservationStatus
            }
            // Plate, parking, meter, tent and sticker numbers are each sent only when non-empty.
            if (!plateNo.isNullOrEmpty()) reservaInfo["plate_no".uppercase()] = plateNo.toStringEx()
            if (!parkingNo.isNullOrEmpty())reservaInfo["parking_no".uppercase()] = parkingNo.toStringEx()
            if (!elecMeterNo.isNullOrEmpty()) reservaInfo["elec_meter_no".uppercase()] = elecMeterNo.toStringEx()
            if (!tentNo.isNullOrEmpty()) reservaInfo["tent_no".uppercase()] = tentNo.toStringEx()
            if (!stickerNo.isNullOrEmpty()) reservaInfo["sticker_no".uppercase()] = stickerNo.toStringEx()
            // persons_count is sent when non-null, so a value of 0 is still sent.
            if (persons_count!=null) reservaInfo["persons_count".uppercase()] = persons_count
            // commercialLicenseExpiryDate is non-null and is sent as COMM_REG_END_DATE only when
            // its length is above zero.
            if (commercialLicenseExpiryDate.length > 0) reservaInfo["comm_reg_end_date".uppercase()] =
                commercialLicenseExpiryDate.toStringEx()
            // The four location ids are independent: any subset of them can be sent, and each is
            // omitted when null.
            if (cityPlateId != null) reservaInfo["fk_plate_city".uppercase()] = cityPlateId
            if (cityId != null) reservaInfo["fk_city".uppercase()] = cityId
            if (districtId != null) reservaInfo["fk_district".uppercase()] = districtId
            if (regionId != null) reservaInfo["fk_region".uppercase()] = regionId

            // The delivery keys are sent only when delivered is true. Both false and null leave
            // out DELIVERED, DELIVERY_INSURANCE_FEES and DELIVERY_DATE. The fees are passed
            // through toDoubleEx, and the delivery date is the current time.
            if (delivered!=null){
                // The outer null check is needed because delivered is Boolean?, so it cannot be
                // used as a condition directly.
                if (delivered){
                    reservaInfo["delivered".uppercase()] = delivered
                    reservaInfo["delivery_insurance_fees".uppercase()] = delivery_insurance_fees.toDoubleEx()
                    reservaInfo["delivery_date".uppercase()] = Date().toServerFormatDateEx().toStringEx()
                }
            }
            // company_name, instagram, price_list_url and notes follow the same rule: omitted when
            // empty, and for the nullable ones also when null.
            if(company_name.length > 0)reservaInfo["company_name".uppercase()] = company_name.toStringEx()
            if(!instagram.isNullOrEmpty()) reservaInfo["instagram".uppercase()] = instagram.toStringEx()
            if (!price_list_url.isNullOrEmpty())reservaInfo["price_list_url".uppercase()] = price_list_url.toStringEx()
            if (!notes.isNullOrEmpty())reservaInfo["notes".uppercase()] = notes.toStringEx()
            if (quantity!=null)reservaInfo["quantity".uppercase()] = quantity

            // TOTAL_COST is added unconditionally; total_cost is a non-null Double, so this key
            // always survives the null filter.
            reservaInfo["total_cost".uppercase()] = total_cost
            // zoneId fills FK_RESERVABLE_ZONE, the field the model reads back as
            // fk_reservable_zone.
            if (zoneId!= null) reservaInfo["fk_reservable_zone".uppercase()] = zoneId
            // An empty start_date falls back to the festival's individual_reservation_start.
            // Either value goes through toDateTimeEx, toServerFormatDateEx and toEngNoEx, so the
            // caller's string must be something toDateTimeEx can parse.
            if (start_date.isEmpty()){
                reservaInfo["start_date".uppercase()] = MyApp.homePage?.festivalInfo?.individual_reservation_start.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
            }else{
                reservaInfo["start_date".uppercase()] = start_date.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
            }

            // END_DATE uses the same fallback, taking the festival's individual_reservation_end
            // when end_date is empty.
            if (end_date.isEmpty()){
                reservaInfo["end_date".uppercase()] = MyApp.homePage?.festivalInfo?.individual_reservation_end.toDateTimeEx().toServerFormatDateEx().toEngNoEx()

            }else{
                reservaInfo["end_date".uppercase()] = end_date.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
            }
            // The check-in and check-out times are checked only for null, not for emptiness, so an
            // empty string is still passed through the date conversion chain.
            if (check_in_time!=null) reservaInfo["checkin_time".uppercase()] = check_in_time.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
            if (check_out_time!=null) reservaInfo["checkout_time".uppercase()] = check_out_time.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
            // RESERVATION_DATE is always the device's current time when add() runs, not a value
            // supplied by the caller.
            reservaInfo["reservation_date".uppercase()] = Date().toServerFormatDateEx().toEngNoEx()
            // Collects one map per selected service or service item, each with FK_SERVICE,
            // QUANTITY and COST keys. The list is sent only if it ends up non-empty.
            val service = ArrayList<HashMap<String, Any?>>()
            serviceInfo.forEach {
                // A top-level service is included only when its isChecked converts to true.
                if (it.isChecked.toBooleanEx()){
                    val hashMap = HashMap<String,Any?>()
                    hashMap["FK_SERVICE"] = it.reservable_service_id.toIntEx()
                    hashMap["QUANTITY"] = it.quantity.toIntEx(1)
                    // The cost is quantity times fees, with 1 as the argument to toIntEx. For
                    // example, quantity 3 and fees 10.0 give COST 30.0, and QUANTITY is 3.
                    hashMap["COST"] = it.quantity.toIntEx(1) * it.fees.toDoubleEx()
                    service.add(hashMap)
                }
                // Items are scanned for every service, checked or not, so a checked item is sent
                // even when its parent service is not checked. Each item gets its own entry in the
                // same flat list, keyed by the item's own reservable_service_id.
                it.reservableserviceiteminfo?.forEach { serviceItems ->
                    if (serviceItems.isChecked.toBooleanEx()){
                        val hashMap = HashMap<String,Any?>()
                        hashMap["FK_SERVICE"] = serviceItems.reservable_service_id.toIntEx()
                        hashMap["QUANTITY"] = serviceItems.quantity.toIntEx(1)
                        // For items, COST is the item's fees as they are, not multiplied by
                        // QUANTITY. With quantity 3 and fees 10.0, COST is 10.0.
                        hashMap["COST"] = serviceItems.fees.toDoubleEx()
                        service.add(hashMap)
                    }
                }
            }

            // An empty list leaves the ReservationServiceInfos key out entirely, rather than
            // sending an empty array.
            if (service.isNotEmpty()){
                reservaInfo["ReservationServiceInfos"] = service
            }

            // drop entries that carry no value
            reservaInfo.entries.removeAll { it.value == null }
            // Logs the final request body as JSON, after null entries have been removed.
            Log.e("QQQQQ", Gson().toJson(reservaInfo))
            // The reply goes through AddResultCallback, which wraps the three-argument callback
            // and can pass back a ReservationInfos.
            sApi.addReservations(
                reservaInfo
            ).enqueWithOutDeleteEx(
                method = "add",
                cls = ReservationInfos(),
                mCallback = AddResultCallback(mCallback)
            )

        }


        /**
         * Deletes by id only. The reply goes through DeleteResultCallback to a (Boolean, String?)
         * callback.
         */
        fun delete(
            reservation_id: Int,
            mCallback: ((Boolean, String?) -> Unit)
        ) {

            sApi.deleteReservations(reservation_id.toIntEx()).enqueWithOutDeleteEx(
                "delete",
                ReservationInfos(),
                mCallback = DeleteResultCallback(mCallback)
            )
        }


        @JvmField
        val CREATOR: Parcelable.Creator<ReservationInfos>

        /**
         * Runs once when the companion is first used. It gives values to both properties that were
         * declared without initializers.
         */
        init {
            replaceEx = hashMapOf(
                "reservationserviceinfos".uppercase() to "ReservationServiceInfos"
            )
            // The factory rebuilds an instance from a Parcel through the secondary constructor
            // below, and creates empty arrays of the requested size.
            CREATOR = object : Parcelable.Creator<ReservationInfos> {
                override fun createFromParcel(parcel: Parcel): ReservationInfos {
                    return ReservationInfos(
                        parcel
                    )
                }

                override fun newArray(size: Int): Array<ReservationInfos?> {
                    return arrayOfNulls(size)
                }
            }

        }
    }

    // Reads the fields in the same order writeToParcel writes them. Each nullable number or
    // boolean is read as a flag int first: 0 means null, and otherwise the value follows. For
    // example, status = 5 is written as 1 then 5 and read back as 5, while status = null is a
    // single 0. Booleans come back from an int through != 0. Strings are read directly. Adding,
    // removing or reordering a field here without the same change in writeToParcel shifts every
    // later read.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<ReservartionStatusStageInfos>().apply {
            // Each list is a flag, then a count, then that many parcelables read one by one with
            // ReservationInfos' class loader.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(ReservationInfos::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<PossibleTransStatusInfos>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(ReservationInfos::class.java.classLoader))
            }
        },
        if (parcel.readInt() == 0) null else ArrayList<ReservationServiceInfos>().apply {
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(ReservationInfos::class.java.classLoader))
            }
        },
        parcel.readSerializable() as Date?
    ) {
    }

    // Writes every stored field except the three computed locale properties, in constructor order.
    // Nullable Int, Double and Boolean fields are written as 1 plus the value, or as a lone 0 for
    // null. Booleans become 1 or 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        reservation_id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // Strings go straight to writeString, which can hold null, so they need no flag.
        parcel.writeString(reservation_date)
        fk_reservable?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        fk_participant?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(tel)
        parcel.writeString(email)
        parcel.writeString(id_card_image)
        parcel.writeString(comm_reg_image)
        parcel.writeString(start_date)
        parcel.writeString(end_date)
        quantity?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        status?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        status_type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(company_owner_name)
        parcel.writeString(company_name)
        parcel.writeString(truck_image1)
        parcel.writeString(truck_image2)
        parcel.writeString(truck_image3)
        parcel.writeString(logo)
        parcel.writeString(signature_image)
        parcel.writeString(instagram)
        total_cost?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(notes)
        parcel.writeString(update_date)
        // The presence flag and the value are separate ints: false is written as 1 then 0, and
        // null as a single 0.
        id_card_image_exists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        comm_reg_image_exists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        truck_image1_exists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        truck_image2_exists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        truck_image3_exists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        logo_exists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        signature_image_exists?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        is_participant_owner?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        old_reservation_count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        fk_reservable_zone?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(payment_date)
        parcel.writeString(status_desc_ar)
        parcel.writeString(status_desc_en)
        parcel.writeString(status_color)
        parcel.writeString(participant_name_ar)
        parcel.writeString(participant_name_en)
        parcel.writeString(reserve_title_ar)
        parcel.writeString(reserve_title_en)
        fk_festival?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        fk_city?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        fk_district?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        fk_region?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        fk_plate_city?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(comm_reg_no)
        ck_reserve_type?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(payment_deadline)
        parcel.writeString(create_date)
        parcel.writeString(payment_receipt_url)
        parcel.writeString(delivery_insurance_receipt_url)
        delivered?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        delivery_insurance_fees?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(contract_url)
        parcel.writeString(delivery_date)
        parcel.writeString(parking_no)
        parcel.writeString(elec_meter_no)
        parcel.writeString(tent_no)
        parcel.writeString(plate_no)
        parcel.writeString(sticker_no)
        persons_count?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(comm_reg_end_date)
        parcel.writeString(price_list_url)
        parcel.writeString(expire_date)
        parcel.writeString(check_in_time)
        parcel.writeString(check_out_time)
        // Lists are written as the flag 1, the size, then each element through writeParcelable.
        // The constructor reads them back with the same count.
        reservartionstatusstageinfos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeParcelable(item, flags)
            }
        } ?: parcel.writeInt(0)
        possibletransstatusinfos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeParcelable(item, flags)
            }
        } ?: parcel.writeInt(0)
        reservationserviceinfos?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (item in it) {
                parcel.writeParcelable(item, flags)
            }
        } ?: parcel.writeInt(0)
        // m_update_date is written last as a Serializable, and the constructor casts it back to
        // Date?.
        parcel.writeSerializable(m_update_date)
    }

    // Returns 0, so no special contents such as file descriptors are declared.
    override fun describeContents(): Int {
        return 0
    }

}
