/*
 * Robolectric tests cover the admin's race tools on the Drag Race: building and reordering the
 * participation order, marking the current contestant, and sending a notice to the race's
 * participants. Before each test, two participants enter round 211 through the app and the admin
 * logs in. The checks then read ORDER_NO, IS_CURRENT or alert text from the backend's records
 * after the taps.
 */
package com.garlatro.lsc21.races

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.ParticipationsOrderFragment
import com.garlatro.lsc21.fragments.ParticipationsOrderToAddFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Admin: participation order, current contestant, notify race participants. */
@RunWith(RobolectricTestRunner::class)
class RacesAdminTest {
    val app = RacesApp()
    /**
     * Runs before each test. The admin logs in last, so the session used during the tests is the
     * admin's.
     */
    @Before fun start() {
        app.launch()
        // two participants enter the free Drag Race (round 211) through the app
        for ((mobile, name) in listOf("971501120001" to "Ahmed Khalfan Suwaidi", "971501120002" to "Yousef Ali Hammadi"))
            // The plate is the mobile's last four digits, 0001 and 0002 here.
            app.registerAndEnter(mobile, name, 211, "Car of $name", mobile.takeLast(4))
        app.loginAdmin()
    }
    @After fun stop() = app.stop()

    /**
     * Reads ORDER_NO from every participations record in backend order. The !! fails if a record
     * lacks the field.
     */
    fun orderNos() = app.backend.records("participations").map { Regex("\"ORDER_NO\":(\\d+)").find(it)!!.groupValues[1].toInt() }

    @Test fun participationOrderAddShiftRandomizePublishDelete() {
        app.openRace("Drag Race")
        app.click(R.id.btnParticipationOrder)
        assertTrue(app.top() is ParticipationsOrderFragment)
        app.click(R.id.cvAddParticipant)
        assertTrue(app.top() is ParticipationsOrderToAddFragment)
        app.click(R.id.cvAddToOrder)
        app.click(R.id.cvAddToOrder)
        // Adding twice from the to-add list gives order numbers 1 and 2.
        assertEquals(listOf(1, 2), orderNos().sorted())
        MainActivity.onBackPressed(); app.idle()

        val before = orderNos()
        app.click(R.id.mcvLShiftDown)
        // One shift down swaps the two entries, so the numbers read in backend order come out
        // reversed.
        assertEquals(before.reversed(), orderNos())
        app.click(R.id.btnRandomOrders); app.dialogClick(R.id.tvOk)
        assertEquals(listOf(1, 2), orderNos().sorted())
        app.click(R.id.btnApproval); app.dialogClick(R.id.tvOk)
        assertTrue(app.backend.records("participations").isNotEmpty())
        // After approval the random-order button must no longer be shown.
        assertTrue(!app.view<android.view.View>(R.id.btnRandomOrders).isShown)
        app.click(R.id.mcvLDelete); app.dialogClick(R.id.tvOk)
        // Both participations records remain after the delete, and their sorted order numbers
        // become 0 and 1.
        assertEquals(listOf(0, 1), orderNos().sorted())
    }

    @Test fun currentContestant() {
        app.openRace("Drag Race")
        app.click(R.id.btnParticipationOrder)
        app.click(R.id.cvAddParticipant); app.click(R.id.cvAddToOrder)
        // Two back presses leave the order screens before btnCurrentContestant is clicked.
        MainActivity.onBackPressed(); app.idle(); MainActivity.onBackPressed(); app.idle()
        app.click(R.id.btnCurrentContestant)
        assertTrue((app.top() as ParticipationsOrderFragment).isSetCurrent)
        app.click(R.id.mcvLShiftUp)
        // Exactly one participations record may carry IS_CURRENT true after the shift up.
        assertEquals(1, app.backend.records("participations").count { it.contains("\"IS_CURRENT\":true") })
    }

    @Test fun notifyRaceParticipants() {
        app.openRace("Drag Race")
        app.click(R.id.btnSendNotify)
        assertTrue(app.top() is SendNotifyFragment)
        app.view<EditText>(R.id.etArabicNotes).setText("السباق يبدأ الساعة الرابعة")
        app.view<EditText>(R.id.etEnglishNotes).setText("The race starts at four")
        app.click(R.id.btnSendNotify)
        // A dialog whose texts contain no "success" is closed with tvOk before the alert is
        // checked. A success dialog is left open.
        if (app.dialog() != null && app.dialogTexts().none { it.contains("success", true) }) app.dialogClick(R.id.tvOk)
        val alert = app.backend.records("alerts").single()
        assertTrue(alert, alert.contains("The race starts at four"))
    }
}
