// Views of layout fragment_register2, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to Register2Fragment.kt.
package kotlinx.android.synthetic.main.fragment_register2

import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R

val Fragment.btnVerifyLogin: Button get() = view!!.findViewById<Button>(R.id.btnVerifyLogin)!!
val Fragment.etVerityNo1: EditText get() = view!!.findViewById<EditText>(R.id.etVerityNo1)!!
val Fragment.etVerityNo2: EditText get() = view!!.findViewById<EditText>(R.id.etVerityNo2)!!
val Fragment.etVerityNo3: EditText get() = view!!.findViewById<EditText>(R.id.etVerityNo3)!!
val Fragment.etVerityNo4: EditText get() = view!!.findViewById<EditText>(R.id.etVerityNo4)!!
val Fragment.lyWait: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyWait)!!
val Fragment.tvMobile: TextView get() = view!!.findViewById<TextView>(R.id.tvMobile)!!
val Fragment.tvRemainTime: TextView get() = view!!.findViewById<TextView>(R.id.tvRemainTime)!!
val Fragment.tvResendCode: TextView get() = view!!.findViewById<TextView>(R.id.tvResendCode)!!
