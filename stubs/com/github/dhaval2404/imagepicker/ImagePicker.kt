// Stand-in for dhaval2404 ImagePicker (com.github.dhaval2404.imagepicker, not served here).
// The builder collects crop / compress / size options and hands back an Intent for
// ImagePickerActivity, which the caller launches for a result. There is no camera or gallery on
// this host: the picture "the device reads" is handed in by a test's own call (setTestImage);
// without one the picker ends cancelled, as when the user backs out.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap

class ImagePicker {

    class Builder internal constructor(private val activity: Activity) {
        private var crop = false
        private var cropSquare = false
        private var maxSizeKb = 0L
        private var maxWidth = 0
        private var maxHeight = 0

        /** Let the user crop freely (here: the picture is kept whole). */
        fun crop(): Builder { crop = true; return this }

        /** Crop to a centred square. */
        fun cropSquare(): Builder { crop = true; cropSquare = true; return this }

        /** Re-encode until the file is at most this many kilobytes. */
        fun compress(maxSize: Int): Builder { maxSizeKb = maxSize.toLong(); return this }

        /** Scale down so the picture fits in width x height. */
        fun maxResultSize(width: Int, height: Int): Builder { maxWidth = width; maxHeight = height; return this }

        fun createIntent(onResult: (Intent) -> Unit) {
            val intent = Intent(activity, ImagePickerActivity::class.java)
                .putExtra(EXTRA_CROP, crop)
                .putExtra(EXTRA_CROP_SQUARE, cropSquare)
                .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            onResult(intent)
        }
    }

    companion object {
        internal const val EXTRA_CROP = "extra.crop"
        internal const val EXTRA_CROP_SQUARE = "extra.crop_square"
        internal const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"

        @Volatile internal var testImage: Bitmap? = null

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)

        /** Test hook: the picture the next pick returns (null: the user cancels). */
        @JvmStatic
        fun setTestImage(image: Bitmap?) {
            testImage = image
        }
    }
}
