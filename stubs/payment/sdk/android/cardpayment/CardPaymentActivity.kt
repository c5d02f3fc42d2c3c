// Stand-in for the N-Genius payment SDK's card payment screen (not served here). The real screen
// takes card details and talks to the gateway; this one contacts no server: it finishes at once
// with the outcome PaymentClient.setTestCardOutcome gave (a test's own call), and otherwise as a
// card payment the user cancelled (RESULT_CANCELED, code -1).
package payment.sdk.android.cardpayment

import android.app.Activity
import android.os.Bundle
import payment.sdk.android.PaymentClient

class CardPaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = intent.getStringExtra(EXTRA_ORDER_CODE)
        val outcome = PaymentClient.takeCardOutcome(code)
            ?: CardPaymentData(CardPaymentData.STATUS_PAYMENT_CANCELLED, "Payment cancelled")
        val resultCode = if (outcome.code == CardPaymentData.STATUS_PAYMENT_CANCELLED) RESULT_CANCELED else RESULT_OK
        setResult(resultCode, outcome.toIntent())
        finish()
    }

    companion object {
        const val EXTRA_GATEWAY_URL = "payment.sdk.android.cardpayment.gatewayUrl"
        const val EXTRA_ORDER_CODE = "payment.sdk.android.cardpayment.code"
    }
}
