/*
 * Maps each reservation status to a fixed integer code from 0 to 5.
 */
package com.garlatro.lsc21.DB.Models

enum class ReservationStatus (val  value : Int){

    NEW(0),
    APPROVED(1),
    REJECTED(2),
    PAID(3),
    DELIVERED(4),
    CANCELED(5)


}
