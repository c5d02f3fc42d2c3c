/*
 * Holds one summary entry of a racer's check for a race round, including result status, approval
 * flag, notes and check date, all read by Gson from upper-case JSON keys. RacerCheckInfo carries a
 * list of these, and the BaseModel overrides here return constants.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

/**
 * check_date and result_image stay as raw strings from the JSON; nothing in this class parses
 * them.
 */
open class RacerCheckSummaryInfo(

    @SerializedName("CHECK_SUMMARY_ID")
    var check_summary_id: Int? = null,

    @SerializedName("FK_RACER")
    var fk_racer: Int? = null,

    @SerializedName("FK_RACE")
    var fk_race: Int? = null,

    @SerializedName("FK_RACE_ROUND")
    var fk_race_round: Int? = null,

    @SerializedName("RESULT_IMAGE")
    var result_image: String? = null,

    @SerializedName("FK_RESULT_STATUS")
    var fk_result_status: Int? = null,

    @SerializedName("IS_APPROVED")
    var is_approved: Boolean? = null,

    @SerializedName("NOTES")
    var notes: String? = null,

    @SerializedName("CHECK_DATE")
    var check_date: String? = null

) : BaseModel {

    companion object {

        /**
         * The body is empty, so calling get never invokes mCallback.
         */
        fun get(
            mCallback: (isSuccess: Boolean,error: String?) -> Unit
        ) {


        }

    }

    /**
     * No id name or value, deleteAll and insert do nothing, and errorMassage returns false for
     * every input.
     */
    override fun getIdName(): String?  = null
    override fun getIdValue(): Int?  = null
    override fun deleteAll()  = Unit
    override fun insert()  = Unit

    override fun errorMassage(errorCode: Int?, method: String?, errorBody: String?): Boolean {
        return false
    }


}
