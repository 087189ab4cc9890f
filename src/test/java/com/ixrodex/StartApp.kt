/*
 * Walks the app screen by screen in a loop. Each pass builds the intent just started into an
 * activity through Robolectric, runs the main looper, and prints the screen's visible texts. It
 * then lets act answer dialogs, sign in or pick, and takes the last activity started as the next
 * intent. A permission request is answered in place by allow instead of being built into an
 * activity. The walk stops when no activity resolves, when nothing new is started, or after twelve
 * screens. The picked set stops the chooser from being picked twice, and run, until and next are
 * the timing and queue helpers every step depends on.
 */
package com.ixrodex

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.splash.launch.LaunchActivity
import com.ixrodex.user.ui.login.LoginActivity
import com.v6.IxroDex
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.ixrodex.pack.CampusActivity
import com.cyrozo.ixrodex.ui.main.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start, in its host: the backend stand-in on localhost, the application from the manifest, then
 * LaunchActivity as the launcher starts it. The main looper runs and each activity reached is printed with the
 * texts its screen shows. On the way the walk does what a person does: it answers the first-run prompts, signs in
 * as the seeded user (-Dstart.user / -Dstart.password, default ann.lee@example.com / welcome1) and picks the
 * campus or meeting named by -Dstart.pick (default "Harbor Campus") on the chooser, ending on its home screen (the
 * campus home, or the event home MainActivity with the meeting's title and icon tiles).
 * Given one of the app's own links (-Dstart.link=ixrodex-hpecampus://open?p=p_perks ...), the signed-in user opens
 * that screen through the app's router instead. The last screen is saved as a PNG (target/start-screen.png).
 * Run by the README's start command; as a test it checks that the walk from the launcher reaches the home screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = IxroDex::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The backend runs for the whole class and is stopped with the session and config the app
     * keeps in memory.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    /**
     * Read once per test instance from system properties, so a run can choose another user,
     * password or pick without code changes. Each falls back to the seeded default.
     */
    private val user = System.getProperty("start.user") ?: "ann.lee@example.com"
    private val password = System.getProperty("start.password") ?: "welcome1"
    private val pick = System.getProperty("start.pick") ?: "Harbor Campus"
    /**
     * Names already chosen on the chooser. act checks this set so the same entry is not tapped
     * again if the chooser shows a second time.
     */
    private val picked = HashSet<String>()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // A missing or empty link starts from the launcher. Any other value skips the launcher and
        // the sign-in screens.
        val link = System.getProperty("start.link")
        var intent: Intent? = if (link.isNullOrEmpty()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        } else {
            // With a link, the user is signed in directly at the server so that the router finds a
            // session when it handles the link.
            TestSession.signIn(user, "campus-harbor", password)
            // After a second of looper time, next takes the last activity the router started. A
            // null result ends the walk before it begins.
            SimpleRouter.analysisUrl(app, link)
            run(1000)
            next()
        }
        var last: Activity? = null
        var steps = 0
        // steps++ < 12 caps the walk at twelve activities, so screens that keep starting one
        // another cannot loop forever.
        while (intent != null && steps++ < 12) {
            // A permission request is not one of the app's screens. It is answered against the
            // screen that asked, and the loop goes on with whatever that screen starts next.
            // Without a previous screen it falls through to resolution.
            if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS && last != null) {
                intent = allow(last, intent)
                continue
            }
            // An explicit component names the class directly, and an implicit intent is resolved
            // through the package manager. No match means the intent leads outside the app.
            val name = intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
            if (name == null) {
                println("== leaves the app: $intent")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            // The activity is set up with the intent it was started with. Four seconds of looper
            // time then let its first loads and dialogs appear.
            last = Robolectric.buildActivity(cls, intent).setup().get()
            run(4000)
            println("== ${cls.name}")
            texts(last.window.decorView).forEach { println("   $it") }
            act(last)
            // Whatever was started during this step, including by act, decides the next screen. A
            // null intent ends the loop.
            intent = next()
        }
        assertNotNull(last)
        // The last screen reached is saved whether the walk came from the launcher or from a link.
        save(last!!)
        // the walk from the launcher ends on the home screen of the pick
        if (link.isNullOrEmpty()) assertTrue(last.javaClass.name, last is CampusActivity || last is MainActivity
            && last.findViewById<TextView>(R.id.meet_title).text.toString() == pick && last.findViewById<View>(R.id.overflowBlock).isShown)
    }

    /** What a person does on the screen: answers a prompt, signs in, picks on the chooser. */
    private fun act(activity: Activity) {
        // Up to three dialogs are answered in turn, since one confirmation may open another. A
        // pass with no showing dialog, or a dialog without a positive button, does nothing.
        repeat(3) {
            // getLatestDialog gives the last dialog made, which may already be dismissed, so only
            // one that is still showing is answered.
            val dialog: Dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: return@repeat
            val ok = dialog.findViewById<View>(com.melvetix.R.id.inf_alert_dialog_positive) ?: return@repeat
            println("   [prompt] ${texts(dialog.window!!.decorView).joinToString(" | ")} -> ${(ok as? TextView)?.text}")
            ok.performClick()
            run(2000)
        }
        if (activity is LoginActivity) signIn(activity)
        // The chooser is recognised by its simple class name. A row is tapped only when its text
        // equals pick exactly and pick has not been chosen before.
        if (activity.javaClass.simpleName == "MecActivity" && pick !in picked) {
            val row = find(activity.window.decorView) { it is TextView && it.text.toString() == pick }
            if (row != null) {
                println("   [pick] $pick")
                picked.add(pick)
                // The match is usually a TextView inside a row, so clickable climbs to the nearest
                // ancestor with a click listener. If none has one, nothing is tapped.
                clickable(row)?.performClick()
                run(3000)
            }
        }
    }

    private fun signIn(activity: LoginActivity) {
        // The ?. call skips this step on a screen without the start button.
        activity.findViewById<View>(R.id.btn_start)?.performClick()
        run(1500)
        // The sign-in steps live in a ViewPager. Without it, or without a visible email field,
        // sign-in is left undone and the walk goes on.
        val pager = activity.findViewById<ViewPager>(R.id.noScrollViewPager) ?: return
        val email = find(pager) { it.id == R.id.edt_email } as? EditText ?: return
        println("   [sign in] $user")
        email.setText(user)
        (find(pager) { it.id == R.id.step1_login_term_check } as? CheckBox)?.isChecked = true
        find(pager) { it.id == R.id.btn_next }?.performClick()
        // the card turns over on the screen's frames (the page turned away is hidden) until the password page shows
        if (!until { pager.computeScroll(); pager.scrollX == pager.width }) return
        run(1500)
        (find(pager) { it.id == R.id.edt_pass } as? EditText)?.setText(password)
        find(pager) { it.id == R.id.step2_btn_next }?.performClick()
        // A successful sign-in shows itself by starting the next screen. If nothing starts, the
        // later next returns null and the walk ends.
        until { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        run(1000)
    }

    /** Runs the looper until cond holds (at most 10 s); whether it did. */
    private fun until(cond: () -> Boolean): Boolean {
        // 100 checks with 100 ms of looper time between them make up the ten seconds. The final
        // check catches a condition that became true during the last run.
        repeat(100) {
            if (cond()) return true
            run(100)
        }
        return cond()
    }

    /** The system's permission prompt, answered "Allow" as a person does; the screen that asked goes on. */
    private fun allow(activity: Activity, request: Intent): Intent? {
        // The permission names come from the request's extra. A request without them is answered
        // with empty arrays.
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES") ?: emptyArray()
        println("   [allow] ${names.joinToString()}")
        // Granting at the shadow application makes later permission checks see the grant. The
        // result intent carries the same names with GRANTED for each, in the form the system
        // returns them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val results = IntArray(names.size) { PackageManager.PERMISSION_GRANTED }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        run(4000)
        // Once allowed, the screen may show a dialog or start another screen, so act runs again
        // and next returns what it started.
        act(activity)
        return next()
    }

    /** The last activity started (several may be queued: the screen that opens one first and then another). */
    private fun next(): Intent? {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Drains the queue and keeps only the last intent, so a screen that starts A and then B
        // continues with B. An empty first poll gives null.
        while (true) intent = shadow.nextStartedActivity ?: break
        return intent
    }

    /** Lets the main looper run for about ms milliseconds of clock, with answers of background threads coming in. */
    private fun run(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        // Each 100 ms step also sleeps 20 ms of real time so background threads can post their
        // answers before the clock moves on. A value of 4000 gives forty steps, and anything under
        // 100 runs nothing.
        repeat((ms / 100).toInt()) {
            Thread.sleep(20)
            looper.idleFor(java.time.Duration.ofMillis(100))
        }
    }

    /**
     * Depth-first search that skips any view that is not VISIBLE, together with its children. A
     * parent that passes test is returned before its children, and children are tried in index
     * order.
     */
    private fun find(v: View, test: (View) -> Boolean): View? = when {
        v.visibility != View.VISIBLE -> null
        test(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), test) }
        else -> null
    }

    /**
     * Walks up from v through its parents until a view has a click listener. It returns null when
     * it reaches the top without finding one.
     */
    private fun clickable(v: View): View? {
        var view: View? = v
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        return view
    }

    /**
     * Collects the non-blank texts of visible TextViews in child order. Hidden branches add
     * nothing.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(activity: Activity) {
        val root = activity.window.decorView
        // A screen not yet laid out has zero size, and createBitmap rejects a zero width or
        // height, so 1080 by 1920 is used instead.
        val w = if (root.width > 0) root.width else 1080
        val h = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the run's working directory, and mkdirs creates target/ when it
        // is missing.
        val out = File("target/start-screen.png")
        out.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screen saved: ${out.absolutePath}")
    }
}
