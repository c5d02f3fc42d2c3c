/*
 * Uploads images for a record to the server through sApi.uploadImage as multipart form requests,
 * with imageType and recordId passed alongside the body. The ImageView variant resizes the file
 * before sending it. The File variant sends the file as given. The Bitmap variant writes a
 * temporary PNG and routes it through the File variant. Each upload reports its outcome only
 * through mCallback, shows an error dialog on failure, and hides the waiting indicator on the UI
 * thread when it finishes; the BaseModel overrides are stubs.
 */
package com.garlatro.lsc21.DB.Models

import android.graphics.Bitmap
import android.os.Environment
import android.widget.ImageView
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.Extentions.reizeImageFileWithGlideEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.sApi
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date

open class IMAGE : BaseModel {



    companion object {

        /**
         * Expects imgView.tag to hold the image file path as a String; a null or non-String tag
         * makes the cast throw before any upload starts.
         */
        fun upload(imageType: Int, recordId: Int, imgView: ImageView, mCallback: (c: Boolean, msg: String?) -> Unit) {
            val img = imgView.tag as String


            // When resizing yields null, an error dialog shows and mCallback reports failure.
            File(img).reizeImageFileWithGlideEx { f ->
                if (f == null) {
                    showErrorDialogEx(crrContx, "image null")
                    mCallback(false, "image null")
                    crrAct.runOnUiThread {
                        MyApp.showWaiting(false)
                    }
                    return@reizeImageFileWithGlideEx
                }

                // The resized file is sent under part name file1 with the fixed file name 1.JPEG
                // and type image/jpeg, whatever the source file's format.
                val requestBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart(
                        "file1",
                        "1.JPEG",
                        RequestBody.create("image/jpeg".toMediaTypeOrNull(), f)
                    )
                    .build()

                val params = HashMap<String, Any>()
                params["imageType"] = imageType
                params["recordId"] = recordId

                val api = sApi.uploadImage(params, requestBody)
                api.enqueue(object : Callback<MainData<String>> {
                    // On a network or I/O failure only mCallback gets the throwable message;
                    // unlike the File overload, no dialog is shown here.
                    override fun onFailure(call: Call<MainData<String>>, t: Throwable) {
                        mCallback(false,t.message)
                        crrAct.runOnUiThread {
                            MyApp.showWaiting(false)
                        }
                    }

                    override fun onResponse(call: Call<MainData<String>?>, r: Response<MainData<String>?>) {
                        // A response counts as usable only when both remainders are at least 100.
                        // For 200 both are 200, so it passes. For 404 the 400 remainder is 4, and
                        // for 503 the 500 remainder is 3, so 4xx and 5xx codes take the error
                        // branch.
                        if (r.code() % 400 >= 100 && r.code() % 500 >= 100) {
                            val data = r.body()
                            if (data != null) {
                                // A body without a status counts as success. Only an explicit
                                // false success flag is reported as failure, with the server
                                // message passed to mCallback and a generic dialog shown.
                                if (data.status != null) {
                                    if (!data.status!!.success!!) {
                                        val err = Throwable (data.status?.message)
                                        showErrorDialogEx(crrContx, appCntx.getString(R.string.err_general))
                                        mCallback(false,err.message)
                                    } else {
                                        mCallback(true,null)
                                    }
                                } else {
                                    mCallback(true,null)
                                }
                            } else {
                                val err = Throwable ("error in server response")
                                showErrorDialogEx(crrContx, appCntx.getString(R.string.err_general))
                                mCallback(false,err.message)
                            }
                        } else {
                            // For error codes the error body is parsed as Erorrs; if parsing
                            // throws, erorrs is null and both the dialog and the callback get null
                            // text. The callback receives status.action, not status.message.
                            val msgString= r.errorBody()?.string()
                            val erorrs = try { Gson().fromJson(msgString, Erorrs::class.java) } catch (e: Exception) { null }
                            val err : Throwable = Throwable (erorrs?.status?.message)
                            showErrorDialogEx(crrContx, erorrs?.status?.action)
                            mCallback(false,erorrs?.status?.action)
                        }
                        // Runs after every response branch, so the waiting indicator is hidden
                        // once per response, after mCallback has already run.
                        crrAct.runOnUiThread {
                            MyApp.showWaiting(false)
                        }
                    }
                })

            }

        }

        /**
         * Same flow as the ImageView overload but without resizing, and the part is named image.
         * extention sets both the file name and the MIME type: "png" gives 1.PNG and image/png.
         */
        fun upload(imageType: Int, recordId: Int, imgFile: File,extention:String="JPEG", mCallback: (c: Boolean, msg: String?) -> Unit) {
            val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart(
                    "image",
                    "1.${extention.uppercase()}",
                    RequestBody.create("image/${extention.lowercase()}".toMediaTypeOrNull(), imgFile)
                )
                .build()

            val params = HashMap<String, Any>()
            params["imageType"] = imageType
            params["recordId"] = recordId

            val api = sApi.uploadImage(params, requestBody)
            api.enqueue(object : Callback<MainData<String>> {
                override fun onFailure(call: Call<MainData<String>>, t: Throwable) {
                    mCallback(false,t.message)
                    showErrorDialogEx(crrContx, crrContx.getString(R.string.err_uploading_images)) {
                    }
                    crrAct.runOnUiThread {
                        MyApp.showWaiting(false)
                    }
                }

                override fun onResponse(call: Call<MainData<String>?>, r: Response<MainData<String>?>) {
                    if (r.code() % 400 >= 100 && r.code() % 500 >= 100) {
                        val data = r.body()
                        if (data != null) {
                            if (data.status != null) {
                                if (!data.status!!.success!!) {
                                    val err = Throwable (data.status?.message)
                                    showErrorDialogEx(crrContx, appCntx.getString(R.string.err_general))
                                    mCallback(false,err.message)
                                } else {
                                    mCallback(true,null)
                                }
                            } else {
                                mCallback(true,null)
                            }
                        } else {
                            val err = Throwable ("error in server response")
                            showErrorDialogEx(crrContx, appCntx.getString(R.string.err_general))
                            mCallback(false,err.message)
                        }
                    } else {
                        val msgString= r.errorBody()?.string()
                        val erorrs = try { Gson().fromJson(msgString, Erorrs::class.java) } catch (e: Exception) { null }
                        val err : Throwable = Throwable (erorrs?.status?.message)
                        showErrorDialogEx(crrContx, erorrs?.status?.action)
                        mCallback(false,erorrs?.status?.action)
                    }
                    crrAct.runOnUiThread {
                        MyApp.showWaiting(false)
                    }
                }
            })

        }

        fun uploadSignImage(imageType: Int, recordId: Int, bitmap: Bitmap?, mCallback: (c: Boolean, msg: String?) -> Unit) {
             // A null bitmap returns at once without calling mCallback or touching the waiting
             // indicator.
             if (bitmap == null) return

            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            val storageDir = appCntx.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The file name starts with the yyyyMMdd_HHmmss timestamp, and createTempFile adds a
            // random part before .png. If getExternalFilesDir returns null, createTempFile falls
            // back to the default temp directory.
            val image = File.createTempFile(
                "JG_${timeStamp}_", /* prefix */
                ".png", /* suffix */
                storageDir /* directory */
            )
            val ostream = FileOutputStream(image.path)
            // PNG is lossless, so the quality value 100 has no effect; the stream is flushed and
            // closed so the file is complete before upload reads it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, ostream)
            ostream.flush()
            ostream.close()

            // Passing "PNG" gives the part file name 1.PNG and type image/png. The temp file is
            // deleted in the callback on both success and failure, before the result is forwarded.
            upload(
                imageType,
                recordId,
                image,
                "PNG"
            ) { c, msg ->
                image.delete()
                mCallback(c, msg)
            }

        }

        fun reizeImageFileWithGlide(file: File, outputFile: File, callback: (c: Boolean) -> Unit) {
            // Currently a no-op.
        }

    }

    /**
     * The BaseModel hooks are stubs here: there is no id name or value, and insert and deleteAll
     * do nothing.
     */
    override fun getIdName(): String? =
        null
    override fun getIdValue(): Int? =
        null

    override fun insert() {

    }

    override fun deleteAll() {

    }

    /**
     * Always returns false, whatever code, method or message it is given.
     */
    override fun errorMassage (code: Int?, method: String?, msg: String?) : Boolean {
        return false
    }

}
