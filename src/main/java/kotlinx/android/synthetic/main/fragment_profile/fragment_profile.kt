// Views of layout fragment_profile, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to ProfileFragment.kt.
package kotlinx.android.synthetic.main.fragment_profile

import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R

/**
 * The receiver is any Fragment, not one particular class, so these properties compile in every
 * fragment that imports the package. A missing id shows up only at run time, as a
 * NullPointerException from the trailing !!.
 */
val Fragment.btnProfileSave: Button get() = view!!.findViewById<Button>(R.id.btnProfileSave)!!
/**
 * The same property name is declared in other packages of this set over the same R.id. Which
 * package a fragment imports changes only the declared type. The view returned is whatever the
 * calling fragment's view holds under that id.
 */
val Fragment.cutSpCountries: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.cutSpCountries)!!
val Fragment.etMobile: EditText get() = view!!.findViewById<EditText>(R.id.etMobile)!!
val Fragment.etProfileAddress: EditText get() = view!!.findViewById<EditText>(R.id.etProfileAddress)!!
/**
 * etProfileBirthDate is typed TextView even though its name starts with et, so EditText members
 * are not reachable without a cast. Changing the declared type to EditText works only if the
 * layout's view under this id is an EditText or a subclass of it.
 */
val Fragment.etProfileBirthDate: TextView get() = view!!.findViewById<TextView>(R.id.etProfileBirthDate)!!
val Fragment.etProfileEmail: EditText get() = view!!.findViewById<EditText>(R.id.etProfileEmail)!!
val Fragment.etProfileIdentity: EditText get() = view!!.findViewById<EditText>(R.id.etProfileIdentity)!!
val Fragment.etProfileLicenseNumber: EditText get() = view!!.findViewById<EditText>(R.id.etProfileLicenseNumber)!!
val Fragment.etProfileUserName: EditText get() = view!!.findViewById<EditText>(R.id.etProfileUserName)!!
val Fragment.imgIdentity: ImageView get() = view!!.findViewById<ImageView>(R.id.imgIdentity)!!
val Fragment.imgProfile: ImageView get() = view!!.findViewById<ImageView>(R.id.imgProfile)!!
val Fragment.lyIdentity: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyIdentity)!!
val Fragment.lyMobile: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMobile)!!
val Fragment.lyMyProperty: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyMyProperty)!!
val Fragment.lyProfileBirthDate: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyProfileBirthDate)!!
val Fragment.lyProfileEmail: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyProfileEmail)!!
val Fragment.lyProfileUserName: LinearLayout get() = view!!.findViewById<LinearLayout>(R.id.lyProfileUserName)!!
/**
 * findViewById returns the first descendant, in depth-first order, whose id matches. If this id
 * also appears inside an included layout or a list row, the first match found is the one returned.
 */
val Fragment.tvIdentity: TextView get() = view!!.findViewById<TextView>(R.id.tvIdentity)!!
val Fragment.tvIdentityError: TextView get() = view!!.findViewById<TextView>(R.id.tvIdentityError)!!
val Fragment.tvMobileError: TextView get() = view!!.findViewById<TextView>(R.id.tvMobileError)!!
val Fragment.tvProfileCity: TextView get() = view!!.findViewById<TextView>(R.id.tvProfileCity)!!
val Fragment.tvProfileCountry: TextView get() = view!!.findViewById<TextView>(R.id.tvProfileCountry)!!
val Fragment.tvProfileEmailError: TextView get() = view!!.findViewById<TextView>(R.id.tvProfileEmailError)!!
val Fragment.tvProfileUserNameError: TextView get() = view!!.findViewById<TextView>(R.id.tvProfileUserNameError)!!
val Fragment.viewImgBtn: ImageView get() = view!!.findViewById<ImageView>(R.id.viewImgBtn)!!
