package com.garlatro.lsc21.reserve

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpParticipant
import com.garlatro.lsc21.Utility.wheel_picker.WheelPicker
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.MasterFragment
import com.garlatro.lsc21.start.AppHost
import com.garlatro.lsc21.account.Accounts
import com.garlatro.lsc21.fragments.bottomsheet.CalendarSheet
import com.garlatro.lsc21.fragments.bottomsheet.SingleCalendarDateTimeSheet
import com.google.android.gms.maps.MapView
import stubs.backend.BackendStub

/** The app started through the shared AppHost (launcher -> Splash -> Main), plus the taps these tests need. */
class ReserveApp(before: (BackendStub) -> Unit = {}) {
    companion object {
        const val ADMIN = "971500000001"
    }

    init { // the date sheets are built once per process and keep their selection; a new process has neither
        for (f in listOf("bottomSheetDialog", "binding", "startDate", "endDate", "selectedPeriod"))
            CalendarSheet::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
        for (f in listOf("bottomSheetDialog", "binding", "selectedDate"))
            SingleCalendarDateTimeSheet::class.java.getDeclaredField(f).apply { isAccessible = true }.set(null, null)
    }

    val backend: BackendStub = AppHost.backend.also { it.reset(); before(it) }
    val main: MainActivity = AppHost.startApp().get()

    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { AppHost.idle(); Thread.sleep(5) }
    }

    fun <T : MasterFragment> screen(type: Class<T>): T = AppHost.awaitScreen(type)

    fun find(root: View, text: String): View? = AppHost.findText(root, text)

    /** Taps the shown view with [text] (or its nearest clickable parent). */
    fun tap(text: String, root: View = main.window.decorView) {
        var v: View? = find(root, text) ?: throw AssertionError("no '$text' in ${AppHost.visibleTexts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        tap(v!!)
    }

    fun tap(v: View) { v.performClick(); idle() }

    fun tap(root: View, id: Int) = tap(root.findViewById<View>(id))

    /** Logs in through the drawer's Log in item and the one-time code the stand-in sent (shared account steps). */
    fun login(mobile: String = ADMIN) {
        Accounts.logIn(main, mobile.removePrefix("971"))
        AppHost.idleUntil("log-in to finish") { shpParticipant.id > 1 }
    }

    /** A participant registered at the stand-in (not an admin), logged in. */
    fun loginNewParticipant(name: String = "Salem Rashid"): String {
        val m = Accounts.newMobile()
        Accounts.register(m, name)
        login(m)
        return m
    }

    /** After a drawer log-in the drawer's close animation never ends under Robolectric; shut it so Back pops screens. */
    fun closeDrawer() = main.findViewById<DrawerLayout>(R.id.drawer).closeDrawer(GravityCompat.START, false)

    fun back() { closeDrawer(); main.onBackPressed(); idle() }

    /** Picks item [index] in the wheel picker dialog the app has open, and closes it. */
    fun pickWheel(index: Int) {
        val d = AppHost.shownDialog()!!
        d.findViewById<WheelPicker>(R.id.nPicker).scrollTo(index)
        d.dismiss(); idle()
    }

    /** Draws one stroke on the shown signature pad and presses its save card. */
    fun sign() {
        AppHost.idleUntil("signature pad") { AppHost.shownDialog()?.findViewById<View>(R.id.signaturePad) != null }
        val dialog = AppHost.shownDialog()!!
        val pad = dialog.findViewById<View>(R.id.signaturePad)
        if (pad.width == 0) { pad.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY)); pad.layout(0, 0, 600, 300) }
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 50f + i * 40, 50f + (i % 3) * 40, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 450f, 90f, 0))
        tap(dialog.findViewById<View>(R.id.cvSignatureSave))
    }

    /** The camping form's map once it shows its zones. */
    fun zoneMap(form: View) = form.findViewById<MapView>(R.id.mapid).let { mv ->
        AppHost.idleUntil("the map with its zones") { mv.googleMap?.polygons?.isNotEmpty() == true }
        mv.googleMap!!
    }

    /** The cell of the shown day [day] of the month a calendar sheet's [cal] shows. */
    fun dayCell(cal: View, day: Int): View {
        fun find(v: View): View? = when {
            !v.isShown -> null
            v.id == R.id.calendarDayText && (v as TextView).text.toString() == day.toString() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var cell: View? = null
        AppHost.idleUntil("day $day in the calendar") {
            cal.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
            cal.layout(0, 0, 1080, cal.measuredHeight)
            cell = find(cal); cell != null
        }
        return generateSequence(cell) { it.parent as? View }.first { it.hasOnClickListeners() }
    }

    /** Taps the shown day [day] of the month a calendar sheet's [cal] shows. */
    fun tapDay(cal: View, day: Int) = tap(dayCell(cal, day))
}
