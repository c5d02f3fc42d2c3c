/*
 * Shows News items in a wrapping flex grid, replaces them on pull-to-refresh and appends further
 * pages as the list is scrolled. The page counter is a local captured by both the refresh and
 * scroll callbacks, so both move the same paging position.
 */
package com.garlatro.lsc21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.Adapters.NewsAdapter
import com.garlatro.lsc21.DB.Models.News
import com.garlatro.lsc21.Extentions.addOnScrollListenerEx
import com.garlatro.lsc21.R
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class NewsFragment(_title: String, var news: ArrayList<News>): MasterFragment() {
    /**
     * Guards onCreated so the adapter and listeners are wired only once while this stays true.
     */
    var isLoaded = false
    override var name: String = NewsFragment::class.java.simpleName
    override var title: String = _title

    override fun onCreated() {
        if (this.isLoaded)return
        this.isLoaded = true
        val adapter =
            NewsAdapter(requireContext(), requireView().findViewById<RecyclerView>(R.id.rvNews), this.news)
        // Despite the variable name this is a flex layout: items wrap onto new rows, stretch to
        // the row height and are spread with space between them.
        val linearLayoutManager = FlexboxLayoutManager(requireContext())
        linearLayoutManager.alignItems = AlignItems.STRETCH
        linearLayoutManager.flexWrap = FlexWrap.WRAP
        linearLayoutManager.justifyContent = JustifyContent.SPACE_BETWEEN
        requireView().findViewById<RecyclerView>(R.id.rvNews).layoutManager = linearLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rvNews).adapter = adapter

        // Refresh resets this to 1, and each scroll-triggered load moves it forward.
        var page = 1
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            page = 1
            News.getPerPage {
                    success: Boolean, error: String?, obj: ArrayList<News>? ->
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                if (success && obj != null) adapter.setNData(obj)
            }
        }

        // A failed fetch or a null result steps the page back, e.g. a failing page 3 returns it to
        // 2, so the next scroll asks for page 3 again instead of skipping it.
        requireView().findViewById<RecyclerView>(R.id.rvNews).addOnScrollListenerEx(linearLayoutManager, {
            page += 1
            News.getPerPage(page) {
                    success, error, obj ->
                if (success && obj != null) adapter.appendData(obj) else page -= 1
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

}
