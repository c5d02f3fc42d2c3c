/*
 * Lets BiometricHelper report a prompt's success or failure back to its caller.
 */
package com.garlatro.lsc21.Utility

interface BiometricListener{
    fun onSuccess()
    fun onFail()
}
