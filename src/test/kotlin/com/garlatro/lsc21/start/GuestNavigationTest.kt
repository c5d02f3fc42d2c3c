/*
 * Robolectric tests that drive MainActivity as a guest through its footer buttons, drawer items
 * and language switch. Each tap ends in one of two checks: a screen opens with no dialog up, or
 * the "registered users only" dialog appears and, once cancelled, leaves the same fragment on top.
 * Every test first sets the shared `main` from AppHost.startApp(), because all the helpers read
 * views and strings through it. The language test captures the restart intent, launches
 * SplashActivity again by hand and checks the Arabic, right-to-left home screen.
 */
package com.garlatro.lsc21.start

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.AboutClubFragment
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.fragments.NewsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.garlatro.lsc21.SharedPref.shpLocale
import com.garlatro.lsc21.activities.SplashActivity
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A guest (no log-in) taps every footer button and every drawer item the drawer shows them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuestNavigationTest {

    /**
     * Set at the start of each test. The helpers throw UninitializedPropertyAccessException if
     * they are called before that.
     */
    private lateinit var main: MainActivity

    /**
     * View.performClick returns true only when an OnClickListener ran, so a view with no listener
     * fails here. The failure message names the view by its resource entry name.
     */
    private fun click(id: Int) {
        assertTrue("view ${main.resources.getResourceEntryName(id)} can be tapped", main.findViewById<View>(id).performClick())
    }

    /**
     * The second assertion ensures the screen did not open behind a leftover dialog.
     */
    private fun expectScreen(type: Class<out MasterFragment>) {
        AppHost.awaitScreen(type)
        assertNull(AppHost.shownDialog())
    }

    /** Asserts the "registered users only" dialog is up, then cancels it, staying where we were. */
    private fun expectRegisteredOnly(before: MasterFragment?) {
        // The dialog appears after the click is handled, so the looper is run until it shows.
        AppHost.idleUntil("the registered-users-only dialog") { AppHost.shownDialog() != null }
        val dialog = AppHost.shownDialog()!!
        // The message and OK label tell this dialog apart from any other dialog that could be up.
        assertEquals(main.getString(R.string.str_feature_registered), dialog.findViewById<TextView>(R.id.tvMsgBody).text.toString())
        assertEquals(main.getString(R.string.str_login), dialog.findViewById<TextView>(R.id.tvOk).text.toString())
        // Cancel is tapped, not OK, because OK leads to the log-in screen, as the footer test
        // shows.
        dialog.findViewById<View>(R.id.tvCancel).performClick()
        AppHost.idleUntil("the dialog to close") { !dialog.isShowing }
        // This compares identity, so a new instance of the same fragment class would fail. If
        // `before` is null, the top must be null too.
        assertTrue(before === AppHost.topFragment())
    }

    /**
     * imgMenu only starts the opening. The wait below brings the drawer to fully open, so its
     * items report isShown.
     */
    private fun openDrawer() {
        click(R.id.imgMenu)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer)
        // The drawer slides from DrawerLayout.computeScroll, which a drawing pass calls; Robolectric
        // draws no frames, so the test makes that call.
        AppHost.idleUntil("the drawer to open") { drawer.computeScroll(); drawer.isDrawerOpen(android.view.Gravity.START) }
    }

    /** Home shows its buttons and counters (a re-shown home once came back blank). */
    private fun expectHomeFilled() = AppHost.idleUntil("home's buttons and counters") {
        // containsAll ignores order. The `!!` fails the wait at once if no fragment is on top.
        AppHost.visibleTexts(AppHost.topFragment()!!.view).containsAll(listOf(main.getString(R.string.str_races), "Participants"))
    }

    /** MainActivity's header (logo or title, delete icon) and footer follow the shown MasterFragment. */
    private fun headerAndFooterFollow(f: MasterFragment) {
        // The logo takes precedence over the title. For example, with isViewImage and isViewTitle
        // both true, the logo shows and the title is hidden. The title text is compared only while
        // the title is visible.
        val title = main.findViewById<TextView>(R.id.tvTitle)
        assertEquals(f.isViewImage, main.findViewById<View>(R.id.imgClubLogo).visibility == View.VISIBLE)
        assertEquals(!f.isViewImage && f.isViewTitle, title.visibility == View.VISIBLE)
        if (title.visibility == View.VISIBLE) assertEquals(f.title, title.text.toString())
        assertEquals(f.isViewDelete, main.findViewById<View>(R.id.imgAlertDelete).visibility == View.VISIBLE)
        assertEquals(f.isViewFooter, main.findViewById<View>(R.id.lyFooter).visibility == View.VISIBLE)
        // Screens are added over the kept ones: the top one hides and shields those beneath.
        assertTrue(f.requireView().isClickable && (f.requireView().background as? ColorDrawable)?.alpha == 255)
    }

    @Test
    fun footerButtonsOpenTheirScreensOrAskAGuestToRegister() {
        // startApp yields a controller, and get() returns its MainActivity.
        main = AppHost.startApp().get()

        // All four footer buttons need an account. `before` is read on each pass, so every cancel
        // must return to the screen that was up before that tap.
        for (id in listOf(R.id.lyBtnProfile, R.id.lyNotification, R.id.lySettings, R.id.lyContactUs)) {
            val before = AppHost.topFragment()
            click(id)
            expectRegisteredOnly(before)
        }

        // The guest dialog's Log in leads to the log-in screen.
        click(R.id.lySettings)
        // This is the same wait as in expectRegisteredOnly, but here OK is tapped instead of
        // Cancel.
        AppHost.idleUntil("the registered-users-only dialog") { AppHost.shownDialog() != null }
        AppHost.shownDialog()!!.findViewById<View>(R.id.tvOk).performClick()
        expectScreen(LoginFragment::class.java)

        // Home from the log-in screen leaves exactly one entry in allStackFragments, so the stack
        // does not grow.
        click(R.id.lyHome)
        expectScreen(MainFragment::class.java)
        assertEquals(1, MainActivity.allStackFragments.size)
        expectHomeFilled()
    }

    @Test
    fun drawerItemsAGuestSeesOpenTheirScreensOrAskToRegister() {
        main = AppHost.startApp().get()
        openDrawer()

        // What the drawer shows a guest.
        val shown = listOf(
            R.id.lyMnuHome, R.id.lyMnuAbout, R.id.lyMnuLogIn, R.id.lyMnuNews, R.id.lyMnuSettings,
            R.id.lyMnuProfile, R.id.lyMnuActivities, R.id.lyMnuLanguage, R.id.lyMnuMyRacers, R.id.lyMnuContactUs
        )
        // isShown needs the view and all its ancestors visible. That is why the drawer is opened
        // just before this check.
        for (id in shown) assertTrue(main.resources.getResourceEntryName(id), main.findViewById<View>(id).isShown)
        // These five items must be hidden for a guest.
        for (id in listOf(R.id.lyMnuLogout, R.id.lyMnuLogInAs, R.id.lyMnuRestoreAccount, R.id.lyMnuParticipants, R.id.lyMnuNotifyAll))
            assertTrue(main.resources.getResourceEntryName(id), !main.findViewById<View>(id).isShown)

        // linkedMapOf keeps insertion order, so the screens open as About, News, Log in, Home, and
        // the loop ends on home.
        val opens = linkedMapOf(
            R.id.lyMnuAbout to AboutClubFragment::class.java,
            R.id.lyMnuNews to NewsFragment::class.java,
            R.id.lyMnuLogIn to LoginFragment::class.java,
            R.id.lyMnuHome to MainFragment::class.java,
        )
        // The drawer is reopened before each tap, and each screen is checked against the header
        // and footer flags it declares.
        for ((id, screen) in opens) {
            openDrawer()
            click(id)
            expectScreen(screen)
            headerAndFooterFollow(AppHost.topFragment()!!)
        }
        // Home again with home the only screen: the kept home is shown again, filled.
        openDrawer()
        // Home is tapped while home is already the only screen. This checks that the kept instance
        // is redrawn with its content.
        click(R.id.lyMnuHome)
        expectScreen(MainFragment::class.java)
        expectHomeFilled()

        // `before` is read after the drawer opens, so the cancelled dialog must restore that same
        // top fragment.
        for (id in listOf(R.id.lyMnuSettings, R.id.lyMnuProfile, R.id.lyMnuActivities, R.id.lyMnuMyRacers, R.id.lyMnuContactUs)) {
            openDrawer()
            val before = AppHost.topFragment()
            click(id)
            expectRegisteredOnly(before)
        }
    }

    @Test
    fun drawerLanguageRestartsTheAppFromTheSplashInTheOtherLanguage() {
        main = AppHost.startApp().get()
        assertEquals("عريي", main.findViewById<TextView>(R.id.tvMnuLanguage).text.toString())
        openDrawer()
        click(R.id.lyMnuLanguage)
        // The saved locale changes as soon as the click is handled, before the looper runs.
        assertEquals("ar", shpLocale.locale)
        // The app restarts from its launcher activity, which loads the home page again.
        val restart = shadowOf(AppHost.app).nextStartedActivity
        // Robolectric only records started activities. The recorded intent is checked here and
        // launched through AppHost on the next line.
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        AppHost.launchSplash(restart, newProcess = false)
        // followToMain yields the MainActivity that the relaunched splash opens.
        main = AppHost.followToMain().get()
        val home = AppHost.awaitScreen(MainFragment::class.java)
        // After the switch, the language item offers English.
        assertEquals("English", main.findViewById<TextView>(R.id.tvMnuLanguage).text.toString())
        // Arabic turns the window's layout direction to right-to-left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
        assertTrue(AppHost.visibleTexts(home.view).contains(main.getString(R.string.str_races)))
        assertEquals("ar", main.resources.configuration.locales[0].language)
    }
}
