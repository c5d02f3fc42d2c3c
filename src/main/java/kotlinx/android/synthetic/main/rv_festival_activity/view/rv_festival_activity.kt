// Views of layout rv_festival_activity, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to FestivalActivtiyAdapter.kt.
package kotlinx.android.synthetic.main.rv_festival_activity.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R

val View.rvLines: RecyclerView get() = findViewById<RecyclerView>(R.id.rvLines)!!
