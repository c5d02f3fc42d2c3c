// Views of layout rv_live_result_change_tries, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to LiveResultChangeTriesAdapter.kt.
package kotlinx.android.synthetic.main.rv_live_result_change_tries.view

import android.view.View
import android.widget.TextView
import com.garlatro.lsc21.R

val View.tvLiveChangeTryResult: TextView get() = findViewById<TextView>(R.id.tvLiveChangeTryResult)!!
