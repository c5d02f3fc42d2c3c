// Views of layout rv_image, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ImageAdapter.kt.
package kotlinx.android.synthetic.main.rv_image.view

import android.view.View
import android.widget.ImageView
import com.garlatro.lsc21.R

val View.img: ImageView get() = findViewById<ImageView>(R.id.img)!!
