// Stand-in for budiyev code-scanner's CodeScanner (com.budiyev.android.codescanner, not served
// here). Drives a CodeScannerView: startPreview needs the CAMERA permission (else the error
// callback gets a SecurityException, as the library reports it); while previewing, each frame the
// view is handed (CodeScannerView.showFrame) is decoded with zxing, and the first code found goes
// to the decode callback, after which the preview stops (single scan mode) until startPreview.
package com.budiyev.android.codescanner

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

class CodeScanner(private val context: Context, private val view: CodeScannerView) {

    private var decodeCallback: DecodeCallback? = null
    private var errorCallback: ErrorCallback? = null
    private var previewActive = false

    init {
        view.scanner = this
    }

    fun setDecodeCallback(callback: DecodeCallback?) {
        decodeCallback = callback
    }

    fun setErrorCallback(callback: ErrorCallback?) {
        errorCallback = callback
    }

    fun startPreview() {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            previewActive = false
            errorCallback?.onError(SecurityException("Camera permission is not granted"))
            return
        }
        previewActive = true
    }

    fun releaseResources() {
        previewActive = false
    }

    internal fun decodeFrame(frame: Bitmap): Boolean {
        if (!previewActive) return false
        val w = frame.width
        val h = frame.height
        val pixels = IntArray(w * h)
        frame.getPixels(pixels, 0, w, 0, 0, w, h)
        val reader = MultiFormatReader()
        reader.setHints(mapOf(DecodeHintType.TRY_HARDER to true))
        val result = try {
            reader.decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(w, h, pixels))))
        } catch (e: NotFoundException) {
            return false
        }
        previewActive = false
        decodeCallback?.onDecoded(result)
        return true
    }
}
