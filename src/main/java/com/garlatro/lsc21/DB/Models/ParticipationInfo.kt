/*
 * Holds one race participation record as decoded from JSON through Gson field names, and carries
 * it between Android components as a Parcelable. The private Parcel constructor and writeToParcel
 * work as a pair: they must handle the same fields in the same order, with the same presence
 * flags, and CREATOR is how the framework rebuilds an instance from that stream. Two delete
 * methods and update send requests through sApi and report their outcome only through the callback
 * they are given. update builds its request body by reflection over the class's properties,
 * skipping any names listed in the shared companion list ex.
 */
package com.garlatro.lsc21.DB.Models

import android.os.Parcel
import android.os.Parcelable
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName
import java.util.Locale
import kotlin.reflect.full.memberProperties

/**
 * Every wire field is nullable and defaults to null, so a missing JSON key leaves its property
 * null; selected is a plain non-null flag with a false default and no SerializedName annotation.
 */
class ParticipationInfo(

    @SerializedName("PARTICIPATION_ID")
    var participation_id: Int? = null,

    @SerializedName("PARTICIPATION_DATE")
    var participation_date: String? = null,

    @SerializedName("ACHIEVED_TIME")
    var achieved_time: Float? = null,

    @SerializedName("ACHIEVED_POINTS")
    var achieved_points: Int? = null,

    @SerializedName("RANK")
    var rank: Int? = null,

    @SerializedName("IS_WINNER")
    var is_winner: Boolean? = null,

    @SerializedName("AWARD")
    var award: String? = null,

    @SerializedName("RESULT_LINK")
    var result_link: String? = null,

    @SerializedName("IS_RESULT_PUBLISHED")
    var is_result_published: Int? = null,

    @SerializedName("ORDER_NO")
    var order_no: Int? = null,

    @SerializedName("STICKER_NO")
    var sticker_no: Int? = null,

    @SerializedName("PARTICIPANT_NAME_AR")
    var participant_name_ar: String? = null,

    @SerializedName("PARTICIPANT_NAME_EN")
    var participant_name_en: String? = null,

    @SerializedName("RACER_NAME_AR")
    var racer_name_ar: String? = null,

    @SerializedName("RACER_NAME_EN")
    var racer_name_en: String? = null,

    @SerializedName("PLATE_NO")
    var plate_no: String? = null,

    @SerializedName("RACER_AGE")
    var racer_age: String? = null,

    @SerializedName("COUNTRY_ID")
    var country_id: Int? = null,

    @SerializedName("COUNTRY_NAME_AR")
    var country_name_ar: String? = null,

    @SerializedName("COUNTRY_NAME_EN")
    var country_name_en: String? = null,

    @SerializedName("COUNTRY_CODE2")
    var country_code2: String? = null,

    @SerializedName("FESTIVAL_ID")
    var festival_id: Int? = null,

    @SerializedName("RACE_ID")
    var race_id: Int? = null,

    @SerializedName("ROUND_ID")
    var round_id: Int? = null,

    @SerializedName("RACE_TYPE_ID")
    var race_type_id: Int? = null,

    @SerializedName("PARTICIPANT_ID")
    var participant_id: Int? = null,

    @SerializedName("RACER_ID")
    var racer_id: Int? = null,

    @SerializedName("RACE_SUBTYPE_ID")
    var race_subtype_id: Int? = null,

    @SerializedName("PARTICIPANT_IMAGE")
    var participant_image: String? = null,

    @SerializedName("EVALUATION_TYPE")
    var evaluation_type: Int? = null,

    @SerializedName("RESULT")
    var result: String? = null,

    @SerializedName("FEES")
    var fees: Float? = null,

    @SerializedName("DISPLAY_NAME_AR")
    var display_name_ar: String? = null,

    @SerializedName("DISPLAY_NAME_EN")
    var display_name_en: String? = null,

    @SerializedName("DISPLAY_NAME_AR1")
    var display_name_ar1: String? = null,

    @SerializedName("DISPLAY_NAME_EN1")
    var display_name_en1: String? = null,

    @SerializedName("DISPLAY_NAME_AR2")
    var display_name_ar2: String? = null,

    @SerializedName("DISPLAY_NAME_EN2")
    var display_name_en2: String? = null,

    @SerializedName("FK_STATUS")
    var fk_status: Int? = null,

    @SerializedName("FK_PARTICIPANT")
    var fk_participant: Int? = null,

    @SerializedName("RACER_IMAGE")
    var racer_image: String? = null,

    @SerializedName("RESULTS_COUNT_DESC")
    var results_count_desc: String? = null,

    @SerializedName("STATUS")
    var status: Int? = null,

    @SerializedName("RACE_TYPE_NAME_AR")
    var race_type_name_ar: String? = null,

    @SerializedName("RACE_TYPE_NAME_EN")
    var race_type_name_en: String? = null,

    @SerializedName("RACE_SUBTYPE_NAME_AR")
    var race_subtype_name_ar: String? = null,

    @SerializedName("RACE_SUBTYPE_NAME_EN")
    var race_subtype_name_en: String? = null,

    @SerializedName("ROUND_NAME_AR")
    var round_name_ar: String? = null,

    @SerializedName("ROUND_NAME_EN")
    var round_name_en: String? = null,

    @SerializedName("ParticipationStatusInfo")
    var participationstatusinfo: ArrayList<ParticipationStatusInfo>? = null,

    var selected: Boolean = false) : BaseModel,Parcelable {


    // Each localized getter below is computed on every read by passing property names to
    // getStringByLocaleEx; the getters differ in which and how many names they pass, such as one
    // name here and two for display_name1 and display_name2.
    val display_name: String
        get() =this.getStringByLocaleEx("display_name_ar")

    val display_name1: String
        get() =this.getStringByLocaleEx("display_name_ar1", "display_name_en1")

    val display_name2: String
        get() =this.getStringByLocaleEx("display_name_ar2", "display_name_en2")

    val participant_name: String
        get() =this.getStringByLocaleEx( "participant_name_en")

    val country_name: String
        get() =  this.getStringByLocaleEx("country_name_en")

    val racer_name: String
        get() =  this.getStringByLocaleEx( "racer_name_en")

    val race_type_name: String
        get() =this.getStringByLocaleEx( "race_type_name_ar")

    val race_subtype_name: String
        get() =this.getStringByLocaleEx( "race_subtype_name_ar")

    val round_name: String
        get() =this.getStringByLocaleEx( "round_name_ar")

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun insert() {
        
    }

    override fun deleteAll() {
        
    }

    // Asks the server to delete this participation and reports true with no message on any
    // non-null response, or false with the exception message on failure; if neither an error nor a
    // response arrives, mCallback is not invoked.
    fun delete(mCallback: (Boolean, String?) -> Unit) {
        // participation_id!! throws before any request is sent when the id is null, so callers
        // must only delete records that came back from the server with an id.
        sApi.deleteParticipationInfo(this.participation_id!!).enqueWithOutDeleteEx("delete", RaceParticipationDetailedInfo()) { _, response, e, _ ->
            if (e != null)
                mCallback(false, e.message)
            else if (response != null)
                mCallback(true, null)
        }
    }

    // Deletes one result try by id and hands back the first ParticipationTryListInfo from the
    // response data, which the callback receives as the updated try list state.
    fun delete(tryId: Int, mCallback: (Boolean, String?, ParticipationTryListInfo?) -> Unit) {
        val map = HashMap<String, Any>()
        // The try id travels in a map under the key "tryId" rather than as a path value, so the
        // request body shape depends on this exact key.
        map["tryId"] = tryId
        sApi.deleteParticipationResultsTry(map).enqueDeleteAllEx("delete", ParticipationTryListInfo()) { _, response, e, _ ->
            if (e != null) {
                mCallback(false, e.message, null)
            } else if (response != null) {
                // body() may be null even on a non-null response, and the safe call folds that
                // case into the same branch as empty data.
                val data = response.body()?.data
                if (data != null && data.isNotEmpty()) {
                    mCallback(true, null, data[0])
                } else {
                    // An empty or missing data list is treated as a failure: a general error
                    // dialog is shown on the current activity before the callback gets false with
                    // no message, so callers should not show a second error for this case.
                    crrAct.showErrorDialogEx(crrContx.getString(R.string.err_general))
                    mCallback(false, null, null)
                }
            } else {
                mCallback(false, null, null)
            }
        }
    }

    // Sends every set property of this record to the server as an update and returns the first
    // ParticipationInfo from the first response item's participationresultinfo list, or success
    // with null when the response data is empty.
    fun update(mCallback: (Boolean,String?,ParticipationInfo?)-> Unit) {
        val map = HashMap<String, Any>()
        // memberProperties also yields the computed getters such as display_name, so their
        // uppercase names join the map too unless they are listed in ex.
        for (prop in ParticipationInfo::class.memberProperties){
            // Keys are property names uppercased with Locale.ROOT so the result does not depend on
            // the device language; for example participation_id becomes PARTICIPATION_ID, matching
            // its SerializedName. The containsKey check keeps only the first property that maps to
            // a given key.
            if(!map.keys.contains(prop.name.uppercase(Locale.ROOT)) && !ex.contains(prop.name)) {
                val type = prop.returnType.toStringEx()
                // Only properties whose return type renders as kotlin.String? go through
                // toStringEx; numbers, booleans and the list are put into the map as their own
                // objects.
                val value =  if (String::class.qualifiedName + "?" == type)
                        prop.get(this).toStringEx()
                else
                        prop.get(this)

                // Null values and values equal to the text "null" are left out, so with award =
                // null and rank = 3 the map holds RANK = 3 and has no AWARD key at all.
                if(value != null && value != "null")
                    map[prop.name.uppercase(Locale.ROOT)] = value
            }
        }
        // participation_id!! throws before the request when the id is null; the id goes separately
        // from the map even though the map also carries PARTICIPATION_ID.
        sApi.updateParticipations(this.participation_id!!,map).enqueWithOutDeleteEx("update", RaceParticipationDetailedInfo()) { _, response, e, _ ->
            if (e != null) {
                mCallback(false, e.message, null)
            } else if (response != null) {
                val data = response.body()?.data
                if (data != null && data.isNotEmpty())
                    // The !! on participationresultinfo throws inside the callback path if the
                    // first item comes back without that list, and [0] throws if the list is
                    // empty.
                    mCallback(true, null, data[0].participationresultinfo!![0])
                else
                    mCallback(true, null, null)
            } else {
                mCallback(false, null, null)
            }
        }
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    // Nullable values are preceded by a 0/1 presence flag, mirroring writeToParcel
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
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
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readFloat(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else {
            // The element count was written right after the presence flag; the list is presized to
            // it, and each element is rebuilt through ParticipationStatusInfo.CREATOR in the order
            // it was written.
            val size = parcel.readInt()
            val list = ArrayList<ParticipationStatusInfo>(size)
            repeat(size) { list.add(ParticipationStatusInfo.CREATOR.createFromParcel(parcel)) }
            list
        },
        parcel.readInt() != 0) {
    }

    // Nullable Int, Float and Boolean fields are written as a presence int (0 for null, 1 for
    // present) followed by the value. Strings are written directly because writeString accepts
    // null and readString returns it. Adding, removing or reordering a field here without the same
    // change in the Parcel constructor shifts every later read.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(participation_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(participation_id!!)
        }
        parcel.writeString(participation_date)
        if(achieved_time == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(achieved_time!!)
        }
        if(achieved_points == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(achieved_points!!)
        }
        if(rank == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rank!!)
        }
        // A Boolean has no Parcel primitive of its own, so after its presence flag it is stored as
        // 1 or 0 and read back with != 0.
        if(is_winner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (is_winner!!) 1 else 0)
        }
        parcel.writeString(award)
        parcel.writeString(result_link)
        if(is_result_published == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(is_result_published!!)
        }
        if(order_no == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(order_no!!)
        }
        if(sticker_no == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(sticker_no!!)
        }
        parcel.writeString(participant_name_ar)
        parcel.writeString(participant_name_en)
        parcel.writeString(racer_name_ar)
        parcel.writeString(racer_name_en)
        parcel.writeString(plate_no)
        parcel.writeString(racer_age)
        if(country_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(country_id!!)
        }
        parcel.writeString(country_name_ar)
        parcel.writeString(country_name_en)
        parcel.writeString(country_code2)
        if(festival_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(festival_id!!)
        }
        if(race_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(race_id!!)
        }
        if(round_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(round_id!!)
        }
        if(race_type_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(race_type_id!!)
        }
        if(participant_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(participant_id!!)
        }
        if(racer_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(racer_id!!)
        }
        if(race_subtype_id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(race_subtype_id!!)
        }
        parcel.writeString(participant_image)
        if(evaluation_type == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(evaluation_type!!)
        }
        parcel.writeString(result)
        if(fees == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(fees!!)
        }
        parcel.writeString(display_name_ar)
        parcel.writeString(display_name_en)
        parcel.writeString(display_name_ar1)
        parcel.writeString(display_name_en1)
        parcel.writeString(display_name_ar2)
        parcel.writeString(display_name_en2)
        if(fk_status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(fk_status!!)
        }
        if(fk_participant == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(fk_participant!!)
        }
        parcel.writeString(racer_image)
        parcel.writeString(results_count_desc)
        if(status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeString(race_type_name_ar)
        parcel.writeString(race_type_name_en)
        parcel.writeString(race_subtype_name_ar)
        parcel.writeString(race_subtype_name_en)
        parcel.writeString(round_name_ar)
        parcel.writeString(round_name_en)
        // The list is written as a flag, then its size, then each element's own writeToParcel
        // output; the constructor reads it back in exactly that sequence.
        if(participationstatusinfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(participationstatusinfo!!.size)
            for (i in participationstatusinfo!!)
                i.writeToParcel(parcel, flags)
        }
        // selected is non-null, so it is written last as a bare 1 or 0 with no presence flag.
        parcel.writeInt(if (selected) 1 else 0)
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipationInfo> = object : Parcelable.Creator<ParticipationInfo> {
            override fun createFromParcel(parcel: Parcel): ParticipationInfo {
                return ParticipationInfo(parcel)
            }

            override fun newArray(size: Int): Array<ParticipationInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun get(mCallback: (Boolean,String?)-> Unit) {

        }
        /**
         * Property names listed here are skipped by update for every instance, because the list
         * lives in the companion; it is empty by default, so every non-null property is sent
         * unless a caller reassigns it.
         */
        var ex = listOf<String>()
    }
}
