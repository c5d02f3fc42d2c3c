// Views of layout fragment_racers_add, found by their ids in the fragment's view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to RacersAddFragment.kt.
package kotlinx.android.synthetic.main.fragment_racers_add

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.garlatro.lsc21.R

val Fragment.imgRacerPassportImage: ImageView get() = view!!.findViewById<ImageView>(R.id.imgRacerPassportImage)!!
