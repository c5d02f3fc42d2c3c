/*
 * Drives the admin's camping-request screens end to end: after login, the home tile opens the
 * request list, whose add card opens the request form. The form is first submitted empty, which
 * must show the mobile and category errors and store nothing. It is then filled for a participant
 * registered just before, and the stored demand must carry that participant's id.
 */
package com.garlatro.lsc21.reserve

import android.view.View
import android.widget.EditText
import com.garlatro.lsc21.R
import com.garlatro.lsc21.account.Accounts
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.garlatro.lsc21.fragments.DemandAddFragment
import com.garlatro.lsc21.fragments.DemandRequestsAdminFragment
import com.garlatro.lsc21.start.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Camping requests (admin) from home "Camping site"; the request form's checks through "add for a participant". */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemandsAdminTest {

    @Test
    fun adminOpensCampingRequestsAndTheAddFormChecksRequiredFields() {
        val app = ReserveApp()
        app.login()
        app.tap("Camping site")
        val list = app.screen(DemandRequestsAdminFragment::class.java).requireView()
        // visibleTexts gathers the list's shown strings; the two checks below use startsWith, so
        // each heading may carry further text after its string resource.
        val texts = AppHost.visibleTexts(list)
        assertTrue(texts.toString(), texts.any { it.startsWith(app.main.getString(R.string.str_not_complete_service_requests)) })
        assertTrue(texts.toString(), texts.any { it.startsWith(app.main.getString(R.string.str_completed_service_requests)) })
        assertTrue(list.findViewById<View>(R.id.lyZone).isShown) // the seeded camping type needs a zone

        // add for a participant: Demands/0 -> DemandAddFragment
        app.tap(list.findViewById<View>(R.id.mcvAddDemand))
        val form = app.screen(DemandAddFragment::class.java).requireView()
        app.tap(form, R.id.btnAddRequest)
        assertTrue(form.findViewById<View>(R.id.tvMobileError).isShown)
        assertTrue(form.findViewById<View>(R.id.tvDemandCategoryError).isShown)
        // While required fields are empty, nothing may reach the backend's demands records.
        assertEquals(0, app.backend.records("demands").size)
        // filled for a registered participant, the request is stored under that participant
        val mobile = Accounts.newMobile()
        // register returns the new participant's id, which the stored record's FK_PARTICIPANT must
        // match at the end.
        val pid = Accounts.register(mobile, "Hamad Saif")
        // A point on the zone map and the first wheel entry fill the zone and the category; the
        // category was one of the two errors shown above.
        app.zoneMap(form).clickMap(LatLng(23.08, 53.76))
        app.tap(form, R.id.tvDemandCategory); app.pickWheel(0)
        form.findViewById<EditText>(R.id.etUserName).setText("Hamad Saif")
        form.findViewById<EditText>(R.id.etMobile).setText(mobile)
        form.findViewById<EditText>(R.id.etCampNo).setText("S7")
        app.tap(form, R.id.btnAddRequest)
        // Saving is asynchronous, so the test polls until exactly one demand exists before it
        // reads record 0.
        AppHost.idleUntil("the request stored") { app.backend.records("demands").size == 1 }
        assertEquals(pid, JsonParser.parseString(app.backend.records("demands")[0]).asJsonObject.get("FK_PARTICIPANT").asInt)
    }
}
