package com.garlatro.lsc21.home

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.custom_components.PhoneField
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.start.AppHost

/** The app started through the shared AppHost (launcher -> Splash -> Main), plus the taps these tests need. */
class HomeApp {
    companion object {
        const val ADMIN = "971500000001"
    }

    val backend get() = AppHost.backend
    lateinit var main: MainActivity

    fun start(): HomeApp {
        // Each test is a fresh process for the app, but Robolectric keeps library statics: Dexter
        // would still hold an earlier test's unanswered permission request.
        com.karumi.dexter.Dexter::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        main = AppHost.startApp().get()
        return this
    }

    fun settle(ms: Long = 400) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { AppHost.idle(); Thread.sleep(5) }
    }

    fun <T : MasterFragment> screen(type: Class<T>): T = AppHost.awaitScreen(type)

    fun texts(root: View = main.window.decorView) = AppHost.visibleTexts(root)

    fun find(root: View, text: String): View? = AppHost.findText(root, text)

    /** Taps the shown view with [text] (or its nearest clickable parent). */
    fun tap(text: String, root: View = main.window.decorView) {
        var v: View? = find(root, text) ?: throw AssertionError("no '$text' in ${AppHost.visibleTexts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!)
    }

    fun tap(v: View) { v.performClick(); settle() }

    fun tap(id: Int) = tap(main.findViewById<View>(id))

    /**
     * Runs [action] and returns the first activity the app then starts itself, acting as the system
     * for Dexter's permission screen on the way (the permission already granted by the user).
     */
    fun started(action: () -> Unit): android.content.Intent {
        val shadow = org.robolectric.Shadows.shadowOf(main)
        fun next(): android.content.Intent? {
            var i = shadow.nextStartedActivity
            while (i != null && i.component?.className == com.karumi.dexter.DexterActivity::class.java.name) {
                org.robolectric.Robolectric.buildActivity(com.karumi.dexter.DexterActivity::class.java, i).setup()
                settle()
                i = shadow.nextStartedActivity
            }
            return i
        }
        while (next() != null) { }
        action()
        return next() ?: throw AssertionError("no activity started")
    }

    /** What a pull on the refresh layout does: its listener runs (the layout keeps it private). */
    fun pull(srl: SwipeRefreshLayout) {
        val f = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (f.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    /** Logs in through the drawer's Log in item and the one-time code the stand-in sent. */
    fun login(mobile: String = ADMIN) {
        tap(R.id.lyMnuLogIn)
        AppHost.idleUntil("login screen") { main.findViewById<PhoneField>(R.id.etPhone) != null }
        main.findViewById<PhoneField>(R.id.etPhone).setPhoneWithoutCode(mobile.removePrefix("971"))
        tap(R.id.tvLogin)
        AppHost.idleUntil("code screen") { main.findViewById<View>(R.id.etVerityNo1) != null && backend.lastOtp(mobile) != null }
        val code = backend.lastOtp(mobile)!!
        listOf(R.id.etVerityNo1, R.id.etVerityNo2, R.id.etVerityNo3, R.id.etVerityNo4)
            .forEachIndexed { i, id -> main.findViewById<EditText>(id).setText(code.substring(i, i + 1)) }
        AppHost.idleUntil("log-in to finish") { shpParticipant.id > 1 && AppHost.topFragment() is MainFragment && AppHost.topFragment()!!.view != null }
        settle()
    }
}
