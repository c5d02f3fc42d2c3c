// Views of layout rv_news_detail, found by their ids in the item view, as the Kotlin Android Extensions
// plugin (gone in Kotlin 2) gave them to NewsVPDetailAdapter.kt.
package kotlinx.android.synthetic.main.rv_news_detail.view

import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.garlatro.lsc21.R
import com.google.android.material.card.MaterialCardView

val View.cvShareNews: MaterialCardView get() = findViewById<MaterialCardView>(R.id.cvShareNews)!!
val View.imgNews: ImageView get() = findViewById<ImageView>(R.id.imgNews)!!
val View.mWebView: WebView get() = findViewById<WebView>(R.id.mWebView)!!
val View.tvNewsDate: TextView get() = findViewById<TextView>(R.id.tvNewsDate)!!
val View.tvNewsTitle: TextView get() = findViewById<TextView>(R.id.tvNewsTitle)!!
