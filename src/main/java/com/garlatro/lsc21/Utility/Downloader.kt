/*
 * Shows an app-private text file in a toast, and downloads a file into a folder under the public
 * Downloads directory through the system DownloadManager, reporting the local path through a
 * callback. downloadFile checks external storage permission first. downloadFile1 returns at once
 * if the file already exists; otherwise it enqueues a request, and startAppDownload polls the
 * request's status on a background thread. While polling, it toggles the app's waiting indicator
 * on the UI thread and calls back only on success.
 */
package com.garlatro.lsc21.Utility

import android.app.DownloadManager
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.garlatro.lsc21.Extentions.checkExternalPermission2Ex
import com.garlatro.lsc21.Extentions.dialog.showErrorDialogEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appCntx
import com.garlatro.lsc21.crrAct
import com.garlatro.lsc21.crrContx
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStreamReader

class Downloader {
    companion object {
        /**
         * The lines are joined without their line breaks before being shown, and only a missing
         * file is caught and reported.
         */
        fun readFile(fileName: String) {
            try {
                val fin: FileInputStream
                fin = appCntx.openFileInput(fileName);

                BufferedReader(InputStreamReader(fin)).use { reader ->
                    val sb = StringBuilder()
                    var line: String?
                    while (reader.readLine().also { line = it } != null) {
                        sb.append(line)
                    }
                    val inputAsString = sb.toString()
                    Toast.makeText(appCntx, inputAsString, Toast.LENGTH_LONG).show()

                }


            } catch (e: FileNotFoundException) {
                Toast.makeText(appCntx, "Error in reading the file " + fileName, Toast.LENGTH_SHORT).show();
            }

        }
//run in background and call it when its done
        fun downloadFile(url: String?, fileName: String, callback: (filePath: String) -> Unit) {
            // Proceeds only when the permission check passes true; on false nothing happens and
            // the callback is not called.
            appCntx.checkExternalPermission2Ex {


                if (it) {
                    downloadFile1(url, fileName, callback)


                }

            }
        }

        fun downloadFile1(url: String?, fileName: String, callback: (filePath: String) -> Unit) {

            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "LSC21//" + fileName
            )

            // A file already at the target path counts as downloaded, so the callback runs right
            // away, on the calling thread, with no network request.
            if (file.exists()) {

                callback(file.path)
                return
            }


            val resource = Uri.parse(url)


            val request = DownloadManager.Request(resource)
            // Both Wi-Fi and mobile data are allowed, but roaming is not.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE);

            request.setAllowedOverRoaming(false)
            request.setTitle(" جاري تحميل ملف باسم " + fileName)
            request.setDescription(" جاري تحميل ملف باسم " + fileName)

            // The destination is the same path checked above, so a later call with the same name
            // finds the file and skips the download.
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS, "LSC21//" + fileName
            )
            request.allowScanningByMediaScanner()
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val dm: DownloadManager =
                appCntx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val downloadId = dm.enqueue(request)
            startAppDownload(dm, downloadId, file.path, callback)


        }

        private fun startAppDownload(
            downloadManager: DownloadManager,
            downloadId: Long,
            path: String,
            callback: (filePath: String) -> Unit
        ) {
            Thread {

                // UI work is posted to the current activity, while the polling loop itself stays
                // on this thread.
                crrAct.runOnUiThread { MyApp.showWaiting(true) }
                var cursor: Cursor? = null
                var failed = false
                // STATUS_SUCCESSFUL or STATUS_FAILED leaves this loop; a failed status shows a
                // single dialog.
                while (true) {
                    // Each pass closes the previous cursor and runs a fresh query, with no pause
                    // between queries.
                    cursor?.close()
                    // Only this download's row is read, whatever else the system is downloading.
                    cursor = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
                    cursor.moveToFirst()
                    val bytes_downloaded = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val bytes_total = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    // Any state other than failed or successful, such as pending or paused, sends
                    // the loop round for another query.
                    val state = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    if (state == DownloadManager.STATUS_FAILED) {
                        failed = true
                        crrAct.runOnUiThread {
                            MyApp.showWaiting(false);
                            crrContx.showErrorDialogEx(
                                crrContx.getString(
                                    R.string.str_file_does_not_exist
                                )
                            ) { }
                        }
                        break

                    } else if (state == DownloadManager.STATUS_SUCCESSFUL) {

                        break
                    }

                }
                // This hide runs after the loop in both outcomes; on failure it repeats the hide
                // already posted together with the error dialog.
                crrAct.runOnUiThread { MyApp.showWaiting(false) }

                // The callback receives the path computed before enqueueing and runs on this
                // background thread, not on the UI thread.
                if (!failed) callback(path)
                cursor?.close()


            }.start()

        }

    }
}
