/*
 * Tests the admin's judging screens for a show entry. Before each test, the app launches and
 * enterClassicShow puts a participant in the Classic Cars Show. The test opens the judge list,
 * edits the single entry's points, checks the saved total in the backend, and then deletes the
 * entry. The edits helper finds the point fields the test has to fill.
 */
package com.garlatro.lsc21.races

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.JudgeAddFragment
import com.garlatro.lsc21.fragments.JudgeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Admin: judging (Classic Cars Show requires a racer judge): list, edit through JudgeAddFragment, delete. */
@RunWith(RobolectricTestRunner::class)
class RacesJudgeTest {
    val app = RacesApp()
    @Before fun start() {
        app.launch()
        app.enterClassicShow("971501130001", "Saeed Rashid Mazrouei")
    }
    @After fun stop() = app.stop()

    /**
     * Walks the view tree depth first and appends each shown EditText with id etTyp1Value to out.
     * Fields that are not shown are skipped, so only fields on the visible side are counted. The
     * same list is passed down the recursion and returned.
     */
    fun edits(v: View, out: MutableList<EditText> = mutableListOf()): List<EditText> {
        if (v is EditText && v.id == R.id.etTyp1Value && v.isShown) out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) edits(v.getChildAt(i), out)
        return out
    }

    @Test fun judgeEditAndDelete() {
        app.openRace("Classic Cars Show")
        app.click(R.id.btnJudge)
        assertTrue(app.top() is JudgeFragment)
        val rv = app.view<RecyclerView>(R.id.rvJudge)
        assertEquals(1, rv.adapter!!.itemCount)
        // getChildAt(0) is the first bound row of the judge list; idle() lets the edit screen open
        // before its type is checked.
        rv.getChildAt(0).findViewById<View>(R.id.imgEditCheck).performClick(); app.idle()
        assertTrue(app.top() is JudgeAddFragment)
        app.click(R.id.btnTrySuccess)   // a not yet judged try opens on the fail side (its fail option goes to AddResult)
        assertFalse(app.view<View>(R.id.tvFailOption).isShown)
        assertEquals(1, app.texts(app.top().requireView()).count { it == app.main.getString(R.string.lbl_try_success) })
        val points = edits(app.top().requireView())
        assertEquals(2, points.size)
        // The two shown point fields at 8 each must add up to the TOTAL_POINTS of 16 asserted
        // after saving.
        points.forEach { it.setText("8") }
        app.click(R.id.btnApproval)
        app.dialogClick(R.id.tvMsgOk)
        assertTrue(app.top() is JudgeFragment)
        val sum = app.backend.records("judgeSummaries").single()
        assertTrue(sum, sum.contains("\"TOTAL_POINTS\":16"))
        app.idle()
        // idle() after returning lets the list rebind, so row 0 belongs to the reloaded list
        // before delete is tapped.
        rv.getChildAt(0).findViewById<View>(R.id.imgDeleteCheck).performClick(); app.idle()
        app.dialogClick(R.id.tvOk)
        assertTrue(app.backend.records("judgeSummaries").isEmpty())
    }
}
