// Views of layout rv_reservations_type, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ReservableSubAdapter.kt.
package kotlinx.android.synthetic.main.rv_reservations_type.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Switch
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView
import ru.rambler.libs.swipe_layout.SwipeLayout

/**
 * imgSubReservable and tvSubReservable are typed as AppCompatImageView and AppCompatTextView. The
 * views inflated under those ids must be of those classes or their subclasses, or the read fails
 * with ClassCastException.
 */
val View.imgSubReservable: AppCompatImageView get() = findViewById<AppCompatImageView>(R.id.imgSubReservable)!!
val View.lyLeft: FrameLayout get() = findViewById<FrameLayout>(R.id.lyLeft)!!
val View.lyReservations: LinearLayout get() = findViewById<LinearLayout>(R.id.lyReservations)!!
val View.lyRight: FrameLayout get() = findViewById<FrameLayout>(R.id.lyRight)!!
val View.lySwipe: SwipeLayout get() = findViewById<SwipeLayout>(R.id.lySwipe)!!
val View.mcvLNotify: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvLNotify)!!
val View.mcvRNotify: MaterialCardView get() = findViewById<MaterialCardView>(R.id.mcvRNotify)!!
/**
 * swPushSetting has the same name, type and R.id as in rv_notificarion_settings. Only the import
 * decides which package's getter a file uses.
 */
val View.swPushSetting: Switch get() = findViewById<Switch>(R.id.swPushSetting)!!
val View.tvSubReservable: AppCompatTextView get() = findViewById<AppCompatTextView>(R.id.tvSubReservable)!!
