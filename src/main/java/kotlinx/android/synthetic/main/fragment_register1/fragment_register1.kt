// Views of layout fragment_register1, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to Register1Fragment.kt.
package kotlinx.android.synthetic.main.fragment_register1

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R
import com.garlatro.lsc21.custom_components.PhoneField

val Fragment.cutSpCountries: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.cutSpCountries)!!
val Fragment.etEmail: EditText get() = view!!.findViewById<EditText>(R.id.etEmail)!!
val Fragment.etMobile: PhoneField get() = view!!.findViewById<PhoneField>(R.id.etMobile)!!
val Fragment.lyEmail: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyEmail)!!
val Fragment.tvEmailError: TextView get() = view!!.findViewById<TextView>(R.id.tvEmailError)!!
val Fragment.tvLogin: TextView get() = view!!.findViewById<TextView>(R.id.tvLogin)!!
