/*
 * Holds one shared service identifier string on a singleton object.
 */
package com.garlatro.lsc21.Utility

object PaymentHelper
{
    val SERVICE_ID = "YOUR_SERVICE_ID"
}
