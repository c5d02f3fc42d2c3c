// Stand-in for budiyev code-scanner's CodeScannerView (com.budiyev.android.codescanner, not served
// here). A plain FrameLayout where the camera preview would be. There is no camera on this host:
// the frames the camera would read are handed in with showFrame(bitmap) (a test's own call), and
// the CodeScanner attached to this view decodes them with zxing.
package com.budiyev.android.codescanner

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout

class CodeScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    internal var scanner: CodeScanner? = null

    /** Hands one camera frame to the scanner; true when a code was found and delivered. */
    fun showFrame(frame: Bitmap): Boolean = scanner?.decodeFrame(frame) ?: false
}
