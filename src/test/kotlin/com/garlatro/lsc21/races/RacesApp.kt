package com.garlatro.lsc21.races

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.app.Dialog
import com.garlatro.lsc21.DB.Models.ParticipantDetailedInfo
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.sApi
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStub

/** The app started through the shared start helper (AppHost: backend stand-in, SplashActivity -> MainActivity),
 *  with what the races tests need on top: log in, tap by text or id, wheel pickers, dialogs, the payment screens. */
class RacesApp {
    val backend: BackendStub = com.garlatro.lsc21.start.AppHost.backend.also { it.reset() }
    lateinit var main: MainActivity
    lateinit var mainCtl: org.robolectric.android.controller.ActivityController<MainActivity>

    fun launch(): RacesApp {
        mainCtl = com.garlatro.lsc21.start.AppHost.startApp()
        main = mainCtl.get()
        idle()
        return this
    }

    fun stop() {}

    private fun await(what: String, call: ((Boolean, String?) -> Unit) -> Unit) {
        var res: Boolean? = null; var msg: String? = null
        call { ok, m -> res = ok; msg = m }
        check(idleUntil { res != null } && res == true) { "$what failed: $msg" }
    }

    /** Registers a participant through the app's own account calls (OTP, register) with a complete profile, logged in. */
    fun registerParticipant(mobile: String, name: String, idNumber: String? = "784-1990-" + mobile.takeLast(7) + "-1"): Int {
        await("sendOtp") { ParticipantDetailedInfo.sendOtp(mobile, true, mCallback = it) }
        await("verify") { ParticipantDetailedInfo.verify(shpParticipant.smsToken, backend.lastOtp(mobile).toInt(), mobile.drop(3), "971", true, it) }
        await("register") { ParticipantDetailedInfo.register(name, "p$mobile@example.com", "Secret123", "971", mobile.drop(3), it) }
        if (idNumber != null) check(sApi.updateParticipant(shpParticipant.id, mapOf("ID_NUMBER" to idNumber)).execute().isSuccessful)
        MainActivity.loadHomePageData(); idle()
        return shpParticipant.id
    }

    /** Registers [name] as above and enters them in [round] through the app's own call (addOld); returns the participant id. */
    fun registerAndEnter(mobile: String, name: String, round: Int, racer: String, plate: String, fees: Float = 0f): Int =
        registerParticipant(mobile, name).also { await("addOld") { RaceParticipationDetailedInfo.addOld(round, name, racer, plate, "", fees) { b, m, _ -> it(b, m) } } }

    /** Logs in as the stand-in's admin through the OTP flow. */
    fun loginAdmin() {
        val mobile = "971500000001"
        await("sendOtp") { ParticipantDetailedInfo.sendOtp(mobile, false, mCallback = it) }
        await("verify") { ParticipantDetailedInfo.verify(shpParticipant.smsToken, backend.lastOtp(mobile).toInt(), mobile.drop(3), "971", false, it) }
        MainActivity.loadHomePageData(); idle()
        check(shpParticipant.isAdmin) { "admin login did not give an admin" }
    }

    /** With the Classic Cars Show (judged) opened by the stand-in's switch, a new participant registers for it on the app's
     *  registration screen and pays; then the admin logs in, back on home. Returns the participation id. */
    fun enterClassicShow(mobile: String, name: String): Int {
        backend.setRaceTypeOpen(3, true)
        registerParticipant(mobile, name)
        openRace("Classic Cars Show")
        click(com.garlatro.lsc21.R.id.btnRegistration)
        view<TextView>(com.garlatro.lsc21.R.id.etRacerName).text = "Bel Air 1957"
        view<TextView>(com.garlatro.lsc21.R.id.etRacerPlateNo).text = "5730"
        view<TextView>(com.garlatro.lsc21.R.id.etRacerBirthDate).text = "01-01-1957"
        com.garlatro.lsc21.start.AppHost.pickImage(main, view(com.garlatro.lsc21.R.id.imgRacerPassportImage))
        click(com.garlatro.lsc21.R.id.btnRegister)
        (dialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        payThroughStandIn(payment.sdk.android.cardpayment.CardPaymentData(payment.sdk.android.cardpayment.CardPaymentData.STATUS_PAYMENT_CAPTURED, null))
        while (MainActivity.allStackFragments.size > 1) { MainActivity.onBackPressed(); idle() }
        loginAdmin()
        return Regex("\"PARTICIPATION_ID\":(\\d+)").find(backend.records("participations").single { it.contains("\"STATUS\":3") })!!.groupValues[1].toInt()
    }

    /** Opens home Races and the race type named [type] (RaceTypesFragment -> RaceDetailFragment). */
    fun openRace(type: String) { click("Races"); click(type) }

    /** Picks item [index] in the wheel picker dialog the app has open, and closes it. */
    fun pickWheel(index: Int) {
        val d = dialog()!!
        d.findViewById<com.garlatro.lsc21.Utility.wheel_picker.WheelPicker>(com.garlatro.lsc21.R.id.nPicker).scrollTo(index)
        d.dismiss(); idle()
    }

    /** The top fragment MainActivity shows. */
    fun top(): androidx.fragment.app.Fragment = MainActivity.allStackFragments.last()

    /** Follows the app into ForPaymentActivity and the payment stand-in's card screen, and hands its answer back. */
    fun payThroughStandIn(outcome: payment.sdk.android.cardpayment.CardPaymentData? = null): android.app.Activity {
        val payIntent = shadowOf(main).nextStartedActivity ?: error("no payment screen was opened")
        check(payIntent.component!!.className.endsWith("ForPaymentActivity")) { "opened " + payIntent.component }
        mainCtl.pause()
        val pay = Robolectric.buildActivity(com.garlatro.lsc21.activities.ForPaymentActivity::class.java, payIntent).setup().get()
        val card = shadowOf(pay).nextStartedActivityForResult ?: error("the card payment screen was not opened")
        if (outcome != null) payment.sdk.android.PaymentClient.setTestCardOutcome(card.intent.getStringExtra(payment.sdk.android.cardpayment.CardPaymentActivity.EXTRA_ORDER_CODE)!!, outcome)
        val cardAct = Robolectric.buildActivity(payment.sdk.android.cardpayment.CardPaymentActivity::class.java, card.intent).setup().get()
        val sc = shadowOf(cardAct)
        shadowOf(pay).receiveResult(card.intent, sc.resultCode, sc.resultIntent)
        idle()
        mainCtl.resume()
        idle()
        return pay
    }

    /** The dialog on top (error / success / confirm), or null. */
    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    fun dialogTexts(): List<String> = dialog()?.let { texts(it.window!!.decorView) } ?: emptyList()
    fun dialogClick(id: Int) { dialog()!!.findViewById<View>(id).performClick(); idle() }

    val root: View get() = (currentActivity() ?: main).window.decorView
    fun currentActivity(): Activity? = main

    fun texts(v: View = root, out: MutableList<String> = mutableListOf()): List<String> {
        if (v.visibility != View.VISIBLE) return out
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    fun find(t: String, v: View = root): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString() == t) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(t, v.getChildAt(i))?.let { return it }
        return null
    }

    /** The view with this id on the top screen (screens below stay in the tree), else anywhere in the window. */
    fun <T : View> view(id: Int): T = (runCatching { top().view?.findViewById<T>(id) }.getOrNull() ?: root.findViewById<T>(id)) ?: error("no view " + main.resources.getResourceEntryName(id) + " on " + texts())

    /** Taps the view showing text t (or its nearest clickable parent) and lets the app answer. */
    fun click(t: String) {
        val v = find(t) ?: error("no view with text '$t' on " + texts())
        generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
    }

    fun click(id: Int) { view<View>(id).performClick(); idle() }

    /** Runs the main looper until the network answers have been handled (or cond holds). */
    fun idle(ms: Long = 700) { idleUntil(ms) { false } }

    fun idleUntil(ms: Long = 10000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return true
            Thread.sleep(20)
        }
        return false
    }

}
