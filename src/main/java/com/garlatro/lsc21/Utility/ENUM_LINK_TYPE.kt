/*
 * Holds four link-type codes, whose values are the odd numbers 1, 3, 5 and 7.
 */
package com.garlatro.lsc21.Utility

class ENUM_LINK_TYPE {

    companion object {
        var appUsageTerms = 1
        var termsAndConditions = 3
        var aboutApp = 5
        var homeAgendaVillage = 7
    }
}
