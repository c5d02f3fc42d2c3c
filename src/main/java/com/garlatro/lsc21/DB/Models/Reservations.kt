/*
 * Defines a Gson-mapped reservation container and the companion calls that fetch reservations and
 * reservation summaries from the server. Each call builds a HashMap filter from its arguments,
 * partly from the admin state and admin id read from shpParticipant. It then sends the filter
 * through an sApi endpoint and enqueues it with "all" and an empty model instance. The result
 * reaches the caller through a lambda with a success flag, an error message, the first element of
 * the response data and, for paged lists, the page info.
 */
package com.garlatro.lsc21.DB.Models

import android.util.Log
import com.garlatro.lsc21.MRetrofit.enqueDeleteAllEx
import com.garlatro.lsc21.MRetrofit.enqueWithOutDeleteEx
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.sApi
import com.google.gson.annotations.SerializedName

/**
 * All three lists default to null, so Reservations() builds the empty instance that the companion
 * calls hand to the enqueue helpers.
 */
class Reservations(
    @SerializedName("ReservationInfos") var reservationinfos: ArrayList<ReservationInfos>? = null,
    @SerializedName("TransStatusInfos") var transstatusinfos: ArrayList<TransStatusInfos>? = null,
    @SerializedName("ReservableInfos") var reservableinfos: ArrayList<ReservableInfos>? = null
) : BaseModel {


    /**
     * This model has no id field, so both id accessors return null.
     */
    override fun getIdValue(): Int? = null

    override fun getIdName(): String? = null

    /**
     * insert and deleteAll do nothing here, so no Reservations data is stored or cleared through
     * this class.
     */
    override fun insert() {}

    override fun deleteAll() {}

    /**
     * Always returns false, whatever code, method and message it receives.
     */
    override fun errorMassage(code: Int?, method: String?, msg: String?): Boolean {
        return false
    }


    companion object {

        /**
         * For a non-admin participant the filter stays empty, so the request carries no
         * reservationId or reserveType.
         */
        fun getPrevReservations(
            reservationId: Int,
            isCompany: Boolean,
            mCallback: (
                isSuccess: Boolean, errorMsg: String?,
                data: Reservations?, page: Page?
            ) -> Unit
        ) {
            val filter: HashMap<String, Any> = HashMap()


            if (shpParticipant.isAdmin()) {
                // reserveType is 1 for a company and 0 otherwise.
                filter["reserveType"] = if (isCompany) 1 else 0
                filter["reservationId"] = reservationId
                filter["userId"] = shpParticipant.adminId
            }

            sApi.getPreviousReservations(filter).enqueDeleteAllEx("all", Reservations()) { call, response, throwable, id ->
                when {
                    (throwable != null) -> mCallback(false, throwable.message, null, null)
                    (response != null) -> {

                        // getOrNull(0) yields null for an empty or missing data list instead of
                        // throwing, while the page is passed on separately.
                        mCallback(
                            true, null,
                            response.body()?.data?.getOrNull(0), response.body()?.page
                        )
                    }
                }
            }
        }

        /**
         * Builds one page request. The filter keys depend on admin status and on which optional
         * arguments are non-null, and isByStatus picks the endpoint.
         */
        fun getPerPage(
            pageNo: Int,
            isCompany: Boolean,
            isByStatus: Boolean,
            reservableId: Int? = null,
            searchText: String? = null,
            zoneId: Int? = null,
            statusId: Int? = null,
            parentReservableId: Int? = null,
            mCallback: (
                isSuccess: Boolean, errorMsg: String?,
                data: Reservations?, page: Page?
            ) -> Unit
        ) {
            val filter: HashMap<String, Any> = HashMap()

            // Only admins send reservableId, parentReservableId and userId. For other users these
            // arguments are ignored even when they are given.
            if (shpParticipant.isAdmin()) {

                Log.d(TAG, "reservableId: (sub) $reservableId")
                Log.d(TAG, "parentReservableId: (main) $parentReservableId")

                if (reservableId != null) filter["reservableId"] = reservableId

                if (parentReservableId != null) filter["parentReservableId"] = parentReservableId

                filter["userId"] = shpParticipant.adminId

            }

            // An empty searchText is treated like null. For example, "" adds no searchText key.
            if (searchText != null && searchText.isNotEmpty()) {
                filter["searchText"] = searchText
            }

            if (statusId != null) {
                filter["statusId"] = statusId
            }

            if (zoneId != null) {
                filter["zoneId"] = zoneId
            }

            // reserveType is always sent here, unlike in getPrevReservations. For example,
            // isCompany = true gives reserveType = 1.
            filter["reserveType"] = if (isCompany) 1 else 0

            // pageSize is put as the string "30", while pageNo keeps its Int type. For example,
            // pageNo = 2 gives {pageSize="30", pageNo=2}.
            filter["pageSize"] = "30"
            filter["pageNo"] = pageNo

            // Both branches send the same filter and unpack the response in the same way; only the
            // endpoint differs.
            if (isByStatus) {
                sApi.getReservationsByStatus(filter).enqueDeleteAllEx("all", Reservations()) { call, response, error, id ->
                    when {

                        (error != null) -> mCallback(false, error.message, null, null)
                        (response != null) -> {

                            mCallback(
                                true, null,
                                response.body()?.data?.getOrNull(0), response.body()?.page
                            )
                        };
                    }
                }
            } else {
                sApi.getReservations(filter).enqueDeleteAllEx("all", Reservations()) { call, response, error, id ->
                    when {

                        (error != null) -> mCallback(false, error.message, null, null)
                        (response != null) -> {

                            mCallback(
                                true, null,
                                response.body()?.data?.getOrNull(0), response.body()?.page
                            )
                        };
                    }
                }
            }
        }

        /**
         * Uses enqueWithOutDeleteEx instead of the enqueDeleteAllEx variant used by the other
         * calls.
         */
        fun getById(
            reservableId: Int,
            mCallback: (isSuccess: Boolean, errorMsg: String?, data: Reservations?) -> Unit
        ) {
            sApi.getReservation(reservableId).enqueWithOutDeleteEx("all", Reservations()) { call, response, throwable, id ->
                when {

                    (throwable != null) -> mCallback(false, throwable.message, null)
                    (response != null) -> {
                        val q: ArrayList<Reservations>? = response.body()?.data

                        // An empty or missing data list still counts as success, with null data. A
                        // null response together with a null throwable falls to the else branch
                        // and reports failure with no message.
                        if (q != null && q.isNotEmpty()) {
                            mCallback(true, null, q[0])
                        } else {
                            mCallback(true, null, null)
                        }

                    }
                    else -> mCallback(false, null, null)
                }
            }

        }

        /**
         * A null reservableId sends an empty filter.
         */
        fun getReservationSummary(
            reservableId: Int?,
            mCallback: (
                isSuccess: Boolean, errorMsg: String?,
                data: ReservationsDateSummaryInfo?
            ) -> Unit
        ) {
            val filter: HashMap<String, Any> = HashMap()

            if (reservableId != null) {
                filter["reservableId"] = reservableId
            }

            sApi.getReservationSummary(filter).enqueDeleteAllEx("all", ReservationsDateSummaryInfo()) { call, response, error, id ->
                when {

                    (error != null) -> mCallback(false, error.message, null)
                    (response != null) -> {

                        mCallback(
                            true, null,
                            response.body()?.data?.getOrNull(0)
                        )
                    };
                }
            }
        }

        /**
         * reservationDate is always sent. Unlike getPerPage, this call adds searchText whenever it
         * is non-null, even when it is empty.
         */
        fun getReservationSummaryDetails(
            reservationDate: String,
            reservableId: Int?,
            searchText: String? = null,
            mCallback: (isSuccess: Boolean, errorMsg: String?, data: ReservationsDateSummaryDetailInfo?) -> Unit
        ) {
            val filter: HashMap<String, Any> = HashMap()

            filter["reservationDate"] = reservationDate

            if (reservableId != null) {
                filter["reservableId"] = reservableId
            }

            if (searchText != null) {
                filter["searchText"] = searchText
            }

            sApi.getReservationSummaryDetails(filter).enqueDeleteAllEx(
                "all",
                ReservationsDateSummaryDetailInfo()
            ) { call, response, error, id ->
                when {

                    (error != null) -> mCallback(false, error.message, null)
                    (response != null) -> {

                        // Hands the caller only the first summary detail entry, or null when the
                        // data list is empty or missing.
                        mCallback(
                            true, null,
                            response.body()?.data?.getOrNull(0)
                        )
                    };
                }
            }
        }
    }

}
