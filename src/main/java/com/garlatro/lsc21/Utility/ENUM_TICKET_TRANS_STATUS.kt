/*
 * Defines ticket transaction status codes 0 to 3, plus All as 254.
 */
package com.garlatro.lsc21.Utility

class ENUM_TICKET_TRANS_STATUS {
    companion object {
        var New = 0
        var paid = 1
        var Used = 2
        var reused = 3
        var All = 254
    }
}
