/*
 * Drives whole account flows in Robolectric through the real app: log-in with a code, log-out and
 * biometric return, registration with a scanned ID, password restore, profile edits, admin view-as
 * and restore, the admin participant list, and the complete-profile prompt. Most tests first
 * create participants with Accounts.register, then start the app with AppHost.startApp and tap the
 * app's own views. Codes are read from AppHost.backend, which records the code it generates for
 * each full number. Results are checked both in the session kept by shpParticipant and in the
 * backend's records. Network and UI work land later, so steps wait with idleUntil or awaitScreen
 * before asserting. Where a scan or a dialog comes next, the test sets it up before the tap that
 * starts it.
 */
package com.garlatro.lsc21.account

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.account.Accounts.v
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.custom_components.InputField
import com.garlatro.lsc21.custom_components.PhoneField
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.ProfileFragment
import com.garlatro.lsc21.fragments.RaceRegistration4Fragment
import com.garlatro.lsc21.fragments.RaceDetailFragment
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.fragments.ParticipantsFragment
import com.garlatro.lsc21.fragments.FestivalsFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.Adapters.ParticipantsAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.inputmethod.EditorInfo
import com.garlatro.lsc21.fragments.Register1Fragment
import com.garlatro.lsc21.fragments.Register2Fragment
import com.garlatro.lsc21.fragments.Register3RegulaFragment
import com.garlatro.lsc21.fragments.Register4Fragment
import com.garlatro.lsc21.fragments.Register4RegulaFragment
import com.garlatro.lsc21.start.AppHost
import com.regula.documentreader.api.DocumentReader
import com.regula.documentreader.api.results.DocumentReaderGraphicField
import com.regula.documentreader.api.results.DocumentReaderGraphicResult
import com.regula.documentreader.api.results.DocumentReaderResults
import com.regula.documentreader.api.results.DocumentReaderTextField
import com.regula.documentreader.api.results.DocumentReaderTextResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/** The account jobs, each from the app's start, through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountJobsTest {

    /**
     * Reads the name the drawer header shows; tests compare it with the registered name when
     * logged in and with the guest welcome text after log-out.
     */
    private fun drawerName(main: MainActivity) = main.findViewById<TextView>(R.id.tvNavUserName).text.toString()

    @Test
    fun logInWithPhoneAndOneTimeCode() {
        val mobile = Accounts.newMobile()
        val id = Accounts.register(mobile, "Salem Rashid Alhameli")
        // The token carries the mobile, so the devices check below can only match the record made
        // for this participant's device.
        shpGeneral.fcmToken = "account-token-$mobile"   // what Firebase hands the app on a device
        // get() yields the MainActivity that all later taps and view lookups run on.
        val main = AppHost.startApp().get()

        Accounts.logIn(main, mobile)

        assertEquals(id, shpParticipant.id)
        // The drawer header is filled after the log-in, not by the time logIn returns, hence a
        // wait rather than a direct assert.
        AppHost.idleUntil("the drawer to show the participant") { drawerName(main) == "Salem Rashid Alhameli" }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.lyMnuLogout).visibility)
        AppHost.idleUntil("the device to be registered for the participant") {
            // Device records are compared as strings, so the match is a substring test on the
            // token and on the JSON pair "FK_PARTICIPANT":id; the device is registered in the
            // background, hence the wait.
            AppHost.backend.records("devices").any { it.contains("account-token-$mobile") && it.contains("\"FK_PARTICIPANT\":$id") }
        }
    }

    @Test
    fun logOutThenBiometricReLogin() {
        val mobile = Accounts.newMobile()
        val id = Accounts.register(mobile, "Hamad Saeed Almansoori")
        val main = AppHost.startApp().get()
        Accounts.logIn(main, mobile)

        // Log out (drawer): the guest again, the login screen with the fingerprint offer.
        Accounts.openDrawer(main)
        main.findViewById<View>(R.id.lyMnuLogout).performClick()
        // awaitScreen returns the LoginFragment once it is on top, so its own views can be checked
        // below.
        val login = AppHost.awaitScreen(LoginFragment::class.java)
        // After log-out the session id falls back to 1 while idTemp keeps the participant's id and
        // the English name is cleared; the biometric step below brings the participant back from
        // that kept id.
        assertEquals(1, shpParticipant.id)
        assertEquals(id, shpParticipant.idTemp)
        assertEquals("", shpParticipant.nameEn)
        assertEquals("Welcome in LIWA club", drawerName(main))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.lyMnuLogIn).visibility)
        assertEquals(View.VISIBLE, login.v<View>(R.id.lyLoginAfterLogout).visibility)

        // The device's biometric check answers; the participant comes back by the stored id.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            main.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        // The biometric manager shadow was told that authentication is possible before this tap,
        // so the app's check at the tap sees a capable device.
        login.v<View>(R.id.mcvFingerPrint).performClick()
        // The prompt shows only after the app has handled the tap, so the test waits for it before
        // completing the session successfully.
        AppHost.idleUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppHost.awaitScreen(MainFragment::class.java)
        assertEquals(id, shpParticipant.id)
        AppHost.idleUntil("the drawer to show the participant") { drawerName(main) == "Hamad Saeed Almansoori" }
    }

    // ------------------------------------------------------------------ registration with ID scan

    private fun text(type: Int, lcid: Int, value: String) = DocumentReaderTextField().apply { fieldType = type; this.lcid = lcid; this.value = value }
    /**
     * Each image is a 40 by 30 bitmap filled with one colour; the colours only keep the images of
     * the two sides apart.
     */
    private fun image(type: Int, color: Int) = DocumentReaderGraphicField().apply {
        fieldType = type; bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
    }
    /**
     * Wraps the text and image fields into one DocumentReaderResults, the object
     * DocumentReader.setTestDocument hands the app as one scanned side.
     */
    private fun document(vararg fields: DocumentReaderTextField, images: List<DocumentReaderGraphicField>) = DocumentReaderResults().apply {
        textResult = DocumentReaderTextResult().apply { this.fields.addAll(fields) }
        graphicResult = DocumentReaderGraphicResult().apply { this.fields.addAll(images) }
    }

    /**
     * Confirms the dialog Robolectric showed last through its tvMsgOk button, so callers must be
     * sure that dialog is the one they expect.
     */
    private fun tapDialogOk() {
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<View>(R.id.tvMsgOk).performClick()
    }

    /** Register1 (mobile, email) -> code -> Register2 -> Register3Regula; returns the mobile. */
    private fun throughCode(main: MainActivity, forgot: Boolean): String {
        // The forgot flag picks between the restore-password link and the register-now link; both
        // lead to Register1.
        val login = Accounts.openLogin(main)
        login.v<View>(if (forgot) R.id.tvRestorePassword else R.id.tvRegisterNow).performClick()
        val r1 = AppHost.awaitScreen(Register1Fragment::class.java)
        // Register1 remembers which link opened it, and this ties that to the flag.
        assertEquals(forgot, r1.isComeFromForgetPassword)
        val mobile = Accounts.newMobile()
        // The field takes the mobile without the country code, while the backend keys codes on the
        // full number, hence the 971 prefix when reading the code below.
        r1.v<PhoneField>(R.id.etMobile).setPhoneWithoutCode(mobile)
        r1.v<EditText>(R.id.etEmail).setText("new$mobile@example.com")
        r1.v<View>(R.id.tvLogin).performClick()
        val r2 = AppHost.awaitScreen(Register2Fragment::class.java)
        // Typing the recorded code into the four boxes submits it; a right code moves the chain on
        // to the ID-scan screen.
        Accounts.typeCode(r2, AppHost.backend.lastOtp("971$mobile"))
        AppHost.awaitScreen(Register3RegulaFragment::class.java)
        return mobile
    }

    @Test
    fun registerWithIdScan() {
        val main = AppHost.startApp().get()
        // throughCode ends on Register3Regula, so awaitScreen returns that screen here to reach
        // its views.
        val mobile = throughCode(main, forgot = false)
        val r3 = AppHost.awaitScreen(Register3RegulaFragment::class.java)

        // The scanner (document reader stand-in) is opened by the app and reads the document's two
        // sides that the device holds to it.
        DocumentReader.setTestDocument(document(
            text(2, 0, "784-1990-1234567-1"),
            text(25, 1025, "سالم راشد الحميري"), text(25, 1033, "SALEM RASHID ALHAMELI"),
            text(11, 1025, "الإمارات"), text(11, 1033, "United Arab Emirates"),
            text(12, 1025, "ذكر"), text(12, 1033, "Male"),
            text(5, 0, "01/02/1990"), text(3, 0, "05/06/2030"),
            images = listOf(image(201, Color.GRAY), image(207, Color.BLUE))))
        // The tap opens the scanner on the document set above; idling lets that first read finish
        // before the second side is swapped in.
        r3.v<View>(R.id.addIdentityBtn).performClick()
        AppHost.idle()
        // The second side carries only an address and one image, and it has to be in place before
        // the OK below, since that tap starts the second read.
        DocumentReader.setTestDocument(document(text(17, 1033, "Abu Dhabi"), images = listOf(image(207, Color.GREEN))))
        tapDialogOk()   // "scan the back side?"
        // Register4Regula opens only after both reads, so its fields are already filled when the
        // asserts run.
        val r4 = AppHost.awaitScreen(Register4RegulaFragment::class.java)

        // Prefilled from the document through the app's own code.
        assertEquals("784-1990-1234567-1", r4.v<InputField>(R.id.etIdentityNumber).content)
        assertEquals("SALEM RASHID ALHAMELI", r4.v<InputField>(R.id.etFullNameEN).content)
        assertEquals("سالم راشد الحميري", r4.v<InputField>(R.id.etFullNameAR).content)
        // The gender fields of the first side must select the first gender choice.
        assertEquals(0, r4.selectedGenderIndex)
        assertEquals("Abu Dhabi", r4.v<InputField>(R.id.etAddress).content)
        // A field whose layout gives no tint leaves its icon's colours alone.
        assertNull(r4.v<InputField>(R.id.etAddress).findViewById<android.widget.ImageView>(R.id.icon).imageTintList)
        // The phone comes from what was typed on Register1, not from the document.
        assertEquals(mobile, r4.v<PhoneField>(R.id.etPhone).getPhoneWithoutCode())

        // Registering sends the filled form; Register4Fragment follows once the backend has
        // answered.
        r4.v<View>(R.id.registerBtn).performClick()
        AppHost.awaitScreen(Register4Fragment::class.java)
        // The new participant's id is looked up by the full number and must equal the id the app
        // saved in its session.
        val id = AppHost.backend.participantIdByMobile("971$mobile")
        assertEquals(id, shpParticipant.id)
        val rec = AppHost.backend.record("participants", "PARTICIPANT_ID", id)
        assertTrue(rec, rec.contains("784-1990-1234567-1") && rec.contains("SALEM RASHID ALHAMELI"))
        // The stored record must name both uploaded images, each file name carrying the
        // participant's id.
        assertTrue(rec, rec.contains("\"img_11_${id}_") && rec.contains("\"img_1_${id}_"))
        // The wait for home is given an explicit 40_000 limit instead of the default one.
        AppHost.awaitScreen(MainFragment::class.java, 40_000)
    }

    @Test
    fun restorePasswordRunsTheSameChain() {
        val main = AppHost.startApp().get()
        // The same Register1, code and Register3Regula chain as registration, entered through the
        // restore-password link.
        throughCode(main, forgot = true)
        // The OTP was checked as a new registration; the chain continues to the ID scan.
        assertEquals(2, shpParticipant.isVerify)
    }

    // ------------------------------------------------------------------ profile

    @Test
    fun viewAndEditMyProfile() {
        val mobile = Accounts.newMobile()
        // An identity number is stored at registration so the profile's identity field has a value
        // to show.
        val id = Accounts.register(mobile, "Mariam Ali Alkaabi", "784-1985-7654321-0")
        val main = AppHost.startApp().get()
        Accounts.logIn(main, mobile)

        Accounts.openDrawer(main)
        // The profile is opened from the drawer here and from the footer at the end, so both ways
        // in are covered.
        main.findViewById<View>(R.id.lyMnuProfile).performClick()
        var profile = AppHost.awaitScreen(ProfileFragment::class.java)
        assertEquals("Mariam Ali Alkaabi", profile.v<EditText>(R.id.etProfileUserName).text.toString())
        assertEquals("784-1985-7654321-0", profile.v<EditText>(R.id.etProfileIdentity).text.toString())
        // An invalid email is refused: its error shows and the stand-in never gets it.
        profile.v<EditText>(R.id.etProfileEmail).setText("fatima-at-mail")
        profile.v<View>(R.id.btnProfileSave).performClick()
        // The email check runs before any request, so its error is visible straight after the
        // click.
        assertEquals(View.VISIBLE, profile.v<View>(R.id.tvProfileEmailError).visibility)
        // idleUntil is expected to run out: runCatching turns that into a failure, and isFailure
        // means the bad address did not reach the participant's record within the 3000 limit.
        assertTrue(runCatching { AppHost.idleUntil("the bad email stored", 3000) { AppHost.backend.record("participants", "PARTICIPANT_ID", id).contains("fatima-at-mail") } }.isFailure)
        // A valid address tied to this mobile replaces the bad one so the next save can pass the
        // check.
        profile.v<EditText>(R.id.etProfileEmail).setText("p$mobile@example.com")

        profile.v<EditText>(R.id.etProfileAddress).setText("Liwa, Al Dhafra")
        profile.v<EditText>(R.id.etProfileLicenseNumber).setText("DL-4455")
        // Each pick puts a bitmap of one colour into the image view; the two colours keep the
        // profile and identity images apart.
        AppHost.pickImage(main, profile.v(R.id.imgProfile), Color.RED)
        AppHost.pickImage(main, profile.v(R.id.imgIdentity), Color.YELLOW)
        profile.v<View>(R.id.btnProfileSave).performClick()
        // The dialog with tvMsgOk shows once the save has finished, so the record is only read
        // after it.
        AppHost.idleUntil("the saved dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvMsgOk) != null }
        val rec = AppHost.backend.record("participants", "PARTICIPANT_ID", id)
        assertTrue(rec, rec.contains("Liwa, Al Dhafra") && rec.contains("DL-4455"))
        // Both images must be stored under file names carrying the participant's id.
        assertTrue(rec, rec.contains("\"img_11_${id}_") && rec.contains("\"img_1_${id}_"))
        tapDialogOk()
        // A second save on the same screen uploads its new image too.
        AppHost.pickImage(main, profile.v(R.id.imgProfile), Color.BLUE)
        // A new profile image is picked after the first save, and this second save must upload it
        // as well.
        profile.v<View>(R.id.btnProfileSave).performClick()
        AppHost.idleUntil("the saved dialog again") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvMsgOk) != null }
        tapDialogOk()

        // A second open (footer) shows the saved values.
        main.findViewById<View>(R.id.lyBtnProfile).performClick()
        // The footer opens a new ProfileFragment; the wait checks that it is not the old instance
        // and that its view exists, since v() needs requireView.
        AppHost.idleUntil("a second profile screen") { AppHost.topFragment() is ProfileFragment && AppHost.topFragment() !== profile && AppHost.topFragment()!!.view != null }
        profile = AppHost.topFragment() as ProfileFragment
        assertEquals("Liwa, Al Dhafra", profile.v<EditText>(R.id.etProfileAddress).text.toString())
        assertEquals("DL-4455", profile.v<EditText>(R.id.etProfileLicenseNumber).text.toString())
    }

    // ------------------------------------------------------------------ admin

    /** An admin's footer tab reads Statistics, and Profile again after log out. */
    @Test
    fun adminLogOutGivesTheProfileTabBack() {
        val main = AppHost.startApp().get()
        // This number logs in as an admin, as the isAdmin check in the next test shows.
        Accounts.logIn(main, "500000001")
        val tab = main.findViewById<TextView>(R.id.tvBtnProfile)
        // The tab text changes to Statistics only once the admin session is known, so the test
        // waits for it.
        AppHost.idleUntil("the statistics tab") { tab.text.toString() == main.getString(R.string.str_statistic) }
        Accounts.openDrawer(main)
        main.findViewById<View>(R.id.lyMnuLogout).performClick()
        AppHost.awaitScreen(LoginFragment::class.java)
        // No wait here: by the time LoginFragment is on top, the tab must already read Profile
        // again.
        assertEquals(main.getString(R.string.str_profile), tab.text.toString())
    }

    @Test
    fun adminViewsAsParticipantAndRestores() {
        val mobile = Accounts.newMobile()
        val id = Accounts.register(mobile, "Khalifa Obaid Alsuwaidi")
        // A var, because view-as and restore each bring up a new MainActivity that replaces this
        // reference.
        var main = AppHost.startApp().get()
        Accounts.logIn(main, "500000001")
        // The admin's own id is kept to check that it is parked in idAs and later put back.
        val adminId = shpParticipant.id
        assertTrue(shpParticipant.isAdmin)

        Accounts.openDrawer(main)
        // The drawer's log-in-as field takes the target participant's numeric id.
        main.findViewById<EditText>(R.id.etMnuLogInAs).setText(id.toString())
        main.findViewById<View>(R.id.loginAsBtn).performClick()
        AppHost.idleUntil("the view-as confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        // After confirming, idAs holds the admin's id, id holds the participant's, and the admin
        // flag is off for the viewed session.
        assertEquals(adminId, shpParticipant.idAs)
        assertEquals(id, shpParticipant.id)
        assertFalse(shpParticipant.isAdmin)
        // followToMain returns the MainActivity the app starts next; the rest of the test works on
        // that new activity.
        main = AppHost.followToMain().get()
        AppHost.awaitScreen(MainFragment::class.java)
        // The restore item shows in the drawer only while viewing as someone else, once the new
        // activity has set up its drawer.
        AppHost.idleUntil("the drawer to offer restore") { main.findViewById<View>(R.id.lyMnuRestoreAccount).visibility == View.VISIBLE }

        Accounts.openDrawer(main)
        main.findViewById<View>(R.id.lyMnuRestoreAccount).performClick()
        main = AppHost.followToMain().get()
        // Restoring clears idAs to 0 and gives back the admin's id and flag.
        assertEquals(0, shpParticipant.idAs)
        assertEquals(adminId, shpParticipant.id)
        assertTrue(shpParticipant.isAdmin)
    }

    @Test
    fun adminParticipantsListSearchPagingAndSwipes() {
        // More participants sharing a family name than one page (50) holds.
        val family = "Fam" + Accounts.newMobile().takeLast(5)
        // Each of the 52 names ends with the same family suffix, taken from the last five digits
        // of a fresh mobile, so a search for it matches these participants; 52 is two more than
        // one page of 50.
        val ids = (1..52).map { Accounts.register(Accounts.newMobile(), "Zayed $it $family") }
        val main = AppHost.startApp().get()
        Accounts.logIn(main, "500000001")

        Accounts.openDrawer(main)
        main.findViewById<View>(R.id.lyMnuParticipants).performClick()
        val list = AppHost.awaitScreen(ParticipantsFragment::class.java)
        // Choosing the item closes the drawer, which is left to finish closing before the list is
        // used.
        Accounts.settleDrawer(main)
        val rv = list.v<RecyclerView>(R.id.rvParticipants)
        val search = list.v<EditText>(R.id.etSearch)
        search.setText(family)
        // Sending the search action starts the search, as a keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // tvNumResults shows the total of 52 while the adapter holds only the first page of 50
        // rows.
        AppHost.idleUntil("the search result") { list.v<TextView>(R.id.tvNumResults).text.toString() == "52" }
        assertEquals(50, rv.adapter!!.itemCount)
        // Scrolling to the end asks for the next page.
        AppHost.idleUntil("the second page") { rv.scrollBy(0, 5000); rv.adapter!!.itemCount == 52 }

        // The swipe actions of a row: festival history, profile, notify.
        rv.scrollToPosition(0)
        // Idling after scrollToPosition lets the list lay out row 0 so its view holder can be
        // found.
        AppHost.idle()
        // row() looks row 0 up again on each call, because coming back from another screen gives
        // the list new views.
        fun row() = rv.findViewHolderForAdapterPosition(0)!!.itemView
        // The first item of the adapter's data must be one of this test's participants, and each
        // swipe action must act on it.
        val first = (rv.adapter as ParticipantsAdapter).data[0]
        assertTrue(first.participant_id in ids)
        row().findViewById<View>(R.id.mcvLFestivals).performClick()
        // The festival history must open for that row's participant id.
        assertEquals(first.participant_id, AppHost.awaitScreen(FestivalsFragment::class.java)._participant_id)
        main.findViewById<View>(R.id.cvBack).performClick()
        AppHost.awaitScreen(ParticipantsFragment::class.java)
        row().findViewById<View>(R.id.mcvRProfile).performClick()
        val profile = AppHost.awaitScreen(ProfileFragment::class.java)
        // The profile must show that row's participant name.
        assertEquals(first.participant_name, profile.v<EditText>(R.id.etProfileUserName).text.toString())
        main.findViewById<View>(R.id.cvBack).performClick()
        AppHost.awaitScreen(ParticipantsFragment::class.java)
        row().findViewById<View>(R.id.mcvLNotify).performClick()
        AppHost.awaitScreen(SendNotifyFragment::class.java)
        // Re-created by the system on the list (a turn of the phone), the app opens on home.
        main.findViewById<View>(R.id.cvBack).performClick()
        AppHost.awaitScreen(ParticipantsFragment::class.java)
        // After the activity is recreated, the app starts again on home rather than on the list.
        main.recreate(); AppHost.idle()
        assertTrue(AppHost.topFragment() is MainFragment)
    }

    @Test
    fun completeProfilePromptOpensTheProfile() {
        // A name shorter than the rule: race registration flags it and offers the profile.
        val short = Accounts.newMobile()
        // A three-letter name is too short for the name rule of race registration.
        Accounts.register(short, "Ali")
        val main = AppHost.startApp().get()
        Accounts.logIn(main, short)
        // The races tab and then the race are reached by their visible text, tapping the nearest
        // clickable parent.
        Accounts.tap(main, main.getString(R.string.str_races))
        Accounts.tap(main, "Moreeb Hill Climb")
        AppHost.awaitScreen(RaceDetailFragment::class.java).v<View>(R.id.btnRegistration).performClick()
        val reg = AppHost.awaitScreen(RaceRegistration4Fragment::class.java)
        reg.v<View>(R.id.btnRegister).performClick()
        val card = reg.v<View>(R.id.btnUserNameError)
        // Registering checks the name first; a short one shows this error card.
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        // The card's tap opens the profile with the short name ready for editing.
        val profile = AppHost.awaitScreen(ProfileFragment::class.java)
        assertEquals("Ali", profile.v<EditText>(R.id.etProfileUserName).text.toString())

        // The server's answer 13 ("complete your profile") to the registration itself (the app's
        // own request, as the form sends it) asks to go to the profile, which opens with the ID
        // image marked as required.
        RaceParticipationDetailedInfo.addOld(211, "Ali", "Red Arrow", "5511", "", 0f) { _, _, _ -> }
        // The question is told apart from an OK-only message by its tvCancel button; it shows once
        // the reply to addOld has been handled.
        AppHost.idleUntil("the complete-profile question") { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvOk).performClick()
        // A profile is already on the stack, so the wait checks for the openWthError flag and not
        // only for the screen type.
        AppHost.idleUntil("a profile opened with the error flag") { (AppHost.topFragment() as? ProfileFragment)?.openWthError == true }
        val flagged = AppHost.awaitScreen(ProfileFragment::class.java)
        // Opened with that flag, the profile shows the identity image error.
        assertEquals(View.VISIBLE, flagged.v<View>(R.id.tvIdentityError).visibility)
    }
}
