package com.garlatro.lsc21.home

import android.view.View
import android.webkit.WebView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.account.Accounts
import com.garlatro.lsc21.fragments.DemandAddFragment
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.ReservationsAddFragment
import com.garlatro.lsc21.fragments.ReservationsFragment
import com.garlatro.lsc21.fragments.WebviewTitleFragment
import com.garlatro.lsc21.start.AppHost
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The demand and reservable documents open the URL from their item. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocsLinksTest {

    /** The file viewer on top: its title and the URL its WebView was given as base. */
    private fun opened(): Pair<String, String?> {
        val viewer = AppHost.awaitScreen(WebviewTitleFragment::class.java)
        var base: String? = null
        AppHost.idleUntil("the document to load") {
            base = viewer.view?.findViewById<WebView>(R.id.mWebView)?.let { shadowOf(it).lastLoadDataWithBaseURL?.baseUrl }
            base != null
        }
        return viewer.title to base
    }

    @Test
    fun demandTermsAndReservableDocumentOpenTheirItemsUrl() {
        val app = HomeApp()
        app.backend.reset()
        app.start()
        val mobile = Accounts.newMobile()
        Accounts.register(mobile, "Doc Reader")
        app.login("971$mobile")

        // Camping site (a demand type): its terms card opens the type's own terms URL.
        app.tap("Camping site", app.screen(MainFragment::class.java).requireView())
        val demand = app.screen(DemandAddFragment::class.java).requireView()
        app.tap(demand.findViewById<View>(R.id.cvDemandDocRead))
        val type = JsonParser.parseString(app.backend.record("demandTypes", "DEMAND_TYPE_ID", 1)).asJsonObject
        assertEquals("Camping site" to app.backend.baseUrl() + type["TERMS_URL_EN"].asString, opened())
        app.main.onBackPressed(); app.settle()
        app.main.onBackPressed(); app.settle()

        // Reservations -> add: the reservable's document card opens the parent item's document URL.
        app.tap("Reservations", app.screen(MainFragment::class.java).requireView())
        app.tap(app.screen(ReservationsFragment::class.java).requireView().findViewById<View>(R.id.btnAddReservation))
        val form = app.screen(ReservationsAddFragment::class.java)
        app.tap(form.requireView().findViewById<View>(R.id.cvReservableDocRead))
        assertEquals(form.reservable!!.reserve_title to form.getParentReservableInfos().doc_url, opened())
    }
}
