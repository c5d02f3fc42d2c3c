/*
 * Checks the rules the account screens apply, in the real app under Robolectric: the phone and
 * code checks of log-in, the mobile and email checks of Register1, the change-password form, and
 * what the drawer offers a guest. Local rules are asserted through the error texts the fields
 * show. Backend refusals are asserted through the app's error dialog and through the code the
 * backend did or did not record. tapAndStay is the shared step for refused taps: it clicks, lets
 * pending work run, and asserts that the same fragment is still on top, so a check that wrongly
 * lets the flow go on fails there.
 */
package com.garlatro.lsc21.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.account.Accounts.v
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.custom_components.PhoneField
import com.garlatro.lsc21.fragments.ChanePasswordFragment
import com.garlatro.lsc21.fragments.Login1Fragment
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.fragments.Register1Fragment
import com.garlatro.lsc21.fragments.SettingsFragment
import com.garlatro.lsc21.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/** The checks the account screens make before and after asking the backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountRulesTest {

    /**
     * The error text sits inside the PhoneField as errorTv; log-in's etPhone and Register1's
     * etMobile are both read this way.
     */
    private fun errorText(f: MasterFragment, field: Int) = f.v<PhoneField>(field).findViewById<TextView>(R.id.errorTv)
    private fun shown(v: View) = v.visibility == View.VISIBLE

    /** Taps, lets the backend answer, and checks that the screen stayed. */
    private fun tapAndStay(main: MainActivity, f: MasterFragment, button: Int) {
        f.v<View>(button).performClick()
        // Waits until this fragment is last on MainActivity's stack, that is, until no new screen
        // has been pushed over it.
        AppHost.idleUntil("the request to settle") { MainActivity.allStackFragments.last() === f }
        // Thirty idle rounds with 10 ms sleeps give background replies time to land, so a late
        // navigation would show in the final check.
        repeat(30) { AppHost.idle(); Thread.sleep(10) }
        assertSame(f, AppHost.topFragment())
    }

    /** The app's error dialog with the backend's message. */
    private fun awaitErrorSaying(part: String) = AppHost.idleUntil("an error dialog saying '$part'") {
        val d = ShadowDialog.getLatestDialog()
        // The dialog must be showing and hold some visible text, under its window's decor view,
        // that contains the given part of the backend's message.
        d != null && d.isShowing && AppHost.visibleTexts(d.window!!.decorView).any { it.contains(part) }
    }

    @Test
    fun logInRejectsEmptyShortUnknownNumbersAndAWrongCode() {
        val mobile = Accounts.newMobile()
        Accounts.register(mobile, "Rashid Humaid Alnuaimi")
        val main = AppHost.startApp().get()
        val login = Accounts.openLogin(main)
        val phone = login.v<PhoneField>(R.id.etPhone)

        // Empty: "mobile required", no code is sent.
        tapAndStay(main, login, R.id.tvLogin)
        // An empty field fails before any request, with the required-mobile text.
        assertEquals(main.getString(R.string.err_mobile_required), errorText(login, R.id.etPhone).text.toString())
        // Too short for a UAE mobile: "invalid", no code is sent.
        phone.setPhoneWithoutCode("5012")
        tapAndStay(main, login, R.id.tvLogin)
        // A four-digit number fails the local length rule, with the invalid-mobile text.
        assertEquals(main.getString(R.string.err_mobile_invalid), errorText(login, R.id.etPhone).text.toString())
        // A valid number nobody registered: the backend refuses, the screen stays.
        val unknown = Accounts.newMobile()
        phone.setPhoneWithoutCode(unknown)
        tapAndStay(main, login, R.id.tvLogin)
        awaitErrorSaying("not registered")
        // No code was recorded for the unknown number, so the backend refused before sending one.
        assertNull(AppHost.backend.lastOtp("971$unknown"))

        // A wrong code: verification fails, still the guest, still on the code screen.
        phone.setPhoneWithoutCode(mobile)
        // A plain click here, since the registered number moves on to the code screen.
        login.v<View>(R.id.tvLogin).performClick()
        val l1 = AppHost.awaitScreen(Login1Fragment::class.java)
        // The button with empty boxes marks them and asks nothing.
        tapAndStay(main, l1, R.id.btnVerifyLogin)
        // The code is read after the empty-box tap, so it is the one the backend sent for this
        // log-in.
        val right = AppHost.backend.lastOtp("971$mobile")
        // Makes a four-digit code that differs from the right one: the value is raised by one
        // modulo 10000 and left-padded with '1', so 0427 gives 428 and then 1428, and 9999 gives 0
        // and then 1110.
        val wrong = ((right.toInt() + 1) % 10000).toString().padStart(4, '1')
        Accounts.typeCode(l1, wrong)
        awaitErrorSaying("not correct")
        assertSame(l1, AppHost.topFragment())
        // The session still holds the guest id 1, so the wrong code logged nobody in.
        assertEquals(1, shpParticipant.id)
        // Re-created by the system on the code screen (a turn of the phone), the app opens on home.
        main.recreate(); AppHost.idle()
        // After the activity is recreated, the app starts on home, not on the code screen.
        assertTrue(AppHost.topFragment() is MainFragment)
    }

    @Test
    fun registrationNeedsAMobileAndAValidEmail() {
        val main = AppHost.startApp().get()
        Accounts.openLogin(main).v<View>(R.id.tvRegisterNow).performClick()
        val r1 = AppHost.awaitScreen(Register1Fragment::class.java)
        // An invalid email with an empty mobile: one tap must show both errors, so each field is
        // checked even when the other fails.
        r1.v<EditText>(R.id.etEmail).setText("not-an-email")
        tapAndStay(main, r1, R.id.tvLogin)
        assertEquals(main.getString(R.string.err_mobile_required), errorText(r1, R.id.etMobile).text.toString())
        assertEquals(main.getString(R.string.err_email_format), r1.v<TextView>(R.id.tvEmailError).text.toString())
        r1.v<EditText>(R.id.etEmail).setText("")
        tapAndStay(main, r1, R.id.tvLogin)
        // With the email cleared, its error changes to the required text.
        assertEquals(main.getString(R.string.err_email_required), r1.v<TextView>(R.id.tvEmailError).text.toString())
    }

    @Test
    fun changePasswordChecksItsFieldsLocally() {
        val mobile = Accounts.newMobile()
        Accounts.register(mobile, "Noura Saif Almazrouei")
        val main = AppHost.startApp().get()
        Accounts.logIn(main, mobile)
        Accounts.openDrawer(main)
        main.findViewById<View>(R.id.lyMnuSettings).performClick()
        val settings = AppHost.awaitScreen(SettingsFragment::class.java)
        settings.v<View>(R.id.lySettingChangePassword).performClick()
        val cp = AppHost.awaitScreen(ChanePasswordFragment::class.java)
        val error = cp.v<TextView>(R.id.tvPasswordError)
        val confirmError = cp.v<TextView>(R.id.tvPasswordConfirmError)

        // Only the first empty field is reported.
        cp.v<View>(R.id.btnSaveChange).performClick()
        // With all three fields empty, only the current-password error is set.
        assertEquals(main.getString(R.string.err_current_password_required), error.text.toString())
        cp.v<EditText>(R.id.etPasswordCurrent).setText("old-pass")
        cp.v<View>(R.id.btnSaveChange).performClick()
        // The new-password error reuses the first error row.
        assertEquals(main.getString(R.string.err_password_new_required), error.text.toString())
        cp.v<EditText>(R.id.etPassword).setText("new-pass-1")
        cp.v<View>(R.id.btnSaveChange).performClick()
        // The confirm error has its own row.
        assertEquals(main.getString(R.string.err_confirm_new__password_required), confirmError.text.toString())
        // A mismatch flags both rows; a match clears them.
        cp.v<EditText>(R.id.etPasswordConfirm).setText("new-pass-2")
        cp.v<View>(R.id.btnSaveChange).performClick()
        // A mismatch writes the same text into both error rows.
        assertEquals(main.getString(R.string.err_confirm_password_not_equal), error.text.toString())
        assertEquals(main.getString(R.string.err_confirm_password_not_equal), confirmError.text.toString())
        cp.v<EditText>(R.id.etPasswordConfirm).setText("new-pass-1")
        cp.v<View>(R.id.btnSaveChange).performClick()
        // A matching pair hides both rows; the screen is checked straight after the click, with no
        // idling.
        assertEquals(View.GONE, error.visibility)
        assertEquals(View.GONE, confirmError.visibility)
        assertSame(cp, AppHost.topFragment())
    }

    @Test
    fun theDrawerLogInAndProfileDependOnTheSession() {
        val main = AppHost.startApp().get()
        // A guest has no profile: the drawer item does nothing.
        Accounts.openDrawer(main)
        main.findViewById<View>(R.id.lyMnuProfile).performClick()
        repeat(30) { AppHost.idle(); Thread.sleep(10) }
        // After idling, home is still on top, compared by the fragment's name.
        assertEquals("MainFragment", AppHost.topFragment()!!.name)
        // Restore and log-in-as are both hidden for a guest.
        assertEquals(View.GONE, main.findViewById<View>(R.id.lyMnuRestoreAccount).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.lyMnuLogInAs).visibility)
        // The drawer's log-in item still leads to exactly LoginFragment, checked by its class.
        assertEquals(LoginFragment::class.java, Accounts.openLogin(main).javaClass)
    }
}
