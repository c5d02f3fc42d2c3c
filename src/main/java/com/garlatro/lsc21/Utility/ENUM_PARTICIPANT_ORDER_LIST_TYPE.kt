/*
 * Holds two order-list codes, 1 and 2, as read-only companion values.
 */
package com.garlatro.lsc21.Utility

class ENUM_PARTICIPANT_ORDER_LIST_TYPE {
    companion object {
        val OrderList = 1
        val toAddOrderList = 2

    }
}
