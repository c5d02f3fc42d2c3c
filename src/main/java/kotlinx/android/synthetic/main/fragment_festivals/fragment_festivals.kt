// Views of layout fragment_festivals, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to FestivalsFragment.kt.
package kotlinx.android.synthetic.main.fragment_festivals

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R

val Fragment.lyFestivals: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyFestivals)!!
val Fragment.rvFestivalsActivities: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvFestivalsActivities)!!
val Fragment.rvTabs: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvTabs)!!
val Fragment.swipeContainer: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!
val Fragment.tvFestivals: TextView get() = view!!.findViewById<TextView>(R.id.tvFestivals)!!
