/*
 * ViewPager2 slider of news cards that looks endless. When a page near the end is bound, it posts
 * a Runnable that doubles the list in place and rebinds everything. The same growing list is
 * handed to NewsDetailVPFragment on each tap, so the detail pager sees the doubled content too.
 */
package com.garlatro.lsc21.Adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlatro.lsc21.DB.Models.News
import com.garlatro.lsc21.Extentions.fsToFormatDateEx
import com.garlatro.lsc21.Extentions.getPx
import com.garlatro.lsc21.Extentions.setImageEx
import com.garlatro.lsc21.Extentions.setOnClickListenerEx
import com.garlatro.lsc21.Extentions.setTextEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.NewsDetailVPFragment

class MainSliderVPAdapter (var context:Context, var viewPager2: ViewPager2, var data:ArrayList<News>) : RecyclerView.Adapter<MainSliderVPAdapter.ViewtHolder>() {

    class ViewtHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(_vg: ViewGroup, _int: Int): ViewtHolder {
        val view =
            LayoutInflater.from(_vg.context).inflate(com.garlatro.lsc21.R.layout.rv_main_slider, _vg, false)

        return ViewtHolder(view)

    }

    // Appends the list to itself so the slider keeps scrolling
    val run: Runnable = Runnable {
        // addAll takes the list's current contents, so the size doubles each run: 4 items become
        // 8, then 16.
        data.addAll(data)
        // A full data-set change is reported because the whole list grew, not a single range.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(vh: ViewtHolder, index: Int) {

        val news = data[index]

        vh.itemView.findViewById<TextView>(R.id.tvNewsTitle).setTextEx(news.news_title)
        vh.itemView.findViewById<ImageView>(R.id.imgNewsImage).setImageEx(
            news.image_link,
            getPx(150),
            getPx(200)
        )
        vh.itemView.findViewById<TextView>(R.id.tvNewsDate).setTextEx(news.update_date.fsToFormatDateEx())
        vh.itemView.setOnClickListenerEx {

            MainActivity.replaceFragment(
                NewsDetailVPFragment(
                    context.getString(R.string.str_news),
                    news,
                    data
                )
            )
        }

        // Near the end of the list, extend it
        if (index == data.size - 2) {
            // Posting defers the list change until after the current bind and layout pass.
            // RecyclerView rejects notifyDataSetChanged while it is computing a layout.
            viewPager2.post(run)
        }

    }

    override fun getItemCount(): Int {
        return data.size

    }


}
