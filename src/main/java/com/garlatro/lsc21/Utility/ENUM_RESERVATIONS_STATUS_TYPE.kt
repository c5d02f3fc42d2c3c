package com.garlatro.lsc21.Utility

/**
 * New is 0, so a zero status reads as New.
 */
class ENUM_RESERVATIONS_STATUS_TYPE {
    companion object {
        var New = 0
        var Approved = 1
        var Rejected = 2
        var Paid = 3
        var Delivered = 4
        var Canceled = 5

    }
}
