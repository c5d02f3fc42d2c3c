/*
 * Checks three admin paths from the Reservations home tile. When an admin opens the booking form,
 * it hides the ordinary save button and offers only the admin update. On a new form, that update
 * answers with a refusal dialog and stores no reservation. The search field leads to the admin
 * reservations list. Tapping a category and then the map button starts the zone-map activity,
 * titled with that category's name.
 */
package com.garlatro.lsc21.reserve

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.fragments.ReservationsAddFragment
import com.garlatro.lsc21.fragments.ReservationsAdminFragment
import com.garlatro.lsc21.fragments.ReservationsFragment
import com.garlatro.lsc21.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.garlatro.lsc21.activities.ReservationsMapActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The booking form in admin mode and the admin reservations list, from home Reservations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReservationsAdminTest {

    @Test
    fun adminFormEditsOnlyAndRefusesToCreateAReservation() {
        val app = ReserveApp()
        app.login()
        app.tap("Reservations")
        val v = app.screen(ReservationsFragment::class.java).requireView()
        app.tap(v, R.id.btnAddReservation)
        val form = app.screen(ReservationsAddFragment::class.java).requireView()
        assertFalse(form.findViewById<View>(R.id.btnReservationSave).isShown)
        assertTrue(form.findViewById<View>(R.id.btnReservationAdminUpdate).isShown)
        app.tap(form, R.id.btnReservationAdminUpdate)
        // shownDialog may return null, so the elvis throw turns a missing dialog into a clear
        // failure instead of a null error later on.
        val dialog = AppHost.shownDialog() ?: throw AssertionError("no dialog")
        assertTrue(AppHost.visibleTexts(dialog.window!!.decorView).contains(app.main.getString(R.string.str_not_possible_add_reservation)))
        assertEquals(0, app.backend.records("reservations").size)
    }

    @Test
    fun adminSearchOpensTheReservationsList() {
        val app = ReserveApp()
        app.login()
        app.tap("Reservations")
        val v = app.screen(ReservationsFragment::class.java).requireView()
        app.tap(v, R.id.etSearch)
        // This test makes no other check: it passes when screen finds ReservationsAdminFragment
        // after the search tap.
        app.screen(ReservationsAdminFragment::class.java)
    }

    @Test
    fun adminOpensTheZoneMapOfACategory() {
        val app = ReserveApp()
        app.login()
        app.tap("Reservations")
        val v = app.screen(ReservationsFragment::class.java).requireView()
        val grid = v.findViewById<RecyclerView>(R.id.rvMainReservable)
        // The grid may have no children until it is laid out, so each poll forces a measure and
        // layout before counting. The wait ends once at least one category cell exists.
        AppHost.idleUntil("the category grid") {
            if (grid.childCount == 0) { // lay the grid out at a phone's width when no frame has measured it yet
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
                grid.layout(0, 0, 1080, grid.measuredHeight)
            }
            grid.childCount > 0
        }
        app.tap(grid.getChildAt(0)) // Camping plots, the seeded category with a map
        app.tap(v, R.id.btnReservationMap)
        // nextStartedActivity returns the intent the map button started. Robolectric records the
        // start but does not launch the activity, so it is built by hand from that intent below.
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(ReservationsMapActivity::class.java.name, intent.component?.className)
        val map = Robolectric.buildActivity(ReservationsMapActivity::class.java, intent).setup().get()
        app.idle()
        // The expected title is the format resource filled with the tapped category's name.
        assertTrue(AppHost.visibleTexts(map.window.decorView).contains(app.main.getString(R.string.reservation_map_title, "Camping plots")))
    }
}
