/*
 * Runs a participant's booking flows through the real booking form and checks what the backend
 * stored. bookAndSign logs in a new participant and fills the family-plot form: dates through
 * pickDates, quantity, plate, another owner with an ID image, and the first service. It then
 * saves, signs, and returns the stored record once its signature image arrives, after which
 * confirmAndOpenPayment confirms the order and builds the payment activity. From there, one test
 * declines the second payment option and sees the booking deleted, one captures a card payment and
 * sees it paid, and one defers the order, then edits and deletes it from My reservations. Two
 * further tests cover the company form's licence expiry date and the date picker's bounds.
 */
package com.garlatro.lsc21.reserve

import android.content.Intent
import com.garlatro.lsc21.Extentions.dialog.showCalenderDialogEx
import com.garlatro.lsc21.Extentions.formatDateEx
import com.garlatro.lsc21.Utility.wheel_picker.WheelPicker
import java.util.Calendar
import java.util.Date
import android.view.View
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.ForPaymentActivity
import com.garlatro.lsc21.fragments.ReservationsAddFragment
import com.garlatro.lsc21.fragments.ReservationsFragment
import com.garlatro.lsc21.fragments.ReservationsMyFragment
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.kizitonwose.calendar.view.CalendarView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.time.YearMonth
import org.junit.Assert.assertTrue
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertFalse
import com.garlatro.lsc21.start.AppHost
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import payment.sdk.android.PaymentClient
import payment.sdk.android.cardpayment.CardPaymentActivity
import payment.sdk.android.cardpayment.CardPaymentData

/** A participant books a camping plot, signs, and pays through the payment stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReservationsBookingTest {

    /**
     * Parses every stored reservation record into a JSON object on each call, so each poll sees
     * the backend's current state.
     */
    private fun reservations(app: ReserveApp) = app.backend.records("reservations").map { JsonParser.parseString(it).asJsonObject }

    /** Confirms the order dialog and returns the payment screen the app started. */
    private fun confirmAndOpenPayment(app: ReserveApp): ForPaymentActivity {
        // Polls until the shown dialog holds tvOk, so the confirm dialog's content is in place
        // before it is tapped.
        AppHost.idleUntil("confirm dialog") { AppHost.shownDialog()?.findViewById<View>(R.id.tvOk) != null }
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvOk))
        var next: Intent? = null
        // nextStartedActivity removes each intent it returns, so the loop steps past any earlier
        // started activity until ForPaymentActivity's intent appears. next is a var so the lambda
        // can hand that intent out.
        AppHost.idleUntil("ForPaymentActivity") { next = shadowOf(AppHost.app).nextStartedActivity; next?.component?.className == ForPaymentActivity::class.java.name }
        // The payment activity is built from the captured intent and taken through setup here,
        // since the start itself runs nothing.
        return Robolectric.buildActivity(ForPaymentActivity::class.java, next).setup().get()
    }

    /** The cost the form showed on its save button. */
    private var shownCost = ""

    /** Picks 6-9 January 2027 in the form's date sheet and checks that they are free. */
    private fun pickDates(app: ReserveApp, form: View) {
        app.tap(form, R.id.lyFromDate)
        // The date sheet is a dialog; once its continue button exists, the calendar inside it is
        // ready to be used.
        AppHost.idleUntil("calendar sheet") { AppHost.shownDialog()?.findViewById<View>(R.id.continueBtn) != null }
        val sheet = AppHost.shownDialog()!!
        val cal = sheet.findViewById<CalendarView>(R.id.calendarView)
        // Scrolling to the month and then idling lets that month's day cells bind before tapDay
        // looks for them. The first tap sets the start of the range and the second sets its end.
        cal.scrollToMonth(YearMonth.of(2027, 1)); app.idle()
        app.tapDay(cal, 6); app.tapDay(cal, 9)
        app.tap(sheet.findViewById<View>(R.id.continueBtn))
        // After the sheet closes, btnCheckDate asks whether the range is free; callers then wait
        // for btnCheckDateTrue to show.
        app.tap(form, R.id.btnCheckDate)
    }

    /** Books a family plot with the form's sections filled: 6-9 January, two plots, a plate, another owner (mobile, ID card) and electricity. */
    private fun bookAndSign(app: ReserveApp): JsonObject {
        app.loginNewParticipant()
        app.tap("Reservations")
        val v = app.screen(ReservationsFragment::class.java).requireView()
        app.tap(v, R.id.btnAddReservation)
        val form = app.screen(ReservationsAddFragment::class.java).requireView()
        // For a participant, the fields with these three ids must not be shown on the family-plot
        // form.
        for (id in listOf(R.id.tvDemandCategory, R.id.etReservationArrivalDate, R.id.etCRExpiryDate)) assertFalse(form.findViewById<View>(id).isShown)
        pickDates(app, form)
        AppHost.idleUntil("the dates found free") { form.findViewById<View>(R.id.btnCheckDateTrue).isShown }
        // One plus tap raises the quantity from one to the two asserted on the stored record.
        app.tap(form, R.id.imgQuantityPlus)
        form.findViewById<EditText>(R.id.etPlateNo).setText("A 12345")
        // rbNo is a container, so the tap goes to the radio button with id rbtn inside it. The
        // other owner's mobile and ID image are filled next.
        app.tap(form.findViewById<View>(R.id.rbNo).findViewById<View>(R.id.rbtn)) // the owner is someone else
        form.findViewById<EditText>(R.id.etOwnerMobile).setText("501112233")
        AppHost.pickImage(app.main, form.findViewById(R.id.imgIdentity))
        val services = form.findViewById<ListView>(R.id.lstServices) // lay the list out as a frame would
        services.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        services.layout(0, 0, 1080, services.measuredHeight)
        // This ticks the first service row's checkbox; the record must then list exactly one
        // service, with FK_SERVICE 1.
        app.tap(services.getChildAt(0).findViewById<View>(R.id.chk))
        shownCost = form.findViewById<TextView>(R.id.btnReservationSave).text.toString()
        app.tap(form, R.id.btnReservationSave)
        // The signature is given only after the record exists, and its upload adds SIGNATURE_IMAGE
        // to that same record.
        AppHost.idleUntil("Reservations/Add") { reservations(app).size == 1 }
        app.sign()
        AppHost.idleUntil("signature upload (type 8)") { reservations(app).single().has("SIGNATURE_IMAGE") }
        // single() also proves that signing did not create a second record.
        return reservations(app).single()
    }

    @Test
    fun participantBooksSignsAndAnUnpaidPaymentDeletesTheReservation() {
        val app = ReserveApp()
        // Sets the payment client's test switch to false for this test. The finally block sets it
        // back to null so later tests get the default.
        PaymentClient.setTestSamsungPay(false)
        try {
            val r = bookAndSign(app)
            assertEquals(11, r.get("FK_RESERVABLE").asInt)
            // Dates are compared by prefix because the stored values carry a time part after the
            // day.
            assertTrue(r.get("START_DATE").asString.startsWith("2027-01-06") && r.get("END_DATE").asString.startsWith("2027-01-09"))
            assertEquals(2, r.get("QUANTITY").asInt)
            assertEquals("A 12345", r.get("PLATE_NO").asString)
            // Only the tail is checked, so a prefix stored before the typed mobile does not fail
            // the test.
            assertTrue(r.get("TEL").asString.endsWith("501112233"))
            assertTrue(r.has("ID_CARD_IMAGE"))
            assertEquals(1, r.getAsJsonArray("ReservationServiceInfos").single().asJsonObject.get("FK_SERVICE").asInt)
            // The record's integer cost must appear inside the save button's text, so the amount
            // shown and the amount sent agree.
            assertTrue(shownCost, shownCost.contains(r.get("TOTAL_COST").asInt.toString())) // the cost the app showed and sent
            val pay = confirmAndOpenPayment(app)
            // Samsung Pay is offered and declines: the app reports the failure and deletes the reservation
            val choice = AppHost.shownDialog() as androidx.appcompat.app.AlertDialog
            // performItemClick at position 1 chooses the list's second entry, which is the option
            // the client switch above makes decline.
            choice.listView.performItemClick(null, 1, 1L)
            // The test ends when the declined payment has removed the booking record.
            AppHost.idleUntil("Reservations/Delete") { reservations(app).isEmpty() }
        } finally {
            PaymentClient.setTestSamsungPay(null)
        }
    }

    @Test
    fun aPaidCardPaymentMarksTheNewReservationPaid() {
        val app = ReserveApp()
        val id = bookAndSign(app).get("RESERVATION_ID").asInt
        val pay = confirmAndOpenPayment(app)
        // The payment activity starts the card activity for a result; the request is taken here so
        // its order code can be read.
        val request = shadowOf(pay).nextStartedActivityForResult
        // The captured outcome is registered under the request's order code before the card
        // activity runs, so that run ends as captured.
        PaymentClient.setTestCardOutcome(request.intent.getStringExtra(CardPaymentActivity.EXTRA_ORDER_CODE)!!,
            CardPaymentData(CardPaymentData.STATUS_PAYMENT_CAPTURED, "Captured"))
        val card = Robolectric.buildActivity(CardPaymentActivity::class.java, request.intent).setup().get()
        // Hands the card activity's result code and intent back to the payment activity, as if the
        // card screen had finished.
        shadowOf(pay).receiveResult(request.intent, shadowOf(card).resultCode, shadowOf(card).resultIntent)
        // STATUS 3 is the value this test waits for after capture. The id check below shows that
        // the same record changed, not that a new one was added.
        AppHost.idleUntil("reservation paid") { reservations(app).single().get("STATUS").asInt == 3 }
        assertEquals(id, reservations(app).single().get("RESERVATION_ID").asInt)
    }

    /** The booker leaves the order for later, then edits (Reservations/Update) and deletes it from My reservations. */
    @Test
    fun myReservationsEditThenDeleteANewReservation() {
        val app = ReserveApp()
        val id = bookAndSign(app).get("RESERVATION_ID").asInt
        AppHost.idleUntil("confirm dialog") { AppHost.shownDialog()?.findViewById<View>(R.id.tvCancel) != null }
        // tvCancel leaves the order unpaid, so no payment activity starts and the record stays.
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvCancel))
        app.back()
        app.tap(app.screen(ReservationsFragment::class.java).requireView(), R.id.lyMyReservations)
        // Child 0 is this participant's only reservation.
        var row = app.screen(ReservationsMyFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvReservationMy).getChildAt(0)
        assertEquals(id.toString(), row.findViewById<TextView>(R.id.tvReservationId).text.toString())
        assertFalse(row.findViewById<View>(R.id.btnPayNow).isShown) // new, not approved yet

        app.tap(row.findViewById<View>(R.id.imgReservationEdit))
        val form = app.screen(ReservationsAddFragment::class.java).requireView()
        // the stored fields read back into the form; one plot less is updated with the cost the app shows
        assertEquals("06-01-2027", form.findViewById<TextView>(R.id.etFromDate).text.toString())
        assertEquals("A 12345", form.findViewById<TextView>(R.id.etPlateNo).text.toString())
        assertEquals("2", form.findViewById<TextView>(R.id.tvQuantity).text.toString())
        app.tap(form, R.id.imgQuantityMinus)
        // The save button's text after the minus tap is the cost to compare with the updated
        // TOTAL_COST.
        val cost = form.findViewById<TextView>(R.id.btnReservationSave).text.toString()
        app.tap(form, R.id.btnReservationSave)
        AppHost.idleUntil("Reservations/Update") { reservations(app).single().get("QUANTITY").asInt == 1 }
        assertTrue(cost, cost.contains(reservations(app).single().get("TOTAL_COST").asInt.toString()))
        AppHost.idleUntil("edit success dialog") { AppHost.shownDialog()?.findViewById<View>(R.id.tvMsgOk) != null }
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvMsgOk))

        row = app.screen(ReservationsMyFragment::class.java).requireView().findViewById<RecyclerView>(R.id.rvReservationMy).getChildAt(0)
        // Delete asks for confirmation; tvOk on that dialog removes the record, which the wait
        // below checks.
        app.tap(row.findViewById<View>(R.id.imgReservationDelete))
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvOk))
        AppHost.idleUntil("Reservations/Delete") { reservations(app).isEmpty() }
    }

    /** A company books a truck spot; Save refuses an empty licence expiry date and stores the picked one. */
    @Test
    fun aCompanyBookingStoresThePickedLicenceExpiryDate() {
        val app = ReserveApp()
        app.loginNewParticipant()
        app.tap("Companies")
        app.tap(app.screen(ReservationsFragment::class.java).requireView(), R.id.btnAddReservation)
        val form = app.screen(ReservationsAddFragment::class.java).requireView()
        // Fills the company section's text fields from pairs of id and text.
        for ((id, text) in listOf(R.id.etCompanyName to "Liwa Grill", R.id.etOwnerName to "Salem Rashid", R.id.etCommercialRegisterNo to "CR-77", R.id.etInstagram to "liwagrill"))
            form.findViewById<EditText>(id).setText(text)
        pickDates(app, form)
        // City, district and region each take their wheel's first entry, in that order.
        app.tap(form, R.id.lyReservationCity); app.pickWheel(0)
        app.tap(form, R.id.lyReservationDistrict); app.pickWheel(0)
        app.tap(form, R.id.lyReservationRegion); app.pickWheel(0)
        AppHost.pickImage(app.main, form.findViewById(R.id.imgCommercialRegister))
        app.tap(form, R.id.btnReservationSave)
        assertTrue(form.findViewById<View>(R.id.tvCommercialLicenseExpiryDateError).isShown) // still required
        // The expiry row opens a calendar dialog. Setting currentDate moves it to the month whose
        // day cell is then found by its CalendarDay tag.
        app.tap(form, R.id.lyCommercialLicenseExpiryDate)
        val picker = AppHost.shownDialog()!!
        picker.findViewById<MaterialCalendarView>(R.id.clvDCalender).currentDate = CalendarDay.from(2027, 9, 1)
        app.tap(picker.findViewById<MaterialCalendarView>(R.id.clvDCalender).findViewWithTag<View>(CalendarDay.from(2027, 9, 30)))
        app.tap(picker.findViewById<View>(R.id.tvDone))
        app.tap(form, R.id.btnReservationSave)
        AppHost.idleUntil("Reservations/Add") { reservations(app).size == 1 }
        // The stored COMM_REG_END_DATE starts with the tapped day, so the picked day reached the
        // record.
        assertTrue(reservations(app).single().get("COMM_REG_END_DATE").asString.startsWith("2027-09-30"))
    }

    /** The date picker returns a day inside its bounds, and a day that exists after the year changes. */
    @Test
    fun theDatePickerKeepsToItsBoundsAndToRealDays() {
        val app = ReserveApp()
        // Builds a Date from a one-based month; clear() drops the current time fields, so only the
        // given day remains.
        fun day(y: Int, m: Int, d: Int) = Calendar.getInstance().apply { clear(); set(y, m - 1, d) }.time
        var picked: Date? = null
        // With the second argument set, Done without scrolling returns that second day, not the
        // first one.
        app.main.showCalenderDialogEx(day(2027, 9, 1), day(2027, 9, 10), null) { picked = it }
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvDone))
        assertEquals("10-09-2027", picked.formatDateEx())

        // Starts on a leap day with no second bound. Scrolling the year wheel to a non-leap year
        // and clicking it must yield the last real day of that February, the 28th.
        app.main.showCalenderDialogEx(day(2028, 2, 29), null, null) { picked = it }
        val picker = AppHost.shownDialog()!!
        picker.findViewById<WheelPicker>(R.id.nPickerYear).apply { scrollToValue("2029"); performClick() }
        app.tap(picker.findViewById<View>(R.id.tvDone))
        assertEquals("28-02-2029", picked.formatDateEx())
    }
}
