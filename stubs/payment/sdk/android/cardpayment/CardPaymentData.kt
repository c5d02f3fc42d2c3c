// Stand-in for the N-Genius payment SDK's CardPaymentData (not served here): the outcome the card
// payment screen returns in its result intent. Codes: 1 authorized, 2 captured (paid), 0 failed,
// -1 cancelled by the user.
package payment.sdk.android.cardpayment

import android.content.Intent

class CardPaymentData(val code: Int, val reason: String?) {

    fun toIntent(): Intent = Intent().putExtra(EXTRA_CODE, code).putExtra(EXTRA_REASON, reason)

    object IntentResolver {
        @JvmStatic
        fun getFromIntent(intent: Intent): CardPaymentData {
            if (!intent.hasExtra(EXTRA_CODE)) throw IllegalArgumentException("Intent does not carry card payment data")
            return CardPaymentData(intent.getIntExtra(EXTRA_CODE, STATUS_PAYMENT_FAILED), intent.getStringExtra(EXTRA_REASON))
        }
    }

    companion object {
        const val STATUS_PAYMENT_AUTHORIZED = 1
        const val STATUS_PAYMENT_CAPTURED = 2
        const val STATUS_PAYMENT_FAILED = 0
        const val STATUS_PAYMENT_CANCELLED = -1
        private const val EXTRA_CODE = "payment.sdk.android.cardpayment.code"
        private const val EXTRA_REASON = "payment.sdk.android.cardpayment.reason"
    }
}
