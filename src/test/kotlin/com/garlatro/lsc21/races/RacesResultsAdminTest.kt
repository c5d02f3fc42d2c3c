/*
 * Tests the admin's result entry for the Drag Race. Before each test, a participant is entered and
 * the admin logs in. The test goes from the admin results list to the list of candidates and on to
 * the result form, and saves a time. It checks that the stored try starts unpublished and that
 * btnPublishResult then marks that same try as published.
 */
package com.garlatro.lsc21.races

import android.view.View
import android.widget.EditText
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.RaceAdminResultFragment
import com.garlatro.lsc21.fragments.RaceResultAddFirstFragment
import com.garlatro.lsc21.fragments.RaceResultAddFragment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.garlatro.lsc21.start.AppHost
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Admin: results management: enter a try through RaceResultAddFirstFragment -> RaceResultAddFragment, publish. */
@RunWith(RobolectricTestRunner::class)
class RacesResultsAdminTest {
    val app = RacesApp()
    @Before fun start() {
        app.launch()
        app.registerAndEnter("971501140001", "Khalid Obaid Nuaimi", 211, "Nissan GT-R", "4411")
        app.loginAdmin()
    }
    @After fun stop() = app.stop()

    @Test fun enterResultAndPublish() {
        app.openRace("Drag Race")
        app.click(R.id.btnResult)
        assertTrue(app.top() is RaceAdminResultFragment)
        app.click(R.id.cvAddParticipant)
        assertTrue(app.top() is RaceResultAddFirstFragment)
        // The single candidate row's tvNewsTitle must be hidden before any result has been
        // entered.
        assertFalse(AppHost.rows(app.view(R.id.rvParticipation)).single().findViewById<View>(R.id.tvNewsTitle).isShown)
        app.click(R.id.cvAddResult)
        assertTrue(app.top() is RaceResultAddFragment)
        app.view<EditText>(R.id.etResult).setText("9.874")
        app.click(R.id.btnAddResult)
        assertTrue(app.top() is RaceAdminResultFragment)
        val t = app.backend.records("tries").single()
        // The time is stored as the number 9.874, and IS_RESULT_PUBLISHED stays 0 until the
        // publish button is tapped below.
        assertTrue(t, t.contains("\"ACHIEVED_TIME\":9.874") && t.contains("\"IS_RESULT_PUBLISHED\":0"))
        app.click(R.id.btnPublishResult)
        val p = app.backend.records("tries").single()
        assertTrue(p, p.contains("\"IS_RESULT_PUBLISHED\":1"))
    }
}
