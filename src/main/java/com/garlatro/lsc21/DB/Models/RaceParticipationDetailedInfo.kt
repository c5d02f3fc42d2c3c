/*
 * Models a server response that groups participation, result and status lists for race rounds, and
 * holds in its companion the API calls that fetch, move, add, update and publish participations.
 * Each call builds a map of query or body fields and sends it through sApi with
 * enqueWithOutDeleteEx, passing a method tag and a blank model instance. It then reduces the reply
 * to a callback carrying a success flag, an error message and the extracted data. The instance's
 * errorMassage override reacts to codes 12 and 13 for the "addRegistration" tag, which is the tag
 * addOld sends.
 */
package com.garlatro.lsc21.DB.Models

import com.garlatro.lsc21.Extentions.isNullOrEmptyEx
import com.garlatro.lsc21.Extentions.toDateTimeEx
import com.garlatro.lsc21.Extentions.toEngNoEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toServerFormatDateEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showCompleteProfileEx
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.ENUM_PARTICIPANT_LIST_TYPE
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.fragments.ActivitiesFragment
import com.garlatro.lsc21.fragments.RaceRegistration4Fragment
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so a no-argument instance can be built and handed
 * to enqueWithOutDeleteEx. The result list uses the same ParticipationInfo element type as the
 * participation list.
 */
class RaceParticipationDetailedInfo(


    @SerializedName("ParticipationInfo")
    var participationinfo: ArrayList<ParticipationInfo>? = null,

    @SerializedName("ParticipationResultInfo")
    var participationresultinfo: ArrayList<ParticipationInfo>? = null,

    @SerializedName("ParticipationStatusInfo")
    var participationstatusinfo: ArrayList<ParticipationStatusInfo>? = null


) : BaseModel {





    /**
     * The model has no id, and insert and deleteAll do nothing, so nothing from this response is
     * stored through BaseModel.
     */
    override fun getIdName(): String? = null
    override fun getIdValue(): Int? = null
    override fun insert() =  Unit
    override fun deleteAll()  = Unit

    /**
     * Returns true only when it has shown a dialog for a known code of "addRegistration". Any
     * other method or code returns false and is left unhandled here.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        when (method) {
            "addRegistration" -> {

                when (code) {

                    13 -> {
                        // A null msg is passed through toStringEx before being shown in the
                        // complete-profile prompt.
                        crrContx.showCompleteProfileEx(msg.toStringEx())
                        return true
                    }
                    12 -> {
                        // Inside the error dialog's callback, it reloads the user's participations
                        // for the race type held in RaceRegistration4Fragment._raceTypes.
                        crrContx.showErrorDialogEx(msg.toStringEx()) {
                            getMyParticipations(RaceRegistration4Fragment._raceTypes?.race_type_id.toIntEx()) { isSuccess,msgErr,data ->
                                if (isSuccess) {
                                    // Only a successful reload opens ActivitiesFragment with the
                                    // fetched list; a failed reload does nothing further.
                                    MainActivity.replaceFragment(
                                        ActivitiesFragment.newInstance(crrContx.getString(R.string.str_activities), data, RaceRegistration4Fragment._raceTypes)
                                    )
                                }
                            }
                        }
                        return true
                    }
                }
            }
        }

        return false

    }

    companion object {

        /**
         * Requests the result-entry list of one round without paging fields and returns the whole
         * first response element along with the page info.
         */
        fun getInfoResults(race_round_id: Int,search: String?,   mCallback: (isSuccess: Boolean, message: String?, data: RaceParticipationDetailedInfo?, page: Page?) -> Unit) {

            val map: HashMap<String, Any> = HashMap()
            // A null or empty search sends no name filter, so the whole round is listed. A
            // non-empty search is sent under both the Arabic and English name keys.
            if (search != null && search.isNotEmpty()) {
                map["partNameAr"] =  search
                map["partNameEn"] =  search
            }


            map["roundId"] = race_round_id
            map["listType"] = ENUM_PARTICIPANT_LIST_TYPE.addResultList


            sApi.getParticipationsInfo(map).enqueWithOutDeleteEx("all", RaceParticipationDetailedInfo()) { call, response ,err,errCode->
                if (err != null) {
                    mCallback(false, err.message, null,null)
                } else if (response != null) {
                    // An empty data list still reports success, with data set to null.
                    val data = response.body()?.data?.firstOrNull()
                    mCallback(true, null, data,response.body()?.page)
                }
            }
        }

        /**
         * Returns one page of up to 1000 participations of the given list type. Missing or empty
         * data is reported as a failure with a null message.
         */
        fun getPerPage(
            race_round_id: Int,
            resultType: Int,
            search: String?,
            page: Int = 1,
            mCallback: (isSuccess: Boolean, message: String?, data: ArrayList<ParticipationInfo>?,page:Page?) -> Unit
        ) {

            val map: HashMap<String, Any> = HashMap()



            if (search != null && search.isNotEmpty()) {
                map["partNameAr"] =  search
                map["partNameEn"] =  search
            }


            map["roundId"] = race_round_id
            map["listType"] = resultType
            map["pageNo"] =  page
            map["pageSize"] = 1000




            sApi.getParticipationsInfo(map ).enqueWithOutDeleteEx("all", RaceParticipationDetailedInfo()) { call, response ,err,errCode->
                if (err != null) {
                    mCallback(false, err.message, null ,null)
                } else if (response != null) {
                    val data = response.body()?.data
                    if (!data.isNullOrEmptyEx()){
                        // Only the participationinfo list of the first data element is returned;
                        // any other elements are ignored.
                        mCallback(true, null, data?.firstOrNull()?.participationinfo,response.body()?.page)
                    }else{
                        mCallback(false, null, null,null)
                    }
                }else{
                    mCallback(false, null, null,null)
                }
            }
        }

        /**
         * This overload has no search parameter, calls the admin endpoint and uses
         * ParticipationStatusInfo as the model. It returns the data list itself rather than a
         * nested list, so callers choose between the two overloads by passing or omitting search.
         */
        fun getPerPage(
            race_round_id: Int,
            resultType: Int,
            page: Int = 1,
            mCallback: (isSuccess: Boolean, message: String?, data: ArrayList<ParticipationStatusInfo>?,page:Page?) -> Unit
        ) {

            val map: HashMap<String, Any> = HashMap()

            map["roundId"] = race_round_id
            map["listType"] = resultType
            map["pageNo"] =  page
            map["pageSize"] = 1000




            sApi.getAdminParticipationsInfo(map ).enqueWithOutDeleteEx("all", ParticipationStatusInfo()) { call, response ,err,errCode->
                if (err != null) {
                    mCallback(false, err.message, null ,null)
                } else if (response != null) {
                    val data = response.body()?.data
                    if (!data.isNullOrEmptyEx()){
                        mCallback(true, null, data,response.body()?.page)
                    }else{
                        mCallback(false, null, null,null)
                    }
                }else{
                    mCallback(false, null, null,null)
                }
            }
        }


        /**
         * Moves one participation between rounds. Success is reported whenever any response
         * arrives, and the body is not read.
         */
        fun move(
            source_round_id: Int,
            target_round_id: Int,
            participation_id: Int,
            mCallback: (isSuccess: Boolean, message: String?) -> Unit
        ) {

            val map: HashMap<String, Any> = HashMap()

            map["SOURCE_ROUND_ID"] = source_round_id
            map["TARGET_ROUND_ID"] = target_round_id
            // The endpoint takes a list of ids, so the single id is wrapped in a one-element
            // array.
            map["PARTICIPATION_IDS"] =  arrayOf<Int>(participation_id)




            sApi.moveParticipationsInfo(map).enqueWithOutDeleteEx("all", RaceParticipationDetailedInfo()) { call, response ,err,errCode->
                if (err != null) {
                    mCallback(false, err.message )
                } else if (response != null) {
                    mCallback(true, null )
                }
            }
        }

        /**
         * Fetches the current user's participations in a single request and returns the
         * participationinfo of the first data element.
         */
        fun getMyParticipations(race_type_id: Int?,isCurrentFestivalOnly:Boolean = false,mCallback: (isSuccess: Boolean, message: String?, data: ArrayList<ParticipationInfo>?) -> Unit) {

            val map: HashMap<String, Any?> = HashMap()

            // festivalId is sent only when requested, and may be null if the home page has no
            // festival. A null raceType (every race type) is left out of the query.
            if (isCurrentFestivalOnly) map["festivalId"] = MyApp.homePage?.festivalInfo?.festival_id

            if (race_type_id != null) map["raceType"] = race_type_id

            map["pageNo"] = 1
            // This large page size makes page 1 hold, in practice, the whole list.
            map["pageSize"] = 1000000



            sApi.getMyParticipations(map).enqueWithOutDeleteEx("all", RaceParticipationDetailedInfo()) { call, response ,err,errCode->
                if (err != null) {
                    mCallback(false, err.message,null)
                } else if (response != null) {
                    val data = response.body()?.data
                    if (!data.isNullOrEmptyEx()) {
                        mCallback(true, null, data?.firstOrNull()?.participationinfo)
                    }else{
                        mCallback(false, null,null)
                    }
                }
            }
        }

        /**
         * Uses the same endpoint as getMyParticipations, filtered by participation id and the home
         * page's festival, and returns only the first matching participation.
         */
        fun getParticipationById(participation_id: Int,mCallback: (isSuccess: Boolean, message: String?, data: ParticipationInfo?) -> Unit) {

            val map: HashMap<String, Any?> = HashMap()

            // The map allows null values, so festivalId is always put in, even when the home page
            // has no festival.
            map["festivalId"] = MyApp.homePage?.festivalInfo?.festival_id
            map["participationId"] = participation_id

            map["pageNo"] = 1
            map["pageSize"] = 1000000



            sApi.getMyParticipations(map).enqueWithOutDeleteEx("all", RaceParticipationDetailedInfo()) { call, response ,err,errCode->
                if (err != null) {
                    mCallback(false, err.message,null)
                } else if (response != null) {
                    val data = response.body()?.data
                    if (!data.isNullOrEmptyEx()) {
                        mCallback(true, null, data?.firstOrNull()?.participationinfo?.firstOrNull())
                    }else{
                        mCallback(false, null,null)
                    }
                }else{
                    mCallback(false, null,null)
                }
            }
        }



        /**
         * Sends the round id straight to the publish call. It reports success only when there is
         * no error and a response exists; otherwise the message may be null.
         */
        fun publishResults(round_id: Int,mCallback: (isSuccess: Boolean, message: String?) -> Unit) {

            sApi.publishRoundResults(round_id).enqueWithOutDeleteEx("update", RaceParticipationDetailedInfo()) { call, response ,err,errCode->
                if (err == null && response != null) {
                    mCallback(true, null)
                }else{
                    mCallback(false, err?.message)
                }
            }
        }

        /**
         * Registers the participant stored in shpParticipant for a round. The single participant
         * name fills both the Arabic and English name fields after passing through toEngNoEx.
         */
        fun addOld(
            race_round_id: Int,
            participant_name: String,
            racer_name: String,
            plate_no: String,
            racer_age: String,
            fees: Float,
            mCallback: (isSuccess: Boolean, message: String?, data: ParticipationInfo?) -> Unit
        ) {

            val map: HashMap<String, Any> = HashMap()

            map["FK_PARTICIPANT"] =  shpParticipant.id
            map["FK_RACE_ROUND"] =  race_round_id
            map["PARTICIPANT_NAME_AR"] = participant_name.toEngNoEx()
            map["PARTICIPANT_NAME_EN"] = participant_name.toEngNoEx()


            // Empty racer name, plate number and age strings are left out of the body rather than
            // sent as blanks.
            if (racer_name.length > 0) {
                map["RACER_NAME_AR"] = racer_name.toEngNoEx()
                map["RACER_NAME_EN"] = racer_name.toEngNoEx()
            }


            if (plate_no.length > 0) {
                map["PLATE_NO"] =  plate_no.toEngNoEx()
            }

            if (racer_age.length > 0) {
                // racer_age is parsed as a date-time and reformatted to the server date format
                // before toEngNoEx is applied.
                map["RACER_AGE"] =  racer_age.toDateTimeEx().toServerFormatDateEx().toEngNoEx()
            }

            map["FEES"] =  fees


            // STATUS is 0 for any nonzero fee and 3 only for exactly zero; for example, 50f gives
            // 0 and 0f gives 3.
            map["STATUS"] =  if(fees != 0f) 0
            else 3







            // The "addRegistration" tag is the method name that errorMassage checks for codes 12
            // and 13.
            sApi.addRegistration(map).enqueWithOutDeleteEx("addRegistration", RaceParticipationDetailedInfo()) { call, response,err,errCode ->
                if (err != null) {
                    mCallback(false,err.message  ,  null)
                } else if (response != null) {
                    val data = response.body()?.data?.firstOrNull()
                    // A new registration is read from participationresultinfo, not
                    // participationinfo.
                    mCallback(true,null  , data?.participationresultinfo?.firstOrNull())
                }else{
                    mCallback(false, null,null)
                }
            }
        }


        /**
         * The caller builds the full update body. The first response element is returned whole,
         * and a missing body gives a null data value with success still true.
         */
        fun updateOld(bodyMap: HashMap<String, Any?>,
                      mCallback: (isSuccess: Boolean, message: String?, data: RaceParticipationDetailedInfo?) -> Unit ){


            sApi.updateRegistration(bodyMap).enqueWithOutDeleteEx("update", RaceParticipationDetailedInfo()) { call, response,err,errCode ->

                if(err != null){
                    mCallback(false,err.message,null)
                }else if (response != null){
                    val data = response.body()?.data?.firstOrNull()
                    mCallback(true,null,data)
                }
            }
        }
    }
}
