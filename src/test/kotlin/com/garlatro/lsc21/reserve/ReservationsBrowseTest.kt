/*
 * Checks who sees what on the bookables screen. A guest sees the categories but not the admin
 * counters, search or total quantity, and Add stops a guest with a dialog. A seeded company
 * message blocks the Companies screen for a user who is not an admin. An admin with three company
 * bookings posted through the API raises the total quantity and closes a sub-item. The same admin
 * then reads per-day counts from the calendar summary, whose details sheet lists a day's bookings
 * and searches them.
 */
package com.garlatro.lsc21.reserve

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.account.Accounts
import com.garlatro.lsc21.fragments.bottomsheet.ReservationsSummaryDetailsSheet
import com.kizitonwose.calendar.view.CalendarView
import java.time.YearMonth
import com.garlatro.lsc21.fragments.ReservationsFragment
import com.garlatro.lsc21.start.AppHost
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Browse bookables (home Reservations / Companies), admin open/close, total quantity, calendar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReservationsBrowseTest {

    /**
     * Looks a bookable up by RESERVE_ID among both the top-level records and the items nested in
     * their ReservableItemInfo arrays, so the ids used here, 2 and 21, are found at either level.
     * first throws if the id is absent.
     */
    private fun reservable(app: ReserveApp, id: Int) = app.backend.records("reservables")
        .map { JsonParser.parseString(it).asJsonObject }
        .flatMap { listOf(it) + (it.getAsJsonArray("ReservableItemInfo")?.map { k -> k.asJsonObject } ?: emptyList()) }
        .first { it.get("RESERVE_ID").asInt == id }

    @Test
    fun guestBrowsesTheBookablesAndMustRegisterToBook() {
        val app = ReserveApp()
        app.tap("Reservations")
        val v = app.screen(ReservationsFragment::class.java).requireView()
        assertTrue(AppHost.visibleTexts(v).contains("Camping plots"))
        // admin-only parts stay hidden
        assertFalse(v.findViewById<View>(R.id.lyCounters).isShown)
        assertFalse(v.findViewById<View>(R.id.mcvSearch).isShown)
        assertFalse(v.findViewById<View>(R.id.lyTotalQty).isShown)
        app.tap(v, R.id.btnAddReservation)
        // No login is done, so the user is a guest; any shown dialog passes this check.
        assertNotNull("registered-users-only dialog", AppHost.shownDialog())
    }

    @Test
    fun theClubsMessageBlocksCompaniesForNonAdmins() {
        // The lambda seeds the company message before the app starts; the dialog must show the
        // English text.
        val app = ReserveApp { it.setMessage("COMPANY_RESERVATION_MESSAGE", "الحجز مغلق", "Company bookings open next week") }
        app.tap("Companies")
        val dialog = AppHost.shownDialog() ?: throw AssertionError("no message dialog")
        assertTrue(AppHost.visibleTexts(dialog.window!!.decorView).contains("Company bookings open next week"))
        // The message replaces the screen, so the top fragment must not be the bookables screen.
        assertFalse(AppHost.topFragment() is ReservationsFragment)
    }

    @Test
    fun adminSetsTotalQuantityOpensAndClosesItemsAndSeesTheCalendar() {
        val app = ReserveApp()
        // One month ahead, so every booked day falls in one future month, the month the calendar
        // scrolls to below.
        val month = YearMonth.now().plusMonths(1)
        val pid = Accounts.register(Accounts.newMobile(), "Salem Rashid")
        // Three company bookings: the first covers days 6 to 9, the second covers days 7 and 8,
        // and the third is far apart. Day 6 therefore has one booking and day 7 has two.
        for ((name, days) in listOf("Liwa Grill" to 6..9, "Dune Cafe" to 7..8, "Oasis Tea" to 20..21))
            AppHost.api("POST", "Reservations/Add", pid, mapOf("FK_RESERVABLE" to 21, "COMPANY_NAME" to name, "TEL" to "971501112233",
                "START_DATE" to "${month.atDay(days.first)}T00:00:00Z", "END_DATE" to "${month.atDay(days.last)}T00:00:00Z"))
        app.login()
        app.tap("Companies")
        val v = app.screen(ReservationsFragment::class.java).requireView()
        assertTrue(v.findViewById<View>(R.id.lyCounters).isShown)
        assertTrue(v.findViewById<View>(R.id.mcvSearch).isShown)
        assertTrue(v.findViewById<View>(R.id.lyTotalQty).isShown)
        assertTrue(AppHost.visibleTexts(v.findViewById(R.id.rvSubReservable)).contains("Truck spot"))

        // total quantity: + + save -> Reservables/SetTotalQuantity
        val before = v.findViewById<TextView>(R.id.tvQty).text.toString().toInt()
        app.tap(v, R.id.btnPlus); app.tap(v, R.id.btnPlus)
        app.tap(v, R.id.btnSave)
        AppHost.idleUntil("total quantity stored") { reservable(app, 2).get("TOTAL_QUANTITY").asInt == before + 2 }

        // close the sub-item with its switch -> Reservables/SetOpen
        val row = v.findViewById<RecyclerView>(R.id.rvSubReservable).getChildAt(0)
        // The first sub-item row's switch closes bookable 21, which is read back as IS_OPEN false.
        app.tap(row.findViewById<View>(R.id.swPushSetting))
        AppHost.idleUntil("item closed") { !reservable(app, 21).get("IS_OPEN").asBoolean }

        // calendar summary sheet
        app.tap(v, R.id.btnManageReservations)
        AppHost.idleUntil("calendar summary sheet") { AppHost.shownDialog()?.findViewById<View>(R.id.calendarView) != null }
        val cal = AppHost.shownDialog()!!.findViewById<CalendarView>(R.id.calendarView)
        cal.scrollToMonth(month); app.idle()
        assertEquals("1", app.dayCell(cal, 6).findViewById<TextView>(R.id.calendarSubText).text.toString())
        assertEquals("2", app.dayCell(cal, 7).findViewById<TextView>(R.id.calendarSubText).text.toString())
        // a booked day opens its details (Summary/Details), which its search narrows
        app.tapDay(cal, 7)
        // Used only after the wait below, when the binding and adapter exist. The wait itself uses
        // safe calls so it can poll before the sheet is bound.
        val records = { ReservationsSummaryDetailsSheet.binding!!.rvRecords.adapter!!.itemCount }
        AppHost.idleUntil("the day's two bookings") { ReservationsSummaryDetailsSheet.binding?.rvRecords?.adapter?.itemCount == 2 }
        // Searching for the second booking's name must leave one of the day's two bookings.
        ReservationsSummaryDetailsSheet.binding!!.etSearch.setText("Dune")
        app.tap(ReservationsSummaryDetailsSheet.binding!!.ivSearch)
        AppHost.idleUntil("the search's one booking") { records() == 1 }
    }
}
