/*
 * A no-argument callback object whose invoke does nothing.
 */
package com.garlatro.lsc21.activities

object PaymentSuccessfullyTicketCallback: () -> Unit {
    override fun invoke() {
    }

}
