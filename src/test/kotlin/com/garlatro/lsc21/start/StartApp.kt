package com.garlatro.lsc21.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garlatro.lsc21.R
import com.garlatro.lsc21.activities.MainActivity
import com.garlatro.lsc21.fragments.MainFragment
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start on this host (README "Start"): starts the backend stand-in, launches
 * SplashActivity as Android's launcher would, runs the main looper until MainActivity shows
 * MainFragment, then prints what the screen shows and saves a PNG of it.
 *
 *     mvn -B -ntp test -Dtest=StartApp -Dstart=true
 *
 * Without -Dstart it is skipped, so the normal test run does not print a screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private val okHttpLog = java.util.logging.Logger.getLogger("okhttp3")

    @Test
    fun start() {
        assumeTrue("run with -Dstart=true", System.getProperty("start") != null)
        // The app logs every HTTP exchange (HttpLoggingInterceptor); keep the start's output to the screen.
        okHttpLog.level = java.util.logging.Level.WARNING
        println("Backend stand-in: " + AppHost.backend.baseUrl())
        println("Launching SplashActivity (MAIN/LAUNCHER) ...")
        AppHost.launchSplash()
        val main = AppHost.followToMain().get()
        val home = AppHost.awaitScreen(MainFragment::class.java)
        repeat(20) { AppHost.idle() }

        fun texts(id: Int) = AppHost.visibleTexts(main.findViewById(id)).joinToString(" | ")
        val header = main.findViewById<View>(R.id.imgClubLogo).isShown.let { logo ->
            if (logo) "[club logo]" else main.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        val out = StringBuilder()
        out.append("\n===== ${main.javaClass.simpleName} showing ${MainActivity.allStackFragments.lastOrNull()?.name} (locale ${main.resources.configuration.locales[0]}) =====\n")
        out.append("Header : $header ${texts(R.id.lyHProfile)}".trimEnd()).append('\n')
        out.append("Home buttons:\n")
        val rows = home.requireView().findViewById<ViewGroup>(R.id.cSContener)
        for (i in 0 until rows.childCount) out.append("  " + AppHost.visibleTexts(rows.getChildAt(i)).joinToString(" | ")).append('\n')
        val more = home.requireView().findViewById<ViewGroup>(R.id.cSContenerMore)
        val moreTexts = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE && v !== more) return
            if (v is TextView && !v.text.isNullOrBlank()) moreTexts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(more)
        out.append("  (behind \"${main.getString(R.string.str_more)}\": ${moreTexts.joinToString(" | ")})\n")
        out.append("Footer : ${texts(R.id.lyFooter)}\n")
        out.append("All visible texts: ${AppHost.visibleTexts(main.window.decorView)}\n")
        print(out)

        val png = File(System.getProperty("start.png", "target/main-screen.png")).absoluteFile
        try {
            val root = main.window.decorView
            val bmp = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            png.parentFile?.mkdirs()
            png.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen (${bmp.width}x${bmp.height}) saved to $png")
        } catch (e: Throwable) {
            println("No PNG: Robolectric could not draw the screen ($e)")
        }
    }
}
