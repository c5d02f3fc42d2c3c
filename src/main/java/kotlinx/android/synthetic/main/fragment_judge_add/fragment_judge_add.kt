// Views of layout fragment_judge_add, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to JudgeAdd2Fragment.kt, JudgeAddFragment.kt.
package kotlinx.android.synthetic.main.fragment_judge_add

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

/**
 * Every getter here repeats one lookup. view!! throws NullPointerException when the fragment has
 * no view, either before onCreateView returns or after onDestroyView. The trailing !! throws when
 * no descendant carries the id. So each property may be read only while the view exists and holds
 * these ids.
 */
val Fragment.btnApproval: Button get() = view!!.findViewById<Button>(R.id.btnApproval)!!
/**
 * btnTryFail and btnTrySuccess are typed MaterialCardView, not Button. The result of findViewById
 * is cast to the declared type, so if a layout puts another view class under these ids, the first
 * read fails with ClassCastException.
 */
val Fragment.btnTryFail: MaterialCardView get() = view!!.findViewById<MaterialCardView>(R.id.btnTryFail)!!
val Fragment.btnTrySuccess: MaterialCardView get() = view!!.findViewById<MaterialCardView>(R.id.btnTrySuccess)!!
val Fragment.cvRacerDetails: MaterialCardView get() = view!!.findViewById<MaterialCardView>(R.id.cvRacerDetails)!!
val Fragment.etCheckNotes: EditText get() = view!!.findViewById<EditText>(R.id.etCheckNotes)!!
val Fragment.lyDisplayName: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyDisplayName)!!
val Fragment.lyMFailOptions: LinearLayoutCompat get() = view!!.findViewById<LinearLayoutCompat>(R.id.lyMFailOptions)!!
val Fragment.lySuccessConditions: LinearLayoutCompat get() = view!!.findViewById<LinearLayoutCompat>(R.id.lySuccessConditions)!!
/**
 * Nothing is cached, so each read walks the view tree again. Code that touches the same view many
 * times, such as inside a list callback, can keep it in a local value.
 */
val Fragment.rvJudgeMain: RecyclerView get() = view!!.findViewById<RecyclerView>(R.id.rvJudgeMain)!!
val Fragment.tvActivityParticipantName: TextView get() = view!!.findViewById<TextView>(R.id.tvActivityParticipantName)!!
val Fragment.tvFailOption: TextView get() = view!!.findViewById<TextView>(R.id.tvFailOption)!!
val Fragment.tvMainTitle: TextView get() = view!!.findViewById<TextView>(R.id.tvMainTitle)!!
val Fragment.tvPlateNo: TextView get() = view!!.findViewById<TextView>(R.id.tvPlateNo)!!
val Fragment.tvRoundNumber: TextView get() = view!!.findViewById<TextView>(R.id.tvRoundNumber)!!
val Fragment.tvSubTitle: TextView get() = view!!.findViewById<TextView>(R.id.tvSubTitle)!!
val Fragment.tvTryFail: TextView get() = view!!.findViewById<TextView>(R.id.tvTryFail)!!
val Fragment.tvTrySuccess: TextView get() = view!!.findViewById<TextView>(R.id.tvTrySuccess)!!
