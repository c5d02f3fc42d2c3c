// Views of layout fragment_race_admin_result_add_first, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to RaceAdminResultAddFirstFragment.kt.
package kotlinx.android.synthetic.main.fragment_race_admin_result_add_first

import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R

val Fragment.lyEmpty: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyEmpty)!!
val Fragment.rvParticipation: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvParticipation)!!
val Fragment.swipeContainer: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!
