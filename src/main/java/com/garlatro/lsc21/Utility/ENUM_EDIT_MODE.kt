package com.garlatro.lsc21.Utility

/**
 * Codes run from 0 to 3; Readonly is 0, so zero means read-only.
 */
class ENUM_EDIT_MODE {
    companion object {
        var Readonly = 0
        var AdminOnly = 1
        var ParticipantOnly = 2
        var Everyone = 3
    }
}
