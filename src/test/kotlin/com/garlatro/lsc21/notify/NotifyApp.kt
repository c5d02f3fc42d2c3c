/*
 * Shared helpers for the notify tests: signing in as the admin, letting the looper run, and
 * finding views by text or type. startLoggedIn drives the real login flow and enters the OTP the
 * backend recorded for the number. tapText and find walk the view tree depth-first, so the first
 * match in child order wins.
 */
package com.garlatro.lsc21.notify

import android.view.View
import android.widget.EditText
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.custom_components.PhoneField
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.start.AppHost
import org.robolectric.android.controller.ActivityController

/** Starts the app (AppHost) and logs in through the drawer's Login and the OTP screen. */
object NotifyApp {
    /**
     * The full number with its 971 prefix is what the backend keys the OTP by; the phone field
     * takes it without the prefix.
     */
    const val ADMIN_MOBILE = "971500000001"

    fun startLoggedIn(): ActivityController<MainActivity> {
        val controller = AppHost.startApp()
        val main = controller.get()
        main.findViewById<View>(R.id.lyMnuLogIn).performClick()
        AppHost.idleUntil("login screen") { main.findViewById<PhoneField>(R.id.etPhone) != null }
        main.findViewById<PhoneField>(R.id.etPhone).setPhoneWithoutCode(ADMIN_MOBILE.removePrefix("971"))
        main.findViewById<View>(R.id.tvLogin).performClick()
        AppHost.idleUntil("otp screen") { main.findViewById<View>(R.id.etVerityNo1) != null }
        val code = AppHost.backend.lastOtp(ADMIN_MOBILE)!!
        // The code is typed one character per box, so it must have at least four characters.
        listOf(R.id.etVerityNo1, R.id.etVerityNo2, R.id.etVerityNo3, R.id.etVerityNo4).forEachIndexed { i, id ->
            main.findViewById<EditText>(id).setText(code[i].toString())
        }
        // Login counts as done only when the admin flag is set and MainFragment is on top with its
        // view created.
        AppHost.idleUntil("home after login") { shpParticipant.isAdmin && AppHost.topFragment() is MainFragment && AppHost.topFragment()!!.view != null }
        return controller
    }

    /** Lets the looper run for a while (network answers arrive on OkHttp threads). */
    fun settle(times: Int = 30) = repeat(times) { AppHost.idle(); Thread.sleep(5) }

    /** Taps the shown view with [text] under [root] (or its nearest clickable parent). */
    fun tapText(root: View, text: String) {
        // Hidden subtrees are skipped entirely, and text is trimmed before the exact comparison.
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v is android.widget.TextView && v.text.toString().trim() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var v = find(root) ?: throw AssertionError("no '$text' in ${AppHost.visibleTexts(root)}")
        // A matched label is often not clickable itself, so the tap goes to its nearest clickable
        // ancestor, or to the top view if none is.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        settle(5)
    }

    /** The first view of [type] under [root]. */
    fun <T : View> find(root: View, type: Class<T>): T? {
        // The root itself is checked first, then its children in order.
        if (type.isInstance(root)) return type.cast(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }
}
