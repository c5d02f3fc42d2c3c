/*
 * Defines map visibility codes 0 to 3, read through the companion object.
 */
package com.garlatro.lsc21.Utility

class ENUM_MAP_STATUS {
    companion object {
        var hidden = 0
        var visible_disabled = 1
        var visible_enabled = 2

        var visibleForAllEnabledForAdmins = 3
    }
}
