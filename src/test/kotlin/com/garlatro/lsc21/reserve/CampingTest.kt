/*
 * Tests camping-site requests on both sides. On the participant side, it covers placing a camp by
 * tapping the zone map, editing and deleting a request, and refusing a point outside every zone.
 * On the admin side, it covers the zone filter and counted tabs, approving with a camp number or
 * rejecting, approving in the edit screen with a camp image, and the map of approved sites.
 * Requests the admin handles are created straight through AppHost.api calls to Demands/Add and
 * Demands/Update, not through screens. The tests then read the demands records as parsed JSON.
 * Lists load after their screens open, so checks poll with AppHost.idleUntil.
 */
package com.garlatro.lsc21.reserve

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.account.Accounts
import com.garlatro.lsc21.activities.ReservationsMapActivity
import com.garlatro.lsc21.fragments.DemandAddFragment
import com.garlatro.lsc21.fragments.DemandAdminEditFragment
import com.garlatro.lsc21.fragments.DemandRequestsAdminFragment
import com.garlatro.lsc21.fragments.DemandRequestsFragment
import com.garlatro.lsc21.start.AppHost
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Camping requests not covered by ReservationsParticipantTest and DemandsAdminTest:
 * the participant's map tap, edit and delete; the admin's zone filter, tabs with counts, approve/reject,
 * the edit screen with the camp image and the map of approved sites. Requests the admin works on are
 * posted by their participants to the stand-in, as the app's Demands/Add does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CampingTest {

    // Seeded zones of the camping type: North spans latitudes 23.095-23.12, South 23.07-23.095 (longitudes 53.74-53.78).
    private val north = LatLng(23.11, 53.76)
    /**
     * Both points use longitude 53.76. Latitude 23.11 lies in North's 23.095-23.12 band and 23.08
     * in South's 23.07-23.095 band, so each point falls in one zone only.
     */
    private val south = LatLng(23.08, 53.76)

    // ------------------------------------------------------------------ helpers

    /** A participant's own camping request (Demands/Add as the app sends it); returns its id. */
    private fun post(pid: Int, mobile: String, name: String, zone: Int, at: LatLng, campNo: String): Int {
        // Calls Demands/Add as participant pid with a type 1 camping request. TELEPHONE is the
        // mobile with 971 put in front, and the coordinates are sent as strings.
        val d = AppHost.api("POST", "Demands/Add", pid, mapOf("FK_DEMAND_TYPE" to 1, "FK_DEMAND_ZONE" to zone, "QUANTITY" to "1",
            "DEMAND_DATE" to "2026-12-20T00:00:00", "LATITUDE" to at.latitude.toString(), "LONGITUDE" to at.longitude.toString(),
            "CAMP_NO" to campNo, "TELEPHONE" to "971$mobile", "PARTICIPANT_NAME_AR" to name, "PARTICIPANT_NAME_EN" to name,
            "IS_CAMPING_PLACE" to true, "FK_DEMAND_CATEGORY" to 1))
        // Reads DEMAND_ID from the first ParticipantDemandInfos entry inside the first Data
        // element; a response of any other shape makes this line throw.
        return d.getAsJsonArray("Data")[0].asJsonObject.getAsJsonArray("ParticipantDemandInfos")[0].asJsonObject.get("DEMAND_ID").asInt
    }

    /** A newly registered participant's request. */
    private fun request(name: String, zone: Int, at: LatLng, campNo: String): Int =
        Accounts.newMobile().let { post(Accounts.register(it, name), it, name, zone, at, campNo) }

    /** The stand-in's admin approving a request (as the admin screens' Demands/Update does). */
    private fun approve(id: Int, campNo: String) {
        // Acts as the admin found by the ReserveApp.ADMIN mobile; the !! fails if that account is
        // missing. It sets DEMAND_STATUS 1, the value the approval checks read back, together with
        // the camp number.
        AppHost.api("PUT", "Demands/Update", AppHost.backend.participantIdByMobile(ReserveApp.ADMIN)!!, mapOf("DEMAND_ID" to id, "DEMAND_STATUS" to 1, "CAMP_NO" to campNo))
    }

    /**
     * Returns the stored demand parsed as JSON, or null once no record has that id, which the
     * delete test waits for.
     */
    private fun demand(app: ReserveApp, id: Int): JsonObject? =
        app.backend.record("demands", "DEMAND_ID", id)?.let { JsonParser.parseString(it).asJsonObject }

    /**
     * One list of visible texts per row of the recycler.
     */
    private fun rowTexts(rv: RecyclerView) = AppHost.rows(rv).map { AppHost.visibleTexts(it) }

    /**
     * Tab 0 holds the open requests and tab 1 the completed ones, as the title checks below show.
     */
    private fun tab(list: View, i: Int): TabLayout.Tab = list.findViewById<TabLayout>(R.id.tblyServices).getTabAt(i)!!

    /**
     * The title comes from the tab's custom view, where a count is added as "title (n)".
     */
    private fun tabTitle(list: View, i: Int) = tab(list, i).customView!!.findViewById<TextView>(R.id.tabTitle).text.toString()

    /**
     * Logs in as admin, closes the drawer so the Camping site tile can be tapped, and returns the
     * root view of the admin list.
     */
    private fun adminCampingList(app: ReserveApp): View {
        app.login()
        app.closeDrawer()
        app.tap("Camping site")
        return app.screen(DemandRequestsAdminFragment::class.java).requireView()
    }

    /**
     * Reaches the open list through the fragment's static reference, so it works only after the
     * admin list has been shown.
     */
    private fun openRows(app: ReserveApp) = DemandRequestsAdminFragment.incomleteFragment!!.requireView().findViewById<RecyclerView>(R.id.rvServicesRequests)

    /** One participant's open request, shown in the admin's open list: its id and that list. */
    private fun oneOpenRequest(app: ReserveApp): Pair<Int, RecyclerView> {
        val id = request("Salem Rashid", 1, north, "N1")
        adminCampingList(app)
        val rv = openRows(app)
        // Rows arrive after the screen opens, so the test waits until exactly one open row is
        // shown.
        AppHost.idleUntil("the open request") { AppHost.rows(rv).size == 1 }
        return id to rv
    }

    // ------------------------------------------------------------------ participant

    @Test
    fun participantPlacesTheCampByTappingTheMap() {
        val app = ReserveApp()
        app.loginNewParticipant()
        app.tap("Camping site")
        val form = app.screen(DemandAddFragment::class.java).requireView()
        // The tapped point decides the zone; the form has no zone choice of its own here.
        app.zoneMap(form).clickMap(south)
        app.tap(form, R.id.tvDemandCategory)
        app.pickWheel(1) // Youth
        form.findViewById<EditText>(R.id.etMobile).setText("501234567")
        form.findViewById<EditText>(R.id.etCampNo).setText("S4")
        app.tap(form, R.id.btnAddRequest)
        // The save is asynchronous, so the test polls until one demand is stored.
        AppHost.idleUntil("the request stored") { app.backend.records("demands").size == 1 }
        val d = JsonParser.parseString(app.backend.records("demands")[0]).asJsonObject
        assertEquals(2, d.get("FK_DEMAND_ZONE").asInt) // South, from the tapped point
        // The tapped latitude is stored unchanged, as the string 23.08.
        assertEquals("23.08", d.get("LATITUDE").asString)
        assertEquals(2, d.get("FK_DEMAND_CATEGORY").asInt)
    }

    @Test
    fun participantEditsThenDeletesTheirRequest() {
        val app = ReserveApp()
        val mobile = app.loginNewParticipant("Mariam Ali")
        val pid = app.backend.participantIdByMobile("971$mobile")!!
        // The request is posted straight to the backend under this participant's id, so it shows
        // in their list without using the form.
        val id = post(pid, mobile, "Mariam Ali", 1, north, "N9")

        app.tap("Camping site")
        val list = app.screen(DemandRequestsFragment::class.java).requireView()
        val rv = list.findViewById<RecyclerView>(R.id.rvServicesRequests)
        assertTrue(rowTexts(rv).toString(), rowTexts(rv).single().contains("N9"))

        // edit: another category and a point in the South zone -> Demands/Update
        app.tap(AppHost.rows(rv)[0].findViewById<View>(R.id.imgEdit))
        val form = app.screen(DemandAddFragment::class.java).requireView()
        assertEquals("N9", form.findViewById<EditText>(R.id.etCampNo).text.toString())
        app.tap(form, R.id.tvDemandCategory)
        app.pickWheel(1)
        app.zoneMap(form).clickMap(south)
        form.findViewById<EditText>(R.id.etCampNo).setText("S2")
        app.tap(form, R.id.btnAddRequest)
        // The test polls on the zone changing from 1 to 2, which marks the stored update; then the
        // other changed fields are checked.
        AppHost.idleUntil("the request updated") { demand(app, id)!!.get("FK_DEMAND_ZONE").asInt == 2 }
        assertEquals("S2", demand(app, id)!!.get("CAMP_NO").asString)
        assertEquals(2, demand(app, id)!!.get("FK_DEMAND_CATEGORY").asInt)
        assertEquals("23.08", demand(app, id)!!.get("LATITUDE").asString)

        // delete from the list, after the confirmation -> Demands/Delete, and the list reloads empty
        app.back()
        app.screen(DemandRequestsFragment::class.java)
        app.tap(AppHost.rows(rv)[0].findViewById<View>(R.id.imgDelete))
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvOk))
        // Both conditions are polled together: the record is gone from the backend and the
        // reloaded list holds no rows.
        AppHost.idleUntil("the request deleted and the list empty") { demand(app, id) == null && rv.adapter!!.itemCount == 0 }
    }

    // ------------------------------------------------------------------ admin

    @Test
    fun adminFiltersByZoneAndSeesBothTabsWithCounts() {
        val app = ReserveApp()
        request("Salem North", 1, north, "N1")
        request("Huda South", 2, south, "S1")
        // Makes three requests: one open in North, one open in South, and one approved in South.
        // So North shows 1 open and 0 completed, and South shows 1 and 1.
        approve(request("Omar South", 2, south, "S2"), "S-20")
        val list = adminCampingList(app)
        val open = app.main.getString(R.string.str_not_complete_service_requests)
        val done = app.main.getString(R.string.str_completed_service_requests)

        // the first zone (North) is chosen at start
        AppHost.idleUntil("North's counts") { tabTitle(list, 0) == "$open (1)" }
        assertEquals("North", list.findViewById<TextView>(R.id.tvZone).text.toString())
        // North has no completed request, so tab 1's title carries no count.
        assertEquals(done, tabTitle(list, 1))
        assertTrue(rowTexts(openRows(app)).single().contains("Salem North"))

        app.tap(list, R.id.tvZone)
        app.pickWheel(2) // South
        AppHost.idleUntil("South's counts") { tabTitle(list, 0) == "$open (1)" && tabTitle(list, 1) == "$done (1)" }
        assertTrue(rowTexts(openRows(app)).single().contains("Huda South"))

        // Switches to the completed tab, after which the map button must be shown.
        tab(list, 1).view.performClick(); app.idle()
        assertTrue(list.findViewById<View>(R.id.tawajudiMapBtn).isShown)
        val doneRows = DemandRequestsAdminFragment.comleteFragment!!.requireView().findViewById<RecyclerView>(R.id.rvServicesRequests)
        AppHost.idleUntil("the completed row") { rowTexts(doneRows).size == 1 }
        // The completed row must show the name, the camp number set at approval, and the Approved
        // label.
        assertTrue(rowTexts(doneRows).single().toString(), rowTexts(doneRows).single().containsAll(listOf("Omar South", "S-20", "Approved")))
    }

    @Test
    fun adminApprovesWithACampNumberAndRejectsAnother() {
        val app = ReserveApp()
        val a = request("Salem Rashid", 1, north, "N1")
        val b = request("Huda Saeed", 1, north, "N2")
        val list = adminCampingList(app)
        val rv = openRows(app)
        // Both open requests are in North, the zone chosen at start.
        AppHost.idleUntil("two open requests") { AppHost.rows(rv).size == 2 }

        // approve: the row's swipe button -> enterCampNoDialog -> Demands/Update with the camp number
        app.tap(AppHost.rows(rv)[0].findViewById<View>(R.id.mcvApprove))
        val dialog = AppHost.shownDialog()!!
        dialog.findViewById<EditText>(R.id.etCampNo).setText("N-12")
        app.tap(dialog.findViewById<View>(R.id.tvOk))
        AppHost.idleUntil("approved") { demand(app, a)!!.get("DEMAND_STATUS").asInt == 1 }
        assertEquals("N-12", demand(app, a)!!.get("CAMP_NO").asString)

        // Approval takes the row out of the open list, leaving the other request at row 0 for the
        // reject step.
        AppHost.idleUntil("the approved row to leave the open list") { AppHost.rows(rv).size == 1 }

        // reject: confirmation -> status 2, and the tabs reload for the chosen zone
        app.tap(AppHost.rows(rv)[0].findViewById<View>(R.id.mcvReject))
        app.tap(AppHost.shownDialog()!!.findViewById<View>(R.id.tvOk))
        AppHost.idleUntil("rejected") { demand(app, b)!!.get("DEMAND_STATUS").asInt == 2 }
        val done = app.main.getString(R.string.str_completed_service_requests)
        // The completed count of 2 covers the approved and rejected requests, and the open list
        // must be empty.
        AppHost.idleUntil("the reloaded tabs") { tabTitle(list, 1) == "$done (2)" && rv.adapter!!.itemCount == 0 }
    }

    @Test
    fun adminApprovesInTheEditScreenWithACampImage() {
        val app = ReserveApp()
        val (id, rv) = oneOpenRequest(app)
        // Tapping the row's status card opens the edit screen, not the approve or reject buttons.
        app.tap(AppHost.rows(rv)[0].findViewById<View>(R.id.cvServiceStatus))
        val edit = app.screen(DemandAdminEditFragment::class.java).requireView()
        assertEquals("N1", edit.findViewById<EditText>(R.id.etCampNo).text.toString())
        assertTrue(edit.findViewById<View>(R.id.lyMCampImg).isShown)
        AppHost.pickImage(app.main, edit.findViewById(R.id.imgCampImg))
        edit.findViewById<EditText>(R.id.etCampNo).setText("N-7")
        edit.findViewById<EditText>(R.id.etNotes).setText("Near gate 3")
        app.tap(edit, R.id.tvDemandCategory); app.pickWheel(1) // Family -> Youth
        app.tap(edit, R.id.btnApprove)
        // The test polls for CAMP_IMAGE to appear on the record, then reads the other saved
        // fields.
        AppHost.idleUntil("approved with its camp image") { demand(app, id)!!.has("CAMP_IMAGE") }
        val d = demand(app, id)!!
        assertEquals(1, d.get("DEMAND_STATUS").asInt)
        assertEquals("N-7", d.get("CAMP_NO").asString)
        assertEquals("Near gate 3", d.get("NOTES").asString)
        assertEquals(2, d.get("FK_DEMAND_CATEGORY").asInt)
        // The stored image name must match an image held by the backend.
        assertTrue(app.backend.image(d.get("CAMP_IMAGE").asString) != null)
        app.screen(DemandRequestsAdminFragment::class.java) // the app goes back to the list
    }

    @Test
    fun adminOpensTheMapOfApprovedCampSites() {
        val app = ReserveApp()
        // Only the South request is approved, so only it should give a map pin.
        approve(request("Omar Saeed", 2, south, "S2"), "S-20")
        request("Huda Saeed", 1, north, "N1") // not approved: no point
        val list = adminCampingList(app)
        tab(list, 1).view.performClick(); app.idle()
        app.tap(list, R.id.tawajudiMapBtn)
        var intent: android.content.Intent? = null
        // The map opens as a new activity. The test takes the started intent and builds that
        // activity itself with Robolectric.
        AppHost.idleUntil("the map to be asked for") { intent = shadowOf(AppHost.app).nextStartedActivity; intent != null }
        assertEquals(ReservationsMapActivity::class.java.name, intent!!.component?.className)
        val map = Robolectric.buildActivity(ReservationsMapActivity::class.java, intent).setup().get()
        app.idle()
        assertTrue(AppHost.visibleTexts(map.window.decorView).contains(app.main.getString(R.string.tawagodi_map)))
        val gm = (map.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).googleMap!!
        // The camera must settle on the one approved site, the South point.
        AppHost.idleUntil("the camera on the site") { gm.cameraPosition.target == south }
        assertEquals(1, gm.markers.size) // one pin for the one approved site
    }

    // ------------------------------------------------------------------ rules the jobs rest on

    @Test
    fun aPointOutsideEveryZoneIsRefused() {
        val app = ReserveApp()
        app.loginNewParticipant()
        app.tap("Camping site")
        val form = app.screen(DemandAddFragment::class.java).requireView()
        // The point 23.3, 53.9 lies north of 23.12 and east of 53.78, outside both zones. So the
        // map error must show and no demand may be stored.
        app.zoneMap(form).clickMap(LatLng(23.3, 53.9))
        app.tap(form, R.id.tvDemandCategory)
        app.pickWheel(0)
        form.findViewById<EditText>(R.id.etMobile).setText("501234567")
        form.findViewById<EditText>(R.id.etCampNo).setText("X1")
        app.tap(form, R.id.btnAddRequest)
        assertTrue(form.findViewById<View>(R.id.tvMapError).isShown)
        assertEquals(0, app.backend.records("demands").size)
    }

    @Test
    fun approvingNeedsACampNumber() {
        val app = ReserveApp()
        val (id, rv) = oneOpenRequest(app)
        app.tap(AppHost.rows(rv)[0].findViewById<View>(R.id.mcvApprove))
        val dialog = AppHost.shownDialog()!!
        // Tapping OK with an empty camp number must leave the dialog shown with its error and the
        // demand still at status 0.
        app.tap(dialog.findViewById<View>(R.id.tvOk))
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.tvCampNoError).isShown)
        assertEquals(0, demand(app, id)!!.get("DEMAND_STATUS").asInt)
    }
}
