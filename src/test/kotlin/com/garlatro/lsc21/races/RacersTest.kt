/*
 * Robolectric tests drive the My racers screens through RacesApp. A registered participant adds,
 * edits and deletes a racer, and each step is checked twice: on screen, through the list's item
 * count and the shown texts, and in the backend's "racers" records. The second test renames a
 * racer that registerAndEnter created when it entered round 211, so a racer made by a registration
 * is edited from the same list.
 */
package com.garlatro.lsc21.races

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** My racers (drawer -> RacersFragment; add/edit via RacersAddFragment; delete). */
@RunWith(RobolectricTestRunner::class)
class RacersTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own RacesApp,
     * and that RacesApp resets the backend when it is built.
     */
    val app = RacesApp()
    @After fun stop() = app.stop()

    @Test fun myRacersAddEditDelete() {
        app.launch()
        app.registerParticipant("971501110001", "Saeed Ali Mansoori")
        app.click(R.id.lyMnuMyRacers)
        // A freshly registered participant must start with an empty racer list before anything is
        // added.
        assertEquals(0, app.view<RecyclerView>(R.id.rvMyProperty).adapter!!.itemCount)

        app.click(R.id.cvAddMyProperty)
        app.view<EditText>(R.id.etRacerName).setText("Falcon Star")
        app.view<EditText>(R.id.etRacerPlateNo).setText("12345")
        app.click(R.id.btnAddRacers)
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("Added successfully"))
        app.dialogClick(R.id.tvMsgOk)
        assertTrue(app.texts().toString(), app.texts().contains("12345"))
        // The name is stored under RACER_NAME_AR, and single() also fails unless there is exactly
        // one racers record.
        assertTrue(app.backend.records("racers").single().contains("\"RACER_NAME_AR\":\"Falcon Star\""))

        app.click(R.id.imgRacerEdit)
        assertEquals("12345", app.view<EditText>(R.id.etRacerPlateNo).text.toString())
        assertEquals("Falcon Star", app.view<EditText>(R.id.etRacerName).text.toString())
        app.view<EditText>(R.id.etRacerPlateNo).setText("777")
        app.view<EditText>(R.id.etRacerName).setText("Desert Hawk")
        app.click(R.id.btnAddRacers)
        app.dialogClick(R.id.tvMsgOk)
        // The row shows the name and plate joined by a space, here "Desert Hawk 777", besides the
        // plate on its own.
        assertTrue(app.texts().toString(), app.texts().contains("777") && app.texts().contains("Desert Hawk 777"))
        assertTrue(app.backend.records("racers").single().contains("\"PLATE_NO\":\"777\""))

        app.click(R.id.imgRacerDelete)
        app.dialogClick(R.id.tvOk)
        assertEquals(0, app.view<RecyclerView>(R.id.rvMyProperty).adapter!!.itemCount)
        // The delete is checked in both places: the list adapter is empty and no racers record is
        // left.
        assertEquals(0, app.backend.records("racers").size)
    }

    /** A racer that a race registration created (with an English name) shows its new name. */
    @Test fun renameARacerThatARegistrationCreated() {
        app.launch()
        app.registerAndEnter("971501110002", "Saeed Ali Mansoori", 211, "Nissan Patrol Y62", "AD-5511")
        app.click(R.id.lyMnuMyRacers)
        app.click(R.id.imgRacerEdit)
        app.view<EditText>(R.id.etRacerName).setText("Nissan Patrol Nismo")
        app.click(R.id.btnAddRacers)
        app.dialogClick(R.id.tvMsgOk)
        // startsWith is used because the row text continues after the name, as in "Desert Hawk
        // 777" above.
        assertTrue(app.texts().toString(), app.texts().any { it.startsWith("Nissan Patrol Nismo") })
    }
}
