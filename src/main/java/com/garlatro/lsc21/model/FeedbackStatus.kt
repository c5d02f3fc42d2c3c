/*
 * Maps integer feedback status codes to named states, and valueOfStatus returns New for null or
 * unknown codes.
 */
package com.garlatro.lsc21.model

enum class FeedbackStatus (val value:Int){
    New(0),
    Paid(1),
    Approved(2),
    Rejected(3);

    companion object {
        fun valueOfStatus(value: Int?): FeedbackStatus {
            for (key in values()){
                if (key.value == value)
                    return key
            }
            return New
        }
    }
}
