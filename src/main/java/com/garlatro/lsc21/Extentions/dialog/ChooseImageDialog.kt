/*
 * Shows a dialog for choosing an image source, starts either a gallery pick or a camera capture
 * for a result, and later puts the returned image on an ImageView. The Fragment overload forwards
 * to the Context overload through its activity, which starts each intent from the activity if one
 * is given and otherwise from the fragment. Any dismissal of the dialog runs callBak. For camera
 * captures, the target file's path is stored in the top-level currentPhotoPath, and
 * loadImageFromResourcesEx reads it back when the result carries no URI, so a capture must come
 * before that call.
 */
package com.garlatro.lsc21.Extentions.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.checkExternalPermission2Ex
import com.garlatro.lsc21.Extentions.checkCameraPermission2Ex
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.CrrAct
import com.garlatro.lsc21.crrContx
import com.google.android.material.card.MaterialCardView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Shared by every call, so each new camera launch overwrites the path saved by the last one.
 */
var currentPhotoPath: String? = null
fun Fragment?.chooseImageDialogEx(
    resultCode: Int,
    callBak: (() -> Unit)
) {
    if (this == null)
        return
    // The activity is passed as null so that the fragment's own startActivityForResult is used and
    // the fragment receives the result.
    requireActivity().chooseImageDialogEx(resultCode, null, this, callBak)

}

fun Context?.chooseImageDialogEx(
    resultCode: Int,
    activity: Activity? = null,
    fragment: Fragment? = null,
    callBak: (() -> Unit)
) {
    if (this == null)
        return
    val dialog = Dialog(this)
    val inflater = CrrAct.layoutInflater
    val v = inflater.inflate(R.layout.dialog_choose_image, null)
    dialog.window!!.setContentView(v)
    dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


    val cvGallary = dialog.findViewById<MaterialCardView>(R.id.cvGallary)

    cvGallary.setOnClickListener {
        checkExternalPermission2Ex {
            val pickPhoto =
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )

            if (activity != null)
                activity.startActivityForResult(pickPhoto, resultCode)
            else
                fragment?.startActivityForResult(pickPhoto, resultCode)

        }
        // The dialog is dismissed on the tap itself, which fires callBak through the dismiss
        // listener set below.
        dialog.dismiss()
    }

    dialog.findViewById<MaterialCardView>(R.id.cvCamera).setOnClickListener {

        checkCameraPermission2Ex {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (error: IOException) {
            }
            // If createImageFile threw an IOException, photoFile stays null and no camera is
            // launched.
            if (photoFile != null) {
                val photoURI = FileProvider.getUriForFile(
                    crrContx,
                    "com.garlatro.lsc21.fileprovider",
                    photoFile
                )
                // Saves the plain file path rather than the content URI, because
                // loadImageFromResourcesEx parses this string later.
                currentPhotoPath = Uri.fromFile(photoFile).path
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                if (activity != null)
                    activity.startActivityForResult(cameraIntent, resultCode)
                else
                    fragment?.startActivityForResult(cameraIntent, resultCode)
            }
        }
        dialog.dismiss()
    }


    dialog.findViewById<Button>(R.id.btnSelectImageCancel).setOnClickListenerEx {
        dialog.dismiss()
    }



    // Runs for the gallery, camera and cancel taps alike, since each of them ends in dismiss.
    dialog.setOnDismissListener {
        callBak()
    }

    dialog.show()
}

@Throws(IOException::class)
private fun createImageFile(): File {
    // Create an image file name
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    // If this returns null, createTempFile falls back to the system's default temporary directory.
    val storageDir: File? = appCntx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    // createTempFile adds a unique part between the prefix and suffix, so two captures in the same
    // second still get separate files.
    return File.createTempFile(
        "JPEG_${timeStamp}_", /* prefix */
        ".jpg", /* suffix */
        storageDir /* directory */
    )
}



fun ImageView?.loadImageFromResourcesEx(
    resultCode: Int,data: Intent?
){

    if (this == null)
        return
    // Any other result code leaves both the image and the tag unchanged.
    if (resultCode == Activity.RESULT_OK) {

        // A URI in the result means a gallery pick, and the tag gets the resolved file path, or
        // null if getPath cannot find one.
        if (data != null && data.data != null){
            if (data.data != null) {

                this.setImageURI(data.data!!)
                this.tag = getPath(data.data!!)
            }
        }
        else
        {
            // A null intent, or one without a URI, is treated as a camera result, so the image comes
            // from the path saved before the camera was launched.
            this.setImageURI(Uri.parse(currentPhotoPath))
            this.tag = currentPhotoPath
        }

    }

}




fun getPath(uri: Uri): String? {
    // Resolves the file path stored in the media "_data" column of the URI
    val proj = arrayOf(MediaStore.Images.Media.DATA)
    // A null cursor means the provider could not be queried, so the function returns null.
    val cursor = appCntx.contentResolver.query(uri, proj, null, null, null)
        ?: return null
    try {
        val column_index: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
        // getColumnIndex returns -1 when the column is missing, which gives null instead of an
        // exception.
        if (column_index < 0)
            return null
        cursor.moveToFirst()
        val result: String? = cursor.getString(column_index)
        return result
    } finally {
        // Runs on every return, including the early null return, so the cursor is never left open.
        cursor.close()
    }
}
