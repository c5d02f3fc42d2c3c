/*
 * Maps image kinds to distinct integer codes from 1 to 13, held in the companion object.
 */
package com.garlatro.lsc21.Utility

class ENUM_IMAGE_TYPE {
    companion object {
        var participant = 1
        var racer = 2
        var reservationIdCard = 3
        var reservationCommercialLicense = 4
        var reservationTruckImage1 = 5
        var reservationTruckImage2 = 6
        /**
         * Uses 13 although it is listed between 6 and 7, so the codes here don't follow
         * declaration order.
         */
        var reservationTruckImage3 = 13
        var reservationLogo = 7
        var reservationSignature = 8
        var racerCheckPhoto = 9
        var demandOwnerIdImage = 10
        var participantIdCardImage = 11
        var demandCampImage = 12

    }

}
