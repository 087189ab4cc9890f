package com.ixrodex.pdf

import android.widget.TextView
import com.ixrodex.TestSession
import com.ixrodex.basic.BasicConfiguration
import com.ixrodex.redirect.SimpleRouter
import com.ixrodex.redirect.RouterActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.URLEncoder

/** The PDF page opened by an app link: a document the server does not have is reported, not shown. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [NoPdfEngine::class])
class PdfPageTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Test
    fun missingDocumentIsReported() {
        val app = RuntimeEnvironment.getApplication()
        val url = BasicConfiguration.apiUrl() + "/m/documents/agenda.pdf"
        SimpleRouter.analysisUrl(app, "ixrodex-hpecampus://open?p=p_pdf&url=" + URLEncoder.encode(url, "UTF-8"))
        val routed = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(RouterActivity::class.java, routed).setup().get()
        TestSession.idle()
        val page = activity.topFragment as PdfFragment
        assertEquals(url, page.arguments?.getString("url"))

        val container = page.requireView() as android.view.ViewGroup
        TestSession.idleUntil { container.findText() != null }
        assertEquals("This document could not be opened.", container.findText())
    }

    private fun android.view.ViewGroup.findText(): String? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView && child.text.isNotEmpty()) return child.text.toString()
            if (child is android.view.ViewGroup) child.findText()?.let { return it }
        }
        return null
    }
}
