// Views of layout activity_main_slider, found by their ids in the activity, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to MainSliderActivity.kt.
package kotlinx.android.synthetic.main.activity_main_slider

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

/**
 * These getters find each view by id on every read and throw when the activity's current content
 * view lacks that id.
 */
val Activity.cvActivitiesClose: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvActivitiesClose)!!
val Activity.cvWalletClose: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvWalletClose)!!
val Activity.dlgActivity: LinearLayout get() = findViewById<LinearLayout>(R.id.dlgActivity)!!
val Activity.dlgTestResult: LinearLayout get() = findViewById<LinearLayout>(R.id.dlgTestResult)!!
val Activity.dlgWallet: LinearLayout get() = findViewById<LinearLayout>(R.id.dlgWallet)!!
val Activity.lyCont: ConstraintLayout get() = findViewById<ConstraintLayout>(R.id.lyCont)!!
/**
 * A Fragment extension with the same name exists in another package, and the import chooses which
 * one applies.
 */
val Activity.rvActivities: RecyclerView get() = findViewById<RecyclerView>(R.id.rvActivities)!!
val Activity.rvWallet: RecyclerView get() = findViewById<RecyclerView>(R.id.rvWallet)!!
val Activity.tvWalletTotal: TextView get() = findViewById<TextView>(R.id.tvWalletTotal)!!
