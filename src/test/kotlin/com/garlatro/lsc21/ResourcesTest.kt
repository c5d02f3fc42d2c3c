/*
 * These Robolectric tests check the app's resources under a plain Application. One test lists the
 * files in src/main/res/layout and inflates each of them, through its generated binding class
 * where one exists, else by its R.layout id. It collects every failure and asserts the list is
 * empty. Two more tests inflate the splash and main layouts in the default and "ar" resource sets.
 * They gather the visible texts and check that the splash shows a word of the expected language.
 * The layout path is relative, so the tests must run with the module directory as the working
 * directory.
 */
package com.garlatro.lsc21

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Resources alone, under a plain Application (MyApp would apply its stored language). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {

    /**
     * setup() drives the activity through its start-up calls. Its themed context is what every
     * layout here is inflated against.
     */
    private fun activity() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Depth-first walk over one shared list. Only the view's own visibility is checked, so a
     * visible TextView inside a GONE parent is still collected. Buttons and EditTexts count too,
     * being TextView subclasses.
     */
    private fun texts(v: View, out: MutableList<String> = ArrayList()): List<String> {
        if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
        return out
    }

    /** Every layout of the app inflates: through its binding class's inflate() where it has one, else by its R.layout id. */
    @Test
    fun everyLayoutInflatesThroughItsBindingOrItsId() {
        val act = activity()
        val inflater = LayoutInflater.from(act)
        val parent = FrameLayout(act)
        val failures = ArrayList<String>()
        // list() returns null when the directory is missing, and the !! then throws. Sorting makes
        // the failures read in name order.
        val layouts = File("src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        for (name in layouts) {
            // Each underscore-separated part is capitalised and the parts are joined. For example,
            // rv_participation_admin becomes
            // com.garlatro.lsc21.databinding.RvParticipationAdminBinding.
            val bindingName = "com.garlatro.lsc21.databinding." +
                name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
            try {
                // A ClassNotFoundException becomes null here, which sends the layout down the
                // R.layout path instead of into failures.
                val binding = runCatching { Class.forName(bindingName) }.getOrNull()
                if (binding != null) {
                    // The static inflate(LayoutInflater, ViewGroup, boolean) is invoked with a
                    // null receiver. Passing false builds layout params from parent without
                    // attaching the view, so parent stays empty for the next layout.
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                        .invoke(null, inflater, parent, false)
                } else {
                    inflater.inflate(R.layout::class.java.getField(name).getInt(null), parent, false)
                }
            } catch (e: Throwable) {
                // Reflection wraps errors in InvocationTargetException, and inflation wraps them
                // in InflateException. The loop walks down to the innermost cause, and the !==
                // check stops on a cause that points to itself.
                var cause: Throwable = e
                while (cause.cause != null && cause.cause !== cause) cause = cause.cause!!
                failures.add("$name: $cause")
            }
        }
        // The floor of 196 files keeps a shrunken listing from passing with an empty failure list.
        assertTrue(layouts.size >= 196)
        // Comparing with an empty list prints every failing layout in one assertion message.
        assertEquals(emptyList<String>(), failures)
    }

    /**
     * Default resources. Some visible splash text must contain "festival", matched
     * case-sensitively.
     */
    @Test
    fun splashAndMainShowEnglishTexts() = assertTexts("festival")

    @Test
    @Config(qualifiers = "ar")
    fun splashAndMainShowArabicTexts() = assertTexts("\u0627")

    /**
     * Both layouts must show at least one visible, non-blank text. Only the splash is searched for
     * the expected substring, and the message lists everything collected.
     */
    private fun assertTexts(expectedInSplash: String) {
        val act = activity()
        for (layout in listOf(R.layout.activity_splash, R.layout.activity_main)) {
            val shown = texts(LayoutInflater.from(act).inflate(layout, FrameLayout(act), false))
            assertTrue("$shown", shown.isNotEmpty())
            if (layout == R.layout.activity_splash) assertTrue("$shown", shown.any { expectedInSplash in it })
        }
    }
}
