package com.garlatro.lsc21.start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garlatro.lsc21.Utility.core.LanguageSetting
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.activities.SplashActivity
import com.garlatro.lsc21.fragments.MainFragment
import com.garlatro.lsc21.fragments.MasterFragment
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStub
import java.time.Duration
import com.github.dhaval2404.imagepicker.ImagePicker
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Base64

/**
 * Runs the app the way Android's launcher does, inside Robolectric: the backend stand-in on
 * 127.0.0.1:8089 (where the base URL strings point), SplashActivity from a MAIN/LAUNCHER intent,
 * then the MainActivity that the splash starts once HOMEPAGE has answered.
 *
 * The main looper is paused (Robolectric's default); the app's HTTP calls run on OkHttp threads
 * and post their results back to it, so every wait here runs the looper and polls.
 */
object AppHost {

    const val PORT = BackendStub.DEFAULT_PORT

    private var mine: BackendStub? = null

    /**
     * The stand-in on 127.0.0.1:8089 (the port the base URL strings name), started on first use.
     * Each Robolectric sandbox loads its own copy of these classes, so the running instance is
     * registered JVM-wide: a sandbox that finds another sandbox's instance stops it and starts its
     * own. While another process holds the port (another test run on this machine), this waits for
     * it, up to backend.wait.seconds (default 600).
     */
    val backend: BackendStub
        @Synchronized get() {
            val props = System.getProperties()
            val current = props[KEY]
            mine?.let { if (current === it) return it }
            if (current != null) runCatching { current.javaClass.getMethod("stop").invoke(current) }
            val end = System.currentTimeMillis() + 1000L * (System.getProperty("backend.wait.seconds") ?: "600").toLong()
            var stub: BackendStub? = null
            while (stub == null) {
                try {
                    stub = BackendStub.start(PORT)
                } catch (e: java.io.UncheckedIOException) {
                    if (System.currentTimeMillis() > end) throw e
                    Thread.sleep(1000)
                }
            }
            stub.setQuiet(true)
            props[KEY] = stub
            if (mine == null) Runtime.getRuntime().addShutdownHook(Thread { props[KEY]?.let { runCatching { it.javaClass.getMethod("stop").invoke(it) } } })
            mine = stub
            return stub
        }

    private const val KEY = "stubs.backend.instance"

    val app get() = RuntimeEnvironment.getApplication()

    /**
     * What a real device always has and a fresh Robolectric device lacks: an ANDROID_ID (the app
     * keeps it as its device uuid). Call before anything reads shpGeneral.uuid.
     */
    fun ensureDevice() {
        val resolver = app.contentResolver
        if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    /** Runs what is due on the main looper, letting the fake clock move a frame. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Runs the main looper until [done] holds, failing after [timeoutMs] of real time. */
    fun idleUntil(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for: $what")
            Thread.sleep(5)
        }
    }

    /** The intent Android's launcher sends to the app's launcher activity. */
    fun launcherIntent(): Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setClassName(app, SplashActivity::class.java.name)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    /**
     * Robolectric gives each test a new Application but keeps the app's static state; a launch
     * from the launcher starts a new process, which has none. Clears what the start path keeps
     * in statics: the back-stack mirror and the language cached by the localization code.
     */
    fun freshProcess() {
        MainActivity.allStackFragments.clear()
        MainActivity.mainActivity = null
        LanguageSetting::class.java.getDeclaredField("cached").apply { isAccessible = true }.set(LanguageSetting, null)
        java.util.Locale.setDefault(java.util.Locale.US)
    }

    /**
     * Starts SplashActivity as the launcher would and returns its controller. [newProcess] false
     * is for the app's own restarts (language change), which stay in the same process.
     */
    fun launchSplash(intent: Intent = launcherIntent(), newProcess: Boolean = true): ActivityController<SplashActivity> {
        backend
        ensureDevice()
        if (newProcess) freshProcess()
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
    }

    /**
     * Waits for the splash to ask for MainActivity (after HOMEPAGE answered), then starts it with
     * that intent, as the system would.
     */
    fun followToMain(timeoutMs: Long = 30_000): ActivityController<MainActivity> {
        var next: Intent? = null
        idleUntil("SplashActivity to start MainActivity", timeoutMs) {
            val i = shadowOf(app).nextStartedActivity
            if (i?.component?.className == MainActivity::class.java.name) next = i
            next != null
        }
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    /** The screen on top of MainActivity's stack (the app's own mirror of its back stack). */
    fun topFragment(): MasterFragment? = MainActivity.allStackFragments.lastOrNull()

    /** Waits until a fragment of [type] is on top, attached and showing its view. */
    fun <T : MasterFragment> awaitScreen(type: Class<T>, timeoutMs: Long = 30_000): T {
        idleUntil("${type.simpleName} on top", timeoutMs) {
            val f = topFragment()
            type.isInstance(f) && f!!.isResumed && f.view != null
        }
        return type.cast(topFragment())
    }

    /** Launcher -> SplashActivity -> HOMEPAGE -> MainActivity showing MainFragment. */
    fun startApp(): ActivityController<MainActivity> {
        launchSplash()
        val main = followToMain()
        awaitScreen(MainFragment::class.java)
        return main
    }

    /** The dialog most recently shown and still showing, or null. */
    fun shownDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The first shown TextView under [root] whose text is [text], or null. */
    fun findText(root: View, text: String): View? {
        if (!root.isShown) return null
        if (root is TextView && root.text.toString().trim() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Texts of the TextViews that are shown under [root], in layout order. */
    fun visibleTexts(root: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && !v.text.isNullOrBlank()) out.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        if (root != null) walk(root)
        return out
    }

    /** Calls the stand-in's API as participant [participantId], the way the app's client does (Basic auth, JSON); fails unless Success. */
    fun api(method: String, path: String, participantId: Int, body: Any? = null, query: Map<String, Any?> = emptyMap()): JsonObject {
        val q = query.entries.joinToString("&") { "${it.key}=" + URLEncoder.encode(it.value.toString(), "UTF-8") }
        val c = URL(backend.baseUrl() + path + (if (q.isEmpty()) "" else "?$q")).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("YOUR_API_USER:YOUR_API_PASSWORD".toByteArray()))
        c.setRequestProperty("ParticipantId", participantId.toString())
        c.setRequestProperty("Content-Type", "application/json")
        if (body != null) { c.doOutput = true; c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) } }
        val json = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        check(json.getAsJsonObject("Status").get("Success").asBoolean) { "$path: $json" }
        return json
    }

    /** The rows of [rv] after a layout pass at a phone's width, however tall the list. */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until (rv.adapter?.itemCount ?: 0)).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    /** Taps [img] and lets the image picker stand-in hand a picture of [color] back to [activity]'s launcher. */
    fun pickImage(activity: Activity, img: View, color: Int = Color.GREEN) {
        ImagePicker.setTestImage(Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(color) })
        img.performClick(); idle()
        val req = shadowOf(activity).nextStartedActivityForResult ?: error("the image picker was not opened")
        val picker = shadowOf(Robolectric.buildActivity(ImagePickerActivity::class.java, req.intent).setup().get())
        shadowOf(activity).receiveResult(req.intent, picker.resultCode, picker.resultIntent)
        idle()
    }
}
