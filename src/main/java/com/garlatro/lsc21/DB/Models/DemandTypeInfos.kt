/*
 * Carries one demand type record, filled by Gson from the upper-case JSON keys in the
 * SerializedName annotations, and passes it between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel work as a pair. The writer emits fields in
 * constructor parameter order, and the reader passes its reads straight into the constructor as
 * positional arguments, so the two must change together. Nullable numbers and booleans carry a
 * presence flag, strings rely on Parcel's own null handling, and the zone list is written as a
 * count followed by nested parcelables.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

/**
 * Every property is mutable and defaults to null, so any key missing from partial JSON, or from a
 * no-argument construction, stays null.
 */
open class DemandTypeInfos(
    @SerializedName("DEMAND_TYPE_ID")  var demand_type_id: Int? = null,
    @SerializedName("DEMAND_TYPE_DESC_AR")  var demand_type_desc_ar: String? = null,
    @SerializedName("DEMAND_TYPE_DESC_EN")  var demand_type_desc_en: String? = null,
    @SerializedName("DEMAND_MAX_COUNT")  var demand_max_count: Int? = null,
    @SerializedName("DEMAND_MAX_PERIOD")  var demand_max_period: Int? = null,
    @SerializedName("QUANTITY_VISIBLE")  var quantity_visible: Boolean? = null,
    @SerializedName("ACTIVE")  var active: Boolean? = null,
    @SerializedName("FK_ADMIN_PARTICIPANT")  var fk_admin_participant: Int? = null,
    @SerializedName("SHOW_DESC")  var show_desc: Boolean? = null,
    @SerializedName("IS_CAMP_NO_VISIBLE")  var is_camp_no_visible: Boolean? = null,
    @SerializedName("OWNER_ID_IMAGE_REQUIRED")  var owner_id_image_required: Boolean? = null,
    @SerializedName("IS_ZONE_REQUIRED")  var is_zone_required: Boolean? = null,
    @SerializedName("IS_CAMPING_PLACE")  var is_camping_place: Boolean? = null,
    @SerializedName("PLAN_IMAGE_URL")  var plan_image_url: String? = null,
    @SerializedName("ZONES_CENTER_LONGITUDE")  var zones_center_longitude: String? = null,
    @SerializedName("ZONES_CENTER_LATITUDE")  var zones_center_latitude: String? = null,
    @SerializedName("DEMAND_TYPE_LONG_DESC_AR")  var demand_type_long_desc_ar: String? = null,
    @SerializedName("DEMAND_TYPE_LONG_DESC_EN")  var demand_type_long_desc_en: String? = null,
    @SerializedName("MAP_STATUS")  var map_status: Int? = null,
    @SerializedName("DATE_VISIBLE")  var date_visible: Boolean? = null,
    @SerializedName("TERMS_URL_AR")  var terms_url_ar: String? = null,
    @SerializedName("TERMS_URL_EN")  var terms_url_en: String? = null,

    @SerializedName("DemandZoneInfos")  var demandzoneinfos: ArrayList<DemandZoneInfos>? = null,

): BaseModel, Parcelable {


    // Computed on each read by passing a field name string to getStringByLocaleEx; nothing is
    // cached or stored.
    val demand_type_desc: String? get() {
        return getStringByLocaleEx("demand_type_desc_ar")
    }

    // Same lookup as demand_type_desc, keyed by the long description's field name.
    val demand_type_long_desc: String? get() {
        return getStringByLocaleEx("demand_type_long_desc_ar")
    }

    // Keyed by the English terms field name; like the other computed properties, it is not written
    // to the parcel.
    val terms_url: String? get() {
        return getStringByLocaleEx("terms_url_en")
    }

    // Nullable values are written with a leading 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, id 7 writes 1 then 7, while null writes only 0. When the reader sees 0, its
        // if expression skips the second read, so nothing after it shifts.
        if (demand_type_id == null) out.writeInt(0) else { out.writeInt(1);out.writeInt(demand_type_id!!) }
        // writeString accepts null and readString returns null for it, so strings need no separate
        // presence flag.
        out.writeString(demand_type_desc_ar)
        out.writeString(demand_type_desc_en)
        if (demand_max_count == null) out.writeInt(0) else { out.writeInt(1);out.writeInt(demand_max_count!!) }
        if (demand_max_period == null) out.writeInt(0) else { out.writeInt(1);out.writeInt(demand_max_period!!) }
        // Each boolean takes two ints: true writes 1, 1 and false writes 1, 0. The reader turns
        // the second int into value != 0.
        if(quantity_visible == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (quantity_visible!!) 1 else 0)}
        if(active == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (active!!) 1 else 0)}
        if (fk_admin_participant == null) out.writeInt(0) else { out.writeInt(1);out.writeInt(fk_admin_participant!!) }
        if(show_desc == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (show_desc!!) 1 else 0)}
        if(is_camp_no_visible == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (is_camp_no_visible!!) 1 else 0)}
        if(owner_id_image_required == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (owner_id_image_required!!) 1 else 0)}
        if(is_zone_required == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (is_zone_required!!) 1 else 0)}
        if(is_camping_place == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (is_camping_place!!) 1 else 0)}
        out.writeString(plan_image_url)
        out.writeString(zones_center_longitude)
        out.writeString(zones_center_latitude)
        out.writeString(demand_type_long_desc_ar)
        out.writeString(demand_type_long_desc_en)
        if (map_status == null) out.writeInt(0) else { out.writeInt(1);out.writeInt(map_status!!) }
        if(date_visible == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (date_visible!!) 1 else 0)}
        out.writeString(terms_url_ar)
        out.writeString(terms_url_en)
        // A list of two zones writes 1, 2, then each zone. An empty list writes 1, 0 and reads
        // back as an empty list rather than null.
        if (demandzoneinfos == null) { out.writeInt(0) } else { out.writeInt(1);out.writeInt(demandzoneinfos!!.size);for (item in demandzoneinfos!!) { out.writeParcelable(item, flags) } }
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DemandTypeInfos> = Creator()

        fun get(mCallback: (success: Boolean, errorMassage: String?)->Unit ){

        }
    }

    class Creator : Parcelable.Creator<DemandTypeInfos> {
        override fun createFromParcel(parcel: Parcel): DemandTypeInfos {
            // Kotlin evaluates arguments left to right, so each read consumes the parcel in
            // exactly the order writeToParcel wrote it. Adding, removing or reordering a field on
            // only one side would shift every later value.
            return DemandTypeInfos(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt()  == 0 ) null else (parcel.readInt() != 0),
                if(parcel.readInt()  == 0 ) null else (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt()  == 0 ) null else (parcel.readInt() != 0),
                if(parcel.readInt()  == 0 ) null else (parcel.readInt() != 0),
                if(parcel.readInt()  == 0 ) null else (parcel.readInt() != 0),
                if(parcel.readInt()  == 0 ) null else (parcel.readInt() != 0),
                if(parcel.readInt()  == 0 ) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt()  == 0 ) null else (parcel.readInt() != 0),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<DemandZoneInfos>().apply {
                    // The count written before the items decides how many nested parcelables are
                    // read.
                    repeat(parcel.readInt()) {
                        // This class's class loader is used to resolve the nested DemandZoneInfos
                        // type.
                        this.add(parcel.readParcelable(DemandTypeInfos::class.java.classLoader))
                    }
                },
            )
        }

        /**
         * Supplies a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<DemandTypeInfos?> {
            return arrayOfNulls(size)
        }
    }

    override fun deleteAll() {

    }

    override fun insert() {

    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    // Returns false whatever code, method or message is passed.
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }


}
