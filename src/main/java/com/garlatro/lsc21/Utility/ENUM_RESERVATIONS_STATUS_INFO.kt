package com.garlatro.lsc21.Utility

/**
 * Codes start at 1, so 0 matches no status here.
 */
class ENUM_RESERVATIONS_STATUS_INFO {
    companion object {
        var Future = 1
        var PassedFailed = 2
        var PassedSuccess = 3
        var Active = 4

    }
}
