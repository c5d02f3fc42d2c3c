// Views of layout rv_home_activities, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to HomeActivitiesAdapter.kt.
package kotlinx.android.synthetic.main.rv_home_activities.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R

val View.lyStatus: LinearLayout get() = findViewById<LinearLayout>(R.id.lyStatus)!!
val View.rvActivitiesStatusBar: RecyclerView get() = findViewById<RecyclerView>(R.id.rvActivitiesStatusBar)!!
val View.tvActivityParticipantName: TextView get() = findViewById<TextView>(R.id.tvActivityParticipantName)!!
val View.tvActivityRaceName: TextView get() = findViewById<TextView>(R.id.tvActivityRaceName)!!
val View.tvActivityRaceType: TextView get() = findViewById<TextView>(R.id.tvActivityRaceType)!!
val View.tvBackLine: TextView get() = findViewById<TextView>(R.id.tvBackLine)!!
