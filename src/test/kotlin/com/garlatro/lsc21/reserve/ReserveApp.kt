package com.garlatro.lsc21.reserve

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.start.AppHost
import com.garlatro.lsc21.account.Accounts
import stubs.backend.BackendStub

/** The app started through the shared AppHost (launcher -> Splash -> Main), plus the taps these tests need. */
class ReserveApp(before: (BackendStub) -> Unit = {}) {
    companion object {
        const val ADMIN = "971500000001"
    }

    val backend: BackendStub = AppHost.backend.also { it.reset(); before(it) }
    val main: MainActivity = AppHost.startApp().get()

    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { AppHost.idle(); Thread.sleep(5) }
    }

    fun <T : MasterFragment> screen(type: Class<T>): T = AppHost.awaitScreen(type)

    fun find(root: View, text: String): View? = AppHost.findText(root, text)

    /** Taps the shown view with [text] (or its nearest clickable parent). */
    fun tap(text: String, root: View = main.window.decorView) {
        var v: View? = find(root, text) ?: throw AssertionError("no '$text' in ${AppHost.visibleTexts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!)
    }

    fun tap(v: View) { v.performClick(); idle() }

    fun tap(root: View, id: Int) = tap(root.findViewById<View>(id))

    /** Logs in through the drawer's Log in item and the one-time code the stand-in sent (shared account steps). */
    fun login(mobile: String = ADMIN) {
        Accounts.logIn(main, mobile.removePrefix("971"))
        AppHost.idleUntil("log-in to finish") { shpParticipant.id > 1 }
    }

    /** A participant registered at the stand-in (not an admin), logged in. */
    fun loginNewParticipant(name: String = "Salem Rashid"): String {
        val m = Accounts.newMobile()
        Accounts.register(m, name)
        login(m)
        return m
    }
}
