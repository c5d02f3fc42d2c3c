// Views of layout activity_live_broadcast, found by their ids in the activity, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to LiveBroadcastActivity.kt.
package kotlinx.android.synthetic.main.activity_live_broadcast

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

/**
 * Each getter searches the activity's current content view by id on every read. The !! throws a
 * NullPointerException when that view does not hold the id, so these can be read only after the
 * activity has shown the activity_live_broadcast layout.
 */
val Activity.cvBack: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvBack)!!
val Activity.imgLiveCounterRacer: ImageView get() = findViewById<ImageView>(R.id.imgLiveCounterRacer)!!
val Activity.imgLiveParticipant: ImageView get() = findViewById<ImageView>(R.id.imgLiveParticipant)!!
val Activity.imgLiveRacer: ImageView get() = findViewById<ImageView>(R.id.imgLiveRacer)!!
val Activity.imgLiveResult: ImageView get() = findViewById<ImageView>(R.id.imgLiveResult)!!
val Activity.lyLiveCounter: LinearLayout get() = findViewById<LinearLayout>(R.id.lyLiveCounter)!!
val Activity.lyLiveResult: LinearLayout get() = findViewById<LinearLayout>(R.id.lyLiveResult)!!
val Activity.lyResultDetail: LinearLayout get() = findViewById<LinearLayout>(R.id.lyResultDetail)!!
val Activity.lyResultWait: LinearLayout get() = findViewById<LinearLayout>(R.id.lyResultWait)!!
/**
 * Each read is a fresh lookup, so code that configures this list several times can keep the result
 * in a local variable instead of searching the views again.
 */
val Activity.rvLiveResult: RecyclerView get() = findViewById<RecyclerView>(R.id.rvLiveResult)!!
val Activity.rvLiveResultChange: RecyclerView get() = findViewById<RecyclerView>(R.id.rvLiveResultChange)!!
/**
 * The countdown texts are all found the same way, and each one must exist in the current layout or
 * its read throws.
 */
val Activity.tvDays: TextView get() = findViewById<TextView>(R.id.tvDays)!!
val Activity.tvHourH: TextView get() = findViewById<TextView>(R.id.tvHourH)!!
val Activity.tvHourL: TextView get() = findViewById<TextView>(R.id.tvHourL)!!
val Activity.tvLiveCounterRacer: TextView get() = findViewById<TextView>(R.id.tvLiveCounterRacer)!!
val Activity.tvLiveParticipant: TextView get() = findViewById<TextView>(R.id.tvLiveParticipant)!!
val Activity.tvLiveRacerName: TextView get() = findViewById<TextView>(R.id.tvLiveRacerName)!!
val Activity.tvLiveRacerPlateNo: TextView get() = findViewById<TextView>(R.id.tvLiveRacerPlateNo)!!
val Activity.tvLiveResult: TextView get() = findViewById<TextView>(R.id.tvLiveResult)!!
val Activity.tvMinuteH: TextView get() = findViewById<TextView>(R.id.tvMinuteH)!!
val Activity.tvMinuteL: TextView get() = findViewById<TextView>(R.id.tvMinuteL)!!
val Activity.tvSecondH: TextView get() = findViewById<TextView>(R.id.tvSecondH)!!
val Activity.tvSecondL: TextView get() = findViewById<TextView>(R.id.tvSecondL)!!
