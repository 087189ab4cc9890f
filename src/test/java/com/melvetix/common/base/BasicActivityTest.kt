/*
 * Drives a BasicActivity host through Robolectric to check its fragment stack and its loading
 * overlays. HostActivity loads ListPage as the root into a generated container id, and Page counts
 * its onSupportVisible calls. The tests idle the main looper after every start or pop because
 * fragment transactions run as queued main-thread work. The overlay helper finds the loading view
 * under the window's content frame, so overlays opened by the activity and by a page are observed
 * through the same view.
 */
package com.melvetix.common.base

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.melvetix.Infrastructure
import com.melvetix.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A screen built on BasicActivity: a root page, a page started over it and popped again, with their overlays. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasicActivityTest {

    class HostActivity : BasicActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so that it applies from the first view the
            // base class creates.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
            // When the activity is recreated, the fragment manager restores ListPage itself, so
            // the root is loaded only when none is found; otherwise a second copy would be
            // stacked.
            if (findFragment(ListPage::class.java) == null) loadRootFragment(CONTAINER, ListPage())
        }
    }

    open class Page(private val label: String) : BasicFragment() {
        var visibleCount = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = label }

        override fun onSupportVisible() {
            super.onSupportVisible()
            visibleCount++
        }
    }

    class ListPage : Page("list")
    class DetailPage : Page("detail")

    companion object {
        /**
         * The id is generated once in the companion, so every HostActivity and every test use the
         * same container id.
         */
        val CONTAINER = View.generateViewId()
    }

    @Before
    fun setUp() {
        Infrastructure.init(RuntimeEnvironment.getApplication())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun overlay(activity: BasicActivity): View? =
        activity.findViewById<FrameLayout>(android.R.id.content).findViewById(R.id.inf_common_view_loading)

    @Test
    fun startsAndPopsAPage() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        idle()
        val list = activity.findFragment(ListPage::class.java)
        assertNotNull(list)
        assertSame(list, activity.topFragment)
        assertEquals(1, list.visibleCount)

        // work asked for before the page exists runs once its view is there
        val detail = DetailPage()
        var detailText: CharSequence? = null
        // runOnViewCreated is registered before the page is attached. Its callback receives the
        // created view, here the page's TextView, once the start transaction has run.
        detail.runOnViewCreated { detailText = (it as TextView).text }
        list.start(detail)
        idle()
        assertSame(detail, activity.topFragment)
        assertEquals("detail", detailText)
        assertSame(activity, detail.basicActivity)

        // the detail page's overlay shows while it is in front
        detail.showLoading("detail-load")
        assertEquals(View.VISIBLE, overlay(activity)!!.visibility)

        detail.pop()
        idle()
        assertSame(list, activity.topFragment)
        // the popped page's overlay went with it, and the list page is visible again
        assertEquals(View.GONE, overlay(activity)!!.visibility)
        assertEquals(2, list.visibleCount)
    }

    @Test
    fun overlaysCloseByKey() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        idle()
        activity.showLoading("a", "Saving", cancelable = false)
        activity.showLoading("b")
        activity.closeLoading("a")
        // "b" is still open
        assertEquals(View.VISIBLE, overlay(activity)!!.visibility)
        assertFalse(activity.isFinishing)
        activity.closeLoading("b")
        assertEquals(View.GONE, overlay(activity)!!.visibility)
        // Each call hands out a new key, so two overlays opened without their own keys cannot
        // close each other.
        assertTrue(activity.generateLoadingKey() != activity.generateLoadingKey())
    }
}
