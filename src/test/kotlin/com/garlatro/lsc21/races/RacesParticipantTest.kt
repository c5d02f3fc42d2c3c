/*
 * Tests what a participant and a guest see on the race screens. These are the race list and its
 * terms page; the participants, start list and results screens with their festival and round
 * pickers and search; and the checks that stop a registration. Each test starts from launch() as a
 * guest, and some register or enter a participant first. Assertions read shown texts, the top
 * fragment and, for registration, the stored participations.
 */
package com.garlatro.lsc21.races

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.RaceDetailFragment
import com.garlatro.lsc21.fragments.RaceRegistration4Fragment
import com.garlatro.lsc21.fragments.RaceResultFragment
import com.garlatro.lsc21.fragments.LoginFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Participant: browse races and terms, results/participants/start list, registration checks. */
@RunWith(RobolectricTestRunner::class)
class RacesParticipantTest {
    val app = RacesApp()
    @Before fun start() {
        app.launch()
    }
    @After fun stop() = app.stop()

    @Test fun browseRacesAndReadTerms() {
        app.click("Races")
        assertTrue(app.texts().containsAll(listOf("Moreeb Hill Climb", "Drag Race", "Classic Cars Show")))
        app.click("Moreeb Hill Climb")
        assertTrue(app.top() is RaceDetailFragment)
        app.click(R.id.btnConditions)
        val web = app.top() as WebviewTitleFragment
        // Only the end of the URL is compared, so the page must be PrivacyPolicy.html under Pages
        // whatever the host part is.
        assertTrue(web.url.toString(), web.url!!.endsWith("Pages/PrivacyPolicy.html"))
    }

    @Test fun participantsResultsAndStartListWithPickers() {
        // Round 211 belongs to the Drag Race, so that race's participant list below starts with a
        // count of 1.
        app.registerAndEnter("971501110002", "Hamad Saeed Ketbi", 211, "Red Arrow", "5511")

        app.openRace("Drag Race")
        app.click(R.id.btnParticipants)
        assertTrue(app.top() is RaceResultFragment)
        assertEquals("1", app.view<TextView>(R.id.tvRacersCount).text.toString())
        assertEquals(1, app.view<RecyclerView>(R.id.rvParticipation).adapter!!.itemCount)
        // festival and round from the wheel pickers, then searches
        app.click(R.id.tvFestivals); app.pickWheel(0)
        app.click(R.id.tvRounds); app.pickWheel(0)
        assertEquals("Round 1", app.view<TextView>(R.id.tvRounds).text.toString())
        assertEquals("1", app.view<TextView>(R.id.tvRacersCount).text.toString())
        // Each pair is a search text and the count expected after it. A text that matches nobody
        // gives 0, and part of the entrant's name gives 1.
        for ((text, count) in listOf("nobody-like-this" to "0", "Ketbi" to "1")) {
            app.view<EditText>(R.id.etSearch).setText(text)
            app.view<EditText>(R.id.etSearch).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH); app.idle()
            assertEquals(count, app.view<TextView>(R.id.tvRacersCount).text.toString())
        }
        // start list and results open on the same pickers
        for (button in listOf(R.id.btnParticipantsStartList, R.id.btnResult)) {
            // Goes back to the race detail before each button, so the start list and the results
            // screen each open fresh.
            com.garlatro.lsc21.activities.MainActivity.onBackPressed(); app.idle()
            app.click(button); app.idle(3000) // the list's answer comes before leaving the screen
            assertTrue(app.top() is RaceResultFragment)
            assertEquals("Round 1", app.view<TextView>(R.id.tvRounds).text.toString())
        }
    }

    @Test fun registrationChecks() {
        // guest: the "registered users only" dialog leads to the login screen
        app.openRace("Moreeb Hill Climb")
        app.click(R.id.btnRegistration)
        app.dialogClick(R.id.tvOk)
        assertTrue(app.top() is LoginFragment)

        app.registerParticipant("971501110003", "Khalid Omar Nuaimi")
        // closed race
        app.openRace("Classic Cars Show")
        app.click(R.id.btnRegistration)
        assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("Registration is closed"))
        // The closed-race dialog is dismissed so that it is no longer shown during the steps that
        // follow.
        app.dialog()!!.dismiss()
        // empty fields
        com.garlatro.lsc21.activities.MainActivity.onBackPressed(); app.idle()
        app.click("Moreeb Hill Climb")
        app.click(R.id.btnRegistration)
        assertTrue(app.top() is RaceRegistration4Fragment)
        RaceRegistration4Fragment.racerPassportImage = null // no photo picked
        // With no name, plate or photo, all three error labels must show together and no
        // participation may be stored.
        app.click(R.id.btnRegister)
        assertTrue(app.view<TextView>(R.id.tvRacerNameError).isShown)
        assertTrue(app.view<TextView>(R.id.tvRacerPlateNoError).isShown)
        assertTrue(app.view<TextView>(R.id.tvRacerPassportImageError).isShown)
        assertEquals(0, app.backend.records("participations").size)
    }
}
