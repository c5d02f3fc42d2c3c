// Stand-in for the Network International (N-Genius) payment SDK's payment.sdk.android.core.Order,
// which no registry here serves. The order the payment gateway creates, read by Gson from the
// server's answer in the gateway's JSON names (_links / _embedded); only the parts the app reads.
package payment.sdk.android.core

import com.google.gson.annotations.SerializedName

class Order {
    @SerializedName("reference")
    var reference: String? = null

    @SerializedName("_links")
    var links: Links? = null

    @SerializedName("_embedded")
    var embedded: Embedded? = null

    class Links {
        /** The hosted payment page; its "code" query parameter identifies the order to the SDK. */
        @SerializedName("payment")
        var paymentUrl: Href? = null

        @SerializedName("payment-authorization")
        var paymentAuthorizationUrl: Href? = null
    }

    class Href {
        @SerializedName("href")
        var href: String? = null
    }

    class Embedded {
        @SerializedName("payment")
        var payment: Array<Payment>? = null
    }

    class Payment {
        @SerializedName("reference")
        var reference: String? = null
    }
}
