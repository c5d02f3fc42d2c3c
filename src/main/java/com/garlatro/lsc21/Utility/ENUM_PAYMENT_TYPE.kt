/*
 * Defines payment-kind codes numbered 0 to 3 in declaration order.
 */
package com.garlatro.lsc21.Utility

class ENUM_PAYMENT_TYPE {
    companion object {
        var reservationFees = 0
        var raceJoinFees = 1
        var ticketFees = 2

        var objectionFeedbackFees = 3
    }
}
