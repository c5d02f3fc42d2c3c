/*
 * Two-column grid of news cards. Tapping a card looks the item up again by news_id and opens
 * NewsDetailFragment with the fetched copy. Callers can replace the list or append pages to it,
 * and both paths trigger a full refresh.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.News
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.NewsDetailFragment

class NewsAdapter(var context: Context,var recyclerView: RecyclerView, var data:ArrayList<News>):
    RecyclerView.Adapter<NewsAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(_vg: ViewGroup, _int: Int): ViewtHolder {
        val view = LayoutInflater.from(_vg.context).inflate(R.layout.rv_news, _vg, false)
        /**
         * For example, with widthPixels 1080 and getPx(60) returning 160, each cell is 460 pixels
         * wide.
         */
        val width = (appDis.widthPixels - getPx(60))/2
        view.layoutParams.width = width
        return ViewtHolder(view)

    }

    override fun onBindViewHolder(vh: ViewtHolder, index: Int) {
        val news = data[index]
        if(news!=null){
            // The image is requested at the same width the cell was given in onCreateViewHolder.
            vh.itemView.findViewById<ImageView>(R.id.imgNewsImage).setImageEx(news.image_link, (appDis.widthPixels - getPx(60))/2, getPx(100))
            vh.itemView.findViewById<TextView>(R.id.tvNewsTitle).setTextEx(news.news_title)
            vh.itemView.findViewById<TextView>(R.id.tvNewsDate).setTextEx(news.update_date.fsToFormatDateEx())

            vh.itemView.setOnClickListenerEx{
                // The callback's first value decides success. On failure nothing happens, and the
                // string is ignored.
                News.getById(news.news_id.toIntEx()){bl,str, mNews->
                    if(bl){
                        // mNews!! means a successful lookup is expected to return a non-null item.
                        MainActivity.replaceFragment(NewsDetailFragment(context.getString(R.string.str_news), mNews!!))
                    }
                }

            }
        }
    }

    override fun getItemCount(): Int {
        // The cache is resized on every count query, so it grows as pages are appended.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size

    }

    fun setNData(_news:ArrayList<News>)
    {
        // This swaps the reference, so later appendData calls add to the new list rather than the
        // original one.
        data=_news
        this.notifyDataSetChanged()
    }
    fun appendData(_news:ArrayList<News>)
    {
        // This mutates the current list in place, including a list that came from the caller.
        data.addAll(_news)
        this.notifyDataSetChanged()
    }

}
