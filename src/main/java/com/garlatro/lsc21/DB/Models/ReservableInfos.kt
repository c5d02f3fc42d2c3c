/*
 * Models a reservable as it arrives from the server in JSON and adds companion helpers that send
 * requests about reservables. Gson fills the constructor properties by their @SerializedName keys,
 * and @Parcelize lets an instance travel between Android components. The properties cover Arabic
 * and English titles, descriptions and documents, quantities, many nullable visibility flags and
 * integer edit-mode codes, and nested lists of item, zone, price, availability, counter and
 * service records. Each companion method puts its arguments into a HashMap, calls one sApi
 * endpoint, and passes the call to an enque extension along with a callback object that wraps the
 * caller's lambda.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcelable
import android.util.Log
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteByIdsEx
import com.garlatro.lsc21.MRetrofit.enqueEx
import com.garlatro.lsc21.MRetrofit.enqueMainEx
import com.garlatro.lsc21.sApi
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReservableInfos(
    @SerializedName("RESERVE_ID") var reserve_id: Int? = null,
    @SerializedName("RESERVE_TITLE_AR") var reserve_title_ar: String? = null,
    @SerializedName("RESERVE_TITLE_EN") var reserve_title_en: String? = null,
    @SerializedName("RESERVE_TYPE") var reserve_type: Int? = null,
    @SerializedName("TOTAL_QUANTITY") var total_quantity: Int? = null,
    @SerializedName("AVAILABLE_QUANTITY") var available_quantity: Int? = null,
    @SerializedName("RESERVATIONS_COUNT") var reservations_count: Int? = null,
    @SerializedName("TEL_VISIBLE") var tel_visible: Boolean? = null,
    @SerializedName("EMAIL_VISIBLE") var email_visible: Boolean? = null,
    @SerializedName("ID_CARD_VISIBLE") var id_card_visible: Boolean? = null,
    @SerializedName("COMM_REG_VISIBLE") var comm_reg_visible: Boolean? = null,
    @SerializedName("START_DATE_VISIBLE") var start_date_visible: Boolean? = null,
    @SerializedName("END_DATE_VISIBLE") var end_date_visible: Boolean? = null,
    @SerializedName("TERMS_VISIBLE") var terms_visible: Boolean? = null,
    @SerializedName("QUANTITY_VISIBLE") var quantity_visible: Boolean? = null,
    @SerializedName("CONTRACT_TYPE") var contract_type: Int? = null,
    @SerializedName("PARENT_CONTRACT_TYPE") var parent_contract_type: Int? = null,
    @SerializedName("NAME_VISIBLE") var name_visible: Boolean? = null,
    @SerializedName("RESERVE_DESC_AR") var reserve_desc_ar: String? = null,
    @SerializedName("RESERVE_DESC_EN") var reserve_desc_en: String? = null,
    @SerializedName("FK_ADMIN_PARTICIPANT") var fk_admin_participant: Int? = null,
    @SerializedName("COMPANY_OWNER_NAME_VISIBLE") var company_owner_name_visible: Boolean? = null,
    @SerializedName("COMPANY_NAME_VISIBLE") var company_name_visible: Boolean? = null,
    @SerializedName("TRUCK_IMAGE1_VISIBLE") var truck_image1_visible: Boolean? = null,
    @SerializedName("TRUCK_IMAGE2_VISIBLE") var truck_image2_visible: Boolean? = null,
    @SerializedName("TRUCK_IMAGE3_VISIBLE") var truck_image3_visible: Boolean? = null,
    @SerializedName("LOGO_VISIBLE") var logo_visible: Boolean? = null,
    @SerializedName("INSTAGRAM_VISIBLE") var instagram_visible: Boolean? = null,
    @SerializedName("COMM_REG_END_VISIBLE") var comm_reg_end_visible: Boolean? = null,
    @SerializedName("PRICE_LIST_VISIBLE") var price_list_visible: Boolean? = null,
    @SerializedName("IS_PARTICIPANT_OWNER_VISIBLE") var is_participant_owner_visible: Boolean? = null,
    @SerializedName("PLATE_CITY_VISIBLE") var plate_city_visible: Boolean? = null,
    @SerializedName("PLATE_NO_VISIBLE") var plate_no_visible: Boolean? = null,
    @SerializedName("PERSONS_COUNT_VISIBLE") var persons_count_visible: Boolean? = null,
    @SerializedName("STICKER_NO_VISIBLE") var sticker_no_visible: Boolean? = null,
    @SerializedName("CHECKINOUT_VISIBLE") var checkinout_visible: Boolean? = null,
    @SerializedName("COST") var cost: Int? = null,
    @SerializedName("IS_OPEN") var is_open: Boolean? = null,
    @SerializedName("PARKING_NO_VISIBLE") var parking_no_visible: Boolean? = null,
    @SerializedName("ELEC_METER_NO_VISIBLE") var elec_meter_no_visible: Boolean? = null,
    @SerializedName("TENT_NO_VISIBLE") var tent_no_visible: Boolean? = null,
    @SerializedName("TEL_EDIT_MODE") var tel_edit_mode: Int? = null,
    @SerializedName("EMAIL_EDIT_MODE") var email_edit_mode: Int? = null,
    @SerializedName("ID_CARD_EDIT_MODE") var id_card_edit_mode: Int? = null,
    @SerializedName("COMM_REG_EDIT_MODE") var comm_reg_edit_mode: Int? = null,
    @SerializedName("START_DATE_EDIT_MODE") var start_date_edit_mode: Int? = null,
    @SerializedName("END_DATE_EDIT_MODE") var end_date_edit_mode: Int? = null,
    @SerializedName("TERMS_EDIT_MODE") var terms_edit_mode: Int? = null,
    @SerializedName("QUANTITY_EDIT_MODE") var quantity_edit_mode: Int? = null,
    @SerializedName("NAME_EDIT_MODE") var name_edit_mode: Int? = null,
    @SerializedName("COMPANY_OWNER_NAME_EDIT_MODE") var company_owner_name_edit_mode: Int? = null,
    @SerializedName("COMPANY_NAME_EDIT_MODE") var company_name_edit_mode: Int? = null,
    @SerializedName("TRUCK_IMAGE1_EDIT_MODE") var truck_image1_edit_mode: Int? = null,
    @SerializedName("TRUCK_IMAGE2_EDIT_MODE") var truck_image2_edit_mode: Int? = null,
    @SerializedName("TRUCK_IMAGE3_EDIT_MODE") var truck_image3_edit_mode: Int? = null,
    @SerializedName("LOGO_EDIT_MODE") var logo_edit_mode: Int? = null,
    @SerializedName("INSTAGRAM_EDIT_MODE") var instagram_edit_mode: Int? = null,
    @SerializedName("PARKING_NO_EDIT_MODE") var parking_no_edit_mode: Int? = null,
    @SerializedName("ELEC_METER_NO_EDIT_MODE") var elec_meter_no_edit_mode: Int? = null,
    @SerializedName("TENT_NO_EDIT_MODE") var tent_no_edit_mode: Int? = null,
    @SerializedName("COMM_REG_END_EDIT_MODE") var comm_reg_end_edit_mode: Int? = null,
    @SerializedName("PRICE_LIST_EDIT_MODE") var price_list_edit_mode: Int? = null,
    @SerializedName("IS_PARTICIPANT_OWNER_VISIBLE_EDIT_MODE") var is_participant_owner_visible_edit_mode: Int? = null,
    @SerializedName("PLATE_CITY_EDIT_MODE") var plate_city_edit_mode: Int? = null,
    @SerializedName("PLATE_NO_EDIT_MODE") var plate_no_edit_mode: Int? = null,
    @SerializedName("STICKER_NO_EDIT_MODE") var sticker_no_edit_mode: Int? = null,
    @SerializedName("PERSONS_COUNT_EDIT_MODE") var persons_count_edit_mode: Int? = null,
    @SerializedName("CHECKINOUT_EDIT_MODE") var checkinout_edit_mode: Int? = null,
    @SerializedName("PERSONS_COUNT_REQUIRED") var persons_count_required: Boolean? = null,
    @SerializedName("DOC_TITLE_EN") var doc_title_en: String? = null,
    @SerializedName("DOC_TITLE_AR") var doc_title_ar: String? = null,
    @SerializedName("DOC_URL_AR") var doc_url_ar: String? = null,
    @SerializedName("DOC_URL_EN") var doc_url_en: String? = null,
    @SerializedName("ReservableItemInfo") var reservableiteminfo: ArrayList<ReservableInfos>? = null,
    @SerializedName("ReservableZoneInfo") var reservablezoneinfo: ArrayList<ReservableZoneInfo>? = null,
    @SerializedName("ReservableZonePriceInfo")
    var reservablezonepriceinfo: ArrayList<ReservableZonePriceInfo>? = null,
    @SerializedName("ReservableDateAvailabilityInfo")
    var reservableDateAvailabilityInfo: ArrayList<ReservableDateAvailabilityInfo>? = null,
    @SerializedName("CounterInfo") var counterinfo: ArrayList<CounterInfo>? = null,
    @SerializedName("ReservableServiceInfo") var reservableserviceinfo: ArrayList<ReservableServiceInfo>? = null,
    @SerializedName("ReservableDatePriceInfo") var reservabledatepriceinfo: ArrayList<ReservableDatePriceInfo>? = null,
    @SerializedName("ZONE_VISIBLE") var zone_visible: Boolean? = null,
    @SerializedName("ZONE_EDIT_MODE") var zone_edit_mode: Int? = null,
    @SerializedName("HAS_MAP") var has_map: Boolean? = null,
    var isSelected: Boolean = false,
) : BaseModel, Parcelable {
    // The getter has no backing field and is recomputed on every read, so it is not a constructor
    // property. That keeps it out of equals, hashCode, copy and the Parcelize output. The argument
    // is the literal name of the English property, so it has to be changed along with that
    // property if the property is ever renamed.
    val reserve_title: String
        get() = getStringByLocaleEx("reserve_title_en")
    // Computed on each read like reserve_title, from the name of the English description property,
    // so it is not parcelled or compared either.
    val reserve_desc: String
        get() = getStringByLocaleEx("reserve_desc_en")
    // Uses the same derived, unstored pattern with the English document URL property's name.
    // Renaming doc_url_en means changing this string too.
    val doc_url: String
        get() = getStringByLocaleEx("doc_url_en")
    // Derived on each read from the English document title property's name, with no backing field.
    val doc_title: String
        get() = getStringByLocaleEx("doc_title_en")

    // Returns 0 to the Parcelable contract, so the parcel is reported as holding no special
    // objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // A no-op required by BaseModel, so nothing is written locally when a caller asks this model
    // to insert itself.
    override fun insert() = Unit

    // Also a no-op, so a request to clear stored records of this type leaves everything as it was.
    override fun deleteAll() = Unit

    // Returning null here and from getIdName means that any BaseModel code reading an identity
    // from this model gets none. Even reserve_id is not exposed through these members.
    override fun getIdValue(): Int? = null

    // Null, the counterpart of getIdValue. This model names no id column.
    override fun getIdName(): String? = null

    // Written out by hand, this replaces the data-class equality, so any property added to the
    // constructor has to be added here and in hashCode as well. Otherwise two objects that differ
    // only in the new property would compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An `is` check, not a class comparison, so only a ReservableInfos or a subtype can be
        // equal to this object.
        if (other !is ReservableInfos) return false

        // Each `!=` on a nullable property uses Kotlin's null-safe equality. Two nulls match, but
        // null and false do not, so a flag the server left out is not equal to one it sent as
        // false.
        if (reserve_id != other.reserve_id) return false
        if (reserve_title_ar != other.reserve_title_ar) return false
        if (reserve_title_en != other.reserve_title_en) return false
        if (reserve_type != other.reserve_type) return false
        if (total_quantity != other.total_quantity) return false
        if (available_quantity != other.available_quantity) return false
        if (reservations_count != other.reservations_count) return false
        if (tel_visible != other.tel_visible) return false
        if (email_visible != other.email_visible) return false
        if (id_card_visible != other.id_card_visible) return false
        if (comm_reg_visible != other.comm_reg_visible) return false
        if (start_date_visible != other.start_date_visible) return false
        if (end_date_visible != other.end_date_visible) return false
        if (terms_visible != other.terms_visible) return false
        if (quantity_visible != other.quantity_visible) return false
        if (contract_type != other.contract_type) return false
        if (parent_contract_type != other.parent_contract_type) return false
        if (name_visible != other.name_visible) return false
        if (reserve_desc_ar != other.reserve_desc_ar) return false
        if (reserve_desc_en != other.reserve_desc_en) return false
        if (fk_admin_participant != other.fk_admin_participant) return false
        if (company_owner_name_visible != other.company_owner_name_visible) return false
        if (company_name_visible != other.company_name_visible) return false
        if (truck_image1_visible != other.truck_image1_visible) return false
        if (truck_image2_visible != other.truck_image2_visible) return false
        if (truck_image3_visible != other.truck_image3_visible) return false
        if (logo_visible != other.logo_visible) return false
        if (instagram_visible != other.instagram_visible) return false
        if (comm_reg_end_visible != other.comm_reg_end_visible) return false
        if (price_list_visible != other.price_list_visible) return false
        if (is_participant_owner_visible != other.is_participant_owner_visible) return false
        if (plate_city_visible != other.plate_city_visible) return false
        if (plate_no_visible != other.plate_no_visible) return false
        if (persons_count_visible != other.persons_count_visible) return false
        if (sticker_no_visible != other.sticker_no_visible) return false
        if (checkinout_visible != other.checkinout_visible) return false
        if (cost != other.cost) return false
        if (is_open != other.is_open) return false
        if (parking_no_visible != other.parking_no_visible) return false
        if (elec_meter_no_visible != other.elec_meter_no_visible) return false
        if (tent_no_visible != other.tent_no_visible) return false
        if (tel_edit_mode != other.tel_edit_mode) return false
        if (email_edit_mode != other.email_edit_mode) return false
        if (id_card_edit_mode != other.id_card_edit_mode) return false
        if (comm_reg_edit_mode != other.comm_reg_edit_mode) return false
        if (start_date_edit_mode != other.start_date_edit_mode) return false
        if (end_date_edit_mode != other.end_date_edit_mode) return false
        if (terms_edit_mode != other.terms_edit_mode) return false
        if (quantity_edit_mode != other.quantity_edit_mode) return false
        if (name_edit_mode != other.name_edit_mode) return false
        if (company_owner_name_edit_mode != other.company_owner_name_edit_mode) return false
        if (company_name_edit_mode != other.company_name_edit_mode) return false
        if (truck_image1_edit_mode != other.truck_image1_edit_mode) return false
        if (truck_image2_edit_mode != other.truck_image2_edit_mode) return false
        if (truck_image3_edit_mode != other.truck_image3_edit_mode) return false
        if (logo_edit_mode != other.logo_edit_mode) return false
        if (instagram_edit_mode != other.instagram_edit_mode) return false
        if (parking_no_edit_mode != other.parking_no_edit_mode) return false
        if (elec_meter_no_edit_mode != other.elec_meter_no_edit_mode) return false
        if (tent_no_edit_mode != other.tent_no_edit_mode) return false
        if (comm_reg_end_edit_mode != other.comm_reg_end_edit_mode) return false
        if (price_list_edit_mode != other.price_list_edit_mode) return false
        if (is_participant_owner_visible_edit_mode != other.is_participant_owner_visible_edit_mode) return false
        if (plate_city_edit_mode != other.plate_city_edit_mode) return false
        if (plate_no_edit_mode != other.plate_no_edit_mode) return false
        if (sticker_no_edit_mode != other.sticker_no_edit_mode) return false
        if (persons_count_edit_mode != other.persons_count_edit_mode) return false
        if (checkinout_edit_mode != other.checkinout_edit_mode) return false
        if (persons_count_required != other.persons_count_required) return false
        if (doc_title_en != other.doc_title_en) return false
        if (doc_title_ar != other.doc_title_ar) return false
        if (doc_url_ar != other.doc_url_ar) return false
        if (doc_url_en != other.doc_url_en) return false
        // ArrayList equality compares size and then each element in order. This list holds
        // ReservableInfos, so the comparison recurses into this same equals for every nested item.
        // Two lists with the same items in a different order are not equal.
        if (reservableiteminfo != other.reservableiteminfo) return false
        if (reservablezoneinfo != other.reservablezoneinfo) return false
        if (reservablezonepriceinfo != other.reservablezonepriceinfo) return false
        if (reservableDateAvailabilityInfo != other.reservableDateAvailabilityInfo) return false
        if (counterinfo != other.counterinfo) return false
        if (reservableserviceinfo != other.reservableserviceinfo) return false
        if (reservabledatepriceinfo != other.reservabledatepriceinfo) return false
        if (zone_visible != other.zone_visible) return false
        if (zone_edit_mode != other.zone_edit_mode) return false
        if (has_map != other.has_map) return false
        // Selection is part of equality. Toggling isSelected on one copy makes it unequal to an
        // otherwise identical copy, which matters wherever lists are compared or searched with
        // equals.
        if (isSelected != other.isSelected) return false

        return true
    }

    // Folds every property that equals compares into one Int with the usual multiply-by-31-and-add
    // step. Equal objects therefore hash alike. Every property is a var, so changing one after the
    // object has been put in a HashSet or used as a HashMap key changes its hash, and the old
    // entry can no longer be found.
    override fun hashCode(): Int {
        // A null property adds 0. A boxed Boolean adds its JVM hash, 1231 for true and 1237 for
        // false, so null and false give different results. Example: reserve_id = 5 starts result
        // at 5. A null reserve_title_ar next gives 31 * 5 + 0 = 155. The Int arithmetic silently
        // wraps on overflow after the first several properties.
        var result = reserve_id?.hashCode() ?: 0
        result = 31 * result + (reserve_title_ar?.hashCode() ?: 0)
        result = 31 * result + (reserve_title_en?.hashCode() ?: 0)
        result = 31 * result + (reserve_type?.hashCode() ?: 0)
        result = 31 * result + (total_quantity?.hashCode() ?: 0)
        result = 31 * result + (available_quantity?.hashCode() ?: 0)
        result = 31 * result + (reservations_count?.hashCode() ?: 0)
        result = 31 * result + (tel_visible?.hashCode() ?: 0)
        result = 31 * result + (email_visible?.hashCode() ?: 0)
        result = 31 * result + (id_card_visible?.hashCode() ?: 0)
        result = 31 * result + (comm_reg_visible?.hashCode() ?: 0)
        result = 31 * result + (start_date_visible?.hashCode() ?: 0)
        result = 31 * result + (end_date_visible?.hashCode() ?: 0)
        result = 31 * result + (terms_visible?.hashCode() ?: 0)
        result = 31 * result + (quantity_visible?.hashCode() ?: 0)
        result = 31 * result + (contract_type?.hashCode() ?: 0)
        result = 31 * result + (parent_contract_type?.hashCode() ?: 0)
        result = 31 * result + (name_visible?.hashCode() ?: 0)
        result = 31 * result + (reserve_desc_ar?.hashCode() ?: 0)
        result = 31 * result + (reserve_desc_en?.hashCode() ?: 0)
        result = 31 * result + (fk_admin_participant?.hashCode() ?: 0)
        result = 31 * result + (company_owner_name_visible?.hashCode() ?: 0)
        result = 31 * result + (company_name_visible?.hashCode() ?: 0)
        result = 31 * result + (truck_image1_visible?.hashCode() ?: 0)
        result = 31 * result + (truck_image2_visible?.hashCode() ?: 0)
        result = 31 * result + (truck_image3_visible?.hashCode() ?: 0)
        result = 31 * result + (logo_visible?.hashCode() ?: 0)
        result = 31 * result + (instagram_visible?.hashCode() ?: 0)
        result = 31 * result + (comm_reg_end_visible?.hashCode() ?: 0)
        result = 31 * result + (price_list_visible?.hashCode() ?: 0)
        result = 31 * result + (is_participant_owner_visible?.hashCode() ?: 0)
        result = 31 * result + (plate_city_visible?.hashCode() ?: 0)
        result = 31 * result + (plate_no_visible?.hashCode() ?: 0)
        result = 31 * result + (persons_count_visible?.hashCode() ?: 0)
        result = 31 * result + (sticker_no_visible?.hashCode() ?: 0)
        result = 31 * result + (checkinout_visible?.hashCode() ?: 0)
        result = 31 * result + (cost?.hashCode() ?: 0)
        result = 31 * result + (is_open?.hashCode() ?: 0)
        result = 31 * result + (parking_no_visible?.hashCode() ?: 0)
        result = 31 * result + (elec_meter_no_visible?.hashCode() ?: 0)
        result = 31 * result + (tent_no_visible?.hashCode() ?: 0)
        result = 31 * result + (tel_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (email_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (id_card_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (comm_reg_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (start_date_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (end_date_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (terms_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (quantity_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (name_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (company_owner_name_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (company_name_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (truck_image1_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (truck_image2_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (truck_image3_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (logo_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (instagram_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (parking_no_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (elec_meter_no_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (tent_no_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (comm_reg_end_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (price_list_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (is_participant_owner_visible_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (plate_city_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (plate_no_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (sticker_no_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (persons_count_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (checkinout_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (persons_count_required?.hashCode() ?: 0)
        result = 31 * result + (doc_title_en?.hashCode() ?: 0)
        result = 31 * result + (doc_title_ar?.hashCode() ?: 0)
        result = 31 * result + (doc_url_ar?.hashCode() ?: 0)
        result = 31 * result + (doc_url_en?.hashCode() ?: 0)
        result = 31 * result + (reservableiteminfo?.hashCode() ?: 0)
        result = 31 * result + (reservablezoneinfo?.hashCode() ?: 0)
        result = 31 * result + (reservablezonepriceinfo?.hashCode() ?: 0)
        result = 31 * result + (reservableDateAvailabilityInfo?.hashCode() ?: 0)
        result = 31 * result + (counterinfo?.hashCode() ?: 0)
        result = 31 * result + (reservableserviceinfo?.hashCode() ?: 0)
        result = 31 * result + (reservabledatepriceinfo?.hashCode() ?: 0)
        result = 31 * result + (zone_visible?.hashCode() ?: 0)
        result = 31 * result + (zone_edit_mode?.hashCode() ?: 0)
        result = 31 * result + (has_map?.hashCode() ?: 0)
        // isSelected adds 1 or 0 rather than the Boolean hash. That still agrees with equals,
        // because equal objects have the same isSelected and so add the same value.
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    // Always returns false for any code, method and message, so this model signals that it handled
    // no error itself.
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean = false

    // Every helper here is asynchronous and returns Unit. The result reaches the caller only
    // through mCallback, whose first Boolean and String arguments are filled by the wrapping
    // callback classes.
    companion object {
        /**
         * Asks for the reservables of one kind and delivers the list through mCallback.
         */
        fun get(
            isCompany: Boolean,
            mCallback: (Boolean, String?, ArrayList<ReservableInfos>?) -> Unit
        ) {
            // A fresh HashMap is built for each call, so parameters never leak from one request
            // into the next.
            val map: MutableMap<String, Any> = HashMap()
            // Sends the company choice as the integer 1 or 0 rather than a Boolean. The key here
            // is reservableType, while setOpen uses reserveType, so the two maps are not
            // interchangeable.
            map["reservableType"] = if (isCompany) 1 else 0
            // The blank ReservableInfos() handed over is a BaseModel whose insert and deleteAll do
            // nothing and whose id members return null. Any such call the helper makes on it
            // through BaseModel has no effect.
            sApi.getReservableType(map).enqueDeleteByIdsEx(
                "all",
                null,
                ReservableInfos(),
                mCallback = ReservableInfosGetCallback(mCallback)
            )
        }

        /**
         * Fetches the description for a single reservable id. The third callback argument is a
         * String, not a model list.
         */
        fun getDescription(
            reservableId: Int,
            mCallback: (Boolean, String?, String?) -> Unit
        ) {
            val map: MutableMap<String, Any> = HashMap()
            map["reservableId"] = reservableId

            // Unlike its neighbours, this call goes through enqueMainEx with no "all" argument and
            // no model instance. Only the wrapping callback receives the outcome.
            sApi.getReservableDescription(map).enqueMainEx(ReservableInfosGetDescriptionCallback(mCallback))
        }

        /**
         * Sends a new total quantity for one reservable. The callback is typed to receive a list
         * of ReservableInfos, just as get does.
         */
        fun setTotalReservationQuantity(
            reservableId: Int,
            totalQuantity: Int,
            mCallback: (Boolean, String?, ArrayList<ReservableInfos>?) -> Unit
        ) {
            val map: MutableMap<String, Any> = HashMap()
            map["reservableId"] = reservableId
            map["totalQuantity"] = totalQuantity

            // Uses the same enqueDeleteByIdsEx arguments as get: the string "all", null and a
            // blank model. Only the endpoint and the callback wrapper differ.
            sApi.setTotalReservationQuantity(map).enqueDeleteByIdsEx(
                "all",
                null,
                ReservableInfos(),
                mCallback = ReservableInfosSetTotalReservationQuantityCallback(mCallback)
            )
        }

        /**
         * Opens or closes one reservable. The callback receives only a success flag and a message,
         * with no data.
         */
        fun setOpen(
            isCompany: Boolean,
            reservableId: Int,
            isOpen: Boolean,
            mCallback: (Boolean, String?) -> Unit
        ) {
            val map: MutableMap<String, Any> = HashMap()
            // The same company-to-integer mapping as in get (1 for a company, 0 otherwise), sent
            // under the key reserveType.
            map["reserveType"] = if (isCompany) 1 else 0
            map["reservableId"] = reservableId
            // isOpen goes into the map as a Boolean, unlike the company flag, which is turned into
            // an integer.
            map["isOpen"] = isOpen

            // Sent through enqueDeleteByIdsEx with the same "all", null and blank-model arguments,
            // and the result is wrapped by ReservableInfosSetOpenCallback.
            sApi.setOpenReservable(map).enqueDeleteByIdsEx(
                "all",
                null,
                ReservableInfos(),
                mCallback = ReservableInfosSetOpenCallback(mCallback)
            )
        }

        /**
         * Asks for availability between two dates for one reservable. The dates are passed through
         * as given, with no parsing or format check here, so the caller must supply them in
         * whatever form the endpoint expects. The result arrives as a list of strings.
         */
        fun getReservableAvailability(
            reservableId: Int,
            startDate: String,
            endDate: String,
            mCallback: (Boolean, String?, List<String>?) -> Unit
        ) {
            val map: MutableMap<String, Any> = HashMap()
            map["reservableId"] = reservableId
            map["startDate"] = startDate
            map["endDate"] = endDate
            // Serializes the whole parameter map with Gson and writes it to the error log on every
            // call, under a fixed tag. This happens before the request is sent, so it is logged
            // even if the call later fails.
            Log.e("000000000000", Gson().toJson(map))
            // Uses enqueEx, the third enqueue variant in this companion, with a callback that
            // wraps the lambda taking a list of strings.
            sApi.getReservableAvailability(map)
                .enqueEx(ReservableInfosGetReservableAvailabilityCallback(mCallback))
        }
    }
}
