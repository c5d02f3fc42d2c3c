/*
 * Robolectric tests cover admin row actions: judging a failed or current try, technical inspection
 * with a photo, editing and deleting result tries, the DNS swipe, and participant swipes for info,
 * notify, move and delete. The helpers seed backend state through the app's model calls (enter,
 * approve, addTry). Each of these calls waits on its callback with idleUntil before the screens
 * are opened. RecyclerView and ViewPager2 build their rows and pages only on layout, so row() and
 * resultsTab() first measure and lay them out at a fixed size. Only then are the swipe buttons
 * found and clicked.
 */
package com.garlatro.lsc21.races

import com.garlatro.lsc21.start.AppHost
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlatro.lsc21.DB.Models.ParticipationOrderInfo
import com.garlatro.lsc21.DB.Models.ParticipationTryListInfo
import com.garlatro.lsc21.DB.Models.RaceParticipationDetailedInfo
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.JudgeAdd2Fragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.JudgeAddFragment
import com.garlatro.lsc21.fragments.JudgeFragment
import com.garlatro.lsc21.fragments.ParticipationInfoFragment
import com.garlatro.lsc21.fragments.RaceAdminResultFragment
import com.garlatro.lsc21.fragments.RaceParticipationMoveFragment
import com.garlatro.lsc21.fragments.RaceResultAddFragment
import com.garlatro.lsc21.fragments.RaceResultFragment
import com.garlatro.lsc21.fragments.SendNotifyFragment
import com.garlatro.lsc21.fragments.TechnicalInspectionAddFragment
import com.garlatro.lsc21.fragments.TechnicalInspectionFragment
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Admin rows not covered elsewhere: judge fail option and "judge current", inspection photo and delete,
 *  result try update/delete and the DNS swipe, participant row swipes (info, notify, move; delete blocked once published). */
@RunWith(RobolectricTestRunner::class)
class RacesAdminRowsTest {
    /**
     * Each test gets its own RacesApp, and the backend is reset when it is built, so records from
     * other tests do not carry over.
     */
    val app = RacesApp()
    @After fun stop() = app.stop()

    /** A participant registers in [round] through the app's own call; returns the participation id. */
    fun enter(mobile: String, name: String, round: Int, plate: String, fee: Float): Int {
        app.registerAndEnter(mobile, name, round, "Car $plate", plate, fee)
        // All participations records are joined, and the last PARTICIPATION_ID match is taken, so
        // with several entries the id in the last listed record is returned. If nothing matches,
        // last() throws.
        return Regex("\"PARTICIPATION_ID\":(\\d+)").findAll(app.backend.records("participations").joinToString()).last().groupValues[1].toInt()
    }

    /** The admin approves the entry (as a passed inspection does), so results can be entered for it. */
    fun approve(partId: Int) {
        var ok = false
        // Only the id and STATUS 2 are sent. The callback's first argument is the success flag,
        // and idleUntil pumps the main looper until it arrives, failing the assertion after its
        // default of 10 seconds.
        RaceParticipationDetailedInfo.updateOld(hashMapOf("PARTICIPATION_ID" to partId, "STATUS" to 2)) { b, _, _ -> ok = b }
        assertTrue(app.idleUntil { ok })
    }

    /** The admin enters a try through the app's own call (test data for the edit screens). */
    fun addTry(partId: Int, value: String) {
        var ok = false
        // Each call adds one try record. The result tests call it twice so that the entry has both
        // of its tries.
        ParticipationTryListInfo.add(partId, false, 0, value, "", "") { b, _, _ -> ok = b }
        assertTrue(app.idleUntil { ok })
    }

    /** Lays the list out as a frame would and gives the row at [pos]. */
    fun row(rv: RecyclerView, pos: Int = 0): View {
        // A RecyclerView creates view holders only on layout, so the list is measured and laid out
        // at 1080x1920 first. Only then can findViewHolderForAdapterPosition return the row. A row
        // below that height still comes back null.
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        // The error message includes the adapter's item count and the screen texts, so a missing
        // row can be explained.
        return rv.findViewHolderForAdapterPosition(pos)?.itemView ?: error("no row $pos of ${rv.adapter?.itemCount} on " + app.texts())
    }

    /** Taps the (swipe) button [id] of row [pos]. */
    fun tap(rv: RecyclerView, id: Int, pos: Int = 0) { row(rv, pos).findViewById<View>(id).performClick(); app.idle() }

    /** Selects tab [pos] of the admin results screen (0 incomplete, 1 complete) and gives its list. */
    fun resultsTab(pos: Int): RecyclerView {
        val tabs = app.view<TabLayout>(R.id.tblyParticipations)
        // Clicking the tab's own view switches the pager page, and idle lets that switch run.
        tabs.getTabAt(pos)!!.view.performClick(); app.idle()
        val vp = app.view<ViewPager2>(R.id.vpParticipations)
        // The pager is laid out at the same fixed size as in row, so that the selected page
        // fragment gets created and attached.
        vp.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        vp.layout(0, 0, 1080, 1920); app.idle()
        // The pages come from RaceAdminResultFragment's companion fields, spelled comleteFragment
        // and incomleteFragment, not from the pager. The !! fails if that page was never created.
        val page = if (pos == 1) RaceAdminResultFragment.comleteFragment else RaceAdminResultFragment.incomleteFragment
        return page!!.requireView().findViewById(R.id.rvParticipation)
    }

    /**
     * Goes back through MainActivity's static onBackPressed and asserts that the new top fragment
     * is an instance of screen, printing the top fragment on failure.
     */
    fun backTo(screen: Class<*>) { MainActivity.onBackPressed(); app.idle(); assertTrue(app.top().toString(), screen.isInstance(app.top())) }

    // ------------------------------------------------------------------ 9. judging

    /** The Classic Cars Show entry made and paid in the app, as in RacesJudgeTest. */
    fun classicEntry(): Int = app.enterClassicShow("971501160001", "Saeed Rashid Mazrouei")

    /**
     * Choosing wheel item 1 (DNF) on JudgeAddFragment and approving must store one try with
     * TRY_RESULT DNF and no judge summary.
     */
    @Test fun judgeFailOptionGoesToAddResult() {
        app.launch(); classicEntry()
        app.openRace("Classic Cars Show")
        app.click(R.id.btnJudge)
        // row lays out rvJudge first, so the first entry's view holder exists before its
        // imgEditCheck is clicked.
        row(app.view(R.id.rvJudge)).findViewById<View>(R.id.imgEditCheck).performClick(); app.idle()
        assertTrue(app.top() is JudgeAddFragment)
        app.click(R.id.tvFailOption); app.pickWheel(1)   // DNF
        app.click(R.id.btnApproval)
        app.dialogClick(R.id.tvMsgOk)
        assertTrue(app.top() is JudgeFragment)
        val t = app.backend.records("tries").single()
        assertTrue(t, t.contains("\"TRY_RESULT\":\"DNF\""))
        // A failed try leaves judgeSummaries empty, unlike the scored try in judgeCurrent.
        assertTrue(app.backend.records("judgeSummaries").isEmpty())
    }

    /**
     * The entry is put into round 311's order and marked current. Then the race screen's
     * judge-current button must open JudgeAdd2Fragment for that participant.
     */
    @Test fun judgeCurrent() {
        app.launch(); val id = classicEntry()
        var ok = false
        // ok is set back to false between the two calls, so the second idleUntil waits for
        // setCurrent's own answer and not the earlier one.
        ParticipationOrderInfo.add(311, id) { b, _, _ -> ok = b }; assertTrue(app.idleUntil { ok }); ok = false
        ParticipationOrderInfo.setCurrent(311, id, 3) { b, _, _ -> ok = b }; assertTrue(app.idleUntil { ok })
        app.openRace("Classic Cars Show")
        app.click(R.id.btnJudgeCurrent)
        assertTrue(app.top().toString() + app.dialogTexts(), app.top() is JudgeAdd2Fragment)
        assertTrue(app.texts().contains("Saeed Rashid Mazrouei"))
        app.click(R.id.btnTrySuccess)
        val points = mutableListOf<EditText>()
        // The local recursive walk collects only shown etTyp1Value fields. Fields with that id
        // that are in the tree but not visible are left out.
        fun walk(v: View) { if (v is EditText && v.id == R.id.etTyp1Value && v.isShown) points.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(app.top().requireView())
        // Two point fields are expected, and setting each one to 7 gives the TOTAL_POINTS of 14 (7
        // + 7) asserted below.
        assertEquals(2, points.size)
        points.forEach { it.setText("7") }
        app.click(R.id.btnApproval)
        app.dialogClick(R.id.tvMsgOk)
        val sum = app.backend.records("judgeSummaries").single()
        assertTrue(sum, sum.contains("\"TOTAL_POINTS\":14"))
    }

    // ------------------------------------------------------------------ 10. technical inspection

    @Test fun inspectionPhotoUploadAndDelete() {
        // The entry goes into round 111 with plate 6612 and a fee of 300, so the admin's
        // inspection search by that plate finds it.
        app.launch()
        enter("971501160002", "Hazza Mohammed Kaabi", 111, "6612", 300f)
        app.loginAdmin()
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnTechnicalInspection)
        app.click(R.id.cvAddTechnicalInspection)
        assertTrue(app.top() is TechnicalInspectionAddFragment)
        app.view<EditText>(R.id.etRacerPlateNo).setText("6612")
        // Sending IME_ACTION_SEARCH to the plate field starts the lookup, as the keyboard's search
        // key would.
        app.view<EditText>(R.id.etRacerPlateNo).onEditorAction(EditorInfo.IME_ACTION_SEARCH); app.idle()
        // the photo: the image picker stand-in hands the test's picture back to the screen's launcher
        app.click(R.id.lyRacerImage)
        // AppHost.pickImage delivers a blue picture to imgRacerImage, after lyRacerImage has
        // opened the picker.
        AppHost.pickImage(app.main, app.view(R.id.imgRacerImage), android.graphics.Color.BLUE)
        row(app.view(R.id.rvTechnicalInspectionStatus)).findViewById<RadioButton>(R.id.rbtnChk).performClick()
        app.click(R.id.btnApproval)
        // The approval answers asynchronously, so the test waits for the result dialog instead of
        // using a fixed idle.
        assertTrue(app.idleUntil { app.dialog() != null })
        app.dialogClick(R.id.tvMsgOk)
        assertTrue(app.top() is TechnicalInspectionFragment)
        val sum = app.backend.records("checkSummaries").single()
        // Only the start of RESULT_IMAGE is checked: img_9_, then digits, then an underscore. The
        // rest of the name is not checked.
        assertTrue(sum, Regex("\"RESULT_IMAGE\":\"img_9_\\d+_").containsMatchIn(sum))

        // tap lays out the inspection list and clicks the first row's delete button. tvOk then
        // confirms, and the checkSummaries record must be gone.
        tap(app.view(R.id.rvTechnicalInspection), R.id.imgDeleteCheck)
        app.dialogClick(R.id.tvOk)
        assertTrue(app.backend.records("checkSummaries").isEmpty())
    }

    // ------------------------------------------------------------------ 11. results management

    @Test fun resultTryUpdateAndDelete() {
        app.launch()
        val id = enter("971501160003", "Khalid Obaid Nuaimi", 111, "4412", 300f)
        // The entry is approved before any tries are added, since results are entered only for
        // approved entries.
        app.loginAdmin(); approve(id)
        addTry(id, "12.5"); addTry(id, "11.9")   // both tries of the round: the entry is complete
        app.openRace("Moreeb Hill Climb")
        // idle(3000) runs the looper for three seconds, longer than the 700 ms default, before
        // going back.
        app.click(R.id.btnParticipantsStartList); app.idle(3000)   // the start list, left before the update
        backTo(com.garlatro.lsc21.fragments.RaceDetailFragment::class.java)
        app.click(R.id.btnResult)
        assertTrue(app.top() is RaceAdminResultFragment)
        // Tab 1 is the complete tab. With both tries entered the entry is listed there, and
        // mcvLEdit opens RaceResultAddFragment.
        tap(resultsTab(1), R.id.mcvLEdit)
        assertTrue(app.top() is RaceResultAddFragment)
        // The first try's edit card is tapped. After 10.25 is saved, the record with TRY_NUMBER 1
        // must hold ACHIEVED_TIME 10.25.
        tap(app.view(R.id.rvRaceResultTries), R.id.cvEditTry)
        app.view<EditText>(R.id.etResult).setText("10.25")
        app.click(R.id.btnAddResult)
        assertTrue(app.top() is RaceAdminResultFragment)
        val first = app.backend.records("tries").first { it.contains("\"TRY_NUMBER\":1") }
        assertTrue(first, first.contains("\"ACHIEVED_TIME\":10.25"))

        tap(resultsTab(1), R.id.mcvLEdit)
        // Position 1 is the second try, so deleting it leaves one tries record out of the two.
        tap(app.view(R.id.rvRaceResultTries), R.id.cvDeleteTry, 1)
        app.dialogClick(R.id.tvOk)
        assertEquals(1, app.backend.records("tries").size)
        assertTrue(app.top() is RaceAdminResultFragment)
    }

    /**
     * A free entry (fee 0) in round 211 has no tries, so it is listed on the incomplete tab, tab
     * 0. The delete swipe there stores a DNS try.
     */
    @Test fun dnsSwipe() {
        app.launch()
        enter("971501160004", "Ahmed Khalfan Suwaidi", 211, "1204", 0f)
        app.loginAdmin()
        app.openRace("Drag Race")
        app.click(R.id.btnResult)
        // Tab 1 is opened first and tab 0 after it, so the incomplete list is read after switching
        // back to it.
        resultsTab(1)
        assertFalse(row(resultsTab(0)).findViewById<View>(R.id.tvNewsTitle).isShown)   // no debug dump
        tap(resultsTab(0), R.id.mcvLDelete)
        val t = app.backend.records("tries").single()
        assertTrue(t, t.contains("\"TRY_RESULT\":\"DNS\""))
    }

    // ------------------------------------------------------------------ 12. participant row swipes

    @Test fun rowDeleteRefusedOncePublished() {
        // Once results are published, the delete swipe on a complete entry must be refused with a
        // dialog, and the participation must stay in the backend.
        app.launch()
        val id = enter("971501160005", "Yousef Ali Hammadi", 111, "7781", 300f)
        app.loginAdmin(); approve(id)
        addTry(id, "12.5"); addTry(id, "11.9")
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnResult)
        app.click(R.id.btnPublishResult)
        tap(resultsTab(1), R.id.mcvLDelete)
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("Cannot delete: it has results"))
        assertEquals(1, app.backend.records("participations").size)
    }

    /** The admin's starting list of the Moreeb Hill Climb qualifying round, with one entry. */
    fun startList(): RecyclerView {
        // Each test that calls startList is launched by it, so those tests do not launch the app
        // themselves.
        app.launch()
        val id = enter("971501160006", "Mariam Ali Kaabi", 111, "3321", 300f)
        app.loginAdmin(); approve(id)
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnParticipantsStartList)
        assertTrue(app.top() is RaceResultFragment)
        // The list returned is this screen's rvParticipation, the same id that the results tab
        // pages use.
        return app.view(R.id.rvParticipation)
    }

    @Test fun rowParticipantInfo() {
        tap(startList(), R.id.mcvLEdit)
        assertTrue(app.top() is ParticipationInfoFragment)
        // The mobile is shown with a leading plus, as +971501160006.
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Mariam Ali Kaabi", "+971501160006")))
        // Re-created by the system on the participant's details (a turn of the phone), the app opens on home.
        app.main.recreate(); app.idle()
        assertTrue(app.top() is MainFragment)
    }

    @Test fun rowNotify() {
        // The notify swipe opens SendNotifyFragment, and sending must store one alert record that
        // contains the English text.
        tap(startList(), R.id.mcvLNotify)
        assertTrue(app.top() is SendNotifyFragment)
        app.view<EditText>(R.id.etArabicNotes).setText("يرجى الحضور للفحص")
        app.view<EditText>(R.id.etEnglishNotes).setText("Please come to the inspection")
        app.click(R.id.btnSendNotify)
        val alert = app.backend.records("alerts").single()
        assertTrue(alert, alert.contains("Please come to the inspection"))
    }

    /** The admin's participants list groups the round's entries by status; a group's row opens a sheet with its entries. */
    @Test fun statusGroupSheetListsItsEntries() {
        app.launch()
        val names = listOf("Hessa Ali Suwaidi", "Omar Saif Dhaheri", "Fatima Juma Mheiri")
        // The mobiles differ only in the last digit (971501160010, 971501160011, 971501160012),
        // and the plates are 900, 901 and 902. Only the first two entries are approved.
        val ids = names.mapIndexed { i, n -> enter("97150116001$i", n, 111, "90$i", 300f) }
        app.loginAdmin(); approve(ids[0]); approve(ids[1])
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnParticipants)
        // single fails unless exactly one group row shows "Approved 2", the group of the two
        // approved entries.
        val group = AppHost.rows(app.view(R.id.rvParticipation)).single { "Approved 2" in AppHost.visibleTexts(it) }
        group.performClick(); app.idle()
        val sheet = app.dialog()!!
        // Both lists are sorted, so the comparison ignores the sheet's order. The third,
        // unapproved name must not appear.
        assertEquals(names.take(2).sorted(), AppHost.rows(sheet.findViewById(R.id.rvShowAllParticipate)).map { it.findViewById<TextView>(R.id.tvRacesName).text.toString() }.sorted())
        sheet.findViewById<View>(R.id.image_view_close).performClick(); app.idle()
        // Clicking the close icon must dismiss the sheet.
        assertFalse(sheet.isShowing)
    }

    @Test fun rowMove() {
        // Choosing wheel item 1 (Final) must change the participation's ROUND_ID from 111 to 112
        // and return to the start list.
        tap(startList(), R.id.mcvLMove)
        assertTrue(app.top() is RaceParticipationMoveFragment)
        app.click(R.id.tvRounds); app.pickWheel(1)   // Final
        app.click(R.id.btnApprove)
        assertTrue(app.top() is RaceResultFragment)
        val p = app.backend.records("participations").single()
        assertTrue(p, p.contains("\"ROUND_ID\":112"))
    }
}
