/*
 * Three-column horizontal slider of news titles and images. Each cell's width comes from
 * appDis.widthPixels when the view is created, and the view cache grows to the list size whenever
 * the item count is read.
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
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis

class MainSliderAdapter(var context: Context, var recyclerView: RecyclerView, var data:ArrayList<News>):
    RecyclerView.Adapter<MainSliderAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(_vg: ViewGroup, _int: Int): ViewtHolder {
        val view = LayoutInflater.from(_vg.context).inflate(R.layout.rv_main_slider, _vg, false)
        /**
         * Width is computed in two integer steps: with widthPixels 1080 and getPx(54) returning
         * 144, 936 is divided by 3 to give 312.
         */
        view.layoutParams.width = (appDis.widthPixels - getPx(54));
        view.layoutParams.width /= 3
        return ViewtHolder(view)

    }

    override fun onBindViewHolder(vh: ViewtHolder, index: Int) {
        val news = data[index]
        if(news!=null){
            vh.itemView.findViewById<TextView>(R.id.tvNewsTitle).setTextEx(news.news_title)
            vh.itemView.findViewById<ImageView>(R.id.imgNewsImage).setImageEx(news.image_link, getPx(150), getPx(200))
            vh.itemView.setOnClickListenerEx{
            }
        }
    }

    override fun getItemCount(): Int {
        // This runs on every count query, so the cache always matches the list size and no bound
        // row is recycled.
        recyclerView.setItemViewCacheSize(data.size)
        return data.size

    }
}
