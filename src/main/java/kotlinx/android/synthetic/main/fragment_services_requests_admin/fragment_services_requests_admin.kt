// Views of layout fragment_services_requests_admin, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to DemandRequestsAdminFragment.kt.
package kotlinx.android.synthetic.main.fragment_services_requests_admin

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.garlatro.lsc21.R
import com.google.android.material.tabs.TabLayout

val Fragment.lyZone: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyZone)!!
val Fragment.tawajudiMapBtn: Button get() = view!!.findViewById<Button>(R.id.tawajudiMapBtn)!!
val Fragment.tblyServices: TabLayout get() = view!!.findViewById<TabLayout>(R.id.tblyServices)!!
val Fragment.tvZone: TextView get() = view!!.findViewById<TextView>(R.id.tvZone)!!
val Fragment.vpServices: ViewPager2 get() = view!!.findViewById<ViewPager2>(R.id.vpServices)!!
