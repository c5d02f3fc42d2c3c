// Stand-in for chrisbanes PhotoView (com.github.chrisbanes.photoview, not served here): an
// ImageView. The pinch-zoom of the library is left out; the app only shows a picture in it and
// listens for clicks.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
