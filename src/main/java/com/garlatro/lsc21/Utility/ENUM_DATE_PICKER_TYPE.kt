/*
 * Defines three selection-mode codes, 0 to 2, as read-only companion values.
 */
package com.garlatro.lsc21.Utility

class ENUM_DATE_PICKER_TYPE {

    companion object {
        val SINGLE_SELECTION = 0
        val MULTI_SELECTION = 1
        val RANGE_SELECTION = 2
    }

}
