/*
 * Holds named integer codes in a companion object, so they are read as ENUM_ALERT_TYPES.News
 * without creating an instance.
 */
package com.garlatro.lsc21.Utility

class ENUM_ALERT_TYPES {
    companion object {
        var none = 0
        var News = 1
        var Activity = 2
        var Race = 3

        /**
         * Participant-related codes continue the sequence, running from 4 to 11 after Race.
         */
        var ParticipantReservation = 4
        var singleParticipant = 5
        var ParticipantDemand = 6
        var raceParticipants = 7
        var raceRoundParticipants = 8
        var reservationParticipants = 9
        var reservationIndividualParticipants = 10
        var reservationCompanyParticipants = 11


    }
}
