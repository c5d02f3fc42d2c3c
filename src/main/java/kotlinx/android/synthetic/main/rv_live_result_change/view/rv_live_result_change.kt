// Views of layout rv_live_result_change, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to LiveResultChangeAdapter.kt.
package kotlinx.android.synthetic.main.rv_live_result_change.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R

/**
 * Every read is a fresh findViewById on the item view. An id the row lacks throws
 * NullPointerException through !!, and a view of another class under the id throws
 * ClassCastException.
 */
val View.imgLiveChangeParticipant: ImageView get() = findViewById<ImageView>(R.id.imgLiveChangeParticipant)!!
val View.imgLiveChangeRacer: ImageView get() = findViewById<ImageView>(R.id.imgLiveChangeRacer)!!
val View.imgLiveChangeTries: ImageView get() = findViewById<ImageView>(R.id.imgLiveChangeTries)!!
val View.lyLiveChangeAngleNext: LinearLayout get() = findViewById<LinearLayout>(R.id.lyLiveChangeAngleNext)!!
val View.lyLiveChangeAngleTries: LinearLayout get() = findViewById<LinearLayout>(R.id.lyLiveChangeAngleTries)!!
/**
 * tvLiveChangeTriesDetail is a TextView, lyLiveChangeTriesDetails a LinearLayout and
 * rvLiveChangeTriesDetails a RecyclerView. They are three separate ids with near-identical names,
 * so mixing them up still compiles and only shows at run time.
 */
val View.lyLiveChangeTriesDetails: LinearLayout get() = findViewById<LinearLayout>(R.id.lyLiveChangeTriesDetails)!!
val View.rvLiveChangeTriesDetails: RecyclerView get() = findViewById<RecyclerView>(R.id.rvLiveChangeTriesDetails)!!
val View.tvLiveChangeParticipant: TextView get() = findViewById<TextView>(R.id.tvLiveChangeParticipant)!!
val View.tvLiveChangeRacerName: TextView get() = findViewById<TextView>(R.id.tvLiveChangeRacerName)!!
val View.tvLiveChangeTriesDetail: TextView get() = findViewById<TextView>(R.id.tvLiveChangeTriesDetail)!!
