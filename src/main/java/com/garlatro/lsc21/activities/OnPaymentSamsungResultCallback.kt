/*
 * A Boolean result callback whose invoke takes the flag and does nothing with it.
 */
package com.garlatro.lsc21.activities

object OnPaymentSamsungResultCallback: (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
    }

}
