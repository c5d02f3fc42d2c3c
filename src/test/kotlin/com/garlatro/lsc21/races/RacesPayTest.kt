/*
 * Tests paying for race entries and the participant's activities. registerOne fills the hill-climb
 * registration form and answers No to the register-more dialog, which leaves one participation and
 * one order waiting for payment. The tests then feed a captured or failed CardPaymentData through
 * payThroughStandIn and read the stored payments, participations and feedbacks. Other tests delete
 * an unpaid entry, pay another from the list, and pay an objection's fee.
 */
package com.garlatro.lsc21.races

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.ActivitiesFragment
import com.garlatro.lsc21.fragments.RaceRegistration4Fragment
import com.garlatro.lsc21.start.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.sdk.android.cardpayment.CardPaymentData

/** Register for a race and pay (declined / paid), my activities (list, delete, pay now). */
@RunWith(RobolectricTestRunner::class)
class RacesPayTest {
    val app = RacesApp()
    @Before fun start() {
        app.launch()
    }
    @After fun stop() = app.stop()

    /**
     * Needs a logged-in participant. It fixes the car name and takes only the plate from the
     * caller; the temp file plays the picked car photo.
     */
    fun registerOne(plate: String) {
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnRegistration)
        assertTrue(app.top() is RaceRegistration4Fragment)
        app.view<EditText>(R.id.etRacerName).setText("Desert Fox")
        app.view<EditText>(R.id.etRacerPlateNo).setText(plate)
        // the car photo the image picker hands back
        RaceRegistration4Fragment.racerPassportImage = java.io.File.createTempFile("car", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        app.click(R.id.btnRegister)
        // "register more?" -> No: add, upload the photo, create the order and open the payment
        (app.dialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); app.idle()
    }

    /**
     * All stored payment records, as JSON strings.
     */
    fun payments() = app.backend.records("payments")

    @Test fun registerAndPayDeclined() {
        app.registerParticipant("971501110004", "Rashid Ahmed Falasi")
        registerOne("4411")
        assertEquals(1, app.backend.records("participations").size)
        assertEquals(1, app.backend.records("orders").size)
        // A failed payment must show a dialog, store one payment with SUCCESS false, and leave the
        // participation at STATUS 0.
        app.payThroughStandIn(CardPaymentData(CardPaymentData.STATUS_PAYMENT_FAILED, "Card declined"))
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().isNotEmpty())
        assertTrue(payments().single().contains("\"SUCCESS\":false"))
        assertTrue(app.backend.records("participations").single().contains("\"STATUS\":0"))
    }

    @Test fun registerAndPayPaid() {
        app.registerParticipant("971501110005", "Sultan Ali Dhaheri")
        registerOne("4412")
        // A captured payment stores SUCCESS true and moves the participation to STATUS 3.
        app.payThroughStandIn(CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, null))
        assertTrue(payments().single().contains("\"SUCCESS\":true"))
        assertTrue(app.backend.records("participations").single().contains("\"STATUS\":3"))
    }

    @Test fun myActivitiesDeleteAndPayNow() {
        app.registerParticipant("971501110006", "Majid Saif Mazrouei")
        for (round in listOf(111, 112)) {
            var ok = false
            // Enters the participant directly for rounds 111 and 112. Each plate is 90 followed by
            // the round, giving 90111 and 90112. The test waits for each callback before the next
            // call.
            RaceParticipationDetailedInfo.addOld(round, "Majid Saif Mazrouei", "Blue Falcon", "90$round", "", 300f) { b, _, _ -> ok = b }
            assertTrue(app.idleUntil { ok })
        }
        // Drawer Activities: all my participations, of every race type.
        app.click(R.id.lyMnuActivities)
        // The drawer's Activities list shows both entries, and the race's own Activities button
        // below must show the same two.
        assertEquals(2, app.view<RecyclerView>(R.id.rvActivities).adapter!!.itemCount)
        app.main.onBackPressed(); app.idle()
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnActivities)
        assertTrue(app.top() is ActivitiesFragment)
        assertEquals(2, app.view<RecyclerView>(R.id.rvActivities).adapter!!.itemCount)

        // After confirming the delete of one entry, both the backend and the list must hold one.
        app.click(R.id.imgActivityDelete)
        app.dialogClick(R.id.tvOk)
        assertEquals(1, app.backend.records("participations").size)
        assertEquals(1, app.view<RecyclerView>(R.id.rvActivities).adapter!!.itemCount)

        app.click(R.id.btnPayNow)
        app.payThroughStandIn(CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, null))
        assertTrue(app.backend.records("participations").single().contains("\"STATUS\":3"))
        // My activities again: the paid entry shows its date, with no Pay now and no delete
        app.click(R.id.lyMnuActivities)
        val row = AppHost.rows(app.view(R.id.rvActivities)).single()
        // Visibility is read in the order Pay now, delete, date; once the entry is paid, only the
        // date is expected to be visible.
        assertEquals(listOf(false, false, true), listOf(R.id.btnPayNow, R.id.imgActivityDelete, R.id.tvActivityRaceDate).map { row.findViewById<View>(it).visibility == View.VISIBLE })
    }

    @Test fun sendObjectionAndPayItsFee() {
        app.registerParticipant("971501110007", "Obaid Hamad Shamsi")
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnSendObjection)
        assertTrue(app.top() is com.garlatro.lsc21.fragments.objection.SendObjectionFragment)
        app.click(R.id.btnSubmitObjection); app.idle()   // empty: the stand-in refuses it, so no order (and no payment) follows
        assertTrue(app.backend.records("orders").toString(), app.dialogTexts().contains("Write your message") && app.backend.records("orders").isEmpty())
        app.dialog()!!.dismiss()
        app.view<EditText>(R.id.edit_text_objection).setText("The timing of my second try was wrong")
        app.click(R.id.btnSubmitObjection)
        val feedback = app.backend.records("feedbacks").single()
        // The regex accepts CHARGE stored as a number or as a quoted string, as long as it begins
        // with 500.
        assertTrue(feedback, feedback.contains("The timing of my second try was wrong") && Regex("\"CHARGE\":\"?500").containsMatchIn(feedback))
        app.payThroughStandIn(CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, null))
        // A captured payment for the objection's fee moves its FEEDBACK_STATUS to 1.
        assertTrue(app.backend.records("feedbacks").single().contains("\"FEEDBACK_STATUS\":1"))
        // back on the list, the sent objection is shown
        assertEquals(1, app.view<RecyclerView>(R.id.rvObjection).adapter!!.itemCount)
    }
}
