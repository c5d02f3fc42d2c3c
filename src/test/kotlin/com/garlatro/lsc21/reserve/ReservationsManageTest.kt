/*
 * Covers the booking dates and the later life of a reservation. Most tests set up state through
 * the API: book posts a family-plot reservation for a participant, and adminUpdate changes it as
 * the admin. The UI is then driven from My reservations or from the admin list that adminList
 * opens. row finds a list row by its shown reservation id once the list has rows, and reservation
 * reads the stored record back for the assertions. The tests check per-date pricing in the
 * calendar, the payment deadline and paid flow, admin row buttons, swipe actions, delivery and
 * bulk notices.
 */
package com.garlatro.lsc21.reserve

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.account.Accounts
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.ReservationsAddFragment
import com.garlatro.lsc21.fragments.ReservationsAdminFragment
import com.garlatro.lsc21.fragments.ReservationsChangeTypeFragment
import com.garlatro.lsc21.fragments.ReservationsFragment
import com.garlatro.lsc21.fragments.ReservationsMyFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.garlatro.lsc21.start.AppHost
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import payment.sdk.android.PaymentClient
import payment.sdk.android.cardpayment.CardPaymentActivity
import payment.sdk.android.cardpayment.CardPaymentData
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter

/** The booking dates through the calendar, My reservations (deadline, pay, receipt, contract), admin row actions, swipes and notices. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReservationsManageTest {

    /**
     * Passed as the caller id for the admin API calls that adminUpdate makes.
     */
    private val adminId = 2 // the stand-in's seeded admin participant

    /** A family plot (item 11) booked by participant [pid] through Reservations/Add; returns its id. */
    private fun book(pid: Int): Int = AppHost.api("POST", "Reservations/Add", pid, mapOf("FK_RESERVABLE" to 11, "NAME" to "Salem Rashid", "TEL" to "971501112233",
        "START_DATE" to "2027-01-10T00:00:00Z", "END_DATE" to "2027-01-12T00:00:00Z", "QUANTITY" to 1))
        .getAsJsonArray("Data")[0].asJsonObject.get("RESERVATION_ID").asInt

    /** The admin's status change (and other fields) through Reservations/Update. */
    private fun adminUpdate(id: Int, vararg fields: Pair<String, Any>) = AppHost.api("PUT", "Reservations/Update", adminId, mapOf("RESERVATION_ID" to id, *fields))

    /**
     * Reads the stored record with that RESERVATION_ID straight from the backend, without going
     * through the app.
     */
    private fun reservation(app: ReserveApp, id: Int) = JsonParser.parseString(app.backend.record("reservations", "RESERVATION_ID", id)).asJsonObject

    private fun rows(rv: RecyclerView): List<View> {
        var shown = emptyList<View>()
        // Polls until the list shows at least one row and keeps the last read, so callers never
        // receive an empty list.
        AppHost.idleUntil("list rows") { shown = AppHost.rows(rv); shown.isNotEmpty() }
        return shown
    }

    /**
     * Matches rows by the text of tvReservationId. On a miss, the list is read again so the
     * failure message names the ids that were shown.
     */
    private fun row(rv: RecyclerView, id: Int): View = rows(rv).firstOrNull { it.findViewById<TextView>(R.id.tvReservationId).text.toString() == id.toString() }
        ?: throw AssertionError("no row $id in " + rows(rv).map { it.findViewById<TextView>(R.id.tvReservationId).text })

    /** Confirms the order, and pays it with a card the payment stand-in captures. */
    private fun confirmAndPay(app: ReserveApp) {
        AppHost.idleUntil("confirm dialog") { AppHost.shownDialog()?.findViewById<View>(R.id.tvOk) != null }
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvOk))
        var next: Intent? = null
        AppHost.idleUntil("ForPaymentActivity") { next = shadowOf(AppHost.app).nextStartedActivity; next?.component?.className == ForPaymentActivity::class.java.name }
        val pay = Robolectric.buildActivity(ForPaymentActivity::class.java, next).setup().get()
        // The card outcome is registered under the order code, the card activity runs, and its
        // result is fed back to the payment activity, so the order ends as captured.
        val request = shadowOf(pay).nextStartedActivityForResult
        PaymentClient.setTestCardOutcome(request.intent.getStringExtra(CardPaymentActivity.EXTRA_ORDER_CODE)!!,
            CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, "Captured"))
        val card = Robolectric.buildActivity(CardPaymentActivity::class.java, request.intent).setup().get()
        shadowOf(pay).receiveResult(request.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
    }

    private fun openedUrl(app: ReserveApp, button: View): String? {
        app.tap(button)
        // Returns the url of the web view screen that the button opened; callers go back
        // afterwards to return to the list.
        return app.screen(WebviewTitleFragment::class.java).url
    }

    /** Admin: home [home], then the search field, which opens the reservations list. */
    private fun adminList(app: ReserveApp, home: String = "Reservations"): RecyclerView {
        app.login()
        app.closeDrawer()
        app.tap(home)
        app.tap(app.screen(ReservationsFragment::class.java).requireView(), R.id.etSearch)
        // The admin list uses the rvReservationMy id, so row() works on it the same way as on My
        // reservations.
        return app.screen(ReservationsAdminFragment::class.java).requireView().findViewById(R.id.rvReservationMy)
    }

    /** The date range through the calendar sheet, where the bookable's per-date prices mark the open days and price the nights. */
    @Test
    fun participantPicksTheDatesInTheCalendarAndTheNightsArePricedPerDate() {
        // The first priced day is tomorrow, unless a run of four days from it would cross into the
        // next month. In that case it moves to the 1st of the next month, so all taps stay on one
        // calendar page. For example, if tomorrow is the 29th of a 30-day month, the run starts on
        // the 1st of the next month.
        var first = LocalDate.now().plusDays(1)
        if (first.plusDays(3).month != first.month) first = first.plusMonths(1).withDayOfMonth(1)
        // There is one price per consecutive day from first. The last day of a stay is not
        // charged, so picking first to first+2 costs 100 + 120, and the 140 is never used.
        val prices = listOf(100, 120, 140)
        val app = ReserveApp { s ->
            s.setReservableFields(1, """{"START_DATE_EDIT_MODE":3,"END_DATE_EDIT_MODE":3,"CHECKINOUT_VISIBLE":true,"CHECKINOUT_EDIT_MODE":3}""")
            // Bookable 11 gets three per-date price rows, with ids 1 to 3, each dated at midnight
            // UTC of its day.
            s.setReservableFields(11, Gson().toJson(mapOf("ReservableDatePriceInfo" to prices.mapIndexed { i, p ->
                mapOf("RESERVABLE_DATE_PRICE_ID" to i + 1, "FK_RESERVABLE" to 11, "RESERVABLE_DATE" to "${first.plusDays(i.toLong())}T00:00:00Z", "RESERVABLE_PRICE" to p) })))
        }
        app.loginNewParticipant()
        app.closeDrawer()
        app.tap("Reservations")
        app.tap(app.screen(ReservationsFragment::class.java).requireView(), R.id.btnAddReservation)
        val form = app.screen(ReservationsAddFragment::class.java).requireView()
        app.tap(form, R.id.lyFromDate)
        AppHost.idleUntil("calendar sheet") { AppHost.shownDialog()?.findViewById<View>(R.id.continueBtn) != null }
        val sheet = AppHost.shownDialog()!!
        val cal = sheet.findViewById<com.kizitonwose.calendar.view.CalendarView>(R.id.calendarView)
        cal.scrollToMonth(YearMonth.from(first)); app.idle()
        app.tapDay(cal, first.dayOfMonth)
        app.tapDay(cal, first.plusDays(2).dayOfMonth)
        assertEquals("2 days: 220 AED", sheet.findViewById<TextView>(R.id.numCostTv).text.toString()) // two nights: 100 + 120
        app.tap(sheet.findViewById<View>(R.id.continueBtn))

        // The form shows dates as day-month-year while the record stores ISO dates, so the checks
        // use both formats.
        val shown = DateTimeFormatter.ofPattern("dd-MM-yyyy")
        assertEquals(first.format(shown), form.findViewById<TextView>(R.id.etFromDate).text.toString())
        assertEquals(first.plusDays(2).format(shown), form.findViewById<TextView>(R.id.etToDate).text.toString())
        assertTrue(form.findViewById<TextView>(R.id.btnReservationSave).text.contains("220"))
        // Arrival and leave: each time sheet's day fills its field.
        for ((row, field, day) in listOf(Triple(R.id.lyArrivedDate, R.id.etArrivedDate, first), Triple(R.id.lyLeaveDate, R.id.etLeaveDate, first.plusDays(2)))) {
            app.tap(form, row)
            val timeSheet = AppHost.shownDialog()!!
            val times = timeSheet.findViewById<com.kizitonwose.calendar.view.CalendarView>(R.id.calendarView)
            times.scrollToMonth(YearMonth.from(day)); app.idle()
            app.tapDay(times, day.dayOfMonth)
            app.tap(timeSheet.findViewById<View>(R.id.continueBtn))
            assertEquals(day.format(shown), form.findViewById<TextView>(field).text.toString())
        }
        app.tap(form, R.id.btnCheckDate) // Reservables/Availability
        form.findViewById<EditText>(R.id.etPlateNo).setText("A 12345")
        // The plate is entered while the availability answer is pending; Save is tapped only after
        // the dates are reported free.
        AppHost.idleUntil("the dates found free") { form.findViewById<View>(R.id.btnCheckDateTrue).isShown }
        app.tap(form, R.id.btnReservationSave)
        AppHost.idleUntil("Reservations/Add") { app.backend.records("reservations").size == 1 }
        val r = JsonParser.parseString(app.backend.records("reservations")[0]).asJsonObject
        assertEquals(220.0, r.get("TOTAL_COST").asDouble, 0.0) // as the app priced it, not cost x quantity
        assertTrue(r.get("START_DATE").asString.startsWith(first.toString()))
        assertTrue(r.get("END_DATE").asString.startsWith(first.plusDays(2).toString()))
        // The arrival and leave days are stored as CHECKIN_TIME and CHECKOUT_TIME.
        assertTrue(r.get("CHECKIN_TIME").asString.startsWith(first.toString()))
        assertTrue(r.get("CHECKOUT_TIME").asString.startsWith(first.plusDays(2).toString()))
    }

    /** An approved reservation shows its stages and the deadline countdown; paying it brings the receipt; the contract opens. */
    @Test
    fun myReservationsCountsDownToTheDeadlineAndPaysAnApprovedReservation() {
        val app = ReserveApp()
        // loginNewParticipant returns the mobile without the prefix that the backend lookup key
        // carries; the !! fails the test if no participant matches.
        val id = book(app.backend.participantIdByMobile("971" + app.loginNewParticipant())!!)
        app.closeDrawer()
        adminUpdate(id, "STATUS" to 1) // approval gives a 48-hour payment deadline
        app.tap("Reservations")
        app.tap(app.screen(ReservationsFragment::class.java).requireView(), R.id.lyMyReservations)
        var row = row(app.screen(ReservationsMyFragment::class.java).requireView().findViewById(R.id.rvReservationMy), id)
        // An approved reservation shows four stages in its status bar.
        assertEquals(4, row.findViewById<RecyclerView>(R.id.rvStatusBar).adapter!!.itemCount)
        assertTrue(AppHost.visibleTexts(row.findViewById(R.id.rvStatusBar)).contains("Approved"))
        // A 48-hour deadline read a moment after approval shows 47 full hours left, so the wait
        // matches "47 ".
        AppHost.idleUntil("the deadline countdown") { row.findViewById<TextView>(R.id.tvPayNow).text.contains("47 ") }
        assertFalse(row.findViewById<View>(R.id.btnReceipt).isShown)

        app.tap(row.findViewById<View>(R.id.btnPayNow))
        val form = app.screen(ReservationsAddFragment::class.java).requireView()
        // The pay path goes through the form's payment save and the signature before the order is
        // confirmed.
        app.tap(form, R.id.btnPaymentSave)
        app.sign()
        confirmAndPay(app)
        AppHost.idleUntil("reservation paid") { reservation(app, id).get("STATUS").asInt == 3 }

        // After payment the app returns to My reservations by itself. The row is looked up anew on
        // each poll rather than reused from before the payment.
        AppHost.idleUntil("back on My reservations with the receipt") {
            AppHost.topFragment() is ReservationsMyFragment &&
                row(app.screen(ReservationsMyFragment::class.java).requireView().findViewById(R.id.rvReservationMy), id).findViewById<View>(R.id.btnReceipt).isShown
        }
        row = row(app.screen(ReservationsMyFragment::class.java).requireView().findViewById(R.id.rvReservationMy), id)
        // The receipt and contract buttons open web pages whose url ends with the page name and
        // this reservation's id.
        assertTrue(openedUrl(app, row.findViewById(R.id.btnReceipt))!!.endsWith("Receipt.html?reservationId=$id"))
        app.back()
        row = row(app.screen(ReservationsMyFragment::class.java).requireView().findViewById(R.id.rvReservationMy), id)
        assertTrue(openedUrl(app, row.findViewById(R.id.btnContract))!!.endsWith("Contract.html?reservationId=$id"))
        // Re-created by the system on this screen (a turn of the phone), the app opens on home.
        app.back()
        // Back from the contract page must land on My reservations first, so the recreate below
        // starts from that screen.
        assertTrue(AppHost.topFragment() is ReservationsMyFragment)
        app.main.recreate(); app.idle()
        assertTrue(AppHost.topFragment() is MainFragment)
    }

    /** Row actions: the booker's other reservations, the notes, the receipt and the contract. */
    @Test
    fun adminRowActionsShowOldReservationsNotesReceiptAndContract() {
        val app = ReserveApp()
        val pid = Accounts.register(Accounts.newMobile(), "Salem Rashid")
        // Two bookings by one participant: old stays as booked, while id moves to STATUS 3 with a
        // note, which gives the New and Paid tabs one booking each.
        val old = book(pid)
        val id = book(pid)
        adminUpdate(id, "STATUS" to 3, "NOTES" to "Bring the tent pegs")
        val list = adminList(app)
        val tabs = app.screen(ReservationsAdminFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvTabs)
        assertEquals(listOf("New (1)", "Paid (1)"), AppHost.rows(tabs).flatMap { AppHost.visibleTexts(it) })
        val row = row(list, id)
        app.tap(row.findViewById<View>(R.id.btnExpand))
        for (b in listOf(R.id.btnNotes, R.id.btnRecipe, R.id.btnContract, R.id.btnPrevReservations)) assertTrue(row.findViewById<View>(b).isShown)
        app.tap(row.findViewById<View>(R.id.btnNotes))
        assertTrue(AppHost.visibleTexts(AppHost.shownDialog()!!.window!!.decorView).contains("Bring the tent pegs"))
        AppHost.shownDialog()!!.dismiss()
        assertTrue(openedUrl(app, row.findViewById(R.id.btnRecipe))!!.endsWith("Receipt.html?reservationId=$id"))
        app.back()
        assertTrue(openedUrl(app, row.findViewById(R.id.btnContract))!!.endsWith("Contract.html?reservationId=$id"))
        app.back()
        // Previous reservations narrows the same list to the booker's other reservations, so only
        // old is listed, not id itself.
        app.tap(row.findViewById<View>(R.id.btnPrevReservations))
        AppHost.idleUntil("the old reservations") { rows(list).map { it.findViewById<TextView>(R.id.tvReservationId).text.toString() } == listOf(old.toString()) }
        app.back() // back to the whole list, still on top
        // Back restores both rows and stays on the admin list.
        AppHost.idleUntil("the whole list again") { rows(list).size == 2 }
        assertTrue(AppHost.topFragment() is ReservationsAdminFragment)
    }

    /** Swipes: notify the booker, edit in admin mode (status, zone, notes), change the type, extend a canceled one's deadline. */
    @Test
    fun adminSwipesNotifyEditChangeTypeAndExtendTheDeadline() {
        val app = ReserveApp()
        val pid = Accounts.register(Accounts.newMobile(), "Salem Rashid")
        val id = book(pid)
        val canceled = book(pid)
        // STATUS 5 is the state on which the extend-deadline swipe is tried below.
        adminUpdate(canceled, "STATUS" to 5)
        val list = adminList(app)

        app.tap(row(list, id).findViewById<View>(R.id.mcvLNotify))
        var v = app.screen(SendNotifyFragment::class.java).requireView()
        v.findViewById<EditText>(R.id.etArabicNotes).setText("موعد الوصول")
        v.findViewById<EditText>(R.id.etEnglishNotes).setText("Arrival time")
        app.tap(v, R.id.btnSendNotify)
        // The notice is stored as an alert of type 5 whose TYPE_ID is the booker's participant id.
        AppHost.idleUntil("the notice stored") { app.backend.records("alerts").any { JsonParser.parseString(it).asJsonObject.let { a -> a.get("ALERT_TYPE").asInt == 5 && a.get("TYPE_ID").asInt == pid } } }
        AppHost.idleUntil("sent dialog") { AppHost.shownDialog()?.findViewById<View>(R.id.tvMsgOk) != null }
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvMsgOk))

        app.tap(row(list, id).findViewById<View>(R.id.mcvLEdit))
        v = app.screen(ReservationsAddFragment::class.java).requireView()
        app.tap(v, R.id.lyReservationStatus); app.pickWheel(1) // Approved
        // The first zone entry is stored as FK_RESERVABLE_ZONE 1, as checked below.
        app.tap(v, R.id.lyReservationZone); app.pickWheel(0) // Zone A
        v.findViewById<EditText>(R.id.etNotes).setText("Plot near the gate")
        app.tap(v, R.id.btnReservationAdminUpdate)
        // The booking was stored without a cost, so the form's cost differs: the admin confirms it.
        val confirm = AppHost.shownDialog()!!
        assertEquals(app.main.getString(R.string.str_change_reservation_cost), confirm.findViewById<TextView>(R.id.tvMsgBody).text.toString())
        // Confirming the cost change lets the update go through.
        app.tap(confirm.findViewById<View>(R.id.tvOk))
        AppHost.idleUntil("Reservations/Update") { reservation(app, id).get("STATUS").asInt == 1 }
        assertEquals("Plot near the gate", reservation(app, id).get("NOTES").asString)
        assertEquals(1, reservation(app, id).get("FK_RESERVABLE_ZONE").asInt)
        AppHost.idleUntil("edit dialog") { AppHost.shownDialog()?.findViewById<View>(R.id.tvMsgOk) != null }
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvMsgOk))
        // Back returns to the admin list, where the next swipe is made.
        app.back()

        app.tap(row(list, id).findViewById<View>(R.id.mcvLChangeType))
        v = app.screen(ReservationsChangeTypeFragment::class.java).requireView()
        app.tap(v, R.id.tvType); app.pickWheel(1) // Youth plot
        app.tap(v, R.id.btnApprove)
        // The second type entry moves the booking from bookable 11 to bookable 12.
        AppHost.idleUntil("Reservations/Shift") { reservation(app, id).get("FK_RESERVABLE").asInt == 12 }
        // After the shift, the admin list must be the screen again.
        app.screen(ReservationsAdminFragment::class.java)

        app.tap(row(list, canceled).findViewById<View>(R.id.mcvLExtendTime))
        val picker = AppHost.shownDialog() as android.app.DatePickerDialog
        // updateDate takes a zero-based month, so month 0 here is the -01- that the wait looks for
        // in PAYMENT_DEADLINE.
        picker.updateDate(2027, 0, 20)
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick(); app.idle()
        // The safe calls let the poll run while PAYMENT_DEADLINE is still absent from the record.
        AppHost.idleUntil("Reservations/Update/PaymentDeadline") { reservation(app, canceled).get("PAYMENT_DEADLINE")?.asString?.startsWith("2027-01-20") == true }
    }

    /** Edit in admin mode on a paid company booking: ticking delivered with its value marks it delivered. */
    @Test
    fun adminMarksAPaidCompanyBookingDelivered() {
        val app = ReserveApp()
        val pid = Accounts.register(Accounts.newMobile(), "Salem Rashid")
        // A company booking with no dates, posted straight through the API and then set to STATUS
        // 3.
        val id = AppHost.api("POST", "Reservations/Add", pid, mapOf("FK_RESERVABLE" to 21, "COMPANY_NAME" to "Liwa Grill", "TEL" to "971501112233"))
            .getAsJsonArray("Data")[0].asJsonObject.get("RESERVATION_ID").asInt
        adminUpdate(id, "STATUS" to 3)
        app.tap(row(adminList(app, "Companies"), id).findViewById<View>(R.id.mcvLEdit))
        val form = app.screen(ReservationsAddFragment::class.java).requireView()
        // The delivered checkbox must show on the admin form for this STATUS 3 company booking.
        assertTrue(form.findViewById<View>(R.id.chkReservationDelivered).isShown)
        app.tap(form, R.id.chkReservationDelivered)
        form.findViewById<EditText>(R.id.etReservationDeliveredValue).setText("500")
        app.tap(form, R.id.btnReservationAdminUpdate)
        // Ticking delivered and giving a value moves STATUS from 3 to 4 and sets DELIVERED to
        // true.
        AppHost.idleUntil("delivered") { reservation(app, id).get("STATUS").asInt == 4 }
        assertTrue(reservation(app, id).get("DELIVERED").asBoolean)
    }

    /** Notify the bookers of the chosen bookable, all individual bookings, and all company bookings. */
    @Test
    fun adminNotifiesTheBookersOfABookableAndAllBookings() {
        val app = ReserveApp()
        app.login()
        app.closeDrawer()
        // Opens the notify choice from the bookables screen, taps one of its two buttons, and
        // sends a notice in two languages. It then waits for an alert with the given type and
        // TYPE_ID and closes the sent dialog.
        fun notify(choice: Int, type: Int, typeId: Int) {
            val v = app.screen(ReservationsFragment::class.java).requireView()
            assertTrue(v.findViewById<View>(R.id.cvSendNotify).isShown)
            app.tap(v, R.id.cvSendNotify)
            app.tap(AppHost.shownDialog()!!.findViewById<View>(choice))
            val form = app.screen(SendNotifyFragment::class.java).requireView()
            form.findViewById<EditText>(R.id.etArabicNotes).setText("تنبيه")
            form.findViewById<EditText>(R.id.etEnglishNotes).setText("Notice $type")
            app.tap(form, R.id.btnSendNotify)
            AppHost.idleUntil("alert type $type") { app.backend.records("alerts").any { JsonParser.parseString(it).asJsonObject.let { a -> a.get("ALERT_TYPE").asInt == type && a.get("TYPE_ID").asInt == typeId } } }
            AppHost.idleUntil("sent dialog") { AppHost.shownDialog()?.findViewById<View>(R.id.tvMsgOk) != null }
            app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvMsgOk))
        }
        app.tap("Reservations")
        notify(R.id.tvOk, 9, 1) // the booked participants of Camping plots
        notify(R.id.tvCancel, 10, 0) // all individual bookings
        // Back leaves the Reservations screen so the Companies tile can be tapped from home.
        app.back()
        app.tap("Companies")
        notify(R.id.tvCancel, 11, 0) // all company bookings
    }
}
