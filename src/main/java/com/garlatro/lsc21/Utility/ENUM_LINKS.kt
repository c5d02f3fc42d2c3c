/*
 * Numbers six link targets from 1 to 6 as companion-object integer codes.
 */
package com.garlatro.lsc21.Utility

class ENUM_LINKS {
    companion object {
        var ClubManagementBoard = 1
        var ClubMission = 2
        var ClubSponsers = 3
        var LiveStreaming = 4
        var LiveResults = 5
        var GlobalTerms = 6

    }
}
