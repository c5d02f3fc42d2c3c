// Views of layout rv_participation_order, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ParticipationsOrderAdapter.kt.
package kotlinx.android.synthetic.main.rv_participation_order.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Each getter does a fresh findViewById on the item view when read. A missing id throws
 * NullPointerException via !!, and a view of another class throws ClassCastException.
 */
val View.imgParticipant: ImageView get() = findViewById<ImageView>(R.id.imgParticipant)!!
val View.lyLeft: FrameLayout get() = findViewById<FrameLayout>(R.id.lyLeft)!!
val View.lyRight: FrameLayout get() = findViewById<FrameLayout>(R.id.lyRight)!!
val View.lySwipe: SwipeLayout get() = findViewById<SwipeLayout>(R.id.lySwipe)!!
/**
 * Five pairs of mcvL and mcvR cards share their suffixes: Delete, Edit, Notify, ShiftDown and
 * ShiftUp. Unlike rv_participation, this layout has ShiftDown and ShiftUp cards and no Move, so a
 * holder ported between the two must change those reads.
 */
val View.mcvLDelete: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLDelete)!!
val View.mcvLEdit: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLEdit)!!
val View.mcvLNotify: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLNotify)!!
val View.mcvLShiftDown: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLShiftDown)!!
val View.mcvLShiftUp: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLShiftUp)!!
val View.mcvRDelete: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRDelete)!!
val View.mcvREdit: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvREdit)!!
val View.mcvRNotify: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRNotify)!!
val View.mcvRShiftDown: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRShiftDown)!!
val View.mcvRShiftUp: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRShiftUp)!!
/**
 * These text getters use the same R.id values as their namesakes in rv_participation and
 * rv_participation_order_toadd. A read made through either package finds the view in any of those
 * rows, while cvOrder, cvRank and the result views are declared only for rv_participation.
 */
val View.tvCountryName: TextView get() = findViewById<TextView>(R.id.tvCountryName)!!
val View.tvOrderNo: TextView get() = findViewById<TextView>(R.id.tvOrderNo)!!
val View.tvRacerName: TextView get() = findViewById<TextView>(R.id.tvRacerName)!!
val View.tvRacerName1: TextView get() = findViewById<TextView>(R.id.tvRacerName1)!!
val View.tvRacesName: TextView get() = findViewById<TextView>(R.id.tvRacesName)!!
