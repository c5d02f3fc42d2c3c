package com.garlatro.lsc21.Utility

import android.app.Application
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

// The bottom bar's buttons open their screen once per tap burst: a second tap within the
// window is dropped, a tap after it goes through.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ThrottleClicksTest {

    @Test
    fun onlyTheFirstClickOfEachWindowGoesThrough() {
        val view = View(RuntimeEnvironment.getApplication())
        var opened = 0
        view.throttleClicks().subscribeAndObserveOnMainThread { opened++ }

        view.performClick()
        view.performClick()
        assertEquals(1, opened)

        ShadowSystemClock.advanceBy(Duration.ofMillis(999))
        view.performClick()
        assertEquals(1, opened)

        ShadowSystemClock.advanceBy(Duration.ofMillis(2))
        view.performClick()
        assertEquals(2, opened)
    }
}
