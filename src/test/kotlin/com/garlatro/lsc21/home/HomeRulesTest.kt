package com.garlatro.lsc21.home

import android.view.View
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.WebviewFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.garlatro.lsc21.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Rules the home and content jobs rest on, for a guest. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeRulesTest {

    @Test
    fun guestsAreKeptOutOfMembersScreensAndFilesOpenAsAsked() {
        val app = HomeApp()
        app.backend.reset()
        app.start()
        val home = app.screen(MainFragment::class.java).requireView()

        // The activities / wallet / test-results slider is for registered users only.
        while (shadowOf(app.main).nextStartedActivity != null) { }
        app.tap(home.findViewById<View>(R.id.cvActivities))
        assertNull(shadowOf(app.main).nextStartedActivity)
        AppHost.idleUntil("the registered-users dialog") { AppHost.shownDialog() != null }
        assertTrue(app.texts(AppHost.shownDialog()!!.window!!.decorView).contains(app.main.getString(R.string.str_feature_registered)))
        AppHost.shownDialog()!!.dismiss(); app.settle()

        // Contact us asks Socials only for registered users; a guest stays on home.
        app.tap(R.id.lyMnuContactUs)
        assertTrue(AppHost.topFragment() is MainFragment)
        AppHost.shownDialog()?.dismiss(); app.settle()

        // A file with no URL is not opened: the viewer reports it missing.
        WebviewTitleFragment.openFile("", "Terms")
        app.settle()
        assertTrue(AppHost.topFragment() is MainFragment)
        assertTrue(app.texts(AppHost.shownDialog()!!.window!!.decorView).contains(app.main.getString(R.string.str_file_does_not_exist)))
        assertEquals(1, com.garlatro.lsc21.activities.MainActivity.allStackFragments.size)
        AppHost.shownDialog()!!.dismiss(); app.settle()

        // A page opens in the refreshing viewer unless the plain one is asked for.
        WebviewTitleFragment.openFile(app.backend.baseUrl() + "Pages/PrivacyPolicy.html", "Terms", withRefresh = false)
        app.settle()
        val viewer = AppHost.topFragment() as WebviewTitleFragment
        assertTrue(viewer.childFragmentManager.fragments.single() is WebviewFragment)
    }
}
