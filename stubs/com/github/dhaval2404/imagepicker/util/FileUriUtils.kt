// Stand-in for dhaval2404 ImagePicker's util.FileUriUtils (not served here): the file system path
// behind a picked image's Uri. file:// Uris give their path; content:// Uris give the media
// store's file path when it has one, else their bytes are copied into the cache directory.
package com.github.dhaval2404.imagepicker.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

object FileUriUtils {
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri): String? {
        when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> return uri.path
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    @Suppress("DEPRECATION")
                    context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { c ->
                        val i = c.getColumnIndex(MediaStore.MediaColumns.DATA)
                        if (i >= 0 && c.moveToFirst()) {
                            val p = c.getString(i)
                            if (!p.isNullOrEmpty() && File(p).exists()) return p
                        }
                    }
                } catch (e: Exception) {
                    // fall back to a copy
                }
                val input = context.contentResolver.openInputStream(uri) ?: return null
                val out = File(context.cacheDir, "picked_${System.currentTimeMillis()}")
                input.use { i -> out.outputStream().use { o -> i.copyTo(o) } }
                return out.absolutePath
            }
        }
        return null
    }
}
