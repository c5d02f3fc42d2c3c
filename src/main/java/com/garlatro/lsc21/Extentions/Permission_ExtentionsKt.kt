/*
 * Requests Android runtime permissions through Dexter and calls the caller's callback with true
 * once access is granted. The camera, call and storage helpers pass a fixed permission and message
 * to one of two core functions. checkPermissionEx handles one permission and toasts the message on
 * denial. checkPermission2Ex handles a list: it toasts the message on crrAct unless every
 * permission is granted, and it toasts Dexter errors by name. The callback runs only on success,
 * so a denial produces just the toast.
 */
package com.garlatro.lsc21.Extentions

import android.Manifest
import android.content.Context
import android.widget.Toast
import com.garlatro.lsc21.R
import com.garlatro.lsc21.crrAct
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

fun Context.checkCallPermissionEx(callback: (status: Boolean) -> kotlin.Unit){
    checkPermissionEx(
        permission = Manifest.permission.CALL_PHONE,
        error = this.getString(R.string.str_must_call_permission)){
        callback(true)
    }
}

fun Context.checkCameraPermissionEx(callback: (status: Boolean) -> kotlin.Unit) {
    checkPermissionEx(Manifest.permission.CAMERA, "must add Camera permission") { callback(true) }
}

fun Context.checkCameraPermission2Ex(callback: (status: Boolean) -> kotlin.Unit) {
    checkPermission2Ex(listOf(Manifest.permission.CAMERA), "must add0 Camera permission") { callback(true) }
}

fun Context.checkExternalPermission2Ex(callback: (status: Boolean) -> kotlin.Unit) {
    checkPermission2Ex(
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE),
        "يجب اعطاء صلاحية لتحميل الملفات وعرضها") { callback(true) }
}


fun Context.checkPermissionEx(permission: String, error: String, callback: (status: Any?) -> kotlin.Unit){
    Dexter.withContext(this)
        .withPermission(permission)
        .withListener(object :
            PermissionListener {
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                callback(true)
            }
            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                // An empty message suppresses the toast, so a denial then has no visible effect.
                if (error.length > 0) {
                    Toast.makeText(
                        this@checkPermissionEx, error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                // Continuing the token lets the request go ahead without showing any rationale
                // first.
                token?.continuePermissionRequest()
            }
        }).check()
}
fun Context.checkPermission2Ex(permissions: List<String>, error: String, callback: (status: Any?) -> kotlin.Unit){
    Dexter.withContext(this)
        .withPermissions(permissions)
        .withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // A null report is ignored, so neither the callback nor the toast runs.
                if (report != null) {
                    if(report.areAllPermissionsGranted()) {
                        callback(true)
                    } else {
                        // A single denied permission in the list is enough to show the message.
                        Toast.makeText(crrAct, error, Toast.LENGTH_LONG).show()
                    }
                }
            }
            override fun onPermissionRationaleShouldBeShown(
                permissions: List<PermissionRequest>?,
                token: PermissionToken?
            ) {
                token?.continuePermissionRequest()
            }
        }).withErrorListener { error: DexterError ->
            Toast.makeText(crrAct, error.name, Toast.LENGTH_LONG).show()
        }.check()
}
