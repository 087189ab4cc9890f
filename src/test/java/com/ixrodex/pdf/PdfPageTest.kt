/*
 * Tests the PDF page reached through an app link. The link is built with the document's URL
 * encoded in its query and routed through SimpleRouter. The RouterActivity it queues is built, and
 * the PdfFragment on top of it is returned. The missing-document test swaps in NoPdfEngine so
 * opening always fails. The paging test swaps in BlankPdfEngine and BlankPdfPage, uploads a PDF to
 * the backend, and swipes until its last page is on screen.
 */
package com.ixrodex.pdf

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.redirect.RouterActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

/**
 * The PDF page opened by an app link: a document the server does not have is reported, not shown; a document's pages
 * follow each other down the page.
 */
@RunWith(RobolectricTestRunner::class)
class PdfPageTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    /** The PDF page of the app link to url. */
    private fun open(url: String): PdfFragment {
        val app = RuntimeEnvironment.getApplication()
        // The document URL is percent-encoded so its own ":" and "/" characters stay inside the
        // link's url parameter.
        SimpleRouter.analysisUrl(app, "ixrodex-hpecampus://open?p=p_pdf&url=" + URLEncoder.encode(url, "UTF-8"))
        val routed = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(RouterActivity::class.java, routed).setup().get()
        TestSession.idle()
        return activity.topFragment as PdfFragment
    }

    @Test
    @Config(shadows = [NoPdfEngine::class])
    fun missingDocumentIsReported() {
        // A path under the API that the seeded server has no document for.
        val url = BasicConfiguration.apiUrl() + "/m/documents/agenda.pdf"
        val page = open(url)
        assertEquals(url, page.arguments?.getString("url"))

        val container = page.requireView() as android.view.ViewGroup
        // The error text appears asynchronously, so the test polls until any non-empty TextView
        // shows up.
        TestSession.idleUntil { container.findText() != null }
        assertEquals("This document could not be opened.", container.findText())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp", shadows = [BlankPdfEngine::class, BlankPdfPage::class])
    fun laterPagesShowFurtherDownThePage() {
        // a PDF of three letter pages
        val pdf = "JVBERi0xLjQKMSAwIG9iago8PCAvVHlwZSAvQ2F0YWxvZyAvUGFnZXMgMiAwIFIgPj4KZW5kb2JqCjIgMCBvYmoKPDwgL1R5cGUgL1BhZ2VzIC9LaWRzIFszIDAgUiA0IDAgUiA1IDAgUl0gL0NvdW50IDMgPj4KZW5kb2JqCjMgMCBvYmoKPDwgL1R5cGUgL1BhZ2UgL1BhcmVudCAyIDAgUiAvTWVkaWFCb3ggWzAgMCA2MTIgNzkyXSA+PgplbmRvYmoKNCAwIG9iago8PCAvVHlwZSAvUGFnZSAvUGFyZW50IDIgMCBSIC9NZWRpYUJveCBbMCAwIDYxMiA3OTJdID4+CmVuZG9iago1IDAgb2JqCjw8IC9UeXBlIC9QYWdlIC9QYXJlbnQgMiAwIFIgL01lZGlhQm94IFswIDAgNjEyIDc5Ml0gPj4KZW5kb2JqCnhyZWYKMCA2CjAwMDAwMDAwMDAgNjU1MzUgZiAKMDAwMDAwMDAwOSAwMDAwMCBuIAowMDAwMDAwMDU4IDAwMDAwIG4gCjAwMDAwMDAxMjcgMDAwMDAgbiAKMDAwMDAwMDE5OCAwMDAwMCBuIAowMDAwMDAwMjY5IDAwMDAwIG4gCnRyYWlsZXIKPDwgL1NpemUgNiAvUm9vdCAxIDAgUiA+PgpzdGFydHhyZWYKMzQwCiUlRU9GCg=="
        // keepUpload stores the data URI on the backend and returns a path, which is joined to the
        // backend's base URL.
        val page = open(Backend.url() + Backend.store().keepUpload("data:application/pdf;base64,$pdf"))
        val pages = page.requireView().findViewById<ViewGroup>(R.id.pdf_viewer_container)
        // Waits until all three pages are added and the third has its bitmap drawn.
        TestSession.idleUntil { pages.childCount == 3 && pages.getChildAt(2).findViewById<ImageView>(R.id.image).drawable != null }
        TestSession.idle()
        val last = pages.getChildAt(2)
        // getGlobalVisibleRect returns false while no part of the third page is on screen.
        assertFalse(last.getGlobalVisibleRect(Rect()))

        // a finger swipes up the page until the last page shows
        val screen = page.requireView()
        // Each swipe moves the finger from 90% of the height to 10% in ten steps, 20 ms apart:
        // step i is at 0.9 - 0.08 * i, so step 10 is at 0.1, and ACTION_UP comes at 220 ms.
        repeat(3) {
            val x = screen.width / 2f
            val time = SystemClock.uptimeMillis()
            screen.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, screen.height * 0.9f, 0))
            for (i in 1..10) screen.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, MotionEvent.ACTION_MOVE, x, screen.height * (0.9f - 0.08f * i), 0))
            screen.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, screen.height * 0.1f, 0))
            TestSession.idle()
        }
        assertTrue(last.getGlobalVisibleRect(Rect()))
        // Each page is laid out at the full width of the screen.
        assertEquals(screen.width, last.width)
    }

    /**
     * Searches depth-first and returns the first non-empty TextView text, or null when there is
     * none.
     */
    private fun android.view.ViewGroup.findText(): String? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView && child.text.isNotEmpty()) return child.text.toString()
            if (child is android.view.ViewGroup) child.findText()?.let { return it }
        }
        return null
    }
}
