// Views of layout msg_success, found by their ids in the dialog, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to Success_Dialog_Ext.kt.
package kotlinx.android.synthetic.main.msg_success

import android.app.Dialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

val Dialog.lyMsg: MaterialCardView get() = findViewById<MaterialCardView>(R.id.lyMsg)!!
val Dialog.RVImages: RecyclerView get() = findViewById<RecyclerView>(R.id.RVImages)!!
val Dialog.tvMsgBody: TextView get() = findViewById<TextView>(R.id.tvMsgBody)!!
val Dialog.tvMsgOk: TextView get() = findViewById<TextView>(R.id.tvMsgOk)!!
val Dialog.tvMsgTitle: TextView get() = findViewById<TextView>(R.id.tvMsgTitle)!!
