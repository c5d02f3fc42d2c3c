package com.garlatro.lsc21.tickets

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.budiyev.android.codescanner.CodeScannerView
import com.garlatro.lsc21.Extentions.getQrCodeBitmapEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.account.Accounts
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.custom_components.PhoneField
import com.garlatro.lsc21.fragments.Login1Fragment
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.start.AppHost
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import payment.sdk.android.PaymentClient
import payment.sdk.android.cardpayment.CardPaymentActivity
import payment.sdk.android.cardpayment.CardPaymentData

/** The app from its launcher (AppHost), a log-in through the drawer's log-in screen, and the taps the ticket tests need. */
object TicketsApp {
    const val ADMIN = "500000001"

    /** Launcher -> Splash -> Main; then, when [mobile] is given, drawer "log in" -> phone -> code -> home. */
    fun start(mobile: String? = null): MainActivity {
        // A device where the user already allowed notifications and the camera.
        shadowOf(AppHost.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA)
        // Dexter's permission screen, as the system shows it for a request still waiting from an
        // earlier run in this process; with the permissions granted it answers at once.
        Robolectric.buildActivity(com.karumi.dexter.DexterActivity::class.java).setup()
        val main = AppHost.startApp().get()
        if (mobile != null) {
            main.findViewById<View>(R.id.lyMnuLogIn).performClick()
            val login = AppHost.awaitScreen(LoginFragment::class.java)
            login.requireView().findViewById<PhoneField>(R.id.etPhone).setPhoneWithoutCode(mobile)
            login.requireView().findViewById<View>(R.id.tvLogin).performClick()
            Accounts.typeCode(AppHost.awaitScreen(Login1Fragment::class.java), AppHost.backend.lastOtp("971$mobile"))
            AppHost.idleUntil("home after log-in") { AppHost.topFragment() is MainFragment && AppHost.topFragment()!!.isResumed }
        }
        return main
    }

    /** A participant the test registers at the stand-in, logged in through the app. */
    fun startAsNewUser(name: String = "Ticket Buyer", before: (id: Int) -> Unit = {}): MainActivity {
        val mobile = Accounts.newMobile()
        before(Accounts.register(mobile, name))
        return start(mobile)
    }

    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { AppHost.idle(); Thread.sleep(5) }
    }

    /** Taps the home button that shows the icon [drawable] (opening "More" first when it sits there). */
    fun tapHome(drawable: Int) {
        val home = AppHost.awaitScreen(MainFragment::class.java)
        val btn = home.homeButtomList.first { it.imageResourceId == drawable }.txtView!!
        if (!btn.isShown) tap(home.requireView(), home.getString(R.string.str_more))
        tap(btn)
    }

    /** Clicks [v] or its nearest clickable parent, then lets the looper run. */
    fun tap(v: View) {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        (c ?: v).performClick(); settle()
    }

    fun find(root: View, text: String): View? = AppHost.findText(root, text)

    fun tap(root: View, text: String) = tap(find(root, text) ?: throw AssertionError("no '$text' in ${AppHost.visibleTexts(root)}"))

    /** The list row (direct child of a RecyclerView) under [root] that shows [text]. */
    fun row(root: View, text: String): View {
        var v: View? = find(root, text) ?: throw AssertionError("no row with '$text' in ${AppHost.visibleTexts(root)}")
        while (v != null && (v.parent as? View) !is RecyclerView) v = v.parent as? View
        return v ?: throw AssertionError("'$text' is not in a list row")
    }

    fun dialog(what: String): Dialog {
        var d: Dialog? = null
        AppHost.idleUntil(what) { d = AppHost.shownDialog(); d != null }
        return d!!
    }

    /** Drains the started-activity queue until an intent matching [match] comes (the others are dropped). */
    fun started(what: String, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        AppHost.idleUntil(what) {
            var i = shadowOf(AppHost.app).nextStartedActivity
            while (i != null && found == null) { if (match(i)) found = i else i = shadowOf(AppHost.app).nextStartedActivity }
            found != null
        }
        return found!!
    }

    /**
     * What Android does with the app's ForPaymentActivity intent: starts it; it launches the payment
     * SDK's card screen for a result, which ends as the stand-in answers (cancelled unless [paid]),
     * and the result goes back to ForPaymentActivity.
     */
    fun pay(paid: Boolean) {
        val i = started("ForPaymentActivity") { it.component?.className == ForPaymentActivity::class.java.name }
        val pay = Robolectric.buildActivity(ForPaymentActivity::class.java, i).setup().get()
        val card = shadowOf(pay).nextStartedActivityForResult
        if (paid) PaymentClient.setTestCardOutcome(card.intent.getStringExtra(CardPaymentActivity.EXTRA_ORDER_CODE)!!,
            CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, "Captured"))
        val cardAct = Robolectric.buildActivity(CardPaymentActivity::class.java, card.intent).setup().get()
        shadowOf(pay).receiveResult(card.intent, shadowOf(cardAct).resultCode, shadowOf(cardAct).resultIntent)
        settle()
    }

    /** The stand-in's record of a participant ticket. */
    fun ticket(id: Int): JsonObject = JsonParser.parseString(AppHost.backend.record("participantTickets", "PARTICIPANT_TICKET_ID", id)).asJsonObject

    fun tickets(): List<JsonObject> = AppHost.backend.records("participantTickets").map { JsonParser.parseString(it).asJsonObject }

    /** A ticket the test posts itself at the stand-in as [participantId] (2 = the admin; a free one is paid at once). */
    fun issueTicket(ticketId: Int, name: String, phone: String, participantId: Int = 2, free: Boolean = true): JsonObject {
        return AppHost.api("POST", "ParticipantTickets/Add", participantId, mapOf("FK_TICKET" to ticketId, "PARTICIPANT_NAME" to name, "CONTACT_PHONE" to phone,
            "IS_FREE" to free, "PARKING_QUANTITY" to 1)).getAsJsonArray("Data")[0].asJsonObject
    }

    /**
     * Holds a ticket's QR code, drawn as the app draws it in [color], before the scanner's camera;
     * true when the scanner read it. zxing misses a few clean drawn codes held upright, so the
     * frame comes again turned by 90, 180 and 270 degrees, as a guest turns the phone.
     */
    fun showQr(camera: CodeScannerView, qr: String, color: String): Boolean {
        val frame = Bitmap.createScaledBitmap(qr.getQrCodeBitmapEx(color)!!, 400, 400, false)
        return (0..3).any { camera.showFrame(turned(frame, it)) }
    }

    /** A square [frame] turned by [quarters] quarter turns. */
    fun turned(frame: Bitmap, quarters: Int): Bitmap =
        Bitmap.createBitmap(frame, 0, 0, frame.width, frame.height, Matrix().apply { setRotate(90f * quarters) }, false)

    @Suppress("unused") fun Activity.texts() = AppHost.visibleTexts(window.decorView)
}
