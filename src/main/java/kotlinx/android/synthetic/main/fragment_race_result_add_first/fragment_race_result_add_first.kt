// Views of layout fragment_race_result_add_first, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to RaceResultAddFirstFragment.kt.
package kotlinx.android.synthetic.main.fragment_race_result_add_first

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R

val Fragment.etSearch: EditText get() = view!!.findViewById<EditText>(R.id.etSearch)!!
val Fragment.lyEmpty: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyEmpty)!!
val Fragment.rvParticipation: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvParticipation)!!
val Fragment.swipeContainer: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!
val Fragment.tvFestivals: TextView get() = view!!.findViewById<TextView>(R.id.tvFestivals)!!
val Fragment.tvRaceSubType: TextView get() = view!!.findViewById<TextView>(R.id.tvRaceSubType)!!
val Fragment.tvRounds: TextView get() = view!!.findViewById<TextView>(R.id.tvRounds)!!
