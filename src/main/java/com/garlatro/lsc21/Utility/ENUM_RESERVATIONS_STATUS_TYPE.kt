/*
 * Defines reservation status codes 0 to 5, read through the companion object.
 */
package com.garlatro.lsc21.Utility

class ENUM_RESERVATIONS_STATUS_TYPE {
    companion object {
        var new = 0
        var approved = 1
        var rejected = 2
        var Paid = 3
        var Delivered = 4
        var canceled = 5

    }
}
