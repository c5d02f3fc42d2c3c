// Views of layout fragment_register3, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to Register3Fragment.kt.
package kotlinx.android.synthetic.main.fragment_register3

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R

val Fragment.cutSpCountries: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.cutSpCountries)!!
/**
 * etEmail and etMobile are TextView here, unlike the EditText and PhoneField declared under the
 * same names in fragment_register1. A fragment importing both packages would see conflicting
 * extensions and must pick one through its imports or an import alias.
 */
val Fragment.etEmail: TextView get() = view!!.findViewById<TextView>(R.id.etEmail)!!
val Fragment.etMobile: TextView get() = view!!.findViewById<TextView>(R.id.etMobile)!!
val Fragment.etPassword: EditText get() = view!!.findViewById<EditText>(R.id.etPassword)!!
val Fragment.etPasswordConfirm: EditText get() = view!!.findViewById<EditText>(R.id.etPasswordConfirm)!!
val Fragment.etUserName: EditText get() = view!!.findViewById<EditText>(R.id.etUserName)!!
val Fragment.imgEyePassword: ImageView get() = view!!.findViewById<ImageView>(R.id.imgEyePassword)!!
val Fragment.imgEyePasswordConfirm: ImageView get() = view!!.findViewById<ImageView>(R.id.imgEyePasswordConfirm)!!
val Fragment.lyMobile: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMobile)!!
val Fragment.lyTermsConditions: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyTermsConditions)!!
val Fragment.lyUserName: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyUserName)!!
/**
 * tvLogin is declared Button here, while fragment_register1 declares a tvLogin of type TextView.
 * Button extends TextView, so a Button in the layout satisfies either declaration. A plain
 * TextView under this id fails the Button cast.
 */
val Fragment.tvLogin: Button get() = view!!.findViewById<Button>(R.id.tvLogin)!!
val Fragment.tvMobileError: TextView get() = view!!.findViewById<TextView>(R.id.tvMobileError)!!
val Fragment.tvTermsConditions: TextView get() = view!!.findViewById<TextView>(R.id.tvTermsConditions)!!
val Fragment.tvUserNameError: TextView get() = view!!.findViewById<TextView>(R.id.tvUserNameError)!!
