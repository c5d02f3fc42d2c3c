package com.garlatro.lsc21.reserve

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.garlatro.lsc21.start.AppHost
import com.google.gson.JsonParser
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.DemandAddFragment
import com.garlatro.lsc21.fragments.ReservationsAddFragment
import com.garlatro.lsc21.fragments.ReservationsFragment
import com.garlatro.lsc21.fragments.ReservationsMyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Booking, my reservations and camping requests for a registered (non-admin) participant, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReservationsParticipantTest {

    @Test
    fun participantOpensMyReservations() {
        val app = ReserveApp()
        app.loginNewParticipant()
        app.tap("Reservations")
        val v = app.screen(ReservationsFragment::class.java).requireView()
        // screen() on the next line is the check: it polls until ReservationsMyFragment is on top,
        // resumed and has a view, and fails after 30 seconds.
        app.tap(v, R.id.lyMyReservations)
        app.screen(ReservationsMyFragment::class.java)
    }

    @Test
    fun participantWithNoCampingRequestGetsTheAddFormAndItChecksRequiredFields() {
        val app = ReserveApp()
        app.loginNewParticipant()
        app.tap("Camping site")
        val form = app.screen(DemandAddFragment::class.java).requireView()
        app.tap(form, R.id.btnAddRequest)
        assertTrue(form.findViewById<View>(R.id.tvDemandCategoryError).isShown)
        assertEquals(0, app.backend.records("demands").size)
    }

    @Test
    fun participantSendsACampingRequest() {
        val app = ReserveApp()
        app.loginNewParticipant()
        app.tap("Camping site")
        val form = app.screen(DemandAddFragment::class.java).requireView()
        app.tap(form, R.id.tvDemandCategory)
        AppHost.shownDialog()!!.dismiss() // the wheel reports the shown category when it closes
        // Runs the looper for about 300 ms so the category reported on close reaches the form
        // before the fields are filled.
        app.idle()
        form.findViewById<EditText>(R.id.etUserName).setText("Salem Rashid")
        form.findViewById<EditText>(R.id.etMobile).setText("501234567")
        form.findViewById<EditText>(R.id.etCampNo).setText("C7")
        // The box is ticked only when shown; a hidden one is left as it is.
        form.findViewById<CheckBox>(R.id.chkAgreeTerms).let { if (it.isShown) it.isChecked = true }
        app.tap(form, R.id.btnAddRequest)
        // The app sends the request off the main thread, so this polls rather than checking once.
        AppHost.idleUntil("the request stored") { app.backend.records("demands").size == 1 }
        val d = JsonParser.parseString(app.backend.records("demands")[0]).asJsonObject
        assertEquals("C7", d.get("CAMP_NO").asString)
        assertEquals(1, d.get("FK_DEMAND_ZONE").asInt) // the zones' centre lies in North
    }
}
