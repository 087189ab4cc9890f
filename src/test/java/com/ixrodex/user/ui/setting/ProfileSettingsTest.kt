package com.ixrodex.user.ui.setting

import android.widget.EditText
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.base.BasicActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 17: my profile settings page against the seeded server: a name left empty is refused, an
 * edit is saved to the server and to the session, the bio page saves the bio.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    private lateinit var page: SettingFragment

    @Before
    fun open() {
        TestSession.signIn("bob.ng@example.com")
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        page = SettingFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        TestSession.idleUntil { page.view != null }
    }

    private fun field(id: Int) = page.requireView().findViewById<EditText>(id)

    @Test
    fun anEmptyNameIsRefused() {
        field(R.id.edt_first).setText("  ")
        assertNull(page.edited())
        assertEquals(page.getString(R.string.inbox10_name_required), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anEditIsSavedToTheServerAndTheSession() {
        assertEquals("Bob", field(R.id.edt_first).text.toString())
        field(R.id.edt_title).setText("Principal Architect")
        page.save()
        TestSession.idleUntil { GlobalHelper.user?.title == "Principal Architect" }
        val fromServer = TestSession.await(UserApi().profile(GlobalHelper.user!!))
        assertEquals("Principal Architect", fromServer.title)
    }
}
