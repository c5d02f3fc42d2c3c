package com.garlatro.lsc21.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpSettings
import com.garlatro.lsc21.activities.MainSliderActivity
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.NewsDetailVPFragment
import com.garlatro.lsc21.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeTest {

    /** Titles of the home buttons shown in [container] (the last row's placeholders are invisible). */
    private fun buttons(container: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.id == R.id.tvHomeBtn && (v.parent as View).visibility == View.VISIBLE) out.add((v as TextView).text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(container)
        return out
    }

    @Test
    fun homeShowsCountersNewsSliderAndButtonsBackFoldsMoreThenAsksBeforeExit() {
        val app = HomeApp()
        app.backend.reset()
        app.backend.addNews("افتتاح المهرجان", "Festival opens", "<p>-</p>", "<p>The dunes are open</p>")
        app.start()
        val home = app.screen(MainFragment::class.java).requireView()

        // Counters come from HOMEPAGE (the stand-in counts what is stored).
        AppHost.idleUntil("counters") { app.texts(home).contains("Participants") }
        // The slider holds HOMEPAGE's news.
        val slider = home.findViewById<RecyclerView>(R.id.dsvSlider)
        assertEquals(1, slider.adapter!!.itemCount)
        // Pull-to-refresh rebuilds counters and slider from homePage and stops the spinner.
        val srl = home.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        app.pull(srl)
        assertFalse(srl.isRefreshing)
        assertEquals(1, home.findViewById<RecyclerView>(R.id.dsvSlider).adapter!!.itemCount)

        // A guest (not an admin) gets userType 0 and 2 buttons: no admin QR "Tickets".
        val main = home.findViewById<LinearLayout>(R.id.cSContener)
        val more = home.findViewById<LinearLayout>(R.id.cSContenerMore)
        assertEquals(listOf("Races", "Reservations", "Companies", "Camping site", "Liwa village", "Festival guide", "Tickets", "More"), buttons(main))
        assertEquals(listOf("Shopping", "Calendar", "Live broadcast"), buttons(more))
        assertFalse(more.isShown)

        // A slider item opens the news pager on that item.
        AppHost.idleUntil("slider item laid out") { slider.childCount > 0 }
        app.tap(slider.getChildAt(0))
        val detail = app.screen(NewsDetailVPFragment::class.java).requireView()
        AppHost.idleUntil("news page") { app.texts(detail).contains("Festival opens") }
        app.main.onBackPressed(); app.settle()
        assertTrue(AppHost.topFragment() is MainFragment)

        // More shows the extra row and becomes Less; back on home folds it again and stays.
        app.tap("More", main)
        assertTrue(more.isShown)
        assertTrue(app.texts(main).contains("Less"))
        app.main.onBackPressed()
        app.settle()
        assertFalse(more.isShown)
        assertTrue(app.texts(main).contains("More"))
        assertFalse(app.main.isFinishing)
        assertTrue(AppHost.topFragment() is MainFragment)

        // With More folded, back on home asks before exiting: No stays, Yes finishes.
        app.main.onBackPressed(); app.settle()
        val exit = AppHost.shownDialog()!!.window!!.decorView
        assertTrue(app.texts(exit).contains("Do you want to exit the app?"))
        app.tap("No", exit)
        assertFalse(app.main.isFinishing)
        app.main.onBackPressed(); app.settle()
        app.tap("Yes", AppHost.shownDialog()!!.window!!.decorView)
        assertTrue(app.main.isFinishing)
    }

    @Test
    fun anAdminGetsTheAdminButtonAndTheActivitiesWalletSlider() {
        val app = HomeApp()
        app.backend.reset()
        // Two race entries of the admin's: their activity rows set the stage line's ConstraintLayout params.
        for (plate in listOf("101", "102")) AppHost.api("POST", "RaceParticipations/Add", app.backend.participantIdByMobile(HomeApp.ADMIN)!!, mapOf("FK_RACE_ROUND" to 111, "PLATE_NO" to plate))
        app.start()
        app.login()
        val home = app.screen(MainFragment::class.java).requireView()
        // userType 1 (admin only) adds the QR "Tickets" button at the head of the third row.
        assertEquals(listOf("Tickets", "Shopping", "Calendar", "Live broadcast"), buttons(home.findViewById(R.id.cSContenerMore)))

        // The wallet card opens MainSliderActivity (type 1) on homePage's participations and payments.
        app.tap(home.findViewById<View>(R.id.cvWallet))
        val intent = shadowOf(app.main).nextStartedActivity
        assertEquals(MainSliderActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("type", -1))
        val slider = Robolectric.buildActivity(MainSliderActivity::class.java, intent).setup().get()
        app.settle()
        val payments = MyApp.homePage!!.participant_payments!!
        assertEquals(payments.participantpaymentinfo?.size ?: 0, slider.findViewById<RecyclerView>(R.id.rvWallet).adapter!!.itemCount)
        assertEquals(2, slider.findViewById<RecyclerView>(R.id.rvActivities).adapter!!.itemCount)
        assertTrue(slider.findViewById<View>(R.id.tvWalletTotal).isShown)
    }

    @Test
    fun theAnnouncementPopupShowsOnceAndItsTapOpensTheLink() {
        val app = HomeApp()
        app.backend.reset()
        app.backend.setPopup("Images/ResizeImage?srcImage=popup-1.png&maxWidth=300&maxHeight=300", "https://festival.example/offer")
        app.start()
        AppHost.idleUntil("popup") { AppHost.shownDialog()?.findViewById<View>(R.id.imgPhoto) != null }
        val popup = AppHost.shownDialog()!!
        assertEquals(MyApp.homePage!!.popupInfo!!.popup_url, shpSettings.popupUrl)
        popup.findViewById<View>(R.id.imgPhoto).performClick()
        app.settle()
        assertFalse(popup.isShowing)
        val open = shadowOf(app.main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("https://festival.example/offer", open.dataString)

        // The next start sees the same URL stored and shows nothing.
        ShadowDialog.reset()
        app.start()
        app.settle(1500)
        assertNull(AppHost.shownDialog())
    }
}
