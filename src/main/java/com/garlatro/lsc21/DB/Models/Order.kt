/*
 * Creates a payment order on the server and records it locally before handing it to the caller.
 * add2 sends the amount, payment type and paid record ids through sApi, then checks the HTTP code
 * and the body status. It takes the SDK order from the first data entry and stores it as JSON in
 * an OrderTempData row under a fresh unique number, inside a Realm transaction. Every outcome ends
 * in one callback call, and most failures also show an error dialog on the current context.
 */
package com.garlatro.lsc21.DB.Models

import android.util.Log
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.insertEx
import com.garlatro.lsc21.Extentions.toBooleanEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.enqueMainEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.garlatro.lsc21.sRealm
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Wraps the payment SDK order that the server nests under the OrderCreateObjectResponse key.
 */
data class Order(

    @SerializedName("OrderCreateObjectResponse")
    val orderData: payment.sdk.android.core.Order?
) {

    companion object {

        fun add2(
            amount: Double,
            orderType: Int,
            orderTypeId: Int? = null,
            fragment: String,
            paidRecordIdList: List<Int>? = null,
            mCallback: (Boolean, String?, payment.sdk.android.core.Order?, OrdUniqeId: Int?) -> Unit
        )
        {

            val params = HashMap<String, Any>()
            params["Amount"] =amount
            params["OrderName"] =  "t"
            params["PaymentType"] = orderType
            orderTypeId?.let { params["PaidRecordId"] = orderTypeId }

            paidRecordIdList?.let { params["PaidRecordIdList"] = paidRecordIdList }
            // Environment is sent as 1 only in payment test mode; otherwise the key is absent and
            // the log line shows null.
            if (shpGeneral.isPaymentTest) params["Environment"] = 1
            Log.d(TAG, "add2: isPaymentTest=${shpGeneral.isPaymentTest}")
            Log.d(TAG, "add2: Environment=${params["Environment"]}")

           sApi.addOrderTest(params).enqueMainEx { call, response, t, _id ->

                response?.let {

                    // neither a 4xx nor a 5xx status
                    if (response.code() % 400 >= 100 && response.code() % 500 >= 100) {

                        response.body()?.let { body ->

                            if (body.status != null && !(body.status?.success.toBooleanEx())) {
                                crrContx.showErrorDialogEx(body.status?.message.toStringEx())
                                return@enqueMainEx mCallback(false, body.status?.message, null, null)
                            }

                            val distinctOrders = body.data

                            val firstOrder = distinctOrders?.firstOrNull()

                            val order = firstOrder?.orderData

                            if (order == null) {
                                crrContx.showErrorDialogEx("Order Data Error")
                                return@enqueMainEx mCallback(
                                    false,
                                    "Order Data Error",
                                    null,
                                    null
                                )
                            }

                            val json = Gson().toJson(order)


                            // New rows take the highest stored order_unique plus one. When the max
                            // converts to 0, numbering starts at 100000001; otherwise a max of
                            // 100000005 yields 100000006.
                            var maxId = sRealm.where(OrderTempData::class.java).max("order_unique")
                                .toIntEx()
                            if (maxId == 0)
                                maxId = 100000000
                            maxId += 1

                            sRealm.executeTransaction {

                                // The payment reference comes from the first embedded payment. The
                                // order and its JSON are saved together with the caller's type,
                                // id, amount and fragment.
                                val paymentRef = order.embedded?.payment?.get(0)?.reference.toStringEx()
                                OrderTempData(
                                    maxId, paymentRef, order.reference,
                                    orderType, orderTypeId, amount, fragment, json
                                ).insertEx()

                            }

                            return@enqueMainEx mCallback(true, body.status?.message, order, maxId)

                        }

                        // Reached only when the body is null, since every path inside the let
                        // returns.
                        Log.e("RetrofitOrderError ========= ", "empty data error in server response")

                        val err = t ?: Throwable("error in server response")
                        crrContx.showErrorDialogEx(appCntx.getString(R.string.err_server_error))
                        return@enqueMainEx mCallback(false, err.message, null, null)

                    } else {

                        // Error responses are parsed into OrderErorrs only to log the detailed
                        // message. A parse failure ends the same way, with the general error
                        // dialog and no data.
                        try {
                            val errorsObj = Gson().fromJson(
                                response.errorBody()?.string(), OrderErorrs::class.java
                            )

                            if (errorsObj.status != null)
                                errorsObj.status?.detailedmessage?.let {
                                    Log.e(
                                        "RetrofitOrderError ========= ", it
                                    )
                                }

                            crrContx.showErrorDialogEx(appCntx.getString(R.string.err_general))
                            return@enqueMainEx mCallback(false, null, null, null)
                        } catch (e: Exception) {
                            crrContx.showErrorDialogEx(appCntx.getString(R.string.err_general))
                            return@enqueMainEx mCallback(false, null, null, null)
                        }
                    }

                }

                // Reached when no response arrived; the dialog is shown only while
                // MyApp.progressBarSt is set.
                Log.e("RetrofitOrderError === Empty ====== ", t?.message.toString())

                val err = t ?: Throwable("error in server response")

                if (MyApp.progressBarSt != null) {
                    crrContx.showErrorDialogEx(appCntx.getString(R.string.err_general))
                }
                return@enqueMainEx mCallback(false, err.message, null, null)

            }

        }


    }
}
