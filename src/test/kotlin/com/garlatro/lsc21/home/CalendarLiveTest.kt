/*
 * Exercises the calendar and live-broadcast screens end to end under Robolectric, driving the app
 * through HomeApp taps and the shared AppHost backend. Each test resets the backend, seeds what it
 * needs, and only then starts the app, so the first load already sees the seeded data. The
 * calendar test waits for dot marks on day cells, pages to the next month, opens a day's list and
 * then its details page, and finally recreates the activity. The live test catches the intent that
 * starts LiveBroadcastActivity, builds that activity itself, and writes to the web/LiveResults
 * node until the countdown reloads.
 */
package com.garlatro.lsc21.home

import android.text.Spanned
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.LiveBroadcastActivity
import com.garlatro.lsc21.fragments.CalenderDetailFragment
import com.garlatro.lsc21.fragments.CalenderFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.WebviewFragment
import com.garlatro.lsc21.start.AppHost
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalendarLiveTest {

    /**
     * Both taps search the home view: More has to be tapped first because the extra row holding
     * Calendar and Live broadcast is not shown until then.
     */
    private fun openFromMore(app: HomeApp, button: String) {
        val home = app.screen(MainFragment::class.java).requireView()
        app.tap("More", home)
        app.tap(button, home)
    }

    @Test
    fun calendarMarksThisAndNextMonthsActivitiesAndADayOpensItsDetails() {
        val app = HomeApp()
        app.backend.reset()
        // The month is moved before the day is set, so the date stays valid: from Jan 31, adding a
        // month gives Feb 28 or 29, then day 10 gives Feb 10.
        val c = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 10) }
        val day = CalendarDay.from(c)
        app.backend.addAgenda("سباق ليلي", "Night drag race", String.format("%04d-%02d-10T10:00:00Z", day.year, day.month),
            "<p>-</p>", "<p>Lights at the strip</p>")
        val today = CalendarDay.today()
        // The 20th exists in every month, so this entry always falls inside the month on show at
        // start.
        app.backend.addAgenda("عرض", "Car show", String.format("%04d-%02d-20T10:00:00Z", today.year, today.month), "<p>-</p>", "<p>-</p>")
        app.start()
        openFromMore(app, "Calendar")
        val clv = app.screen(CalenderFragment::class.java).requireView().findViewById<MaterialCalendarView>(R.id.clvCalender)
        // A cell counts as marked only if its text is a Spanned with at least one DotSpan; plain
        // text or a null anywhere in the chain gives false.
        fun marked(cell: TextView) = (cell.text as? Spanned)?.getSpans(0, cell.text.length, DotSpan::class.java)?.isNotEmpty() == true

        // The month on show at the start is loaded and its activity's day marked.
        val showCell = clv.findViewWithTag<TextView>(CalendarDay.from(today.year, today.month, 20))
        AppHost.idleUntil("this month's activity to be marked") { marked(showCell) }

        // Moving to next month loads its agendas (one range per month) and dots their days.
        app.tap("›", clv)
        // The cell is looked up after paging, because next month's day cells are only laid out
        // once that month is shown.
        val cell = clv.findViewWithTag<TextView>(day)
        AppHost.idleUntil("the activity's day to be marked") { marked(cell) }
        // The day lists its activities; one opens in full.
        app.tap(cell)
        val rv = clv.rootView.findViewById<RecyclerView>(R.id.rvCalender)
        AppHost.idleUntil("the day's list") { rv.adapter?.itemCount == 1 && rv.childCount == 1 }
        app.tap(rv.getChildAt(0))
        val detail = app.screen(CalenderDetailFragment::class.java)
        assertEquals("Night drag race", detail.title)
        // The details text sits in a child WebviewFragment's WebView, and the page arrives through
        // loadDataWithBaseURL, so the check polls the HTML it was given.
        AppHost.idleUntil("the details page") {
            detail.childFragmentManager.fragments.filterIsInstance<WebviewFragment>().any { f ->
                f.view?.findViewById<WebView>(R.id.mWebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.data }?.contains("Lights at the strip") == true
            }
        }
        // Re-created by the system on the details over the calendar (a turn of the phone), the app opens on home.
        app.main.recreate(); app.settle()
        assertTrue(AppHost.topFragment() is MainFragment)
    }

    @Test
    fun liveBroadcastCountsDownToTheNextRaceAndRefreshesOnTheLiveNode() {
        val app = HomeApp()
        app.backend.reset()
        app.start()
        openFromMore(app, "Live broadcast")
        val intent = shadowOf(app.main).nextStartedActivity
        assertEquals(LiveBroadcastActivity::class.java.name, intent.component!!.className)
        // Robolectric records the started intent but does not launch it, so the activity is built
        // here from that same intent.
        val live = Robolectric.buildActivity(LiveBroadcastActivity::class.java, intent).setup().get()
        app.settle()
        // No round is running: the countdown to the next race (the earliest start still ahead).
        assertTrue(live.findViewById<View>(R.id.lyLiveCounter).isShown)
        assertEquals("Moreeb Hill Climb 2027", live.findViewById<TextView>(R.id.tvLiveCounterRacer).text.toString())
        AppHost.idleUntil("the countdown to tick") { live.findViewById<TextView>(R.id.tvDays).text.isNotBlank() }

        // The race moves; the web/LiveResults node signals a change and the screen reloads.
        app.backend.setRaceStart(1, "2027-06-01T15:00:00Z")
        val node = Firebase.database.getReference("web/LiveResults")
        var n = 0
        AppHost.idleUntil("the next race to change") {
            // Each try writes a new counter value so that every write differs from the one before;
            // settle(100) gives the listener and the reload time to run before the label is
            // checked.
            node.setValue(mapOf("changed" to ++n)); app.settle(100)
            live.findViewById<TextView>(R.id.tvLiveCounterRacer).text.toString() == "Drag Race 2027"
        }
    }
}
