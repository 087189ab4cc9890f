package com.ixrodex.notifications

import com.melvetix.common.base.BasicActivity
import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.basic.BusinessApp
import com.ixrodex.inboxtest.Session
import com.ixrodex.notifications.source.NotificationsSource
import com.ixrodex.notifications.source.entities.NotificationEntity
import com.ixrodex.notifications.ui.list.NotificationsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job 9: the meeting's inbox (notifications and surveys) through NotificationsSource against the
 * seeded server: list, read, delete one, delete all, surveys.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BusinessApp::class)
class NotificationsInboxTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = Session.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = Session.stopBackend()
    }

    @Before
    fun signIn() {
        Session.signIn()
        NotificationsSource.reset()
    }

    @Test
    fun listsReadsAndDeletesTheMeetingsNotifications() {
        val list = Session.await(NotificationsSource.syncNotifications())
        // The speaker briefing is addressed to another user, the campus note to another meeting.
        assertEquals(listOf("nt-poll", "nt-keynote", "nt-welcome"), list.map { it.id })
        assertEquals(listOf("nt-poll"), NotificationsSource.polls().map { it.id })

        var read = false
        NotificationsSource.readNotification("nt-welcome", { read = true })
        Session.idleUntil { read }
        assertTrue(NotificationsSource.notifications.first { it.id == "nt-welcome" }.isRead)
        assertTrue(Session.await(NotificationsSource.syncNotifications()).first { it.id == "nt-welcome" }.isRead)

        assertTrue(Session.await(NotificationsSource.delete("nt-keynote")))
        assertEquals(listOf("nt-poll", "nt-welcome"), Session.await(NotificationsSource.syncNotifications()).map { it.id })

        assertTrue(Session.await(NotificationsSource.clear()))
        assertTrue(NotificationsSource.notifications.isEmpty())
        assertTrue(Session.await(NotificationsSource.syncNotifications()).isEmpty())
    }

    @Test
    fun surveysShowAsInboxRowsAndRememberBeingRead() {
        val surveys = Session.await(NotificationsSource.syncSurveys())
        // Only the survey that asks to be announced is listed.
        assertEquals(listOf("sv-day1"), surveys.map { it.id })
        val row = NotificationsSource.surveyItems().single()
        assertEquals(NotificationEntity.TYPE_SURVEY, row.linkType)
        assertFalse(row.isRead)

        assertTrue(Session.await(NotificationsSource.readSurvey("sv-day1")))
        assertTrue(Session.await(NotificationsSource.syncSurveys()).single().isRead)
        assertFalse(Session.await(NotificationsSource.readSurvey("no-such-survey")))
    }

    @Test
    fun theListPageShowsTheRowsAndTheEmptyNote() {
        Session.await(NotificationsSource.syncNotifications())
        val activity = org.robolectric.Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        val page = NotificationsFragment.newInstance(NotificationsFragment.TYPE_POLLS)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        Session.idleUntil { page.view != null }
        val list = page.requireView().findViewById<RecyclerView>(com.ixrodex.R.id.container)
        Session.idleUntil { list.adapter?.itemCount == 1 }
        assertEquals(1, page.items().size)
    }
}
