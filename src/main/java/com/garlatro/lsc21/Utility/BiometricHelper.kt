/*
 * Wraps androidx BiometricPrompt for one Activity and reports the outcome to an optional
 * BiometricListener. showBiometricDialog checks support first, then builds a new prompt with its
 * callback and a PromptInfo and starts authentication. Callbacks run on the activity's main
 * executor. The activity must be a FragmentActivity, or building the prompt throws a
 * ClassCastException.
 */
package com.garlatro.lsc21.Utility

import android.app.Activity
import android.content.pm.PackageManager
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.garlatro.lsc21.R

class BiometricHelper(var activity: Activity,var biometricListener: BiometricListener?=null) {

    val TAG:String = "BiometricHelper";
    private var biometricPrompt: BiometricPrompt? =
        null

    private var biometricManager:BiometricManager?=BiometricManager.from(activity)

    fun isBiometricSupport():Boolean{
        val canAuthenticate = biometricManager?.canAuthenticate()
        // NONE_ENROLLED also counts as supported, so the prompt is shown even when no biometric is
        // enrolled. A null manager yields null here and so returns false.
        return canAuthenticate == BiometricManager.BIOMETRIC_SUCCESS ||
                canAuthenticate == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED

    }



    /**
     * These check only the hardware feature flags, not whether anything is enrolled.
     */
    fun isSupportFace():Boolean{
        return activity.packageManager.hasSystemFeature(PackageManager.FEATURE_FACE)
    }
    fun isSupportFingerPrint():Boolean{
        return activity.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
    }

    fun showBiometricDialog(title:String,subTitle:String,description:String) {
        if (isBiometricSupport()) {

            // A new prompt is built on each call and replaces the earlier reference.
            biometricPrompt = createBiometricPrompt()

            biometricPrompt?.authenticate(createBiometricDialog(title, subTitle, description))

        }

    }


    private fun createBiometricPrompt(): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(activity)

        val callback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.e(TAG,"$errorCode :: $errString")
                // Only a tap on the negative button reaches the listener; every other error code
                // is just logged.
                if(errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON){
                    biometricListener?.onFail()
                    Log.e(TAG,"onAuthenticationError biometric")

                }

            }

            // BiometricPrompt calls this for each rejected attempt while the prompt stays open, so
            // onFail may fire several times before a later onSuccess.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                biometricListener?.onFail()
                Log.e(TAG,"Authentication failed for an unknown reason")


            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                biometricListener?.onSuccess()

            }
        }


        return BiometricPrompt(activity as FragmentActivity, executor, callback)
    }

    private fun createBiometricDialog(
        title: String,
        subTitle: String,
        description: String
    ): BiometricPrompt.PromptInfo {
        // Turning off confirmation lets passive methods such as face finish without an extra tap.
        // A tap on the negative button comes back as ERROR_NEGATIVE_BUTTON and calls onFail.
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setDescription(description)
            .setConfirmationRequired(false)
            .setNegativeButtonText(activity.getString(R.string.confirm)).build()
    }

}
