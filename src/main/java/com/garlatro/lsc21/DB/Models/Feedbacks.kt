/*
 * Sends a participant's feedback message to the server and reports the outcome through a callback.
 * The BaseModel overrides return null or false, or do nothing. add builds an uppercase-keyed map
 * from the message and the stored participant id, then enqueues the request.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.google.gson.annotations.SerializedName

import io.realm.annotations.PrimaryKey

open class Feedbacks(
    @PrimaryKey
    @SerializedName("FEEDBACK_ID")
    var feedback_id: Int? = null,

    @SerializedName("FK_PARTICIPANT")
    var fk_participant: Int? = null,

    @SerializedName("MESSAGE")
    var message: String? = null,

    ): BaseModel {


    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    override fun insert() {

    }

    override fun deleteAll() {

    }


    companion object {

        fun add(message: String, mCallback: (status :Boolean ,error :String?)-> Unit){
            val map = HashMap<String, Any?>()
            // Keys are uppercased to match the serialized field names, so "message" becomes
            // "MESSAGE".
            map["message".uppercase()] = message
            map["fk_participant".uppercase()] = shpParticipant.id

            // An error gives (false, its message). A non-null response gives (true, null) whatever
            // its body holds. Anything else gives (false, null).
            sApi.addFeedbacks(map).enqueWithOutDeleteEx("all", Feedbacks()) { _, response, error, _ ->

                if (error != null) mCallback(false , error.message)

                else if (response != null) mCallback(true , null)

                else mCallback(false , null)

            }
        }
    }



}
