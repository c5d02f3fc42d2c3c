/*
 * Seeds 31 tickets of ticket class 2, one more than the 30 a page. It logs in as the admin, opens
 * that class's sold list from the "General" row, checks that the first page holds 30 rows, then
 * scrolls until all of the class's tickets are listed.
 */
package com.garlatro.lsc21.tickets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.TicketEventFragment
import com.garlatro.lsc21.fragments.TicketsAdminFragment
import com.garlatro.lsc21.start.AppHost
import com.garlatro.lsc21.tickets.TicketsApp.row
import com.garlatro.lsc21.tickets.TicketsApp.settle
import com.garlatro.lsc21.tickets.TicketsApp.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The admin's tickets-sold list of a class loads its next page (30 a page) when scrolled. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketsAdminPagingTest {

    @Test
    fun adminTicketsSoldListLoadsTheNextPageWhenScrolled() {
        // `%02d` gives each ticket a distinct phone. For example, index 0 gives 971500001000 and
        // index 30 gives 971500001030.
        repeat(31) { TicketsApp.issueTicket(2, "Paged Guest $it", "9715000010%02d".format(it)) }
        // This counts every class-2 ticket the backend holds, so `sold` is at least 31 and the
        // paging must reach it.
        val sold = TicketsApp.tickets().count { it["FK_TICKET"].asInt == 2 }
        TicketsApp.start(TicketsApp.ADMIN)
        TicketsApp.tapHome(R.drawable.ticket)
        val events = AppHost.awaitScreen(TicketEventFragment::class.java).also { settle(500) }
        // This taps the participant-ticket-list card on the row showing "General".
        tap(row(events.requireView(), "General").findViewById<View>(R.id.mcvParticipantTicketList))
        val admin = AppHost.awaitScreen(TicketsAdminFragment::class.java)
        val list = admin.requireView().findViewById<RecyclerView>(R.id.rvTicketAdmin)
        // Only one page is loaded before any scrolling.
        assertEquals(30, list.adapter!!.itemCount)
        // Scrolling to the end asks for the following pages until every ticket of the class is listed.
        AppHost.idleUntil("the next pages") { list.scrollBy(0, 5000); list.adapter!!.itemCount == sold }
    }
}
