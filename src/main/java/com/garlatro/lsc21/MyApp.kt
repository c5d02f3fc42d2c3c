/*
 * An Android application class that picks the app language before the base context attaches,
 * builds every server URL from a test or production base, and opens the Retrofit API and a default
 * Realm in onCreate. A Firebase Realtime Database listener keyed by the device's uuid can switch
 * test and payment-test modes at runtime, rebuilding the URLs and notifying a callback. The
 * companion and top-level properties hold process-wide state shared across the app: the loaded
 * home page data, country and city lookups, a reference-counted waiting overlay, and lateinit
 * globals for the context, API, Realm and current activity.
 */
package com.garlatro.lsc21

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.garlatro.lsc21.DB.Models.Cities
import com.garlatro.lsc21.DB.Models.Countries
import com.garlatro.lsc21.DB.Models.Festivals
import com.garlatro.lsc21.DB.Models.HOMEPAGE
import com.garlatro.lsc21.Extentions.setVisibilityEx
import com.garlatro.lsc21.Extentions.toStringEx
import com.garlatro.lsc21.MRetrofit.Api
import com.garlatro.lsc21.MRetrofit.RetrofitClient
import com.garlatro.lsc21.SharedPref.shpGeneral
import com.garlatro.lsc21.SharedPref.shpLocale
import com.garlatro.lsc21.Utility.ui.LocalizationApplication
import com.garlatro.lsc21.activities.MainActivity
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.database.ktx.database
import com.google.firebase.ktx.Firebase
import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import java.io.FileWriter
import java.util.Calendar
import java.util.Locale

class MyApp : LocalizationApplication() {

    @Override
    override fun attachBaseContext(base: Context) {
        _ApplicationContext = base
        // An empty stored locale marks a first run. The device's first locale is kept only if it
        // is English or Arabic, so a device set to "fr" stores "en".
        if (shpLocale.locale.length == 0) {
            val defaultLang = _ApplicationContext.resources.configuration.locales[0];
            if (defaultLang.language != LANGUAGE_ENGLISH &&
                defaultLang.language != LANGUAGE_ARABIC
            ) {
                shpLocale.locale = LANGUAGE_ENGLISH
            } else {
                shpLocale.locale = defaultLang.language
            }
        }

        defaultLocale = Locale(shpLocale.locale)
        super.attachBaseContext(base)
    }

    /**
     * Saves both flags to shared preferences, then derives every URL from the chosen base. For a
     * base B, urlPage is "B/Pages/" and urlPrivacyPolicy is "B/Pages/PrivacyPolicy.html". The
     * three per-page URLs keep a %s placeholder for a String.format caller to fill.
     */
    fun loadUrl(isApiTest: Boolean, isPaymentTest: Boolean) {
        shpGeneral.isTest = isApiTest
        shpGeneral.isPaymentTest = isPaymentTest
        urlBase =
            if (shpGeneral.isTest) applicationContext.getString(R.string.base_test_url_ex) else applicationContext.getString(
                R.string.base_url_ex
            )
        // The test and payment-test indicators on MainActivity's static views are shown or hidden
        // to match the stored flags.
        MainActivity._tvTest.setVisibilityEx(shpGeneral.isTest!!)
        MainActivity._imgPaymentTest.setVisibilityEx(shpGeneral.isPaymentTest!!)
        urlImage = "$urlBase/Images/ResizeImage"
        urlFlage = "$urlBase/Images/ResizeFlag"
        urlPage = "$urlBase/Pages/"
        urlPrivacyPolicy = "${urlPage}PrivacyPolicy.html"
        urlAboutClub = "$urlPage" + "AboutClub_%s.html"
        urlBoardOfDirectors = "$urlPage" + "BoardOfDirectors_%s.html"
        urlSponsors = "$urlPage" + "Sponsors_%s.html"
    }

    override fun onCreate() {
        super.onCreate()

        _ApplicationContext = applicationContext

        var _applicationCtx = applicationContext
        // The lateinit URL globals are first assigned here, from the flags stored by the previous
        // run, before the API client and Realm are set up.
        loadUrl(shpGeneral.isTest, shpGeneral.isPaymentTest)
        _sharedApi = RetrofitClient(_applicationCtx).instance

        Realm.init(_applicationCtx)
        // Schema version 35 is paired with MyMigration, and writes are allowed on the UI thread.
        Realm.setDefaultConfiguration(
            RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .schemaVersion(35)
                .migration(MyMigration())
                .allowWritesOnUiThread(true)
                .build()
        )
        // A Realm instance is confined to the thread that opened it, so this shared instance
        // belongs to the thread running onCreate.
        _sharedRealm = Realm.getDefaultInstance()
    }


    /**
     * The listener stays registered, so the flags at android/Test-Devices/<uuid> are re-read every
     * time that node changes.
     */
    fun checkIsTest(callBack: () -> Unit) {
        Log.d(TAG, "checkIsTest: started...")

        val database = Firebase.database
        Log.d(TAG, "checkIsTest: device uuid=" + shpGeneral.uuid.toString())

        val myRef = database.getReference("android/Test-Devices/" + shpGeneral.uuid)
        myRef.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                Log.d(TAG, "onDataChange: called...")
                // This method is called once with the initial value and again
                // whenever data at this location is updated.


                dataSnapshot.value?.let {
                    var map = (it as HashMap<*, *>)

                    // A flag counts as on only when its text, lowercased, is "true", so "True" and
                    // "TRUE" both enable it.
                    var _isTest = map["test"].toStringEx().lowercase() == "true"

                    var _isPaymentTest =
                        map["paymentTest"].toStringEx().lowercase() == "true"

                    Log.d(TAG, "onDataChange: paymentTest= " + _isPaymentTest)

                    if (_isTest || _isPaymentTest) {
                        // Reloads and calls back only when a flag actually changes. When both
                        // flags are off, the app reverts only if either test mode is currently on.
                        if (shpGeneral.isTest != _isTest || _isPaymentTest != shpGeneral.isPaymentTest) {
                            loadUrl(_isTest, _isPaymentTest)
                            callBack()
                        }
                    } else if (shpGeneral.isTest || shpGeneral.isPaymentTest) {
                        loadUrl(false, false)
                        callBack()
                    }
                }
            }

            // On a failed read, the current flags and URLs stay as they are.
            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.w("************************", "Failed to read value.", error.toException())
            }
        })
    }

    /**
     * Appends text to a per-day file inside a LOG directory under filesDir, creating the directory
     * first if it is missing.
     */
    fun appendLog(text: String) {

        var logFile = File(appCntx.filesDir, "LOG")


        if (!logFile.exists()) {
            logFile.mkdir()

        }
        try {
            var cal = Calendar.getInstance()

            logFile = File(
                logFile,
                "${cal.get(Calendar.YEAR)}_${cal.get(Calendar.MONTH)}_${cal.get(Calendar.DAY_OF_MONTH)}_log.txt"
            )

            // The file is opened in append mode, so every call on the same day adds to one file.
            // Any exception is only printed, and the text is lost.
            val writer = FileWriter(logFile, true)
            writer.append(text)
            writer.flush()
            writer.close()


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {
        const val LANGUAGE_ENGLISH = "en"
        const val LANGUAGE_ARABIC = "ar"

        lateinit var urlBase: String
        lateinit var urlImage: String
        lateinit var urlFlage: String
        lateinit var urlPage: String
        lateinit var urlPrivacyPolicy: String

        lateinit var urlAboutClub: String
        lateinit var urlBoardOfDirectors: String
        lateinit var urlSponsors: String

        var homePage: HOMEPAGE? = null

        var festivals: ArrayList<Festivals>? = null

        /**
         * True only when the stored locale is exactly "en"; Arabic gives false.
         */
        val isEn: Boolean
            get() {
                if (shpLocale.locale.equals(LANGUAGE_ENGLISH)) {
                    return true
                } else
                    return false
            }
        // Call form of isEn, renamed on the JVM so it does not clash with the property's getter.
        @JvmName("isEnCall") fun isEn(): Boolean = isEn

        val countries: ArrayList<Countries>?
            get() {
                // Read from the first definitionsInfo entry; the result is null until homePage is
                // loaded.
                return homePage?.definitionsInfo?.get(0)?.countries
            }

        fun getCountries(countryCode: String): ArrayList<Countries>? {
            val countries = MyApp.countries?.filter { it.calling_code == countryCode }
            // No match gives null, never an empty list, so callers only need a null check.
            return if (countries == null || countries.isEmpty()) null else ArrayList(countries)
        }

        /**
         * Resolves a country from the calling code at the start of a phone number.
         */
        fun getCountryFromMobile(_mobile: String): Countries? {
            var _countryFromMobile: Countries? = null
            if (_mobile.length < 4)
                return null
            // All '+' signs are removed first. A two-digit code is tried, and it is accepted only
            // when exactly one country matches. With no match or with several, the first match for
            // the three-digit code is used instead, so "+9715…" tries "97" and then "971".
            // One-digit codes are never tried.
            var mob2 = _mobile.replace("+", "").trimStart('+')
            var mob2Region = mob2.substring(0, 2)
            var mob2Countries = getCountries(mob2Region)

            if (mob2Countries != null && mob2Countries.size <= 1) {
                _countryFromMobile = mob2Countries.firstOrNull()
            } else {
                var mob3Region = mob2.substring(0, 3)
                _countryFromMobile = getCountries(mob3Region)?.firstOrNull()
            }
            return _countryFromMobile
        }

        fun getCities(countryId: Int? = null): ArrayList<Cities>? {
            // Without countryId, the stored list itself is returned; with one, a new filtered list
            // is built.
            return homePage?.definitionsInfo?.get(0)?.cities?.let {
                if (countryId != null) ArrayList<Cities>(it.toList().filter {
                    it.fk_country == countryId
                }) else it
            }
        }

        fun getCountry(countryCode: String): Countries? {
            return getCountries(countryCode)?.firstOrNull()
        }

        // Uploads a reservation's signature; the returned job completes when the upload answers,
        // whatever its result. A null signature completes at once.
        fun uploadSignPath(recordId: Int, sign: android.graphics.Bitmap?): kotlinx.coroutines.Job {
            val done = kotlinx.coroutines.CompletableDeferred<Unit>()
            if (sign == null) done.complete(Unit)
            else com.garlatro.lsc21.DB.Models.IMAGE.uploadSignImage(com.garlatro.lsc21.Utility.ENUM_IMAGE_TYPE.reservationSignature, recordId, sign) { _, _ -> done.complete(Unit) }
            return done
        }

        var progressBarSt: ConstraintLayout? = null
        /**
         * A reference-counted overlay that does nothing while progressBarSt is null. Each show
         * adds one to the count. A hide only decrements the count until it is below 2, then hides
         * the overlay and resets the count to 0. For example, two shows give 2; the first hide
         * gives 1 and the overlay stays visible; the second hide hides it.
         */
        fun showWaiting(isShow: Boolean, activity: Activity? = null) {

            if (progressBarSt == null) return

            if (isShow) {
                showWaitingCount++
                (activity ?: crrAct).runOnUiThread {
                    progressBarSt?.setVisibilityEx(true)
                }
            } else {

                if (showWaitingCount < 2) {
                    (activity ?: crrAct).runOnUiThread {
                        progressBarSt?.setVisibilityEx(false)
                    }
                    showWaitingCount = 0
                } else {
                    showWaitingCount--
                }
            }
        }

        var showWaitingCount = 0
        /**
         * Hides the overlay and clears the count however many shows are outstanding.
         */
        fun killWaiting() {
            if (progressBarSt == null) return

            (crrAct).runOnUiThread {
                progressBarSt?.setVisibilityEx(false)
            }
            showWaitingCount = 0

        }
    }

}

/**
 * These lateinit globals throw if read before they are assigned. _ApplicationContext holds the
 * base context from attachBaseContext until onCreate replaces it with applicationContext.
 */
internal lateinit var _ApplicationContext: Context
private lateinit var _BaseActivity: Activity
private lateinit var _CurrentActivity: Activity
private lateinit var _CurrentContext: Context
internal lateinit var _sharedApi: Api
internal lateinit var _sharedRealm: Realm

val sApi: Api
    get() = _sharedApi

val sRealm: Realm
    get() = _sharedRealm

val appCntx: Context
    get() = _ApplicationContext

var crrAct: Activity
    get() = _CurrentActivity
    set(value) {
        _CurrentActivity = value
    }

var crrContx: Context
    get() = _CurrentContext
    set(value) {
        _CurrentContext = value
    }

/**
 * Holds an empty DisplayMetrics until appDis is assigned.
 */
private var _DisplayMetrics: DisplayMetrics = DisplayMetrics()

/**
 * For Device Screen Size
 */
var appDis: DisplayMetrics
    get() = _DisplayMetrics
    set(value) {
        _DisplayMetrics = value
    }

var activityVisible: Boolean = false
val TAG = "MyApp-TAG"
const val AlertsCount = "AlertsCount"

// Other spellings of the values above that some files import: capitalised names and Java-accessor
// calls. They read the same values; the JVM names differ so they do not clash with the getters.
@get:JvmName("AppCntxValue")
val AppCntx: Context
    get() = appCntx
@get:JvmName("CrrActValue")
val CrrAct: Activity
    get() = crrAct
@get:JvmName("CrrContxValue")
val CrrContx: Context
    get() = crrContx
@get:JvmName("SRealmValue")
val SRealm: Realm
    get() = sRealm
@JvmName("getAppCntxCall")
fun getAppCntx() = appCntx
@JvmName("getAppDisCall")
fun getAppDis() = appDis
@JvmName("getSApiCall")
fun getSApi() = sApi
@JvmName("getSRealmCall")
fun getSRealm() = sRealm
@JvmName("getTAGCall")
fun getTAG() = TAG
