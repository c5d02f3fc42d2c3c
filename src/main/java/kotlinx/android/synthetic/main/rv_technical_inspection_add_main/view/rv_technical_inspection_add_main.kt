// Views of layout rv_technical_inspection_add_main, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to TechnicalInspectionAddMainAdapter.kt.
package kotlinx.android.synthetic.main.rv_technical_inspection_add_main.view

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.github.florent37.expansionpanel.ExpansionLayout

val View.expansionLayout: ExpansionLayout get() = findViewById<ExpansionLayout>(R.id.expansionLayout)!!
val View.rvTechnicalAddSub: RecyclerView get() = findViewById<RecyclerView>(R.id.rvTechnicalAddSub)!!
val View.tvTechnicalAddSub: TextView get() = findViewById<TextView>(R.id.tvTechnicalAddSub)!!
val View.tvTechnicalAddSubError: TextView get() = findViewById<TextView>(R.id.tvTechnicalAddSubError)!!
val View.tvTechnicalAddSubSuccess: TextView get() = findViewById<TextView>(R.id.tvTechnicalAddSubSuccess)!!
