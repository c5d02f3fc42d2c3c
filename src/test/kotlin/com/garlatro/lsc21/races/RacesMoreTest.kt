/*
 * Tests participant and admin flows around a race entry. They cover registering several cars and
 * paying them in one bulk order, and reading the reply to a paid objection. They also cover
 * editing an ordered participation, with and without a new photo, and sending an entrant a
 * notification. Each test builds on launch(); the admin tests share orderWithOneEntry, which
 * enters a participant, approves the entry directly in the model and adds it to the race order.
 * Results are checked against the JSON text of backend records.
 */
package com.garlatro.lsc21.races

import com.garlatro.lsc21.start.AppHost
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ParticipationsOrderFragment
import com.garlatro.lsc21.fragments.RaceRegistration4Fragment
import com.garlatro.lsc21.fragments.RaceRegistrationEditFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.fragments.objection.SendObjectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.sdk.android.cardpayment.CardPaymentData

/** Register more -> bulk pay; open an objection's reply; edit a participation from the order, notify an entrant. */
@RunWith(RobolectricTestRunner::class)
class RacesMoreTest {
    val app = RacesApp()
    @Before fun start() { app.launch() }
    @After fun stop() = app.stop()

    /**
     * Finds the participation by PARTICIPATION_ID and checks its JSON for STATUS 3, the value both
     * paid tests expect. The !! makes a missing record fail the test.
     */
    fun paidStatus(id: Int) = app.backend.record("participations", "PARTICIPATION_ID", id)!!.contains("\"STATUS\":3")

    @Test fun registerMoreThenBulkPay() {
        app.registerParticipant("971501130001", "Saeed Rashid Mansoori")
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnRegistration)
        // The registration screen reads the photo from this static field, so setting it once
        // before the loop serves both plates.
        RaceRegistration4Fragment.racerPassportImage = java.io.File.createTempFile("car", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        for (plate in listOf("7701", "7702")) {
            app.view<EditText>(R.id.etRacerName).setText("Car $plate")
            app.view<EditText>(R.id.etRacerPlateNo).setText(plate)
            // Each Register opens the register-more dialog. Answering Yes keeps the form open for
            // the next plate, which is why the checks below find two participations and no order.
            app.click(R.id.btnRegister)
            // "register more?" -> Yes: added to the list, nothing paid yet
            (app.dialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); app.idle()
        }
        assertEquals(2, app.backend.records("participations").size)
        assertEquals(0, app.backend.records("orders").size)
        assertTrue(!app.view<View>(R.id.btnBulkPay).isEnabled) // nothing ticked yet
        val rv = app.view<RecyclerView>(R.id.rvActivities)
        // Ticks the checkbox of every row in the activities list, so the bulk payment covers both
        // entries.
        for (row in AppHost.rows(rv)) row.findViewById<View>(R.id.cbSelected).performClick()
        app.click(R.id.btnBulkPay)
        app.payThroughStandIn(CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, null))
        val order = app.backend.records("orders").single()
        // The Regex accepts ids 1 and 2 in either order. The amount must be 600.0 for the two
        // entries together, and both participations must then read as paid.
        assertTrue(order, Regex("\"RECORDS\":\\[(2,1|1,2)]").containsMatchIn(order) && order.contains("\"AMOUNT\":600.0"))
        assertTrue(paidStatus(1) && paidStatus(2))
    }

    @Test fun openAnObjectionsReply() {
        app.registerParticipant("971501130002", "Hazza Obaid Ketbi")
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnSendObjection)
        app.view<EditText>(R.id.edit_text_objection).setText("My first try was not timed")
        app.click(R.id.btnSubmitObjection)
        app.payThroughStandIn(CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, null))
        // Pulls the new objection's FEEDBACK_ID from the single stored feedback's JSON, so the
        // reply below is attached to that record.
        val id = Regex("\"FEEDBACK_ID\":(\\d+)").find(app.backend.records("feedbacks").single())!!.groupValues[1].toInt()
        app.backend.setFeedbackReply(id, "Your first try was re-timed: 48.2 s")
        // back to the race and into the objections again: the list shows the answered objection
        MainActivity.onBackPressed(); app.idle()
        app.click(R.id.btnSendObjection)
        assertTrue(app.top() is SendObjectionFragment)
        AppHost.rows(app.view(R.id.rvObjection)).single().performClick(); app.idle()
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("Your first try was re-timed: 48.2 s"))
    }

    /** A participant enters the Drag Race (round 211, or [race]'s [round]) through the app; the admin approves the entry and puts it in the order. Returns the participant's id. */
    fun orderWithOneEntry(round: Int = 211, race: String = "Drag Race"): Int {
        // The returned pid is what notifyAnEntrantFromTheOrder expects in the alert's _TO list.
        val pid = app.registerAndEnter("971501130003", "Ahmed Khalfan Suwaidi", round, "Red Arrow", "AD-5511")
        var ok = false
        app.loginAdmin()
        // Sets participation 1 to STATUS 2 straight through the model, bypassing the screens. The
        // test then polls until the callback sets ok. Id 1 is the entry made just above in a fresh
        // backend.
        RaceParticipationDetailedInfo.updateOld(hashMapOf("PARTICIPATION_ID" to 1, "STATUS" to 2)) { b, _, _ -> ok = b }
        assertTrue(app.idleUntil { ok })
        app.openRace(race)
        app.click(R.id.btnParticipationOrder)
        // cvAddParticipant opens the candidates and cvAddToOrder puts the approved entry into the
        // order; going back returns to the order screen.
        app.click(R.id.cvAddParticipant); app.click(R.id.cvAddToOrder)
        MainActivity.onBackPressed(); app.idle()
        assertTrue(app.top() is ParticipationsOrderFragment)
        return pid
    }

    @Test fun editAParticipationFromTheOrder() {
        orderWithOneEntry()
        app.click(R.id.mcvLEdit)
        assertTrue(app.top().toString(), app.top() is RaceRegistrationEditFragment)
        // The form shows only the number part of the plate. AD-5511 appears as 5511, and saving
        // 5522 is stored back as AD-5522 (checked at the end).
        assertEquals("5511", app.view<EditText>(R.id.etRacerPlateNo).text.toString())
        app.view<EditText>(R.id.etRacerName).setText("Silver Arrow")
        app.view<EditText>(R.id.etRacerPlateNo).setText("5522")
        // the participant's name needs three parts: a short one keeps the screen open and saves nothing
        app.view<EditText>(R.id.etUserName).setText("Ahmed Ali")
        app.click(R.id.btnEdit)
        assertTrue(app.view<View>(R.id.tvUserNameError).isShown)
        assertTrue(app.backend.records("participations").single().contains("Red Arrow"))
        app.view<EditText>(R.id.etUserName).setText("Ahmed Khalfan Suwaidi")
        app.click(R.id.btnEdit)
        assertTrue(app.top() is ParticipationsOrderFragment)
        val p = app.backend.records("participations").single()
        assertTrue(p, p.contains("Silver Arrow") && p.contains("\"PLATE_NO\":\"AD-5522\""))
    }

    @Test fun editAParticipationWithAPhoto() {
        orderWithOneEntry(111, "Moreeb Hill Climb")
        app.click(R.id.mcvLEdit)
        assertTrue(app.top().toString(), app.top() is RaceRegistrationEditFragment)
        app.view<EditText>(R.id.etRacerName).setText("Silver Arrow")
        // the admin taps the car photo and picks a new one: the edit saves
        AppHost.pickImage(app.main, app.view(R.id.imgRacerPassportImage))
        app.click(R.id.btnEdit)
        assertTrue(app.top() is ParticipationsOrderFragment)
        assertTrue(app.backend.records("participations").single().contains("Silver Arrow"))
        // The photo is stored after the edit returns, so the test polls until RACER_IMAGE carries
        // the new image's name prefix.
        assertTrue(app.idleUntil { app.backend.records("participations").single().contains("\"RACER_IMAGE\":\"img_2_") }) // the new photo
        // with a photo on record, a later edit saves without picking one again
        app.click(R.id.mcvLEdit)
        app.view<EditText>(R.id.etRacerName).setText("Gold Arrow")
        // No image is picked this time; the save must still go through and bring back the order
        // screen.
        app.click(R.id.btnEdit)
        assertTrue(app.top() is ParticipationsOrderFragment)
        assertTrue(app.backend.records("participations").single().contains("Gold Arrow"))
    }

    @Test fun notifyAnEntrantFromTheOrder() {
        val pid = orderWithOneEntry()
        app.click(R.id.mcvLNotify)
        assertTrue(app.top() is SendNotifyFragment)
        app.view<EditText>(R.id.etArabicNotes).setText("دورك بعد سيارتين")
        app.view<EditText>(R.id.etEnglishNotes).setText("You start after two cars")
        app.click(R.id.btnSendNotify)
        val alert = app.backend.records("alerts").single()
        // The alert must hold the English text, ALERT_TYPE 5, and a _TO list with exactly the
        // participant id from orderWithOneEntry.
        assertTrue(alert, alert.contains("You start after two cars") && alert.contains("\"ALERT_TYPE\":5") && alert.contains("\"_TO\":[$pid]"))
    }
}
