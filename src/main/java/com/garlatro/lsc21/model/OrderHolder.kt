/*
 * Holds a single Order in a global mutable slot, initially null.
 */
package com.garlatro.lsc21.model

import payment.sdk.android.core.Order

object OrderHolder {
    var order: Order? = null
}
