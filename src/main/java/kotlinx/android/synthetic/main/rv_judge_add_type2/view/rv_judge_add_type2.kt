// Views of layout rv_judge_add_type2, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to JudgeAddType2Adapter.kt.
package kotlinx.android.synthetic.main.rv_judge_add_type2.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

val View.cvError: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvError)!!
val View.cvSuccess: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvSuccess)!!
val View.imgError: ImageView get() = findViewById<ImageView>(R.id.imgError)!!
val View.imgSuccess: ImageView get() = findViewById<ImageView>(R.id.imgSuccess)!!
val View.lyError: LinearLayout get() = findViewById<LinearLayout>(R.id.lyError)!!
val View.lySuccess: LinearLayout get() = findViewById<LinearLayout>(R.id.lySuccess)!!
val View.tvName: TextView get() = findViewById<TextView>(R.id.tvName)!!
