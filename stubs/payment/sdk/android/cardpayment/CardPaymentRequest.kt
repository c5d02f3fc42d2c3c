// Stand-in for the N-Genius payment SDK's CardPaymentRequest (not served here): what the card
// payment screen needs to open an order, the gateway authorization URL and the order code.
package payment.sdk.android.cardpayment

class CardPaymentRequest private constructor(val gatewayUrl: String, val code: String) {

    class Builder {
        private var gatewayUrl: String? = null
        private var code: String? = null

        fun gatewayUrl(url: String): Builder { gatewayUrl = url; return this }

        fun code(code: String): Builder { this.code = code; return this }

        fun build(): CardPaymentRequest {
            val url = gatewayUrl ?: throw IllegalArgumentException("Gateway url should not be null")
            val c = code ?: throw IllegalArgumentException("Code should not be null")
            return CardPaymentRequest(url, c)
        }
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
