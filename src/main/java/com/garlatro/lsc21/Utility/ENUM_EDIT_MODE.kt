/*
 * Defines four edit-mode codes, numbered 0 to 3 in declaration order.
 */
package com.garlatro.lsc21.Utility

class ENUM_EDIT_MODE {
    companion object {
        var readonly = 0
        var adminOnly = 1
        var participantOnly = 2
        var everyone = 3
    }
}
