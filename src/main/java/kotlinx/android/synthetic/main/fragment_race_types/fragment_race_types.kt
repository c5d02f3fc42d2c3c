// Views of layout fragment_race_types, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to RaceTypesFragment.kt.
package kotlinx.android.synthetic.main.fragment_race_types

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R

val Fragment.rvRaces: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvRaces)!!
val Fragment.swipeContainer: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!
