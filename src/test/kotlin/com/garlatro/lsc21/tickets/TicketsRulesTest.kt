/*
 * Robolectric tests that drive the ticket screens the way a user would and check both what the
 * screens show and what was stored for tickets. Each test starts the app as a guest, a new user or
 * the admin. It opens the ticket events screen from its home tile, taps buttons on event rows
 * looked up by their label, and reads the dialog that each tap opens. Tickets issued before the
 * app starts give the scanner known QR codes to reject or admit. Test state is read back through
 * TicketsApp.tickets() and ticket(id), so a refused action can be checked by the count or fields
 * staying the same.
 */
package com.garlatro.lsc21.tickets

import android.view.View
import android.widget.TextView
import com.budiyev.android.codescanner.CodeScannerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.TicketEventFragment
import com.garlatro.lsc21.fragments.TicketsScanFragment
import com.garlatro.lsc21.start.AppHost
import com.garlatro.lsc21.tickets.TicketsApp.dialog
import com.garlatro.lsc21.tickets.TicketsApp.row
import com.garlatro.lsc21.tickets.TicketsApp.settle
import com.garlatro.lsc21.tickets.TicketsApp.tap
import com.garlatro.lsc21.tickets.TicketsApp.tapHome
import com.garlatro.lsc21.tickets.TicketsApp.ticket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The rules and error paths the ticket jobs rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketsRulesTest {

    /**
     * Typed shortcut for findViewById on any view; the caller picks the type, as in
     * v<View>(R.id.btnBuyTicket), and a missing id yields null rather than failing here.
     */
    private fun <T : View> View.v(id: Int): T = findViewById(id)

    /**
     * Taps the home tile identified by its ticket drawable, waits until TicketEventFragment is the
     * shown screen, then settles so the event rows exist before callers look them up by label.
     */
    private fun openTickets(): View {
        tapHome(R.drawable.ticket)
        return AppHost.awaitScreen(TicketEventFragment::class.java).requireView().also { settle(500) }
    }

    @Test
    fun aGuestMustRegisterBeforeBuyingOrListingTickets() {
        TicketsApp.start()
        val events = openTickets()
        tap(row(events, "General").v<View>(R.id.btnBuyTicket))
        val prompt = dialog("the registered-users-only prompt")
        // The guest prompt has no tvTicketClass view, which is how this assertion tells it apart
        // from the real buy dialog.
        assertTrue(prompt.findViewById<View>(R.id.tvTicketClass) == null)
        prompt.dismiss(); settle()
        tap(events.v<View>(R.id.btnMyTickets))
        // Either outcome counts as blocked: a dialog is still shown, and the top screen is the
        // events screen or the login screen.
        assertTrue(AppHost.shownDialog() != null)
        assertTrue(AppHost.topFragment() is TicketEventFragment || AppHost.topFragment() is LoginFragment)
    }

    @Test
    fun theBuyDialogKeepsAtLeastOnePersonAtMostTheClassMaximumAndFixedTotalsForGroupTickets() {
        TicketsApp.startAsNewUser()
        val events = openTickets()
        tap(row(events, "General").v<View>(R.id.btnBuyTicket))
        val d = dialog("the buy dialog")
        val persons = d.findViewById<TextView>(R.id.tvQuantity)
        // Tapping minus at the starting count of 1 must leave it at 1.
        tap(d.findViewById<View>(R.id.imgQuantityMinus))
        assertEquals("1", persons.text.toString())          // no ticket for zero persons
        // Six plus taps from 1 would reach 7 if nothing capped them, so reading "4" proves the
        // upper limit holds.
        repeat(6) { tap(d.findViewById<View>(R.id.imgQuantityPlus)) }
        assertEquals("4", persons.text.toString())          // the class's MAX_PERSON_QUANTITY
        // The OK button's label carries the total for the capped quantity, so it must mention 200.
        assertTrue(d.findViewById<TextView>(R.id.tvOk).text.contains("200"))
        d.dismiss(); settle()

        // A VIP ticket already includes 2 persons and 1 parking: no counters, fixed totals.
        tap(row(events, "VIP").v<View>(R.id.btnBuyTicket))
        val vip = dialog("the VIP buy dialog")
        assertEquals(View.GONE, vip.findViewById<View>(R.id.lyPersonQuantity).visibility)
        assertTrue(vip.findViewById<TextView>(R.id.tvTotalPerson).text.startsWith("2 "))
        assertTrue(vip.findViewById<TextView>(R.id.tvTotalCar).text.startsWith("1 "))
    }

    @Test
    fun adminSaleNeedsNameAndMobileAndTheScannerRejectsUnknownUnpaidAndUsedTickets() {
        // Two tickets are issued before the admin logs in: one marked unpaid through free = false,
        // and one with default arguments that this test later admits in full.
        val unpaid = TicketsApp.issueTicket(2, "Unpaid Guest", "971500000111", free = false)
        val used = TicketsApp.issueTicket(2, "Used Guest", "971500000222")
        TicketsApp.start(TicketsApp.ADMIN)
        // The count taken here lets the test show that an admin sale with empty fields stores no
        // ticket.
        val before = TicketsApp.tickets().size

        tap(row(openTickets(), "General").v<View>(R.id.btnAdminBuyTicket))
        val d = dialog("the admin buy dialog")
        tap(d.findViewById<View>(R.id.tvOk))
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.tvParticipantNameError).visibility)
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.tvMobileError).visibility)
        // Settling before the count check gives any request from the OK tap time to land, so an
        // equal count really means nothing was stored.
        settle(500)
        assertEquals(before, TicketsApp.tickets().size)
        d.dismiss(); settle()
        // Leaves the events screen so that the home tile for the scanner can be tapped next.
        AppHost.topFragment()!!.requireActivity().onBackPressed(); settle()

        tapHome(R.drawable.qr_code_scan)
        val scan = AppHost.awaitScreen(TicketsScanFragment::class.java)
        settle()
        val camera = scan.requireView().v<CodeScannerView>(R.id.csvQr)
        // Each scan taps the scan button first and then feeds the QR text into the camera view;
        // the assertion fails the test if the code was not delivered.
        fun show(qr: String) {
            tap(scan.requireView().v<View>(R.id.btnScan))
            assertTrue(TicketsApp.showQr(camera, qr, "#1976D2"))
        }
        // Collects every visible text of the error dialog into one string, then dismisses it so
        // that the next scan starts with no dialog open.
        fun error(): String {
            val e = dialog("the scan error")
            return AppHost.visibleTexts(e.window!!.decorView).joinToString(" ").also { e.dismiss(); settle() }
        }
        show("NOT-A-TICKET")
        assertTrue(error().contains("No ticket with this QR code"))
        show(unpaid["QR_CODE"].asString)
        assertTrue(error().contains("not paid"))

        // A ticket whose persons and parkings were all admitted: nothing left, and nothing to admit.
        show(used["QR_CODE"].asString)
        // One tap each on the person and parking plus buttons, then register; the wait below ends
        // only when the stored remaining person count of the ticket reaches 0.
        var opt = dialog("the admit dialog")
        tap(opt.findViewById<View>(R.id.imgQuantityPlus))
        tap(opt.findViewById<View>(R.id.imgCarQuantityPlus))
        tap(opt.findViewById<View>(R.id.tvRegister))
        AppHost.idleUntil("the ticket to be used up") { ticket(used["PARTICIPANT_TICKET_ID"].asInt)["REMAINING_PERSONS_COUNT"].asInt == 0 }
        show(used["QR_CODE"].asString)
        opt = dialog("the admit dialog of a used ticket")
        // Once the ticket is used up, the admit dialog offers 0 persons and 0 parkings.
        assertEquals("0", opt.findViewById<TextView>(R.id.tvAllowPerson).text.toString())
        assertEquals("0", opt.findViewById<TextView>(R.id.tvAllowParking).text.toString())
        tap(opt.findViewById<View>(R.id.tvRegister))
        // Register is refused, so the dialog stays open and the stored ticket status is still 2.
        assertTrue(opt.isShowing)                          // zero persons and zero parkings is refused
        assertEquals(2, ticket(used["PARTICIPANT_TICKET_ID"].asInt)["TICKET_STATUS"].asInt)
    }
}
