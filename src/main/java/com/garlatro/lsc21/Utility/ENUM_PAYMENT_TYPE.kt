package com.garlatro.lsc21.Utility

class ENUM_PAYMENT_TYPE {
    companion object {
        var ReservationFees = 0
        var RaceJoinFees = 1
        var TicketFees = 2

        /**
         * Codes run without gaps from 0, and this one continues the sequence at 3.
         */
        var objectionFeedbackFees = 3
    }
}
