/*
 * Holds reservation status-info codes, numbered 1 to 4 with no zero entry.
 */
package com.garlatro.lsc21.Utility

class ENUM_RESERVATIONS_STATUS_INFO {
    companion object {
        var future = 1
        var passedFailed = 2
        var passedSuccess = 3
        var active = 4

    }
}
