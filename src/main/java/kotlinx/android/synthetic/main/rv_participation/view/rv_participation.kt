// Views of layout rv_participation, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to RaceResultAdapter.kt, ResultForRaceAdapter.kt.
package kotlinx.android.synthetic.main.rv_participation.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Reads are uncached: each one searches the item view's subtree anew. !! turns an absent id into
 * NullPointerException, and a view of another class under the id into ClassCastException at the
 * read.
 */
val View.cvOrder: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvOrder)!!
val View.cvRaceResultMain: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvRaceResultMain)!!
val View.cvRank: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvRank)!!
/**
 * imgParticipant, tvCountryName, tvOrderNo, tvRacerName, tvRacerName1 and tvRacesName are also
 * declared for rv_participation_order, with the same R.id values. Star-importing both packages in
 * one file makes these names ambiguous, so each adapter imports the package of the layout it
 * binds.
 */
val View.imgParticipant: ImageView get() = findViewById<ImageView>(R.id.imgParticipant)!!
val View.imgTimePoint: ImageView get() = findViewById<ImageView>(R.id.imgTimePoint)!!
val View.lyLeft: FrameLayout get() = findViewById<FrameLayout>(R.id.lyLeft)!!
val View.lyResult: LinearLayout get() = findViewById<LinearLayout>(R.id.lyResult)!!
val View.lyRight: FrameLayout get() = findViewById<FrameLayout>(R.id.lyRight)!!
val View.lySwipe: SwipeLayout get() = findViewById<SwipeLayout>(R.id.lySwipe)!!
/**
 * The mcvL and mcvR getters pair up by suffix (Delete, Edit, Move, Notify), giving eight separate
 * card ids. Each one needs its own lookup and its own listener.
 */
val View.mcvLDelete: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLDelete)!!
val View.mcvLEdit: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLEdit)!!
val View.mcvLMove: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLMove)!!
val View.mcvLNotify: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLNotify)!!
val View.mcvRDelete: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRDelete)!!
val View.mcvREdit: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvREdit)!!
val View.mcvRMove: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRMove)!!
val View.mcvRNotify: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRNotify)!!
val View.tvCountryName: TextView get() = findViewById<TextView>(R.id.tvCountryName)!!
val View.tvOrderNo: TextView get() = findViewById<TextView>(R.id.tvOrderNo)!!
/**
 * tvRacerName and tvRacerName1 are distinct ids and distinct TextViews. Text set on one never
 * shows in the other.
 */
val View.tvRacerName: TextView get() = findViewById<TextView>(R.id.tvRacerName)!!
val View.tvRacerName1: TextView get() = findViewById<TextView>(R.id.tvRacerName1)!!
val View.tvRacesName: TextView get() = findViewById<TextView>(R.id.tvRacesName)!!
val View.tvRank: TextView get() = findViewById<TextView>(R.id.tvRank)!!
val View.tvTimePoint: TextView get() = findViewById<TextView>(R.id.tvTimePoint)!!
