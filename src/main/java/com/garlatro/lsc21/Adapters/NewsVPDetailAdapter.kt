/*
 * Binds each News item into a detail row: the image, title, formatted update date, an HTML body
 * shown in a WebView, and a share button. onCreateViewHolder inflates rv_news_detail, and
 * onBindViewHolder fills it through the layout's synthetic view references, reading only the data
 * list given to the constructor. The WebView is reconfigured and reloaded on every bind, so a
 * recycled row does not keep the previous item's body.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.News
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.getStyledHtmlContentNew
import com.garlatro.lsc21.Extentions.setImage2Ex
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.shareUrlEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.Extentions.dialog.showImageDialogEx
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.crrContx
import com.garlatro.lsc21.R
import kotlinx.android.synthetic.main.rv_news_detail.view.*

class NewsVPDetailAdapter (var context: Context,
                           var data:ArrayList<News>
): RecyclerView.Adapter<NewsVPDetailAdapter.ViewtHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewtHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
                .inflate(
                        R.layout.rv_news_detail,
                        viewGroup, false
                )
        return ViewtHolder(view)
    }

    override fun onBindViewHolder(vh: ViewtHolder, position: Int) {
        val info = data[position]
        if (info != null) {
            info.apply {

                // The image is requested at the full display width from appDis and a height of 200
                // converted by getPx.
                vh.itemView.imgNews.setImage2Ex(
                    image_link,
                    appDis.widthPixels,
                    200.getPx()
                )
                // Tapping the image opens the same image_link through crrContx, not through the
                // adapter's context field.
                vh.itemView.imgNews.setOnClickListenerEx {
                    crrContx.showImageDialogEx(image_link)
                }

                vh.itemView.tvNewsTitle.setTextEx(news_title)
                vh.itemView.tvNewsDate.setTextEx( update_date.fsToFormatDateEx())

                // Enable Javascript
                vh.itemView.mWebView.setWebViewClient(WebViewClient())
                // A transparent background lets whatever is behind the WebView show through around
                // the HTML.
                vh.itemView.mWebView.setBackgroundColor(Color.TRANSPARENT)

                val webSettings: WebSettings =  vh.itemView.mWebView.getSettings()
                webSettings.setJavaScriptEnabled(true)
                // The body is then loaded with a null base URL, and a null news_details becomes an
                // empty string before getStyledHtmlContentNew styles it.
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true)

                // Render the news body as styled HTML
                vh.itemView.mWebView.loadDataWithBaseURL(null,  (news_details?.toStringEx()?:"").getStyledHtmlContentNew(), "text/html", "utf-8", null);

                vh.itemView.mWebView.setScrollContainer(false)

                // Sharing sends news_title and share_link through the context that was passed to
                // the constructor.
                vh.itemView.cvShareNews.setOnClickListenerEx {
                    context.shareUrlEx(news_title,share_link)
                }
            }
        }
    }

    class ViewtHolder(itemView:View): RecyclerView.ViewHolder(itemView){
        val mWebView: WebView = itemView.findViewById<WebView>(R.id.mWebView)

    }

    override fun getItemCount(): Int = data.size
}
