// Views of layout rv_activities_status, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to HomeActivitiesStatusAdapter.kt.
package kotlinx.android.synthetic.main.rv_activities_status.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

val View.cvStatusCheck: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvStatusCheck)!!
val View.cvStatusCheckBorder: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvStatusCheckBorder)!!
val View.imgStatusCheck: ImageView get() = findViewById<ImageView>(R.id.imgStatusCheck)!!
val View.tvStatusCheck: TextView get() = findViewById<TextView>(R.id.tvStatusCheck)!!
