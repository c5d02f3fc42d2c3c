package com.garlatro.lsc21.Utility

/**
 * Declared as val, from 0 to 3, so unlike the var codes elsewhere these cannot be reassigned.
 */
class ENUM_PARTICIPANT_LIST_TYPE {
    companion object {
        val RaceParticipationsList = 0
        val EntryList = 1
        val ResultsList = 2
        val AddResultList = 3

    }
}
