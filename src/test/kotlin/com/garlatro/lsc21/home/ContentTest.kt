/*
 * Tests the content screens a guest or member reaches from home and the drawer: the About tabs,
 * the Festival guide documents, the settings pages, a race type's terms, and Contact us. Pages
 * shown in the file viewer are read back through shownPage, which finds the newest
 * WebviewTitleFragment, then its newest WebviewWithRefreshFragment, then the HTML and base URL
 * handed to that fragment's WebView. Screens that hand off to other apps are checked through
 * HomeApp.started, which returns the intent the tap fires. Every test resets the backend before
 * starting the app; the settings and contact tests also log in first.
 */
package com.garlatro.lsc21.home

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.garlatro.lsc21.MyApp
import com.garlatro.lsc21.R
import com.garlatro.lsc21.Utility.ENUM_LINK_TYPE
import com.garlatro.lsc21.fragments.AboutClubFragment
import com.garlatro.lsc21.fragments.ContactUsFragment
import com.garlatro.lsc21.fragments.DocsFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.SettingsFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.garlatro.lsc21.fragments.WebviewWithRefreshFragment
import com.garlatro.lsc21.start.AppHost
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContentTest {

    /** The page the newest file-viewer screen fetched and showed: (base URL, HTML). */
    private fun shownPage(app: HomeApp): Pair<String?, String> {
        // The page arrives asynchronously, so this polls until the WebView has been given data.
        // lastOrNull at both levels picks the newest viewer after earlier ones were opened and
        // backed out of.
        var page: Pair<String?, String>? = null
        AppHost.idleUntil("the page to load") {
            val f = app.main.supportFragmentManager.fragments.filterIsInstance<WebviewTitleFragment>().lastOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<WebviewWithRefreshFragment>()?.lastOrNull()
            val data = f?.view?.findViewById<WebView>(R.id.mWebView)?.let { shadowOf(it).lastLoadDataWithBaseURL }
            // The WebView gets HTML with the document's URL as its base rather than a loaded URL,
            // so the base URL is what identifies the page.
            if (data != null) page = data.baseUrl to data.data
            page != null
        }
        return page!!
    }

    @Test
    fun aboutTheClubShowsItsThreePagesInTabs() {
        val app = HomeApp()
        app.backend.reset()
        app.start()
        app.tap(R.id.lyMnuAbout)
        val about = app.screen(AboutClubFragment::class.java).requireView()
        val tabs = about.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tblyAbout)
        assertEquals(listOf("About the club", "Board of directors", "Sponsors"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tabTitle).text.toString() })
        val pager = about.findViewById<ViewPager2>(R.id.vpAbout)
        // Each URL pattern gets "EN" in its format slot. The tabs load these URLs directly, so
        // lastLoadedUrl is checked here instead of loadDataWithBaseURL.
        val urls = listOf(MyApp.urlAboutClub, MyApp.urlBoardOfDirectors, MyApp.urlSponsors).map { String.format(it, "EN") }
        for (i in 0..2) {
            pager.currentItem = i
            // The pager may create a page only once it is selected, so each tab is waited for in
            // turn, looking for any fragment whose WebView last loaded that tab's URL.
            AppHost.idleUntil("tab $i page") {
                app.main.supportFragmentManager.fragments.any { f ->
                    f.view?.findViewById<WebView>(R.id.mWebView)?.let { shadowOf(it).lastLoadedUrl } == urls[i]
                }
            }
        }
    }

    @Test
    fun festivalGuideListsTheDocsAndOpensThemInTheFileViewerOrThePdfViewer() {
        val app = HomeApp()
        app.backend.reset()
        app.start()
        app.tap("Festival guide", app.screen(MainFragment::class.java).requireView())
        val docs = app.screen(DocsFragment::class.java)
        val list = docs.requireView()
        val rv = list.findViewById<RecyclerView>(R.id.rvRaceDocs)
        assertEquals(listOf("Festival guide", "Festival map"), docs.docs.map { it.doc_name })
        assertEquals(2, rv.adapter!!.itemCount)
        // Both rows must be laid out before the taps below can find them by text.
        AppHost.idleUntil("docs laid out") { rv.childCount == 2 }

        // A PDF goes to the device's PDF viewer.
        val pdf = app.started { app.tap("Festival map", list) }
        assertEquals(Intent.ACTION_VIEW, pdf.action)
        assertEquals("application/pdf", pdf.type)
        assertEquals(docs.docs[1].doc_link, pdf.dataString)

        // A page opens in the app's file viewer, fetched and shown in its WebView.
        app.tap("Festival guide", list)
        val viewer = app.screen(WebviewTitleFragment::class.java)
        assertEquals("Festival guide", viewer.title)
        // The viewer's base URL must equal the document link, and the HTML must contain text from
        // the fetched page.
        val (base, html) = shownPage(app)
        assertEquals(docs.docs[0].doc_link, base)
        assertTrue(html.contains("About the club"))
    }

    @Test
    fun settingsOpenThePolicyTermsAndAboutAppPages() {
        val app = HomeApp()
        app.backend.reset()
        app.start()
        app.login()
        // The privacy page's URL comes from MyApp, the other two from homePage's links by type.
        // The !! makes the test fail at once if homePage or a link is missing.
        val expected = mapOf(
            R.id.lySettingUsagePolicy to MyApp.urlPrivacyPolicy,
            R.id.lySettingTermsConditions to MyApp.homePage!!.getLinkByType(ENUM_LINK_TYPE.termsAndConditions)!!.url,
            R.id.lySettingAboutApp to MyApp.homePage!!.getLinkByType(ENUM_LINK_TYPE.aboutApp)!!.url)
        for ((row, url) in expected) {
            app.tap(R.id.lyMnuSettings)
            val settings = app.screen(SettingsFragment::class.java).requireView()
            app.tap(settings.findViewById<View>(row))
            app.screen(WebviewTitleFragment::class.java)
            assertEquals(url, shownPage(app).first)
            // Two back presses undo the two screens this loop opened, so the next round can open
            // the drawer item again from the same state.
            app.main.onBackPressed(); app.settle()
            app.main.onBackPressed(); app.settle()
        }
    }

    @Test
    fun aRaceTypesTermsOpenFromItsItemsUrl() {
        val app = HomeApp()
        app.backend.reset()
        app.start()
        app.tap("Races", app.screen(MainFragment::class.java).requireView())
        val types = app.screen(com.garlatro.lsc21.fragments.RaceTypesFragment::class.java).requireView()
        app.tap("Moreeb Hill Climb", types)
        val detail = app.screen(com.garlatro.lsc21.fragments.RaceDetailFragment::class.java)
        app.tap(detail.requireView().findViewById<View>(R.id.btnConditions))
        assertEquals(app.main.getString(R.string.str_terms_and_conditions), app.screen(WebviewTitleFragment::class.java).title)
        // Only the base URL is compared: it must be the terms_url of the race type the detail
        // screen holds.
        assertEquals(detail.raceTypes.terms_url, shownPage(app).first)
    }

    @Test
    fun contactUsShowsTheClubsDetailsFiresItsIntentsAndSendsAMessage() {
        val app = HomeApp()
        app.backend.reset()
        // The user allows calls and notifications when the app asks.
        shadowOf(AppHost.app).grantPermissions(android.Manifest.permission.CALL_PHONE, android.Manifest.permission.POST_NOTIFICATIONS)
        app.start()
        app.login()
        app.tap(R.id.lyMnuContactUs)
        val contact = app.screen(ContactUsFragment::class.java)
        val v = contact.requireView()
        assertEquals("971500000000", v.findViewById<TextView>(R.id.tvContactPhone1).text.toString())
        assertEquals("info@festival.example", v.findViewById<TextView>(R.id.tvContactUsEmail).text.toString())
        assertEquals(23.1, contact.latitude, 1e-9)
        assertEquals(53.76, contact.longitude, 1e-9)
        // The map (maps stand-in) marks the club's location.
        AppHost.idleUntil("the map marker") { contact.googleMap?.markers?.size == 1 }
        assertEquals(com.google.android.gms.maps.model.LatLng(23.1, 53.76), contact.googleMap!!.markers[0].position)

        val dial = app.started { app.tap(v.findViewById<View>(R.id.tvContactPhone1)) }
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:971500000000", dial.dataString)
        val mail = app.started { app.tap(v.findViewById<View>(R.id.tvContactUsEmail)) }
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals("info@festival.example", mail.data!!.schemeSpecificPart)
        // Social links exclude the "Contact ..." entries.
        val social = v.findViewById<RecyclerView>(R.id.rvSocial)
        // Four social entries remain once the contact entries are left out, and the fourth row is
        // expected to carry the Instagram link.
        assertEquals(4, social.adapter!!.itemCount)
        AppHost.idleUntil("socials laid out") { social.childCount > 0 }
        assertEquals("https://instagram.example/festival", app.started { app.tap(social.getChildAt(3)) }.dataString)

        // An empty message is refused on the spot; a written one is posted to Feedbacks/Add.
        app.tap(v.findViewById<View>(R.id.btnSendMessage))
        // The error view shows and no feedback record exists, so an empty message is caught before
        // any request is sent.
        assertTrue(v.findViewById<View>(R.id.tvContactUsNotesError).isShown)
        assertTrue(app.backend.records("feedbacks").isEmpty())
        v.findViewById<EditText>(R.id.etContactUsNotes).setText("Where is the camping gate?")
        app.tap(v.findViewById<View>(R.id.btnSendMessage))
        AppHost.idleUntil("the message to arrive") { app.backend.records("feedbacks").isNotEmpty() }
        // The stored record is the posted JSON body; the message travels under the MESSAGE key.
        val sent = JsonParser.parseString(app.backend.records("feedbacks")[0]).asJsonObject
        assertEquals("Where is the camping gate?", sent.get("MESSAGE").asString)
        AppHost.idleUntil("the form to clear") { v.findViewById<EditText>(R.id.etContactUsNotes).text.isEmpty() }
        // After a successful send, the form clears and a dialog is shown.
        assertFalse(AppHost.shownDialog() == null)
    }
}
