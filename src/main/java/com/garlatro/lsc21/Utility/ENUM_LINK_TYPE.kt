package com.garlatro.lsc21.Utility

class ENUM_LINK_TYPE {

    companion object {
        /**
         * Only odd codes are used; the even numbers between them are unassigned.
         */
        var AppUsageTerms = 1
        var TermsAndConditions = 3
        var AboutApp = 5
        var HomeAgendaVillage = 7
    }
}
