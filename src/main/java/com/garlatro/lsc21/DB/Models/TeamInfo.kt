/*
 * Carries the same three Gson-mapped team fields as TEAMS, an id plus Arabic and English names,
 * but without a Realm primary key annotation, under the BaseModel contract.
 */
package com.garlatro.lsc21.DB.Models

import com.google.gson.annotations.SerializedName

open class TeamInfo(
    @SerializedName("TEAM_ID")
    var team_id: Int? = null,
    @SerializedName("TEAM_NAME_AR")
    var team_name_ar: String? = null,
    @SerializedName("TEAM_NAME_EN")
    var team_name_en: String? = null
) : BaseModel {
    override fun deleteAll() {
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun getIdName(): String? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun insert() {
    }

    companion object{
        fun get(mCallback : (Boolean, String?)->Unit){

        }
    }
}
