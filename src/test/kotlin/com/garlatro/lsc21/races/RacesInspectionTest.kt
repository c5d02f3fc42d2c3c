/*
 * Tests the admin's technical inspection flow from start to save. A participant is first
 * registered and entered with a plate, and then the admin logs in. The admin opens the race's
 * inspection list, finds the entrant by plate search, ticks the first status and approves. The
 * last assertions check both the backend's stored check summaries and the reloaded inspection
 * list, so the save has to reach the backend and the list has to refresh.
 */
package com.garlatro.lsc21.races

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.TechnicalInspectionAddFragment
import com.garlatro.lsc21.fragments.TechnicalInspectionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Admin: technical inspection (list, add by plate, save). */
@RunWith(RobolectricTestRunner::class)
class RacesInspectionTest {
    val app = RacesApp()
    @After fun stop() = app.stop()

    @Test fun technicalInspectionAddByPlate() {
        app.launch()
        // Seeds the entry that the plate search must find later; the plate typed into
        // etRacerPlateNo has to match this 6611.
        app.registerAndEnter("971501130001", "Hazza Mohammed Kaabi", 111, "Sand Storm", "6611", 300f)
        app.loginAdmin()

        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnTechnicalInspection)
        assertTrue(app.top() is TechnicalInspectionFragment)
        app.click(R.id.cvAddTechnicalInspection)
        assertTrue(app.top().toString() + app.dialogTexts() + app.texts(), app.top() is TechnicalInspectionAddFragment)
        app.view<EditText>(R.id.etRacerPlateNo).setText("6611")
        // The search runs on the keyboard's search action, not on a button; idle() lets the lookup
        // finish before the racer's name is looked for.
        app.view<EditText>(R.id.etRacerPlateNo).onEditorAction(EditorInfo.IME_ACTION_SEARCH); app.idle()
        assertTrue(app.texts().toString(), app.texts().any { it.contains("Hazza") })
        val statuses = app.view<RecyclerView>(R.id.rvTechnicalInspectionStatus)
        assertTrue(statuses.adapter!!.itemCount > 0)
        // Row 0 exists only because the item count check above passed; ticking it selects the
        // first inspection status before approval.
        statuses.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RadioButton>(R.id.rbtnChk).performClick()
        app.click(R.id.btnApproval)
        app.dialogClick(R.id.tvMsgOk)
        assertTrue(app.top() is TechnicalInspectionFragment)
        assertEquals(1, app.backend.records("checkSummaries").size)
        assertEquals(1, app.view<RecyclerView>(R.id.rvTechnicalInspection).adapter!!.itemCount)
    }
}
