/*
 * Holds one reservable service as Gson reads it from JSON with upper-case keys, plus selection
 * fields (isChecked, quantity, cost and a place list), and carries it between Android components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel share one fixed field order. Each
 * nullable number or list is preceded by an int flag: 0 for null, 1 for present. Lists also carry
 * their size. Nested service items and place entries go through writeParcelable, so each records
 * its class name and is rebuilt through its own CREATOR. The BaseModel hooks are empty or return
 * null or false.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.google.gson.annotations.SerializedName

class ReservableServiceInfo(
    @SerializedName("RESERVABLE_SERVICE_ID") var reservable_service_id: Int? = null,
    @SerializedName("SERVICE_NAME_AR") var service_name_ar: String? = null,
    @SerializedName("SERVICE_NAME_EN") var service_name_en: String? = null,
    @SerializedName("MAX_QUANTITY") var max_quantity: Int? = null,
    @SerializedName("FEES") var fees: Double? = null,
    @SerializedName("PLACE_NO_TITLE_AR") var place_no_title_ar: String? = null,
    @SerializedName("PLACE_NO_TITLE_EN") var place_no_title_en: String? = null,
    @SerializedName("TOTAL_QUANTITY") var total_quantity: Int? = null,
    @SerializedName("ReservableServiceItemInfo") var reservableserviceiteminfo: ArrayList<ReservableServiceInfo>? = null,
    var isChecked: Boolean = false,
    var quantity: Int = 0,
    var cost: Double = 0.0,
    var reservationserviceplaceinfo: ArrayList<ReservationServicePlaceInfo>? = ArrayList()
) : BaseModel, Parcelable {
    /**
     * This is recomputed on every read by getStringByLocaleEx, keyed by the Arabic field name.
     * Nothing is cached.
     */
    val service_name : String
        get() = getStringByLocaleEx("service_name_ar")


    /**
     * This uses the same lookup for the place title, again keyed by the Arabic field name.
     */
    val place_no_title : String
        get() = getStringByLocaleEx("place_no_title_ar")
    /**
     * The persistence hooks below are empty, and the id accessors return null, so these hooks
     * never store or look up this model by id.
     */
    override fun insert() {

    }

    override fun deleteAll() {

    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservableServiceInfo> = object :
            Parcelable.Creator<ReservableServiceInfo> {
            override fun createFromParcel(parcel: Parcel): ReservableServiceInfo {
                // Reads must mirror writeToParcel exactly. A flag of 0 means null and no value
                // follows, and any other flag means the next slot holds the value. For example, id
                // 5 was written as 1 then 5 and reads back as 5, while a null id was written as a
                // single 0.
                val readInt = parcel.readInt()
                val reservable_service_id =  if (readInt == 0) null else parcel.readInt()
                val serviceNameAr  = parcel.readString()
                val serviceNameEn  = parcel.readString()
                val readInt2 = parcel.readInt()
                val maxQuantity = if (readInt2 == 0) null else parcel.readInt()
                val readInt3 = parcel.readInt()
                val fees = if (readInt3 == 0) null else parcel.readDouble()
                val placeNoTitleAr  = parcel.readString()
                val placeNoTitleEn  = parcel.readString()
                val readInt4 = parcel.readInt()
                val totalQuantity = if (readInt4 == 0) null else parcel.readInt()
                val readInt5 = parcel.readInt()


                // The list layout is a flag, then the size, then that many parcelables. The !!
                // makes any entry that reads back as null throw.
                val array = if (readInt5 == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ReservableServiceInfo>(size).apply {
                        for (i in 0 until size) {
                            add(parcel.readParcelable(ReservableServiceInfo::class.java.classLoader)!!)
                        }
                    }
                }
                // These three non-null fields are stored without flags, with the boolean written
                // as 1 or 0.
                val isChecked = parcel.readInt() != 0
                val quantity= parcel.readInt()
                val cost=parcel.readDouble()
                val readInt6 = parcel.readInt()
                val array2: ArrayList<ReservationServicePlaceInfo>? = if (readInt6 == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<ReservationServicePlaceInfo>(size).apply {
                        for (i in 0 until size) {
                            // The class loader passed here resolves the class name that
                            // writeParcelable recorded for each place entry.
                            add(parcel.readParcelable(ReservableServiceInfo::class.java.classLoader)!!)
                        }
                    }
                }
                // Arguments are positional and must stay in the constructor's parameter order.
                return ReservableServiceInfo(reservable_service_id,serviceNameAr,serviceNameEn,maxQuantity,fees,placeNoTitleAr,placeNoTitleEn,totalQuantity,array,isChecked,quantity,cost,array2)
            }

            override fun newArray(size: Int): Array<ReservableServiceInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun get(
            mCallback: (isSuccess: Boolean, msg: String?) -> Unit,
        ) {

        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (reservable_service_id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The elvis fallback is unreachable. It only satisfies the compiler, which cannot
            // smart-cast a mutable property.
            writeInt(reservable_service_id ?: 0)
        }
        writeString(service_name_ar)
        writeString(service_name_en)
        if (max_quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(max_quantity ?: 0)
        }
        if (fees == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(fees ?: 0.0)
        }
        writeString(place_no_title_ar)
        writeString(place_no_title_en)
        if (total_quantity == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(total_quantity ?: 0)
        }

        if (reservableserviceiteminfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The size goes before the items so the reader knows how many parcelables to consume.
            writeInt(reservableserviceiteminfo!!.size)
            reservableserviceiteminfo!!.forEach {
                writeParcelable(it, flags)
            }
        }
        writeInt(if (isChecked) 1 else 0)
        writeInt(quantity)
        writeDouble(cost)
        if (reservationserviceplaceinfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(reservationserviceplaceinfo!!.size)
            reservationserviceplaceinfo!!.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun describeContents(): Int {
        return 0
    }
}
