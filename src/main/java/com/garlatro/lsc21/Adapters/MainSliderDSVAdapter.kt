/*
 * Horizontal news slider where each card shows a title, an image and a formatted date. Tapping a
 * card opens NewsDetailVPFragment through MainActivity. The fragment receives the tapped item
 * along with the adapter's list, so the detail screen can page through the same news.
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
import com.garlatro.lsc21.R
import com.garlatro.lsc21.appDis
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.NewsDetailVPFragment

class MainSliderDSVAdapter(var context:Context, var data: ArrayList<News>) : RecyclerView.Adapter<MainSliderDSVAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(_vg: ViewGroup, _int: Int): ViewtHolder {
        val view = LayoutInflater.from(_vg.context)
            .inflate(R.layout.rv_main_slider, _vg, false)

        /**
         * The division by 2.2 lets a little over two cards show at once: 1080 / 2.2 = 490.9,
         * truncated to 490.
         */
        view.layoutParams.width = (appDis.widthPixels/2.2).toInt()
        return ViewtHolder(view)

    }

    override fun onBindViewHolder(vh: ViewtHolder, index: Int) {

        val news = data[index]

          vh.itemView.findViewById<TextView>(R.id.tvNewsTitle).setTextEx(news.news_title)
          vh.itemView.findViewById<ImageView>(R.id.imgNewsImage).setImageEx(news.image_link, getPx(150), getPx(200))
          // update_date is passed through fsToFormatDateEx before display.
          vh.itemView.findViewById<TextView>(R.id.tvNewsDate).setTextEx(news.update_date.fsToFormatDateEx())
        vh.itemView.setOnClickListenerEx{

            // The listener captures this position's news, so the tap always opens the item that
            // was bound here.
            MainActivity.replaceFragment(
                NewsDetailVPFragment(
                context.getString(R.string.str_news),
                news,
                data
            ))
        }

    }

    override fun getItemCount(): Int {
        return data.size

    }


}
