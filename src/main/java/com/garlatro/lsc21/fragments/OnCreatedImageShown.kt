/*
 * Shows a non-null bitmap in an image dialog on crrContx; a null bitmap does nothing.
 */
package com.garlatro.lsc21.fragments

import android.graphics.Bitmap
import com.garlatro.lsc21.Extentions.dialog.showImageDialogEx
import com.garlatro.lsc21.crrContx

internal val OnCreatedImageShown: (Bitmap?) -> Unit = {
    it?.let { crrContx.showImageDialogEx(it, onCloseCallback = OnCreatedImageDismissed) }
}
