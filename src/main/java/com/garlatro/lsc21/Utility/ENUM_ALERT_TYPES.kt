package com.garlatro.lsc21.Utility

/**
 * Plain Int codes rather than an enum class; None is 0, so zero means no alert type.
 */
class ENUM_ALERT_TYPES {
    companion object {
        var None = 0
        var News = 1
        var Activity = 2
        var Race = 3

        var ParticipantReservation = 4
        var SingleParticipant = 5
        var ParticipantDemand = 6
        var RaceParticipants = 7
        var RaceRoundParticipants = 8
        var ReservationParticipants = 9
        var ReservationIndividualParticipants = 10
        var ReservationCompanyParticipants = 11


    }
}
