// Stand-in for the N-Genius payment SDK's SamsungPayResponse (not served here): the outcome of a
// Samsung Pay sheet, reported by PaymentClient.launchSamsungPay.
package payment.sdk.android.samsungpay

interface SamsungPayResponse {
    fun onSuccess()
    fun onFailure(error: String)
}
