package com.garlatro.lsc21.start

import android.view.View
import android.widget.LinearLayout
import com.garlatro.lsc21.DB.Models.Settings
import com.garlatro.lsc21.R
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.sRealm
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun launcherOpensSplashThenMainActivityWithMainFragment() {
        val main = AppHost.startApp().get()

        val home = AppHost.awaitScreen(MainFragment::class.java)
        assertTrue(main.supportFragmentManager.fragments.contains(home))
        assertEquals(1, MainActivity.allStackFragments.size)
        // The home buttons are built from MainFragment's own list (two rows of four).
        val rows = home.requireView().findViewById<LinearLayout>(R.id.cSContener)
        assertEquals(2, rows.childCount)
        assertTrue(AppHost.visibleTexts(rows).contains(main.getString(R.string.str_races)))
        // A guest's drawer offers log-in, not log-out.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.lyMnuLogIn).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.lyMnuLogout).visibility)
    }

    @Test
    fun mainActivityRegistersTheDeviceReadsTheTestFlagAndTheAlertBadge() {
        // What the platform services would have left: a push token, a test flag for this device
        // in the realtime database, and unread alerts counted in Realm.
        AppHost.ensureDevice()
        // The token Firebase handed over on an earlier run (MyFirebaseMessagingService.onNewToken).
        shpGeneral.fcmToken = "start-token-1"
        Firebase.database.getReference("android/Test-Devices/" + shpGeneral.uuid)
            .setValue(mapOf("test" to "true", "paymentTest" to "false"))
        Settings("AlertsCount", "3").insert()

        val main = AppHost.startApp().get()

        AppHost.idleUntil("the device to reach the backend") {
            AppHost.backend.records("devices").any { it.contains("start-token-1") }
        }
        AppHost.idleUntil("checkIsTest to switch to test mode") { shpGeneral.isTest }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tvTest).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.cvNotificationCount).visibility)

        // The badge follows the Realm row.
        sRealm.executeTransaction {
            sRealm.where(Settings::class.java).equalTo("name", "AlertsCount").findFirst()!!.value = "0"
        }
        AppHost.idleUntil("the badge to hide") {
            main.findViewById<View>(R.id.cvNotificationCount).visibility != View.VISIBLE
        }
        assertNotNull(AppHost.topFragment() as? MainFragment)
    }
}
