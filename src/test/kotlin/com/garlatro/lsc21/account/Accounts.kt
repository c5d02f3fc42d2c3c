package com.garlatro.lsc21.account

import android.view.View
import android.widget.EditText
import androidx.drawerlayout.widget.DrawerLayout
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.custom_components.PhoneField
import com.garlatro.lsc21.fragments.Login1Fragment
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.start.AppHost

/**
 * Account steps shared by the account tests: participants the test registers itself at the
 * backend stand-in (the way the app's registration calls it: SendOTP, VerifyOTP with the code the
 * stand-in "texted", Participants/Add), and the app's own log-in screens driven by taps.
 */
object Accounts {
    /** A fresh UAE mobile number (without the 971 code) that no other test uses. */
    fun newMobile(): String = "50" + String.format("%07d", kotlin.random.Random.nextInt(10_000_000))

    private fun call(method: String, path: String, query: Map<String, Any?> = emptyMap(), body: Any? = null) = AppHost.api(method, path, 1, body, query)

    /** Registers a participant at the stand-in and returns its id. */
    fun register(mobile: String, name: String, idNumber: String? = null): Int {
        val phone = "971$mobile"
        val token = call("POST", "Participants/SendOTP", mapOf("phone" to phone, "isNewRegistration" to true)).get("OtpToken").asString
        call("POST", "Participants/VerifyOTP", mapOf("token" to token, "otpCode" to AppHost.backend.lastOtp(phone)))
        val p = mutableMapOf<String, Any?>("TELEPHONE" to phone, "PARTICIPANT_NAME_AR" to name, "PARTICIPANT_NAME_EN" to name, "EMAIL" to "p$mobile@example.com")
        if (idNumber != null) p["ID_NUMBER"] = idNumber
        call("POST", "Participants/Add", body = p)
        return AppHost.backend.participantIdByMobile(phone)
    }

    fun <T : View> MasterFragment.v(id: Int): T = requireView().findViewById(id)

    fun openDrawer(main: MainActivity) {
        main.findViewById<View>(R.id.imgMenu).performClick()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer)
        // The drawer slides from computeScroll, which a drawing pass calls; Robolectric draws no frames.
        AppHost.idleUntil("the drawer to open") { drawer.computeScroll(); drawer.isDrawerOpen(android.view.Gravity.START) }
    }

    private fun find(t: String, v: View): View? {
        if (!v.isShown) return null
        if (v is android.widget.TextView && v.text.toString() == t) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(t, v.getChildAt(i))?.let { return it }
        return null
    }

    /** Taps the view showing [text] (or its nearest clickable parent), waiting for it to appear. */
    fun tap(main: MainActivity, text: String) {
        var v: View? = null
        AppHost.idleUntil("'$text' on screen") { v = find(text, main.window.decorView); v != null }
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
    }

    /** Lets the drawer finish sliding shut after an item closed it. */
    fun settleDrawer(main: MainActivity) {
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer)
        AppHost.idleUntil("the drawer to close") { drawer.computeScroll(); !drawer.isDrawerOpen(android.view.Gravity.START) }
    }

    /** Drawer "log in" -> LoginFragment. */
    fun openLogin(main: MainActivity): LoginFragment {
        openDrawer(main)
        main.findViewById<View>(R.id.lyMnuLogIn).performClick()
        return AppHost.awaitScreen(LoginFragment::class.java)
    }

    /** Types the code into Login1Fragment's (or Register2Fragment's) four boxes; the fourth submits. */
    fun typeCode(f: MasterFragment, code: String) {
        listOf(R.id.etVerityNo1, R.id.etVerityNo2, R.id.etVerityNo3, R.id.etVerityNo4).forEachIndexed { i, id ->
            f.v<EditText>(id).setText(code[i].toString())
        }
    }

    /** From the guest's home: drawer -> log in -> phone -> code -> home. */
    fun logIn(main: MainActivity, mobile: String) {
        val login = openLogin(main)
        login.v<PhoneField>(R.id.etPhone).setPhoneWithoutCode(mobile)
        login.v<View>(R.id.tvLogin).performClick()
        val l1 = AppHost.awaitScreen(Login1Fragment::class.java)
        typeCode(l1, AppHost.backend.lastOtp("971$mobile"))
        AppHost.awaitScreen(com.garlatro.lsc21.fragments.MainFragment::class.java)
    }
}
