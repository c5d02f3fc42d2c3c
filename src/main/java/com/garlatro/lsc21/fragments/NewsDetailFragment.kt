package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.garlatro.lsc21.Adapters.NewsVPDetailAdapter
import com.garlatro.lsc21.DB.Models.News
import com.garlatro.lsc21.R

/**
 * One news item in full: image (tap to zoom), title, date, the styled body and a share button,
 * drawn by NewsVPDetailAdapter's page in a single-page pager. Opened from the news list and from
 * a news alert.
 */
class NewsDetailFragment(_title: String, var news: News) : MasterFragment() {
    override var name: String = NewsDetailFragment::class.java.simpleName
    override var title: String = _title
    override var isViewImage: Boolean = false

    var isLoaded = false

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        requireView().findViewById<ViewPager2>(R.id.vpNews)!!.adapter =
            NewsVPDetailAdapter(requireContext(), arrayListOf(news))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vp_news, container, false)
    }
}
