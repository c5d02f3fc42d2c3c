// Views of layout fragment_activities, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ActivitiesFragment.kt.
package kotlinx.android.synthetic.main.fragment_activities

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R

val Fragment.rvActivities: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvActivities)!!
val Fragment.swipeContainer: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!
