// Stand-in for androidmads QRGenerator's QRGEncoder (androidmads.library.qrgenearator, not served
// here). Hands the work to zxing core (com.google.zxing:core, in the pom): encodes the text as a QR
// code and draws it into a square bitmap of the given size, dark modules in colorBlack and the rest
// in colorWhite (black / white unless set).
package androidmads.library.qrgenearator

import android.graphics.Bitmap
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

class QRGEncoder(data: String?, bundle: Bundle?, private val type: String, private val dimension: Int) {

    private val contents: String? = when (type) {
        TEXT_TYPE -> data?.takeIf { it.isNotEmpty() }
        else -> throw IllegalArgumentException("Unsupported QR content type: $type")
    }

    private var colorBlack = 0xFF000000.toInt()
    private var colorWhite = 0xFFFFFFFF.toInt()

    fun setColorBlack(color: Int) {
        colorBlack = color
    }

    fun setColorWhite(color: Int) {
        colorWhite = color
    }

    /** The QR code as a dimension x dimension bitmap; WriterException when there is nothing to encode. */
    val bitmap: Bitmap
        get() {
            val text = contents ?: throw WriterException("Nothing to encode")
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
            val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, dimension, dimension, hints)
            val w = matrix.width
            val h = matrix.height
            val pixels = IntArray(w * h)
            for (y in 0 until h) {
                val row = y * w
                for (x in 0 until w) pixels[row + x] = if (matrix.get(x, y)) colorBlack else colorWhite
            }
            val bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            bmp.setPixels(pixels, 0, w, 0, 0, w, h)
            return bmp
        }

    companion object {
        /** The content type for plain text, the one the app uses. */
        private const val TEXT_TYPE = "TEXT_TYPE"
    }
}
