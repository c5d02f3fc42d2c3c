package com.garlatro.lsc21.Utility

class ENUM_IMAGE_TYPE {
    companion object {
        var Participant = 1
        var Racer = 2
        var ReservationIdCard = 3
        var ReservationCommercialLicense = 4
        var ReservationTruckImage1 = 5
        var ReservationTruckImage2 = 6
        /**
         * Declared out of numeric order: 13 comes after DemandCampImage's 12, so the next free
         * code is 14.
         */
        var ReservationTruckImage3 = 13
        var ReservationLogo = 7
        var ReservationSignature = 8
        var RacerCheckPhoto = 9
        var DemandOwnerIdImage = 10
        var ParticipantIdCardImage = 11
        var DemandCampImage = 12

    }

}
