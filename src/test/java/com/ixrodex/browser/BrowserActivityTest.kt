/*
 * Drives BrowserActivity.start and the router's web link from one caller activity and checks what
 * each opens. Robolectric records started activities rather than running them. Each started intent
 * is therefore either read back with nextStartedActivity or built into a BrowserActivity, so its
 * fragment and title bar can be inspected. A PDF address is not launched as an activity but ends
 * as the caller's own top fragment, as does the router's web page.
 */
package com.ixrodex.browser

import android.content.Intent
import android.os.Bundle
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.pdf.PdfFragment
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.title.TitleBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The in-app browser: a web address opens BrowserActivity with the page under the caller's title (a page's own
 * title does not replace it, a bare address never becomes the title); a PDF opens the PDF page; an empty address
 * opens nothing; the router's p_web link opens the browser page with its address.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserActivityTest {

    /** The caller's own page. */
    class RootPage : BasicFragment()

    @Test
    fun pagesOpenInTheBrowserOrThePdfViewer() {
        val caller = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        /**
         * A root fragment gives the caller a fragment stack, which the PDF and router cases later
         * push onto.
         */
        caller.loadRootFragment(android.R.id.content, RootPage())
        TestSession.idle()

        BrowserActivity.start(caller, "")
        assertNull(shadowOf(caller).nextStartedActivity)

        BrowserActivity.start(caller, "https://events.example/venue", "Venue")
        val intent = shadowOf(caller).nextStartedActivity
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        TestSession.idle()
        val page = browser.topFragment as BrowserFragment
        assertEquals("https://events.example/venue", page.arguments?.getString("url"))
        val bar = browser.findViewById<TitleBar>(R.id.browser_title_bar)
        assertEquals("Venue", bar.mMainTitle)
        /**
         * When the intent carries a title, a title reported by the web page leaves the bar
         * unchanged.
         */
        browser.onReceivedTitle("Harbor venue guide")
        assertEquals("Venue", bar.mMainTitle)

        /**
         * The same intent without the BROWSER_TITLE extra shows how titles flow when the caller
         * gave none: a received title equal to the address leaves the bar empty, and any other
         * title is shown.
         */
        val untitled = Robolectric.buildActivity(BrowserActivity::class.java,
            Intent(intent).apply { removeExtra("BROWSER_TITLE") }).setup().get()
        val untitledBar = untitled.findViewById<TitleBar>(R.id.browser_title_bar)
        untitled.onReceivedTitle("https://events.example/venue")
        assertEquals("", untitledBar.mMainTitle)
        untitled.onReceivedTitle("Harbor venue guide")
        assertEquals("Harbor venue guide", untitledBar.mMainTitle)

        /**
         * The PDF check must see past the query string, since this address ends in ?v=2 rather
         * than in .pdf.
         */
        BrowserActivity.start(caller, "https://events.example/files/floor-plan.pdf?v=2", "Floor plan")
        TestSession.idle()
        assertTrue(caller.topFragment is PdfFragment)

        SimpleRouter.P_WEB.start(caller, 0, Bundle().apply { putString("url", "https://events.example/faq") })
        TestSession.idle()
        assertEquals("https://events.example/faq", (caller.topFragment as BrowserFragment).arguments?.getString("url"))
    }
}
