/*
 * Seeds the backend with sixteen news items, starts the app through HomeApp and walks one path
 * through the news feature. The path goes from the drawer's list to pull-to-refresh, then the
 * detail screen, then the share intent. Every step that waits for loaded data goes through
 * AppHost.idleUntil first, because the list, the refresh and the detail content arrive
 * asynchronously and an immediate assertion would see stale views.
 */
package com.garlatro.lsc21.home

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.NewsDetailFragment
import com.garlatro.lsc21.fragments.NewsFragment
import com.garlatro.lsc21.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsTest {

    @Test
    fun drawerNewsListsFifteenAPageAndOpensOneInFull() {
        val app = HomeApp()
        app.backend.reset()
        // Sixteen items is one more than the fifteen counted below, so a count of fifteen shows
        // the list holds a single page rather than everything the backend has.
        for (i in 1..16) app.backend.addNews("خبر $i", "News $i", "<p>-</p>", "<p>Story $i</p>")
        app.start()

        app.tap(R.id.lyMnuNews)
        val list = app.screen(NewsFragment::class.java).requireView()
        val rv = list.findViewById<RecyclerView>(R.id.rvNews)
        assertEquals(15, rv.adapter!!.itemCount)
        // Pull-to-refresh asks for page 1 again.
        app.pull(list.findViewById<SwipeRefreshLayout>(R.id.swipeContainer))
        // Waiting until isRefreshing turns false makes the second count read the refreshed adapter
        // rather than the one from before the pull.
        AppHost.idleUntil("refreshed list") { !list.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing }
        assertEquals(15, rv.adapter!!.itemCount)

        // Opening one fetches it by id (GET News/{id}) and shows it in full.
        AppHost.idleUntil("list laid out") { rv.childCount > 0 }
        // The title is read from the first laid-out row before the tap so it can be compared both
        // with the detail fragment's news object and with its rendered text.
        val title = (rv.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvNewsTitle)).text.toString()
        app.tap(rv.getChildAt(0))
        val detail = app.screen(NewsDetailFragment::class.java)
        assertEquals(title, detail.news.news_title)
        // The detail's news object is checked at once, but its visible text is filled in later, so
        // the text check waits.
        AppHost.idleUntil("detail page") { app.texts(detail.requireView()).contains(title) }

        // Share sends the title and the news link.
        app.tap(detail.requireView().findViewById<View>(R.id.cvShareNews))
        // nextStartedActivity returns the next intent started from the main activity; sharing
        // wraps the real send intent in a chooser.
        val chooser = shadowOf(app.main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the ACTION_SEND intent in EXTRA_INTENT, whose text must contain the
        // item's share link.
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(detail.news.share_link!!))
    }
}
