/*
 * Models one judging try as a number plus Arabic and English names. The companion supplies a
 * starting list that holds one placeholder entry.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrContx
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

open class RacerTryInfo(
        @SerializedName("TRY_NUMBER") var try_number: Int? = null,
        @SerializedName("TRY_NAME_AR") var try_name_ar: String? = null,
        @SerializedName("TRY_NAME_EN") var try_name_en: String? = null
) : BaseModel {

    companion object {

        /**
         * The custom getter builds a new list on every read, so one caller's appends don't reach
         * another. Its only entry has try_number -1, and both of its names come from the same
         * string resource read through crrContx.
         */
        val freeArray: ArrayList<RacerTryInfo> get() {

            val objects = ArrayList<RacerTryInfo>()
            objects.add(RacerTryInfo(-1, crrContx.getString(R.string.str_select_judge_try), crrContx.getString(R.string.str_select_judge_try)))
            return objects
        }

        fun get(mCallback: (Boolean, String) -> Unit) {

        }
    }

    override fun deleteAll() {

    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun insert() {
    }

    /**
     * Resolved on every access by passing the try_name_ar field name to getStringByLocaleEx.
     */
    val try_name get() = getStringByLocaleEx(this, "try_name_ar")
}
