package com.ixrodex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrodex.backend.Backend
import com.ixrodex.splash.launch.LaunchActivity
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.ixrodex.basic.BusinessApp
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, in its host: the backend stand-in on localhost, the application from the manifest, then
 * LaunchActivity as the launcher starts it (or the screen of a deep link given as -Dstart.link=...). The main looper
 * runs, each activity reached is printed with the texts its screen shows, and the last screen is saved as a PNG
 * (target/start-screen.png). Run by the README's start command; as a test it checks that the start reaches a screen.
 * The application is BusinessApp, the base of the manifest's com.v6.IxroDex, until that class compiles (README);
 * a screen whose class is not in the build yet ends the walk with its name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            System.setProperty("ixrodex.api.url", Backend.start(0))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = Backend.stop()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val link = System.getProperty("start.link")
        val first = if (link.isNullOrEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app.packageName)
        }
        var intent: Intent? = first
        var last: Activity? = null
        var steps = 0
        while (intent != null && steps++ < 12) {
            val name = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                ?: error("no activity for $intent")
            @Suppress("UNCHECKED_CAST")
            val cls = runCatching { Class.forName(name) as Class<out Activity> }.getOrNull()
            if (cls == null) {
                println("== next: $name (not in the build yet)")
                break
            }
            last = Robolectric.buildActivity(cls, intent).setup().get()
            run(4000)
            println("== ${cls.name}")
            texts(last.window.decorView).forEach { println("   $it") }
            intent = shadowOf(app).nextStartedActivity
        }
        assertNotNull(last)
        save(last!!)
    }

    /** Lets the main looper run for about ms milliseconds of clock, with answers of background threads coming in. */
    private fun run(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            looper.idleFor(java.time.Duration.ofMillis(100))
        }
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(activity: Activity) {
        val root = activity.window.decorView
        val w = if (root.width > 0) root.width else 1080
        val h = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-screen.png")
        out.parentFile?.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen saved: ${out.absolutePath}")
    }
}
