// Stand-in for the N-Genius (Network International) payment SDK's PaymentClient, which no
// registry here serves. It never contacts a payment server and never answers "paid" by itself:
// - supported methods: card only; Samsung Pay is offered only after a test's own
//   setTestSamsungPay call;
// - launchCardPayment opens CardPaymentActivity for a result (request code = the caller's), which
//   answers cancelled unless a test set the outcome for that order code with setTestCardOutcome;
// - launchSamsungPay fails ("not available") unless a test's own call set it.
package payment.sdk.android

import android.app.Activity
import android.content.Intent
import payment.sdk.android.cardpayment.CardPaymentActivity
import payment.sdk.android.cardpayment.CardPaymentData
import payment.sdk.android.cardpayment.CardPaymentRequest
import payment.sdk.android.core.Order
import payment.sdk.android.samsungpay.SamsungPayResponse

class PaymentClient(private val activity: Activity, private val serviceId: String) {

    enum class PaymentType { CARD, SAMSUNG_PAY }

    interface SupportedPaymentTypesListener {
        fun onReady(supportedPaymentTypes: List<PaymentType>)
    }

    fun getSupportedPaymentMethods(listener: SupportedPaymentTypesListener) {
        val types = arrayListOf(PaymentType.CARD)
        if (samsungPayPaid != null) types.add(PaymentType.SAMSUNG_PAY)
        listener.onReady(types)
    }

    fun launchCardPayment(request: CardPaymentRequest, requestCode: Int) {
        val intent = Intent(activity, CardPaymentActivity::class.java)
            .putExtra(CardPaymentActivity.EXTRA_GATEWAY_URL, request.gatewayUrl)
            .putExtra(CardPaymentActivity.EXTRA_ORDER_CODE, request.code)
        activity.startActivityForResult(intent, requestCode)
    }

    fun launchSamsungPay(order: Order, merchantName: String, response: SamsungPayResponse) {
        if (samsungPayPaid == true) response.onSuccess()
        else response.onFailure(if (samsungPayPaid == null) "Samsung Pay is not available on this device" else "Samsung Pay payment declined")
    }

    companion object {
        private val cardOutcomes = HashMap<String, CardPaymentData>()
        @Volatile private var samsungPayPaid: Boolean? = null

        /** Test hook: the next card payment of the order with this code ends with this outcome. */
        @JvmStatic
        @Synchronized
        fun setTestCardOutcome(orderCode: String, outcome: CardPaymentData) {
            cardOutcomes[orderCode] = outcome
        }

        /** Test hook: offer Samsung Pay; true = the sheet pays, false = it declines, null = not offered. */
        @JvmStatic
        fun setTestSamsungPay(pays: Boolean?) {
            samsungPayPaid = pays
        }

        @JvmStatic
        @Synchronized
        internal fun takeCardOutcome(orderCode: String?): CardPaymentData? =
            orderCode?.let { cardOutcomes.remove(it) }
    }
}
