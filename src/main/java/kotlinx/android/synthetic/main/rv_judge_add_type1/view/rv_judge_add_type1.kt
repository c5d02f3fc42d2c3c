// Views of layout rv_judge_add_type1, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to JudgeAddType1Adapter.kt.
package kotlinx.android.synthetic.main.rv_judge_add_type1.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlatro.lsc21.R

val View.etTyp1Value: EditText get() = findViewById<EditText>(R.id.etTyp1Value)!!
val View.tvTyp1Max: TextView get() = findViewById<TextView>(R.id.tvTyp1Max)!!
val View.tvTyp1Name: TextView get() = findViewById<TextView>(R.id.tvTyp1Name)!!
