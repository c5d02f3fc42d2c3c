/*
 * These tests run under the app's own Application, so MyApp.onCreate runs first and opens Realm
 * before any test body. The first test checks that MyApp keeps the default Realm instance in
 * sRealm. The next stores and reads Settings and AlertRead rows through it. The third registers
 * checkIsTest, writes to the device's Firebase test node and watches MyApp.urlBase, MyApp.urlImage
 * and shpGeneral.isTest follow the node's test flag. The last inflates a generated data-binding
 * class and checks that its bound expression text is formatted from the model and size it was
 * given.
 */
package com.garlatro.lsc21

import com.garlatro.lsc21.DB.Models.AlertRead
import com.garlatro.lsc21.DB.Models.Settings
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.google.firebase.database.FirebaseDatabase
import io.realm.Realm
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The Realm and Firebase stand-ins (stubs/io/realm, stubs/com/google/firebase/database) under the
 * app's own start: MyApp.onCreate opens Realm, the models store and read rows through
 * Realm_ExtentionsKt, the test-mode node switches MyApp's URLs, and a data-binding layout is bound
 * through the data binding mapper glue (DataBinderMapperImpl).
 */
@RunWith(RobolectricTestRunner::class)
class StandInsTest {

    @Test
    fun myAppOpensTheDefaultRealm() {
        // Taking the application is what makes Robolectric create MyApp and run its onCreate.
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApp)
        // assertSame checks identity: the object MyApp kept is the one Realm hands out as default.
        assertSame(sRealm, Realm.getDefaultInstance())
    }

    @Test
    fun settingsAndAlertReadRowsAreStoredAndReadBack() {
        // "en" is read before any write, so it is the default for a fresh store.
        assertEquals("en", Settings.getLang())
        Settings.setLang("ar")
        assertEquals("ar", Settings.getLang())
        Settings.setLang("en")
        assertEquals("en", Settings.getLang())
        // Three writes leave exactly one row named "lang", so setLang updates that row in place.
        // The test ends back on "en".
        assertEquals(1, sRealm.where(Settings::class.java).equalTo("name", "lang").findAll().size)

        // The counter starts at 0. Two setNotificationCount calls store it as text, which is why
        // the check is against the string "2".
        assertEquals(0, Settings.getInitCount())
        Settings.setNotificationCount()
        Settings.setNotificationCount()
        assertEquals("2", Settings.get(AlertsCount))

        // Calling setRead twice for id 7 leaves one row. findAll sees only that one because the
        // store starts empty for this test.
        assertFalse(AlertRead.isRead(7))
        AlertRead.setRead(7)
        AlertRead.setRead(7)
        assertTrue(AlertRead.isRead(7))
        assertEquals(1, sRealm.where(AlertRead::class.java).findAll().size)
    }

    @Test
    fun testModeNodeSwitchesTheUrls() {
        // Before any node data arrives, urlBase is the live base_url_ex value.
        val app = RuntimeEnvironment.getApplication() as MyApp
        val live = app.getString(R.string.base_url_ex)
        val test = app.getString(R.string.base_test_url_ex)
        assertEquals(live, MyApp.urlBase)

        // The device id names the node (android/Test-Devices/<id>); a fresh Robolectric device has none.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11")
        var changes = 0
        // checkIsTest has to be registered before the first write, or that write would reach no
        // listener.
        app.checkIsTest { changes++ }
        // The path is built from shpGeneral.uuid, so it matches the node checkIsTest listens on
        // once the ANDROID_ID above is set.
        val node = FirebaseDatabase.getInstance().getReference("android/Test-Devices/" + shpGeneral.uuid)

        // After this one write, changes is exactly 1, so registering alone did not call back.
        // urlImage is derived from the test base, giving "$test/Images/ResizeImage".
        node.setValue(mapOf("test" to true, "paymentTest" to false))
        assertEquals(1, changes)
        assertEquals(test, MyApp.urlBase)
        assertEquals("$test/Images/ResizeImage", MyApp.urlImage)
        assertTrue(shpGeneral.isTest)

        // A second write moves changes to 2, one call per delivered value. It also restores the
        // live URL and clears isTest.
        node.setValue(mapOf("test" to false, "paymentTest" to false))
        assertEquals(2, changes)
        assertEquals(live, MyApp.urlBase)
        assertFalse(shpGeneral.isTest)
    }

    @Test
    fun dataBindingLayoutIsBoundThroughTheMapper() {
        // Taking the application creates MyApp, so this binding is inflated under the app's own
        // start.
        val app = RuntimeEnvironment.getApplication()
        // Rows are inflated from the activity, whose theme is the app's theme.
        val themed = android.view.ContextThemeWrapper(app, R.style.AppTheme)
        // The one-argument inflate builds the view with no parent.
        val binding = com.garlatro.lsc21.databinding.RvParticipationAdminBinding.inflate(android.view.LayoutInflater.from(themed))
        // The returned object must be the generated Impl class, which shows the mapper resolved
        // this layout rather than returning a generic binding.
        assertTrue(binding is com.garlatro.lsc21.databinding.RvParticipationAdminBindingImpl)
        // Setting the variables only schedules the binding expressions to run.
        binding.setModel("Rally")
        binding.setSize(3)
        // executePendingBindings runs the scheduled expressions now. Without it, name would still
        // hold its inflated text at the assertion.
        binding.executePendingBindings()
        // The expected text is dynamic_string_with_space formatted with "Rally" and 3, the same
        // two values handed to setModel and setSize.
        assertEquals(app.getString(R.string.dynamic_string_with_space, "Rally", 3), binding.name.text.toString())
    }
}
