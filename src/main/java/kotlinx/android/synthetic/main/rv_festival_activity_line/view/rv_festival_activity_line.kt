// Views of layout rv_festival_activity_line, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to FestivalLineAdapter.kt.
package kotlinx.android.synthetic.main.rv_festival_activity_line.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.R

val View.icon: ImageView get() = findViewById<ImageView>(R.id.icon)!!
val View.tvTitle1: TextView get() = findViewById<TextView>(R.id.tvTitle1)!!
val View.tvTitle2: TextView get() = findViewById<TextView>(R.id.tvTitle2)!!
