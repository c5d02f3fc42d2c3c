// Views of layout rv_participation_order_toadd, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ParticipationsOrderToAddAdapter.kt.
package kotlinx.android.synthetic.main.rv_participation_order_toadd.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

val View.cvAddToOrder: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvAddToOrder)!!
val View.imgParticipant: ImageView get() = findViewById<ImageView>(R.id.imgParticipant)!!
val View.tvCountryName: TextView get() = findViewById<TextView>(R.id.tvCountryName)!!
val View.tvRacerName: TextView get() = findViewById<TextView>(R.id.tvRacerName)!!
val View.tvRacerName1: TextView get() = findViewById<TextView>(R.id.tvRacerName1)!!
val View.tvRacesName: TextView get() = findViewById<TextView>(R.id.tvRacesName)!!
