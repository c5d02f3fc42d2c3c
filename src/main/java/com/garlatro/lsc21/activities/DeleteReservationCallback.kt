/*
 * A success-and-message callback whose invoke does nothing with either argument.
 */
package com.garlatro.lsc21.activities

object DeleteReservationCallback: (Boolean, String?) -> Unit {
    override fun invoke(success: Boolean, msg: String?) {
    }

}
