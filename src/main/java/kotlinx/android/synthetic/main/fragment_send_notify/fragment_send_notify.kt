// Views of layout fragment_send_notify, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to SendNotifyFragment.kt.
package kotlinx.android.synthetic.main.fragment_send_notify

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R

/**
 * Every property does a fresh lookup on the fragment's current view, so reads are valid only
 * between onCreateView and onDestroyView. Outside that window, view!! throws.
 */
val Fragment.btnSendNotify: Button get() = view!!.findViewById<Button>(R.id.btnSendNotify)!!
val Fragment.etArabicNotes: EditText get() = view!!.findViewById<EditText>(R.id.etArabicNotes)!!
val Fragment.etEnglishNotes: EditText get() = view!!.findViewById<EditText>(R.id.etEnglishNotes)!!
val Fragment.lyArabicNotes: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyArabicNotes)!!
val Fragment.lyEnglishNotes: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyEnglishNotes)!!
val Fragment.lyRacesDetails: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyRacesDetails)!!
/**
 * The count and error TextViews for each notes field are separate lookups from the EditText
 * itself. Code that updates them on every keystroke repeats these tree walks unless the views are
 * stored.
 */
val Fragment.tvArabicNotesCount: TextView get() = view!!.findViewById<TextView>(R.id.tvArabicNotesCount)!!
val Fragment.tvArabicNotesError: TextView get() = view!!.findViewById<TextView>(R.id.tvArabicNotesError)!!
val Fragment.tvEnglishNotesCount: TextView get() = view!!.findViewById<TextView>(R.id.tvEnglishNotesCount)!!
val Fragment.tvEnglishNotesError: TextView get() = view!!.findViewById<TextView>(R.id.tvEnglishNotesError)!!
/**
 * tvRaceSubType, tvRounds and tvSubTitle reuse names declared in other packages over the same ids.
 * Whichever import is used, the view returned is the one the calling fragment's layout holds.
 */
val Fragment.tvRaceSubType: TextView get() = view!!.findViewById<TextView>(R.id.tvRaceSubType)!!
val Fragment.tvRounds: TextView get() = view!!.findViewById<TextView>(R.id.tvRounds)!!
val Fragment.tvSubTitle: TextView get() = view!!.findViewById<TextView>(R.id.tvSubTitle)!!
