/*
 * Drives ticket payment from the order to the backend's payment record. orderATicket buys a priced
 * ticket through the app's models, creates the order with Order.add2 and starts ForPaymentActivity
 * the way the pay button does. runCardScreen then plays the card screen and returns its result.
 * The tests read the outcome back from the backend's payments, orders and participantTickets
 * records, matched by the order reference stored in the local OrderTempData row. The tests cover
 * paid and unpaid card flows, test mode switched on from the Realtime Database, and the Samsung
 * Pay branch.
 */
package com.garlatro.lsc21.notify

import android.app.Activity
import android.content.Intent
import android.view.View
import com.garlatro.lsc21.DB.Models.Order
import com.garlatro.lsc21.DB.Models.OrderTempData
import com.garlatro.lsc21.DB.Models.ParticipantTicketInfo
import com.garlatro.lsc21.DB.Models.TicketInfos
import com.garlatro.lsc21.DB.Models.TicketEventInfo
import com.garlatro.lsc21.Extentions.toDoubleEx
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.Utility.ENUM_PAYMENT_TYPE
import com.garlatro.lsc21.Extentions.toIntEx
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.model.OrderHolder
import com.garlatro.lsc21.sRealm
import com.garlatro.lsc21.start.AppHost
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payment.sdk.android.PaymentClient
import payment.sdk.android.cardpayment.CardPaymentActivity
import payment.sdk.android.cardpayment.CardPaymentData

@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    private fun json(s: String?): JsonObject = JsonParser.parseString(s).asJsonObject
    /**
     * Payments are matched to an order by ORDER_REFERENCE, the order_id kept in OrderTempData.
     */
    private fun paymentsOf(ref: String) = AppHost.backend.records("payments").map(::json).filter { it["ORDER_REFERENCE"].asString == ref }
    /**
     * single() throws unless exactly one order has this reference.
     */
    private fun order(ref: String) = AppHost.backend.records("orders").map(::json).single { it["REFERENCE"].asString == ref }

    /**
     * A ticket bought by the signed-in participant, then Order.add2 and ForPaymentActivity the way
     * TicketMyAdapter's pay button starts them. Returns the payment activity's controller.
     */
    private fun orderATicket(main: MainActivity): Pair<Int, org.robolectric.android.controller.ActivityController<ForPaymentActivity>> {
        // Events are flattened through their days to ticket infos, and the first with a price
        // above zero is chosen so the order has an amount to pay.
        var ticket: TicketInfos? = null
        TicketEventInfo.get(MyApp.homePage?.festivalInfo?.festival_id) { ok, _, events ->
            assertTrue(ok); ticket = events!!.flatMap { it.ticketeventdayinfos!! }.flatMap { it.ticketinfos!! }.filterNotNull().first { it.ticket_price.toDoubleEx() > 0 }
        }
        AppHost.idleUntil("ticket events") { ticket != null }
        var bought: ParticipantTicketInfo? = null
        var total = 0.0
        // The callback hands back the total to charge and the created participant ticket, whose id
        // becomes the order's type id.
        ParticipantTicketInfo.add(ticket!!, MyApp.homePage?.festivalInfo?.festival_id.toIntEx(), 1, 0, false, "Notify Tester", "971500000077") { ok, _, t, data ->
            assertTrue(ok); total = t; bought = data
        }
        AppHost.idleUntil("ParticipantTickets/Add") { bought != null }
        Order.add2(total, ENUM_PAYMENT_TYPE.ticketFees, bought!!.participant_ticket_id.toIntEx(), "TicketsMyFragment") { ok, _, order, unique ->
            if (ok && order != null) {
                // The order goes into OrderHolder before the activity starts, mirroring how the
                // pay button starts it.
                OrderHolder.order = order
                main.startActivity(Intent(main, ForPaymentActivity::class.java).putExtra("orderUnique", unique))
            }
        }
        var next: Intent? = null
        // Each nextStartedActivity call removes the intent it returns, so any other activity
        // started meanwhile is passed over until ForPaymentActivity appears.
        AppHost.idleUntil("ForPaymentActivity") { next = shadowOf(AppHost.app).nextStartedActivity; next?.component?.className == ForPaymentActivity::class.java.name }
        val unique = next!!.getIntExtra("orderUnique", -1)
        assertEquals(100000001, unique)
        // The unique number from the intent must match a saved OrderTempData row, which the tests
        // read for the order reference.
        assertNotNull(sRealm.where(OrderTempData::class.java).equalTo("order_unique", unique).findFirst())
        return unique to Robolectric.buildActivity(ForPaymentActivity::class.java, next).setup()
    }

    /** Runs the card screen the payment activity asked for and hands its result back, as the system does. */
    private fun runCardScreen(pay: ForPaymentActivity, paid: Boolean) {
        // The payment activity requests the card screen for a result; that request is taken here.
        val request = shadowOf(pay).nextStartedActivityForResult
        assertEquals(CardPaymentActivity::class.java.name, request.intent.component!!.className)
        // Only a paid run registers a captured outcome for the request's order code.
        if (paid) PaymentClient.setTestCardOutcome(request.intent.getStringExtra(CardPaymentActivity.EXTRA_ORDER_CODE)!!,
            CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, "Captured"))
        // The card screen is expected to finish during setup with its result already set.
        val card = Robolectric.buildActivity(CardPaymentActivity::class.java, request.intent).setup().get()
        assertTrue(card.isFinishing)
        // The card screen's result code and intent are delivered back to the payment activity,
        // which must then finish.
        shadowOf(pay).receiveResult(request.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        assertTrue(pay.isFinishing)
    }

    @Test
    fun paidCardPaymentIsReportedAndMarksTheTicketPaid() {
        val main = NotifyApp.startLoggedIn().get()
        val (unique, pay) = orderATicket(main)
        val temp = sRealm.where(OrderTempData::class.java).equalTo("order_unique", unique).findFirst()!!
        val ref = temp.order_id!!
        // order_type_id holds the participant ticket id used to look up the ticket's status after
        // payment.
        val ticketId = temp.order_type_id!!

        runCardScreen(pay.get(), paid = true)
        AppHost.idleUntil("Order/Pay") { paymentsOf(ref).isNotEmpty() }
        val payment = paymentsOf(ref).single()
        assertTrue(payment["SUCCESS"].asBoolean)
        assertEquals("PURCHASED", order(ref)["STATE"].asString)
        assertEquals(1, json(AppHost.backend.record("participantTickets", "PARTICIPANT_TICKET_ID", ticketId))["TICKET_STATUS"].asInt)
        AppHost.idleUntil("success dialog") { AppHost.shownDialog() != null }
        assertTrue(AppHost.visibleTexts(AppHost.shownDialog()!!.window!!.decorView).contains(main.getString(R.string.str_payment_successfully)))
    }

    @Test
    fun unpaidCardPaymentSendsNothingAndLeavesTheOrderOpen() {
        val main = NotifyApp.startLoggedIn().get()
        val (unique, pay) = orderATicket(main)
        val ref = sRealm.where(OrderTempData::class.java).equalTo("order_unique", unique).findFirst()!!.order_id!!

        runCardScreen(pay.get(), paid = false)
        // Nothing should happen, so there is no condition to wait on; the looper runs a fixed
        // number of times before checking that no payment was recorded.
        NotifyApp.settle(60)
        assertTrue(paymentsOf(ref).isEmpty())
        assertEquals("STARTED", order(ref)["STATE"].asString)
        // ENVIRONMENT stays empty outside payment test mode; the test-mode case expects "1".
        assertEquals("", order(ref)["ENVIRONMENT"].asString)
    }

    @Test
    fun testAndPaymentTestModeFromTheRealtimeDatabase() {
        // The device must exist first so shpGeneral.uuid names the Realtime Database node written
        // below.
        AppHost.ensureDevice()
        Firebase.database.getReference("android/Test-Devices/" + shpGeneral.uuid)
            .setValue(mapOf("test" to "true", "paymentTest" to "true"))
        val main = NotifyApp.startLoggedIn().get()
        // Both flags must arrive from the database before the base URL and the test markers are
        // checked.
        AppHost.idleUntil("checkIsTest") { shpGeneral.isTest && shpGeneral.isPaymentTest }
        assertEquals(main.getString(R.string.base_test_url_ex), MyApp.urlBase)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvTest).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.imgPaymentTest).visibility)

        val (unique, _) = orderATicket(main)
        val ref = sRealm.where(OrderTempData::class.java).equalTo("order_unique", unique).findFirst()!!.order_id!!
        assertEquals("1", order(ref)["ENVIRONMENT"].asString)
    }

    @Test
    fun samsungPayChoicePaysThroughOrderPay() {
        val main = NotifyApp.startLoggedIn().get()
        // The Samsung Pay override is removed in finally so later tests see the default.
        PaymentClient.setTestSamsungPay(true)
        try {
            val (unique, pay) = orderATicket(main)
            val ref = sRealm.where(OrderTempData::class.java).equalTo("order_unique", unique).findFirst()!!.order_id!!
            // Samsung Pay is offered, so the payment screen asks card or Samsung Pay.
            val choice = AppHost.shownDialog() as androidx.appcompat.app.AlertDialog
            val items = choice.listView.adapter
            assertEquals(listOf(main.getString(R.string.choose_visa), main.getString(R.string.choose_samsung)),
                (0 until items.count).map { items.getItem(it).toString() })
            // Position 1 is the Samsung Pay entry, second in the asserted item list.
            choice.listView.performItemClick(null, 1, 1L)
            // The wait is for the message dialog's OK view, not just any dialog, since the choice
            // dialog was already showing.
            AppHost.idleUntil("Samsung Pay success dialog") { AppHost.shownDialog()?.findViewById<View>(R.id.tvMsgOk) != null }
            AppHost.shownDialog()!!.findViewById<View>(R.id.tvMsgOk).performClick()
            AppHost.idleUntil("Order/Pay") { paymentsOf(ref).isNotEmpty() }
            assertTrue(paymentsOf(ref).single()["SUCCESS"].asBoolean)
            assertEquals("PURCHASED", order(ref)["STATE"].asString)
        } finally {
            PaymentClient.setTestSamsungPay(null)
        }
    }
}
