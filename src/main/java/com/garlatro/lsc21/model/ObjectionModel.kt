/*
 * Holds one objection feedback record that Gson maps from API fields and that can be passed
 * through a Parcel. The companion calls sApi to list all objections or add one, and it reports
 * each result through a callback as a success flag, an error message and data. The BaseModel
 * overrides do nothing or return null or false, so this type is not stored through that interface.
 */
package com.garlatro.lsc21.model

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.DB.Models.BaseModel
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

class ObjectionModel (
    @SerializedName("FEEDBACK_ID")
    var FEEDBACK_ID: Int? = null,

    @SerializedName("FK_PARTICIPANT")
    var FK_PARTICIPANT: Int? = null,

    @SerializedName("MESSAGE")
    var MESSAGE: String? = null,

    @SerializedName("FK_RACE_TYPE")
    var FK_RACE_TYPE: Int? = null,

    @SerializedName("CHARGE")
    var CHARGE: Int? = null,

    @SerializedName("FEEDBACK_STATUS")
    var feedbackStatus: Int? = null,

    @SerializedName("FEEDBACK_TYPE")
    var FEEDBACK_TYPE: Int? = null,

    @SerializedName("REPLY")
    var REPLY: String? = null,

    @SerializedName("REPLY_DATE")
    var REPLY_DATE: String? = null,

    @SerializedName("PAY_DATE")
    var PAY_DATE: String? = null,

    @SerializedName("FEEDBACK_DATE")
    var FEEDBACK_DATE: String? = null,

    @SerializedName("STATUS_DESC_AR")
    var STATUS_DESC_AR: String? = null,

    @SerializedName("STATUS_DESC_EN")
    var STATUS_DESC_EN: String? = null,

    @SerializedName("STATUS_COLOR")
    var STATUS_COLOR: String? = null,

    @SerializedName("STATUS_DATE")
    var STATUS_DATE : String? = null,
): BaseModel, Parcelable {

    /**
     * Passes the two description field names to getStringByLocaleEx.
     */
    val status_name: String
        get() = getStringByLocaleEx("STATUS_DESC_AR", "STATUS_DESC_EN")

    override fun deleteAll() {
    }

    override fun insert() {
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    /**
     * toString() is applied to whatever fsToFormatDateEx returns for the raw date string, and the
     * two getters below work the same way.
     */
    fun getReplyDate() = REPLY_DATE.fsToFormatDateEx().toString()

    fun getFeedbackDate() = FEEDBACK_DATE.fsToFormatDateEx().toString()

    fun getPayDay() = PAY_DATE.fsToFormatDateEx().toString()

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    // Nullable ints are written as a presence flag followed by the value
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is written as a flag and then the value. For example, FEEDBACK_ID = 5
        // writes 1 and 5, and null writes only 0. createFromParcel must read fields in exactly
        // this order.
        if(FEEDBACK_ID != null){
            parcel.writeInt(1)
            parcel.writeInt(FEEDBACK_ID!!)
        }
        else{
            parcel.writeInt(0)
        }
        if(FK_PARTICIPANT != null){
            parcel.writeInt(1)
            parcel.writeInt(FK_PARTICIPANT!!)
        }
        else{
            parcel.writeInt(0)
        }
        // writeString accepts null, so strings need no flag.
        parcel.writeString(MESSAGE)
        if(FK_RACE_TYPE != null){
            parcel.writeInt(1)
            parcel.writeInt(FK_RACE_TYPE!!)
        }
        else{
            parcel.writeInt(0)
        }
        if(CHARGE != null){
            parcel.writeInt(1)
            parcel.writeInt(CHARGE!!)
        }
        else{
            parcel.writeInt(0)
        }
        if(feedbackStatus != null){
            parcel.writeInt(1)
            parcel.writeInt(feedbackStatus!!)
        }
        else{
            parcel.writeInt(0)
        }
        if(FEEDBACK_TYPE != null){
            parcel.writeInt(1)
            parcel.writeInt(FEEDBACK_TYPE!!)
        }
        else{
            parcel.writeInt(0)
        }
        // The last eight strings follow constructor parameter order, which the positional read in
        // Creator depends on.
        parcel.writeString(REPLY)
        parcel.writeString(REPLY_DATE)
        parcel.writeString(PAY_DATE)
        parcel.writeString(FEEDBACK_DATE)
        parcel.writeString(STATUS_DESC_AR)
        parcel.writeString(STATUS_DESC_EN)
        parcel.writeString(STATUS_COLOR)
        parcel.writeString(STATUS_DATE)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ObjectionModel> {
        override fun createFromParcel(parcel: Parcel): ObjectionModel {
            // Kotlin evaluates arguments left to right. Each conditional therefore reads the flag
            // first, and it reads the value only when the flag is nonzero. This matches the
            // sequence from writeToParcel: int, int, string, four ints, then eight strings.
            return ObjectionModel(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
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
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ObjectionModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObjectionModel> = Creator()

        fun getAllObjections(
            mCallback: (isSuccess: Boolean, errorMsg: String?, data: ArrayList<ObjectionModel>?) -> Unit
        ) {
            // Asks for page 1 with a page size of 1000000, so the whole list comes back in one
            // request.
            sApi.getObjection(
                hashMapOf<String, Any?>(
                    "pageNo" to 1,
                    "pageSize" to 1000000
                )
            ).enqueWithOutDeleteEx<ObjectionModel>("all", ObjectionModel()){ _, res, error, _ ->
                if (error != null){
                    // A transport error reports failure with the error's message. An empty or
                    // missing list reports failure with no message. If both error and res are
                    // null, the callback is never called.
                    mCallback(false, error.message, null)
                }
                else if (res != null){
                    if (!res.body()?.data.isNullOrEmptyEx()){
                        mCallback(true, null, res.body()?.data)
                    }
                    else{
                        mCallback(false, null, null)
                    }
                }
            }
        }

        fun add(
            message: String,
            raceTypes: RaceTypes,
            mCallback: (isSuccess: Boolean, errorMsg: String?, data: ObjectionModel?) -> Unit
        ) {
            // FEEDBACK_TYPE is fixed at 1. The race type id and fee are sent as strings, and when
            // MyApp.homePage is null, CHARGE becomes the text "null".
            sApi.addObjection(
                hashMapOf<String, Any?>(
                    "MESSAGE".uppercase() to message,
                    "FK_PARTICIPANT".uppercase() to shpParticipant.id,
                    "FEEDBACK_TYPE" to 1,
                    "FK_RACE_TYPE" to raceTypes.race_type_id.toString(),
                    "CHARGE" to MyApp.homePage?.objectionFeedbackFees.toString()
                )
            ).enqueWithOutDeleteEx<ObjectionModel>("GetObjectionFeedbacks", ObjectionModel()){ _, res, error, _ ->
                if (error != null){
                    mCallback(false, error.message, null)
                }
                else if (res != null){
                    if (!res.body()?.data.isNullOrEmptyEx()){
                        // Only the first returned record is passed back, as the created objection.
                        mCallback(true, null, res.body()?.data?.firstOrNull())
                    }
                    else{
                        mCallback(false, null, null)
                    }
                }
            }
        }
    }
}
