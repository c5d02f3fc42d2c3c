/*
 * Models a festival in a participant's history, with Arabic and English names and its tab entries.
 * getFestivalData sends the participant id to sApi.getParticipantHistory and reduces the reply to
 * a callback of success flag, error message and list. Every BaseModel override is empty or returns
 * null or false, and festivalName passes the English field name to getStringByLocaleEx.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.getStringByLocaleEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

data class ParticipantHistoryFestivalInfo( @SerializedName("FESTIVAL_NAME_AR")
                                 val festivalName_ar: String?=null,
                                 @SerializedName("FESTIVAL_ID")
                                 val festivalId: Int?=null,
                                 @SerializedName("FESTIVAL_NAME_EN")
                                 val festivalName_en: String?=null,
                                 @SerializedName("ParticipantHistoryTabInfos")
                                 val participantHistoryTabInfos: ArrayList<ParticipantHistoryTabInfo>?=null) : BaseModel {
    companion object {

        fun getFestivalData(
            participantId: Int?,
            mCallback: (Boolean, String?,ArrayList<ParticipantHistoryFestivalInfo>?) -> Unit
        ) {
            val map = hashMapOf<String, Any?>()
            // A null id is sent as 0 rather than left out of the map.
            map["participantId"] =participantId ?: 0

            // An empty instance is passed along with the "all" argument, and the lambda gets the
            // call, response, throwable and status.
            sApi.getParticipantHistory(map).enqueWithOutDeleteEx("all",ParticipantHistoryFestivalInfo()) { call,response,throwable,status->
                if(throwable!=null){
                    mCallback(false,throwable.message,null)
                }else if(response!=null){
                    val mData=response.body()
                    // A null body, null data and an empty list all take the else branch, so
                    // success is reported as (true, null, null) with no list.
                    if(mData?.data!=null&&mData?.data!!.size>0){
                        mCallback(true,null,mData.data)
                    }else{
                        mCallback(true,null,null)
                    }
                }else{
                    // With neither a throwable nor a response, the callback reports failure
                    // without a message.
                    mCallback(false,null,null)
                }
            }

        }

    }

    override fun insert() {
    }

    override fun deleteAll() {
    }

    override fun getIdName(): String? {
        return null
    }

    override fun getIdValue(): Int? {
        return null
    }

    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }

    /**
     * Recomputed on each read from this instance and the English property name.
     */
    val festivalName:String get() {
        return getStringByLocaleEx(this, "festivalName_en")
    }


}
