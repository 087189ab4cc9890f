/*
 * A Robolectric test that opens the profile activity signed in against the class-wide test backend
 * and taps through to the preference step. It reads the step's two pagers out of each
 * SelPreferFragment's container, switches one content type off in the first pager and presses
 * next. It then checks the single preferences record the backend stored.
 */
package com.v6.ui.profile

import android.view.View
import android.widget.TextView
import com.cyrozo.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.v6.ui.profile.widget.IndicatorViewPager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The news preferences of my profile (job 17): "edit preference" opens the preference step (this app skips the
 * region step), one pager of the server's content types and one of its topics; a content type tapped off is left
 * out of what "next" saves, with every region.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePreferencesTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun editPreferencesSavesTheTypesLeftOn() {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        TestSession.idle()
        profile.findViewById<View>(R.id.btn_edit_preference).performClick()
        // Collected fresh on each call because the pagers appear in the container only after their
        // data loads; the first is taken as the content types.
        fun pagers() = profile.supportFragmentManager.fragments.filterIsInstance<SelPreferFragment>()
            .flatMap { f -> (f.requireView().findViewById<android.view.ViewGroup>(R.id.container)).let { c -> (0 until c.childCount).map { c.getChildAt(it) } } }
            .filterIsInstance<IndicatorViewPager>()
        TestSession.idleUntil { pagers().size == 2 }
        val types = pagers()[0].adapter as PreferAdapter
        // Every type starts selected, member included; podcasts is the one this test turns off.
        assertEquals(listOf("news", "article", "podcasts", "member"), types.selectedPrefer)
        // itemViews fills as the pager creates its views; waiting for one per list entry makes
        // sure the Podcasts view exists to be found.
        TestSession.idleUntil { types.itemViews.size() == types.list.size }
        val podcasts = (0 until types.itemViews.size()).map { types.itemViews.valueAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == "Podcasts" }
        // Every item view has a width, so each has been laid out before one is clicked.
        assertTrue((0 until types.itemViews.size()).all { types.itemViews.valueAt(it).width > 0 })
        podcasts.performClick()

        profile.findViewById<View>(R.id.btn_next).performClick()
        TestSession.idleUntil { profile.isFinishing }
        // single() also fails the test unless exactly one preferences record was saved.
        val saved = Backend.store().all("preferences").single()
        // The three types left on, in their original order.
        assertEquals("[\"news\",\"article\",\"member\"]", saved["contentTypes"].toString())
        assertEquals("[\"na\",\"emea\",\"apj\"]", saved["regions"].toString())
    }
}
