// Views of layout rv_notificarion_settings, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to NotificationSettingsAdapter.kt.
package kotlinx.android.synthetic.main.rv_notificarion_settings.view

import android.view.View
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.garlatro.lsc21.R

val View.imgPushSetting: ImageView get() = findViewById<ImageView>(R.id.imgPushSetting)!!
val View.swPushSetting: Switch get() = findViewById<Switch>(R.id.swPushSetting)!!
val View.tvPushSetting: TextView get() = findViewById<TextView>(R.id.tvPushSetting)!!
