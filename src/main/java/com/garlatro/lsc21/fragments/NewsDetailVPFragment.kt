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
 * News details opened from the home slider: every slider item is a page, and the pager starts on
 * the tapped one, so the user can swipe on to the neighbouring news.
 */
class NewsDetailVPFragment(_title: String, var news: News, var data: ArrayList<News>) : MasterFragment() {
    override var name: String = NewsDetailVPFragment::class.java.simpleName
    override var title: String = _title
    override var isViewImage: Boolean = false

    var isLoaded = false

    override fun onCreated() {
        if (isLoaded) return
        isLoaded = true
        // The tapped item is found by id, as the slider's list may hold copies of it.
        var position = data.indexOfFirst { it.news_id != null && it.news_id == news.news_id }
        val pages = if (position >= 0) data else arrayListOf(news)
        if (position < 0) position = 0
        val vpNews = requireView().findViewById<ViewPager2>(R.id.vpNews)!!
        vpNews.adapter = NewsVPDetailAdapter(requireContext(), pages)
        vpNews.setCurrentItem(position, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_vp_news, container, false)
    }
}
