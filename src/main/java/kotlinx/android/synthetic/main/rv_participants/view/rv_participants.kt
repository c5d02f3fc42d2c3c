// Views of layout rv_participants, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ParticipantsAdapter.kt.
package kotlinx.android.synthetic.main.rv_participants.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * Each getter looks the view up again on every read, so a bind that reads one often walks the row
 * each time. A missing id fails with NullPointerException through !!, and a view of another class
 * fails with ClassCastException.
 */
val View.cvParticipantMain: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvParticipantMain)!!
val View.imgParticipant: ImageView get() = findViewById<ImageView>(R.id.imgParticipant)!!
/**
 * lyLeft, lyRight and lySwipe share their names and R.id values with rv_participation,
 * rv_participation_order, rv_reservations_type and rv_demands_requests_admin. The lookup ignores
 * which layout the row came from and finds the view wherever that id sits in the receiver's
 * subtree.
 */
val View.lyLeft: FrameLayout get() = findViewById<FrameLayout>(R.id.lyLeft)!!
val View.lyRight: FrameLayout get() = findViewById<FrameLayout>(R.id.lyRight)!!
val View.lySwipe: SwipeLayout get() = findViewById<SwipeLayout>(R.id.lySwipe)!!
/**
 * The mcvL and mcvR getters come in three pairs with matching suffixes (Festivals, Notify,
 * Profile). Each card is its own id and is looked up separately, so a listener set on one side
 * does not reach the other.
 */
val View.mcvLFestivals: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLFestivals)!!
val View.mcvLNotify: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLNotify)!!
val View.mcvLProfile: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLProfile)!!
val View.mcvRFestivals: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRFestivals)!!
val View.mcvRNotify: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRNotify)!!
val View.mcvRProfile: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRProfile)!!
val View.tvCountryName: TextView get() = findViewById<TextView>(R.id.tvCountryName)!!
val View.tvParticipantCode: TextView get() = findViewById<TextView>(R.id.tvParticipantCode)!!
val View.tvParticipantName: TextView get() = findViewById<TextView>(R.id.tvParticipantName)!!
val View.tvParticipantPhone: TextView get() = findViewById<TextView>(R.id.tvParticipantPhone)!!
