// Views of layout rv_demands_requests_admin, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to DemandRequestsAdminAdapter.kt.
package kotlinx.android.synthetic.main.rv_demands_requests_admin.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Each getter runs findViewById on its receiver every time it is read, searching that view and its
 * descendants, so several reads during one bind walk the row several times. The !! turns an id
 * missing from the row into a NullPointerException. A view of another class under that id fails
 * with ClassCastException at the read.
 */
val View.cvServiceStatus: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvServiceStatus)!!
val View.imgEdit: ImageView get() = findViewById<ImageView>(R.id.imgEdit)!!
val View.lyDemandID: LinearLayout get() = findViewById<LinearLayout>(R.id.lyDemandID)!!
val View.lyFromDate: LinearLayout get() = findViewById<LinearLayout>(R.id.lyFromDate)!!
/**
 * lyLeft, lyRight and lySwipe read app-wide R.id values that other item-view packages here also
 * declare as View.lyLeft and the like. Two star imports offering the same extension are ambiguous,
 * so each holder imports only the package of its own layout.
 */
val View.lyLeft: FrameLayout get() = findViewById<FrameLayout>(R.id.lyLeft)!!
val View.lyPhone: LinearLayout get() = findViewById<LinearLayout>(R.id.lyPhone)!!
val View.lyRight: FrameLayout get() = findViewById<FrameLayout>(R.id.lyRight)!!
val View.lySwipe: SwipeLayout get() = findViewById<SwipeLayout>(R.id.lySwipe)!!
/**
 * mcvApprove and mcvLApprove are separate ids, as are mcvReject and mcvLReject, and each is looked
 * up on its own. If an id leaves this layout but stays in another, the read still compiles and
 * fails at run time through !!.
 */
val View.mcvApprove: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvApprove)!!
val View.mcvLApprove: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLApprove)!!
val View.mcvLCall: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLCall)!!
val View.mcvLGoToGoogleMap: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLGoToGoogleMap)!!
val View.mcvLReject: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLReject)!!
val View.mcvRCall: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRCall)!!
val View.mcvReject: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvReject)!!
val View.mcvRGoToGoogleMap: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRGoToGoogleMap)!!
val View.tvDate1: TextView get() = findViewById<TextView>(R.id.tvDate1)!!
val View.tvDate2: TextView get() = findViewById<TextView>(R.id.tvDate2)!!
val View.tvDemandID: TextView get() = findViewById<TextView>(R.id.tvDemandID)!!
val View.tvDemandParticipant: TextView get() = findViewById<TextView>(R.id.tvDemandParticipant)!!
val View.tvDemandType: TextView get() = findViewById<TextView>(R.id.tvDemandType)!!
val View.tvPhone: TextView get() = findViewById<TextView>(R.id.tvPhone)!!
val View.tvServiceStatus: TextView get() = findViewById<TextView>(R.id.tvServiceStatus)!!
val View.tvZoneName: TextView get() = findViewById<TextView>(R.id.tvZoneName)!!
