/*
 * Runs one payment attempt for the order held in OrderHolder. On creation it builds a
 * PaymentClient with the service id, reads the "orderUnique" and "reservationId" extras, and asks
 * the client which payment types the device supports. If Samsung Pay is supported, a dialog lets
 * the user choose card or Samsung Pay; otherwise card payment starts at once. Card results return
 * through onActivityResult and are passed to MainActivity. Samsung Pay results are passed to
 * MainActivity from the SDK callback.
 */
package com.garlatro.lsc21.activities

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import com.garlatro.lsc21.R
import com.garlatro.lsc21.TAG
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.paymentMethodDialog
import com.garlatro.lsc21.Extentions.dialog.showSuccessDialogEx
import com.garlatro.lsc21.Utility.PaymentHelper
import com.garlatro.lsc21.databinding.ActivityForPaymentBinding
import com.garlatro.lsc21.model.OrderHolder
import payment.sdk.android.PaymentClient
import payment.sdk.android.cardpayment.CardPaymentRequest
import payment.sdk.android.core.Order
import payment.sdk.android.samsungpay.SamsungPayResponse

class ForPaymentActivity : AppCompatActivity() {

    lateinit var binding: ActivityForPaymentBinding
    private var paymentClient: PaymentClient? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setPayment()
    }

    // Payment
    fun setPayment() {

        // (1) Instantiating PaymentClient
        paymentClient = PaymentClient(this, PaymentHelper.SERVICE_ID)
        // Both extras default to -1 when absent; orderKey is later handed to the SDK's card launch
        // alongside the request.
        var orderKey = intent.getIntExtra("orderUnique", -1)
        val reservationId = intent.getIntExtra("reservationId", -1)
        // When OrderHolder.order is null, nothing is launched and the activity stays open with an
        // empty screen.
        val order = OrderHolder.order
        order?.let { lunchPayment(order = it, orderKey,reservationId) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult: resultCode (for payment): $resultCode")
        Log.d(TAG, "onActivityResult: requestCode (for payment): $requestCode")
        Log.d(TAG, "onActivityResult: data (for payment): $data")

        // A card result carrying data goes to MainActivity; without data only a toast is shown.
        // Either way the activity then finishes, so each instance handles one attempt.
        if (!(data == null)) {
            MainActivity.onPaymentCardResult(requestCode, resultCode, data)
        } else {
            Toast.makeText(this, "Payment failed! Try again.", Toast.LENGTH_SHORT).show()
        }
        finish()
    }

    // (2) lunchPayment() method.
    fun lunchPayment(order: Order, orderUnique:Int, reservationId: Int? = null) {
        // get the Ref key
        val code = Uri.parse(order.links?.paymentUrl?.href!!).getQueryParameter("code").toStringEx()
        // The code comes from the "code" query parameter of the order's payment URL, so the order
        // must carry that link. Support detection is asynchronous, and the choice is made in
        // onReady.
        paymentClient?.getSupportedPaymentMethods(object :
            PaymentClient.SupportedPaymentTypesListener {
            override fun onReady(supportedPaymentTypes: List<PaymentClient.PaymentType>) {
                // With Samsung Pay available, both launch paths receive the same order, code and
                // orderUnique; only Samsung Pay also gets reservationId.
                if (supportedPaymentTypes.contains(PaymentClient.PaymentType.SAMSUNG_PAY)) {
                    this@ForPaymentActivity.paymentMethodDialog(true,
                        onVisaClick = {
                            launchCardPayment(order, code,orderUnique)
                        },
                        onSamsungClick = {
                            launchSamsungPay(order, code,orderUnique,reservationId)
                        })
                } else {
                    // Without Samsung Pay no dialog appears and the card page opens directly.
                    launchCardPayment(order, code,orderUnique)
                }
            }
        })
    }

    /**
     * Function opens Network International SDK Payment page
     */
    internal fun launchCardPayment(order: Order, code: String, orderUnique: Int) {
        Log.d(TAG, "onReady: order=$order, code=$code, orderUnique=$orderUnique")
        // The gateway URL is the order's payment authorization link, and orderUnique is passed as
        // the second argument.
        paymentClient?.launchCardPayment(
            CardPaymentRequest.builder()
                .gatewayUrl(order.links?.paymentAuthorizationUrl?.href!!).code(code).build(),
            orderUnique
        )
    }

    /**
     * Launch samsung pay
     */
    internal fun launchSamsungPay(order: Order, code: String, orderUnique: Int, reservationId: Int? = null) {
        // If paymentClient is still null, apply is skipped and no Samsung Pay flow starts.
        paymentClient?.apply {
            // The merchant label shown by Samsung Pay is a fixed string here.
            launchSamsungPay(order, "Harbor Fitness Center", object : SamsungPayResponse {
                override fun onFailure(error: String) {
                    // Failure is reported to MainActivity with false and the SDK's error text.
                    MainActivity.onPaymentSamsungResult(false, order, code, orderUnique,reservationId, error)
                }

                override fun onSuccess() {
                    // On success a dialog is shown first, and MainActivity is told only when that
                    // dialog's callback fires.
                    crrContx.showSuccessDialogEx(crrContx.getString(R.string.str_payment_successfully),
                        callBack = {
                            MainActivity.onPaymentSamsungResult(true, order, code, orderUnique,reservationId)
                        })
                }
            })
        }
    }
}
