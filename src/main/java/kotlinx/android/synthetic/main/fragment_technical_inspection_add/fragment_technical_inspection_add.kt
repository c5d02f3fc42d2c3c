// Views of layout fragment_technical_inspection_add, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to TechnicalInspectionAddFragment.kt.
package kotlinx.android.synthetic.main.fragment_technical_inspection_add

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

/**
 * These getters share names with fragment_judge_add (btnApproval, cvRacerDetails, etCheckNotes,
 * lyDisplayName, tvActivityParticipantName, tvMainTitle, tvPlateNo, tvSubTitle) and resolve the
 * same R.id values. A fragment importing both packages by wildcard gets an ambiguity error at each
 * shared name unless it narrows its imports.
 */
val Fragment.btnApproval: Button get() = view!!.findViewById<Button>(R.id.btnApproval)!!
val Fragment.cvRacerDetails: MaterialCardView get() = view!!.findViewById<MaterialCardView>(R.id.cvRacerDetails)!!
val Fragment.etCheckNotes: EditText get() = view!!.findViewById<EditText>(R.id.etCheckNotes)!!
/**
 * etRacerPlateNo is an EditText while tvPlateNo below is a TextView. They are distinct ids, so
 * text typed into one does not reach the other unless code copies it.
 */
val Fragment.etRacerPlateNo: EditText get() = view!!.findViewById<EditText>(R.id.etRacerPlateNo)!!
val Fragment.imgDisplayName: ImageView get() = view!!.findViewById<ImageView>(R.id.imgDisplayName)!!
val Fragment.imgRacerImage: ImageView get() = view!!.findViewById<ImageView>(R.id.imgRacerImage)!!
val Fragment.lyDisplayName: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyDisplayName)!!
val Fragment.lyFinalResultStatus: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyFinalResultStatus)!!
val Fragment.lyRacerImage: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyRacerImage)!!
val Fragment.lySearch: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lySearch)!!
val Fragment.lyUserName: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyUserName)!!
/**
 * rvTechnicalInspectionMain and rvTechnicalInspectionStatus are two RecyclerViews with separate
 * ids. Each needs its own adapter and layout manager before it shows any items.
 */
val Fragment.rvTechnicalInspectionMain: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvTechnicalInspectionMain)!!
val Fragment.rvTechnicalInspectionStatus: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvTechnicalInspectionStatus)!!
/**
 * ScrollView hosts at most one direct child. Calling scrollTo or smoothScrollTo on svMain moves
 * the visible part of that child.
 */
val Fragment.svMain: ScrollView get() = view!!.findViewById<ScrollView>(R.id.svMain)!!
val Fragment.tvActivityParticipantName: TextView get() = view!!.findViewById<TextView>(R.id.tvActivityParticipantName)!!
val Fragment.tvDisplayName: TextView get() = view!!.findViewById<TextView>(R.id.tvDisplayName)!!
val Fragment.tvFinalResultStatusError: TextView get() = view!!.findViewById<TextView>(R.id.tvFinalResultStatusError)!!
val Fragment.tvMainTitle: TextView get() = view!!.findViewById<TextView>(R.id.tvMainTitle)!!
val Fragment.tvPlateNo: TextView get() = view!!.findViewById<TextView>(R.id.tvPlateNo)!!
val Fragment.tvSubTitle: TextView get() = view!!.findViewById<TextView>(R.id.tvSubTitle)!!
