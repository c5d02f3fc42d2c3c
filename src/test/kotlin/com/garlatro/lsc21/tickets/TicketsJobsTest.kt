/*
 * Exercises the ticket and shop flows, each starting from the launcher through TicketsApp: as a
 * newly registered participant, as the ADMIN number, or as a guest. Each test taps through home,
 * lists and dialogs with TicketsApp.tap and settle. Outcomes are checked on the backend records
 * (tickets, ticket), on intents drained from the started-activity queue (started), and on shown
 * dialogs. Two local helpers read views by id and decode QR bitmaps with zxing, trying up to four
 * quarter turns the way TicketsApp.showQr does.
 */
package com.garlatro.lsc21.tickets

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.budiyev.android.codescanner.CodeScannerView
import com.garlatro.lsc21.Extentions.getQrCodeBitmapEx
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.ShopCategoriesFragment
import com.garlatro.lsc21.fragments.ShopsFragment
import com.garlatro.lsc21.fragments.TicketEventFragment
import com.garlatro.lsc21.fragments.TicketsAdminFragment
import com.garlatro.lsc21.fragments.TicketsMyFragment
import com.garlatro.lsc21.fragments.TicketsScanFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.garlatro.lsc21.start.AppHost
import com.garlatro.lsc21.tickets.TicketsApp.dialog
import com.garlatro.lsc21.tickets.TicketsApp.row
import com.garlatro.lsc21.tickets.TicketsApp.settle
import com.garlatro.lsc21.tickets.TicketsApp.started
import com.garlatro.lsc21.tickets.TicketsApp.tap
import com.garlatro.lsc21.tickets.TicketsApp.tapHome
import com.garlatro.lsc21.tickets.TicketsApp.ticket
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Tickets and shops, each job from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketsJobsTest {

    /**
     * The view type is chosen at each call site, as in v<ViewPager2>(id).
     */
    private fun <T : View> View.v(id: Int): T = findViewById(id)

    /** The text of the QR code in [bmp], read turned when zxing misses it upright (see TicketsApp.showQr). */
    private fun decode(bmp: Bitmap): String? {
        // Scaling to exactly 400×400 makes the pixel array match the 400×400 RGBLuminanceSource. A
        // non-square bitmap would be stretched to fit.
        val small = Bitmap.createScaledBitmap(bmp, 400, 400, false)
        // The turns are tried in order 0 to 3, and the first text read wins. If all four turns
        // fail, the result is null.
        return (0..3).firstNotNullOfOrNull { turn ->
            val frame = TicketsApp.turned(small, turn)
            // With a stride of 400, getPixels fills the array row by row with ARGB ints.
            val px = IntArray(400 * 400).also { frame.getPixels(it, 0, 400, 0, 0, 400, 400) }
            // Only NotFoundException is caught, so a turn with no code found moves on to the next
            // turn.
            try { MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(400, 400, px)))).text } catch (e: NotFoundException) { null }
        }
    }

    /**
     * The extra 500 ms lets the event list load before the test reads its rows.
     */
    private fun openTickets(): TicketEventFragment {
        tapHome(R.drawable.ticket)
        return AppHost.awaitScreen(TicketEventFragment::class.java).also { settle(500) }
    }

    /**
     * started drops every intent it passes that does not match. A share is found by its target
     * package alone.
     */
    private fun whatsApp(): Intent = started("the WhatsApp share") { it.component?.packageName == "com.whatsapp" }

    @Test
    fun browseEventsAndBuyATicketThenPaymentLeavesItPending() {
        // The registration callback sets `me` before log-in, so the ticket can later be found by
        // FK_PARTICIPANT.
        var me = 0
        val main = TicketsApp.startAsNewUser { me = it }
        val events = openTickets()
        assertTrue(AppHost.visibleTexts(main.window.decorView).contains("Liwa Nights"))
        assertEquals(1, events.requireView().v<ViewPager2>(R.id.vpTickets).adapter!!.itemCount)   // a tab per event
        tap(row(events.requireView(), "General").v<View>(R.id.btnTicketDetails))
        // The details screen is a WebviewTitleFragment, told apart by its title. Pressing back
        // returns to the events screen.
        assertEquals(main.getString(R.string.str_ticket_details), AppHost.awaitScreen(WebviewTitleFragment::class.java).title)
        main.onBackPressed()
        AppHost.awaitScreen(TicketEventFragment::class.java); settle()

        tap(row(events.requireView(), "General").v<View>(R.id.btnBuyTicket))
        val d = dialog("the buy dialog")
        assertEquals("General", d.findViewById<TextView>(R.id.tvTicketClass).text.toString())
        // One plus tap brings the person count to 2, as PERSONS_COUNT confirms below.
        tap(d.findViewById<View>(R.id.imgQuantityPlus))
        tap(d.findViewById<Switch>(R.id.swHasParking))
        // 2 persons x 50 + one parking at the festival's 20.
        assertTrue(d.findViewById<TextView>(R.id.tvOk).text.toString(), d.findViewById<TextView>(R.id.tvOk).text.contains("120"))

        // OK starts ForPaymentActivity. pay(false) lets the card screen end unpaid.
        tap(d.findViewById<View>(R.id.tvOk))
        TicketsApp.pay(paid = false)
        // single() fails unless this participant has exactly one ticket.
        val mine = TicketsApp.tickets().single { it["FK_PARTICIPANT"].asInt == me }
        assertEquals(2, mine["PERSONS_COUNT"].asInt)
        assertEquals(1, mine["PARKING_QUANTITY"].asInt)
        assertEquals(120.0, mine["TOTAL_COST"].asDouble, 0.001)
        // Status 0 means unpaid. The other tests expect 1 once it is paid and 2 once it is used at
        // the gate.
        assertEquals(0, mine["TICKET_STATUS"].asInt)

        // The buy dialog is still up after payment, so the test dismisses it.
        d.dismiss(); settle()
        tap(events.requireView().v<View>(R.id.btnMyTickets))
        val my = AppHost.awaitScreen(TicketsMyFragment::class.java)
        settle(500)
        // The list shows the ticket's id as text.
        assertTrue(AppHost.visibleTexts(my.requireView()).contains(mine["PARTICIPANT_TICKET_ID"].asInt.toString()))
        assertTrue(AppHost.visibleTexts(my.requireView()).contains("2 " + main.getString(R.string.str_person)))
    }

    @Test
    fun myTicketsShowTheQrShareToWhatsAppAndPayAPendingTicket() {
        // The callback replaces this with the ticket it issues before log-in.
        var pending = com.google.gson.JsonObject()
        // With free = false, the ticket stays unpaid, so its card offers Pay now.
        val main = TicketsApp.startAsNewUser("Qr Owner") { id ->
            pending = TicketsApp.issueTicket(2, "Qr Owner", "971500000777", participantId = id, free = false)
        }
        tap(openTickets().requireView().v<View>(R.id.btnMyTickets))
        val my = AppHost.awaitScreen(TicketsMyFragment::class.java)
        settle(500)
        // This is the first card, and the only one, because the user was just registered.
        val card = my.requireView().v<RecyclerView>(R.id.rvTicketMy).getChildAt(0)

        val qr = card.v<ImageView>(R.id.imgQrCode)
        assertTrue(qr.height < my.requireView().height / 2)   // the 4000 px QR leaves room for the card's texts
        // The bitmap the card shows must decode to the backend's QR_CODE.
        assertEquals(pending["QR_CODE"].asString, decode((qr.drawable as BitmapDrawable).bitmap))
        // A class with no colour still gets a readable code.
        assertEquals(pending["QR_CODE"].asString, decode(pending["QR_CODE"].asString.getQrCodeBitmapEx()!!))
        tap(qr)
        val shown = dialog("the QR dialog")
        // Infix `and` binds tighter than `!=`, so this tests (flags and FLAG_SECURE) != 0.
        assertTrue(shown.window!!.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        shown.dismiss(); settle()

        tap(card.v<View>(R.id.imgShare))
        val share = whatsApp()
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("General"))
        // The QR image went into the device's media store, and that is what is shared.
        assertTrue(share.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://media/"))

        assertTrue(card.v<View>(R.id.mcvPayNow).isShown)
        tap(card.v<View>(R.id.mcvPayNow))
        TicketsApp.pay(paid = true)
        // Payment is confirmed by the backend record reaching status 1.
        AppHost.idleUntil("the ticket to be paid") { ticket(pending["PARTICIPANT_TICKET_ID"].asInt)["TICKET_STATUS"].asInt == 1 }
        val done = dialog("the payment-successful message")
        assertTrue(AppHost.visibleTexts(done.window!!.decorView).contains(main.getString(R.string.str_payment_successfully)))
        done.dismiss(); main.onBackPressed(); settle() // My tickets again: the paid ticket offers no Pay now
        tap(AppHost.awaitScreen(TicketEventFragment::class.java).requireView().v<View>(R.id.btnMyTickets)); settle(500)
        // This checks the paid ticket's first card.
        assertFalse(AppHost.awaitScreen(TicketsMyFragment::class.java).requireView().v<RecyclerView>(R.id.rvTicketMy).getChildAt(0).v<View>(R.id.mcvPayNow).isShown)
    }

    @Test
    fun adminSellsATicketSendsItsQrToTheBuyersWhatsAppAndChangesFestival() {
        // ADMIN logs in through the same phone-and-code path as a participant.
        TicketsApp.start(TicketsApp.ADMIN)
        val events = openTickets()
        // The admin gets the festival picker and no My tickets button.
        assertEquals(View.VISIBLE, events.requireView().v<View>(R.id.lyFestivals).visibility)
        assertEquals(View.GONE, events.requireView().v<View>(R.id.btnMyTickets).visibility)

        tap(row(events.requireView(), "VIP").v<View>(R.id.btnAdminBuyTicket))
        val d = dialog("the admin buy dialog")
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.lyAdminPartDetail).visibility)
        d.findViewById<EditText>(R.id.etParticipantName).setText("Gate Buyer")
        // The nine digits are sent prefixed with 971, as CONTACT_PHONE and the WhatsApp jid show
        // below.
        d.findViewById<EditText>(R.id.etMobile).setText("501112233")
        // Checked as paid, so the sale needs no card payment step.
        d.findViewById<Switch>(R.id.swIsPayed).isChecked = true
        tap(d.findViewById<View>(R.id.tvOk))

        val share = whatsApp()
        assertEquals("971501112233@s.whatsapp.net", share.getStringExtra("jid"))
        val sold = TicketsApp.tickets().single { it["PARTICIPANT_NAME"]?.asString == "Gate Buyer" }
        assertEquals("971501112233", sold["CONTACT_PHONE"].asString)
        assertEquals(false, sold["IS_FREE"].asBoolean)
        assertEquals(200.0, sold["TOTAL_COST"].asDouble, 0.001)
        // The dialog closes on its own after the sale.
        AppHost.idleUntil("the dialog to close") { !d.isShowing }

        // Change of festival: the other festival has no ticket events.
        tap(events.requireView().v<View>(R.id.tvFestivals))
        val wheel = dialog("the festival wheel")
        // Scrolling to index 1 picks the second festival. Dismissing the wheel then brings in that
        // festival's events, and the pager empties.
        wheel.findViewById<com.garlatro.lsc21.Utility.wheel_picker.WheelPicker>(R.id.nPicker).scrollTo(1)
        wheel.dismiss()
        AppHost.idleUntil("the other festival's events") { events.requireView().v<ViewPager2>(R.id.vpTickets).adapter?.itemCount == 0 }
        assertEquals("Liwa Festival 2026", events.requireView().v<TextView>(R.id.tvFestivals).text.toString())
    }

    @Test
    fun adminSeesTicketsSoldPerClassSearchesAndShares() {
        // The ticket is issued before the app starts, so the class 1 list under "VIP" already
        // holds it.
        TicketsApp.issueTicket(1, "Sold Person", "971500000888")
        TicketsApp.start(TicketsApp.ADMIN)
        val events = openTickets()
        tap(row(events.requireView(), "VIP").v<View>(R.id.mcvParticipantTicketList))
        val admin = AppHost.awaitScreen(TicketsAdminFragment::class.java)
        settle(500)
        val list = admin.requireView().v<RecyclerView>(R.id.rvTicketAdmin)
        assertTrue(AppHost.visibleTexts(list).contains("Sold Person"))
        // The class's counters: sold so far, as the stand-in counts them.
        val sold = TicketsApp.tickets().count { it["FK_TICKET"].asInt == 1 }.toString()
        AppHost.idleUntil("the class counters") {
            // The wait ends when both the label and the backend's count for class 1 are shown.
            AppHost.visibleTexts(admin.requireView().v(R.id.lyCounters)).containsAll(listOf("Sold", sold))
        }
        // Three containers, each with at most one cube's two faces.
        val containers = admin.requireView().v<ViewGroup>(R.id.lyCounters)
        assertEquals(3, containers.childCount)
        // Each of the three children holds at most two views.
        assertTrue((0 until 3).all { (containers.getChildAt(it) as ViewGroup).childCount <= 2 })

        tap(row(list, "Sold Person").v<View>(R.id.imgShare))
        // The share goes to the buyer's number from the seeded ticket.
        assertEquals("971500000888@s.whatsapp.net", whatsApp().getStringExtra("jid"))

        val search = admin.requireView().v<EditText>(R.id.etSearch)
        search.setText("nobody-by-this-name")
        // The search runs on the IME search action, not on each text change.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppHost.idleUntil("the search to empty the list") { list.adapter!!.itemCount == 0 }
        search.setText("Sold")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The count of 1 also requires that no other ticket in the list matches "Sold".
        AppHost.idleUntil("the search to find the ticket") { list.adapter!!.itemCount == 1 }
    }

    @Test
    fun adminScansAQrAndAdmitsPersonsAndParkings() {
        // This ticket is unused, so the gate's counter 2 includes it.
        val t = TicketsApp.issueTicket(1, "Gate Guest", "971500000999")
        TicketsApp.start(TicketsApp.ADMIN)
        tapHome(R.drawable.qr_code_scan)
        val scan = AppHost.awaitScreen(TicketsScanFragment::class.java)
        settle()
        // This is the counter value before the scan. It is compared after admission.
        val unused = scan.requireView().v<TextView>(R.id.tvCounter2Count).text.toString().toInt()
        assertTrue(unused >= 1)

        tap(scan.requireView().v<View>(R.id.btnScan))
        // CLASS_COLOR is passed so the code is drawn as the app draws it. showQr returns true once
        // the scanner has read one of the turns.
        assertTrue(TicketsApp.showQr(scan.requireView().v<CodeScannerView>(R.id.csvQr), t["QR_CODE"].asString, t["CLASS_COLOR"].asString))
        val d = dialog("the admit dialog")
        // The dialog allows 2 persons and 1 parking for this ticket.
        assertEquals("2", d.findViewById<TextView>(R.id.tvAllowPerson).text.toString())
        assertEquals("1", d.findViewById<TextView>(R.id.tvAllowParking).text.toString())
        tap(d.findViewById<View>(R.id.imgQuantityPlus))
        tap(d.findViewById<View>(R.id.imgCarQuantityPlus))
        // After registering, the remaining persons and parkings both reach 0, as awaited below.
        tap(d.findViewById<View>(R.id.tvRegister))

        val id = t["PARTICIPANT_TICKET_ID"].asInt
        AppHost.idleUntil("the ticket to be used") { ticket(id)["REMAINING_PERSONS_COUNT"].asInt == 0 }
        assertEquals(0, ticket(id)["REMAINING_PARKINGS_COUNT"].asInt)
        // Status 2 marks the ticket as fully used.
        assertEquals(2, ticket(id)["TICKET_STATUS"].asInt)
        AppHost.idleUntil("the summary to count it") {
            // The counter drops by one. For example, 5 becomes 4.
            scan.requireView().v<TextView>(R.id.tvCounter2Count).text.toString() == (unused - 1).toString()
        }
    }

    @Test
    fun shopsOpenTheShopsInstagramOrShowTheCodesError() {
        // No mobile is given, so the shop flow runs as a guest.
        val main = TicketsApp.start()
        tapHome(R.drawable.ic_shopping_cart)
        val cats = AppHost.awaitScreen(ShopCategoriesFragment::class.java)
        settle()
        tap(cats.requireView(), "Restaurants")
        val shops = AppHost.awaitScreen(ShopsFragment::class.java)
        settle()
        tap(shops.requireView(), "Oasis Restaurant")
        // The shop opens a VIEW intent whose data is its Instagram handle as stored.
        val insta = started("the Instagram intent") { it.action == Intent.ACTION_VIEW }
        assertEquals("oasis.restaurant", insta.data.toString())

        // Back returns to the categories screen to try a shop that has no handle.
        main.onBackPressed(); settle()
        tap(AppHost.awaitScreen(ShopCategoriesFragment::class.java).requireView(), "Camping gear")
        tap(AppHost.awaitScreen(ShopsFragment::class.java).requireView(), "Liwa Tents")
        val err = dialog("the no-Instagram error")
        assertTrue(AppHost.visibleTexts(err.window!!.decorView).contains(main.getString(R.string.err_no_instagram_shop)))
        assertNotEquals(null, err)
    }
}
