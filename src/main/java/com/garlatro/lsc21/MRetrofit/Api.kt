/*
 * Declares the backend contract as a Retrofit service: each method pairs an HTTP verb and a path,
 * relative to the base URL that RetrofitClient gives Retrofit, with a Call built by the proxy from
 * RetrofitClient.instance and decorated by AuthInterceptor. Arguments arrive either as free-form
 * maps, expanded into query parameters, or as maps and lists that Gson serialises into the JSON
 * body. Most replies are decoded into MainData wrapping the named model; getTest, addOrderTest and
 * getToken are decoded outside that wrapper. Nothing is sent until the caller executes or enqueues
 * the returned Call, and each Call can run only once.
 */
package com.garlatro.lsc21.MRetrofit

import com.garlatro.lsc21.DB.Models.AGENDA
import com.garlatro.lsc21.DB.Models.Alerts
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.Demands
import com.garlatro.lsc21.DB.Models.Devices
import com.garlatro.lsc21.DB.Models.Feedbacks
import com.garlatro.lsc21.DB.Models.FestivalDocs
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.HOMEPAGE
import com.garlatro.lsc21.DB.Models.LiveResults
import com.garlatro.lsc21.DB.Models.MainData
import com.garlatro.lsc21.DB.Models.News
import com.garlatro.lsc21.DB.Models.OrderTempData
import com.garlatro.lsc21.DB.Models.OrgOrderData
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.ParticipantHistoryFestivalInfo
import com.garlatro.lsc21.DB.Models.ParticipantInfo
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.DB.Models.ParticipationOrderInfo
import com.garlatro.lsc21.DB.Models.ParticipationStatusInfo
import com.garlatro.lsc21.DB.Models.ParticipationTryListInfo
import com.garlatro.lsc21.DB.Models.PushSettingsDetailedInfo
import com.garlatro.lsc21.DB.Models.RACERS
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceTypes
import com.garlatro.lsc21.DB.Models.RacerCheckInfo
import com.garlatro.lsc21.DB.Models.RacerInfo
import com.garlatro.lsc21.DB.Models.RacerJudgeInfo
import com.garlatro.lsc21.DB.Models.RacersChecks
import com.garlatro.lsc21.DB.Models.RacersChecksInfo
import com.garlatro.lsc21.DB.Models.RacersJudgesData
import com.garlatro.lsc21.DB.Models.RacersJudgesInfo
import com.garlatro.lsc21.DB.Models.ReservableInfos
import com.garlatro.lsc21.DB.Models.ReservationInfos
import com.garlatro.lsc21.DB.Models.Reservations
import com.garlatro.lsc21.DB.Models.ReservationsDateSummaryDetailInfo
import com.garlatro.lsc21.DB.Models.ReservationsDateSummaryInfo
import com.garlatro.lsc21.DB.Models.SUBTYPE_RACERS
import com.garlatro.lsc21.DB.Models.ShopCategories
import com.garlatro.lsc21.DB.Models.Socials
import com.garlatro.lsc21.DB.Models.TicketEventInfo
import com.garlatro.lsc21.DB.Models.TicketsSummaryInfo
import com.garlatro.lsc21.DB.Models.Token
import com.garlatro.lsc21.model.ObjectionModel

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

interface Api {

    /**
     * Home data
     */
    @GET("HOMEPAGE")
    fun getHomePage(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<HOMEPAGE>>

    /**
     * Get Alerts
     */
    @GET("Alerts")
    fun getAlerts(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Alerts>>

    /**
     * Get Festivals
     */
    @GET("Festivals")
    fun getFestivals(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Festivals>>

    /**
     * Get Socials
     */
    @GET("Socials")
    fun getSocials(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Socials>>

    /**
     * Get News
     */
    @GET("News")
    fun getNews(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<News>>

    /**
     * Get Single News by id
     */
    @GET("News/{id}")
    fun getSingleNews(@Path("id") id:Int): Call<MainData<News>>

    /**
     * Get All Festival Docs
     */
    @GET("FestivalDocs")
    fun getFestivalDocs(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<FestivalDocs>>

    /**
     * Get Festival Docs By Type
     */
    @GET("FESTIVAL_DOCS/RESERVABLES_DOCS")
    fun getReservableDocs(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<FestivalDocs>>

    /**
     * Get Festival Docs By Type
     */
    @GET("FESTIVAL_DOCS/DEMAND_TYPES")
    fun getDemandTypesDocs(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<FestivalDocs>>

    /**
     * Get Festival Docs By Type
     */
    @GET("FESTIVAL_DOCS/RACE_TYPE_DOCS")
    fun getRaceTypeDocs(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<FestivalDocs>>

    /**
     *  Shop Categories
     */
    @GET("ShopCategories")
    fun getShopCategories(): Call<MainData<ShopCategories>>

    /**
     * Get AGENDA
     */
    @GET("ACTIVITIES/AGENDA")
    fun getAgenda(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<AGENDA>>

    /**
     * Get Countries
     */
    @GET("COUNTRIES")
    fun getCountries(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Countries>>

    /**
     * Get Cities
     */
    @GET("CITIES")
    fun getCities(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Cities>>

    /**
     * Get Race Types
     */
    @GET("RaceTypes")
    fun getRaceType(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RaceTypes>>

    /**
     * Get Reservables
     */
    @GET("Reservables")
    fun getReservableType(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservableInfos>>

    /**
     * Get Reservable Availability
     */
    @GET("Reservables/Availability")
    fun getReservableAvailability(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<String>>

    /**
     * Get Reservable Description
     */
    @GET("Reservables/Description")
    fun getReservableDescription(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<String>>

    /**
     * Get Demand Requests
     */
    @GET("Demands")
    fun getDemandRequests(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Demands>>

    /**
     * Get Demand Requests by Id
     */
    @GET("Demands/{id}")
    fun getDemandById(@Path("id") id:Int): Call<MainData<Demands>>

    /**
     * Get Reservations
     */
    @GET("Reservations")
    fun getReservations(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Reservations>>

    /**
     * Get Reservations By Status
     */
    @GET("Reservations/ByStatus")
    fun getReservationsByStatus(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Reservations>>

    /**
     * Get Reservation By ID
     */
    @GET("Reservations/{id}")
    fun getReservation(@Path("id") id:Int): Call<MainData<Reservations>>

    /**
     * Get Previous Reservations
     */
    @GET("Reservations/Old")
    fun getPreviousReservations(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Reservations>>

    /**
     * Delete Reservations
     */
    @DELETE("Reservations/Delete")
    fun deleteReservations(@Query("id") id:Int): Call<MainData<ReservationInfos>>

    /**
     * Update Reservations
     */
    @PUT("Reservations/Update")
    fun updateReservations(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservationInfos>>

    /**
     * Update Reservations Payment Deadline
     */
    @PUT("Reservations/Update/PaymentDeadline")
    fun updateReservationsPaymentDeadline(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservationInfos>>

    /**
     * Shift Reservation
     */
    @PUT("Reservations/Shift")
    fun shiftReservations(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservationInfos>>

    /**
     * Create Reservation
     */
    @POST(" Reservations/Add")
    fun addReservations(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservationInfos>>

    /**
     * Get ReservationSummary Date
     */
    @GET("Reservations/Summary")
    fun getReservationSummary(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservationsDateSummaryInfo>>

    /**
     * Get ReservationSummary Date Detail
     */
    @GET("Reservations/Summary/Details")
    fun getReservationSummaryDetails(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservationsDateSummaryDetailInfo>>

    /**
     * Set Reservable Open
     */
    @POST("Reservables/SetOpen")
    fun setOpenReservable(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservableInfos>>

    /**
     * Set Total Reservable Quantity
     */
    @POST("Reservables/SetTotalQuantity")
    fun setTotalReservationQuantity(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ReservableInfos>>

    /**
     * Get PushSettings
     */
    @GET("PushSettings")
    fun getPushSettings(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<PushSettingsDetailedInfo>>

    /**
     * Update PushSettings
     */
    @PUT("PushSettings")
    fun updatePushSettings(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<PushSettingsDetailedInfo>>

    /**
     * Get Racer Info
     */
    @GET("RacerCheck/RacerInfo")
    fun getRacerInfo(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RacerInfo>>

    /**
     * Get Demand Types as raw response
     */
    @GET("DEMAND_TYPES")
    fun getTest(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<ResponseBody>

    /**
     * Add Demand
     */
    @POST("Demands/Add")
    fun addDemands(@Body info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Demands>>

    /**
     * Delete Demand
     */
    @DELETE("Demands/Delete")
    fun deleteDemands(@Query("id") id:Int): Call<MainData<Demands>>

    /**
     * Update Demand
     */
    @PUT("Demands/Update")
    fun updateDemands(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Demands>>

    /**
     * Feedback POST
     */
    @POST("Feedbacks/Add")
    fun addFeedbacks(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Feedbacks>>

    /**
     * Feedback POST
     */
    @POST("Feedbacks/Add")
    fun addObjection(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ObjectionModel>>

    /**
     * Feedback GET
     */
    @GET("Feedbacks")
    fun getObjection(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ObjectionModel>>

    /**
     * Add Device
     */
    @POST("Devices")
    fun addDevice(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Devices>>

    /**
     * Get any Participant
     */
    @GET("Participants")
    fun getAnyParticipant(@QueryMap body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantDetailedInfo>>

    /**
     * Get any Participant History
     */
    @GET("Participants/History")
    fun getParticipantHistory(@QueryMap body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantHistoryFestivalInfo>>

    /**
     * Get Participant by id
     */
    @GET("Participants/{id}")
    fun getSingleParticipant(@Path("id") id:Long): Call<MainData<ParticipantDetailedInfo>>

    /**
     * Upload Image
     */
    @Streaming
    @POST("Images/UploadImage")
    fun uploadImage(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>,@Body request: RequestBody): Call<MainData<String>>

    /**
     * Send OTP to Participant
     */
    @POST("Participants/SendOTP")
    fun sendOtp(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantDetailedInfo>>

    /**
     * Verify OTP to Participant
     */
    @POST("Participants/VerifyOTP")
    fun verify(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantDetailedInfo>>

    /**
     * Add Participant
     */
    @POST("Participants/Add")
    fun addParticipant(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantDetailedInfo>>

    /**
     * Update Participant
     */
    @PUT("Participants/{id}")
    fun updateParticipant(@Path("id") id:Int,@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantDetailedInfo>>

    /**
     * Update Participant
     */
    @PUT("Participants/{id}")
    fun updateParticipants(@Path("id") id: Int, @QueryMap info: Map<String, @JvmSuppressWildcards Any?>, @Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantDetailedInfo>>

    /**
     * Get Participation Information
     */
    @GET("RaceParticipations")
    fun getParticipationsInfo(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RaceParticipationDetailedInfo>>

    /**
     * Add Participations Information
     */
    @POST("RaceParticipations/Add")
    fun addRegistration(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RaceParticipationDetailedInfo>>

    /**
     * Update Participations Information
     */
    @PUT("RaceParticipations/Update")
    fun updateRegistration(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RaceParticipationDetailedInfo>>

    /**
     * Update Participation by id
     */
    @PUT("PARTICIPATIONS/{id}")
    fun updateParticipations(@Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RaceParticipationDetailedInfo>>

    /**
     * delete Participations Information
     */
    @DELETE("RaceParticipations")
    fun deleteParticipationInfo(@Query("participationId") id:Int): Call<MainData<RaceParticipationDetailedInfo>>

    /**
     * get My Participations Information
     */
    @GET("RaceParticipations/Participant")
    fun getMyParticipations(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RaceParticipationDetailedInfo>>

    /**
     * get Admin Participations Information
     */
    @GET("RaceParticipations/ByStatus?")
    fun getAdminParticipationsInfo(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationStatusInfo>>

    /**
     * Move Participations Information
     */
    @POST("RaceParticipations/Move")
    fun moveParticipationsInfo(@Body info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RaceParticipationDetailedInfo>>

    /**
     * Get Participation Order
     */
    @GET("RaceParticipationsOrder")
    fun getParticipationOrder(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationOrderInfo>>

    /**
     * Add Participation Order
     */
    @POST("RaceParticipationsOrder/Add")
    fun addParticipationOrderToAdd(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationOrderInfo>>

    /**
     * Publish Participation Order
     */
    @PUT("RaceParticipationsOrder/Publish")
    fun publishParticipationOrder(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationOrderInfo>>

    /**
     * Delete Participation Order
     */
    @DELETE("RaceParticipationsOrder/Delete")
    fun deleteParticipationOrder(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationOrderInfo>>

    /**
     * Randomize Participation Order
     */
    @PUT("RaceParticipationsOrder/Randomize")
    fun randomizeParticipationOrder(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationOrderInfo>>

    /**
     * Shift Participation Order
     */
    @PUT("RaceParticipationsOrder/Shift")
    fun shiftParticipationOrder(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationOrderInfo>>

    /**
     * Set Current Participation Order
     */
    @PUT("RaceParticipationsOrder/SetCurrent")
    fun setParticipationCurrent(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationOrderInfo>>

    /**
     * Live Result Participation Information
     */
    @GET("RaceParticipations/LiveResults")
    fun getLiveResult(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<LiveResults>>

    /**
     * Get Racer Judges
     */
    @GET("RacerJudge")
    fun getRacerJudges(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RacerJudgeInfo>>

    /**
     * Get Current Racer Judges
     */
    @GET("RacerJudge/Current")
    fun getRacerJudgesCurrent(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RacerJudgeInfo>>

    /**
     * Get Racer Judges Info
     */
    @GET("RACER_JUDGES/RACER_INFO")
    fun getJudgesRacerInfo(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RacerInfo>>

    /**
     * Add Racer Judges
     */
    @POST("RacerJudge")
    fun addRacerJudges(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>, @Body body:ArrayList<HashMap<String, @JvmSuppressWildcards Any?>>): Call<MainData<RacerJudgeInfo>>

    /**
     * Delete Racer Judges
     */
    @DELETE("RacerJudge")
    fun deleteRacersJudges(@Query("racerJudgeSummeryid") racerJudgeSummeryid:Int): Call<MainData<RacersJudgesData>>

    /**
     * Get Racer Judges All
     */
    @GET("RacerJudge/All")
    fun getRacersJudges(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RacersJudgesInfo>>

    /**
     * Publish Round Results
     */
    @POST("RaceParticipations/PublishResults")
    fun publishRoundResults(@Query("roundId") roundId:Int): Call<MainData<RaceParticipationDetailedInfo>>

    /**
     * Get SUBTYPE_RACERS
     */
    @GET("RACERS")
    fun getRacersType(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<SUBTYPE_RACERS>>

    /**
     * Get RACERS
     */
    @GET("RACERS")
    fun getRacers(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RACERS>>

    /**
     * Add RACERS
     */
    @POST("RACERS")
    fun addRacers(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RACERS>>

    /**
     * Update RACERS
     */
    @PUT("RACERS/{id}")
    fun updateRacers(@Path("id") id: Int, @Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RACERS>>

    /**
     * Delete RACERS by Id
     */
    @DELETE("RACERS/{id}")
    fun deleteRacers(@Path("id") id: Int): Call<MainData<RACERS>>

    /**
     * Delete RACERS given in the body
     */
    @HTTP(method = "DELETE", path = "RACERS", hasBody = true)
    fun deleteRacers(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RACERS>>

    /**
     * Get Racer Checks
     */
    @GET("RacerCheck")
    fun getRacerChecks(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RacerCheckInfo>>

    /**
     * ADD RACER CHECK
     */
    @POST("RacerCheck")
    fun addRacerCheck(@QueryMap info: Map<String, @JvmSuppressWildcards Any?>,@Body body:ArrayList<HashMap<String, @JvmSuppressWildcards Any?>>): Call<MainData<RacerCheckInfo>>

    /**
     * Get Tickets
     */
    @GET("Tickets")
    fun getTickets(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<TicketEventInfo>>

    /**
     * Set PARTICIPANT TICKET BY QR
     */
    @POST("ParticipantTickets/Scan")
    fun setGetParticipantTicketByQr(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantTicketInfo>>

    /**
     * Get PARTICIPANT TICKETS
     */
    @GET("ParticipantTickets")
    fun geParticipantTickets(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantTicketInfo>>

    /**
     * ADD PARTICIPANT TICKETS
     */
    @POST("ParticipantTickets/Add")
    fun addParticipantTickets(@Body info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantTicketInfo>>

    /**
     * Get Tickets Today Summary
     */
    @GET("Tickets/TodaySummary")
    fun getTicketTodaySummary(): Call<MainData<TicketsSummaryInfo>>

    /**
     * ADD PAYMENT
     */
    @POST("Order/Pay")
    fun addPayments(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<OrderTempData>>

    /**
     * Create Order
     */
    @POST("Order/Create")
    fun addOrderTest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Call<OrgOrderData>

    /**
     * Unlike the other calls it takes a raw OkHttp RequestBody, so the caller fixes the encoding
     * and media type, and the reply is decoded straight into Token with no MainData wrapper. It
     * still passes through AuthInterceptor and carries the same basic-auth and participant
     * headers.
     */
    @POST("Token")
    fun getToken(@Body requestBody: RequestBody): Call<Token>

    /**
     * Change Notify All setting of Participant
     */
    @POST("Participants/NotifyAll")
    fun changeNotify(@Query("notifyAll") notifyAll:Boolean): Call<MainData<ParticipantDetailedInfo>>

    /**
     * Get Racer Checks All
     */
    @GET("RacerCheck/All")
    fun getRacersChecks(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<RacersChecksInfo>>

    /**
     * Delete Racer Checks
     */
    @DELETE("RacerCheck")
    fun deleteRacersChecks(@Query("racerCheckSummeryid") id:Int): Call<MainData<RacersChecks>>

    /**
     * Update Participants (admin)
     */
    @PUT("Participants/Update")
    fun updateParticipantsAdmin(@QueryMap info: Map<String, @JvmSuppressWildcards Any?>, @Body body: Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipantInfo>>

    /**
     * SEND PUSH NOTIFICATION
     */
    @POST("Alerts/Send")
    fun sendNotification(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<Alerts>>

    /**
     * Delete Alerts
     */
    @DELETE("Alerts/Delete")
    fun deleteAlerts(): Call<MainData<Alerts>>

    /**
     * Get Participation Results
     */
    @GET("RaceParticipations/Results")
    fun getParticipationResults(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationTryListInfo>>

    /**
     * Add Participation Result
     */
    @POST("RaceParticipations/AddResult")
    fun addParticipationResults(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationTryListInfo>>

    /**
     * Update Participation Result
     */
    @PUT("RaceParticipations/UpdateResult")
    fun updateParticipationResults(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationTryListInfo>>

    /**
     * Delete Participation Result Try
     */
    @DELETE("RaceParticipations/DeleteResult")
    fun deleteParticipationResultsTry(@QueryMap info:Map<String, @JvmSuppressWildcards Any?>): Call<MainData<ParticipationTryListInfo>>
}
