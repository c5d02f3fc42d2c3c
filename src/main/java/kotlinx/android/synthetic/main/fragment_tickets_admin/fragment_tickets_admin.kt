// Views of layout fragment_tickets_admin, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to TicketsAdminFragment.kt.
package kotlinx.android.synthetic.main.fragment_tickets_admin

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R

val Fragment.etSearch: EditText get() = view!!.findViewById<EditText>(R.id.etSearch)!!
val Fragment.lyCounters: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyCounters)!!
val Fragment.lyEmpty: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyEmpty)!!
val Fragment.rvTicketAdmin: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvTicketAdmin)!!
val Fragment.swipeContainer: SwipeRefreshLayout get() = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)!!
val Fragment.tvTicketName: TextView get() = view!!.findViewById<TextView>(R.id.tvTicketName)!!
