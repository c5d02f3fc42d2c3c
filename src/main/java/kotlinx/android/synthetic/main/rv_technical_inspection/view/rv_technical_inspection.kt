// Views of layout rv_technical_inspection, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to TechnicalInspectionAdapter.kt.
package kotlinx.android.synthetic.main.rv_technical_inspection.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

val View.cvStatus: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvStatus)!!
val View.imgDeleteCheck: ImageView get() = findViewById<ImageView>(R.id.imgDeleteCheck)!!
val View.imgEditCheck: ImageView get() = findViewById<ImageView>(R.id.imgEditCheck)!!
val View.tvCheckedDate: TextView get() = findViewById<TextView>(R.id.tvCheckedDate)!!
val View.tvName: TextView get() = findViewById<TextView>(R.id.tvName)!!
val View.tvPlateNo: TextView get() = findViewById<TextView>(R.id.tvPlateNo)!!
val View.tvStatus: TextView get() = findViewById<TextView>(R.id.tvStatus)!!
