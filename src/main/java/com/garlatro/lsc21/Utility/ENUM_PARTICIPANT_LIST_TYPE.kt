/*
 * Defines participant-list kinds as read-only codes numbered 0 to 3.
 */
package com.garlatro.lsc21.Utility

class ENUM_PARTICIPANT_LIST_TYPE {
    companion object {
        val raceParticipationsList = 0
        val entryList = 1
        val resultsList = 2
        val addResultList = 3

    }
}
