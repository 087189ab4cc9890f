/*
 * Checks the meeting inbox end to end against the seeded backend, through NotificationsSource and
 * through the pages that show it. Every test signs in and resets the source first, so each one
 * starts from that state. The source's sync, read, delete and clear calls are awaited through
 * TestSession. Each change is then confirmed twice: once in the source's local lists, and once by
 * a new sync from the server after TestSession.pastHttpCache. The UI tests build real activities,
 * wait for the NotificationsFragment's RecyclerView to fill, and drive it with clicks.
 */
package com.ixrodex.notifications

import androidx.recyclerview.widget.RecyclerView
import com.ixrodex.TestSession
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

/**
 * Job 9: the meeting's inbox (notifications and surveys) through NotificationsSource against the
 * seeded server: list, read, delete one, delete all, surveys.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsInboxTest {

    /**
     * One backend serves every test in the class: it starts before the first test and stops after
     * the last.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() {
        TestSession.signIn()
        // Runs after signIn, so each test starts from the source's reset state under the signed-in
        // user.
        NotificationsSource.reset()
    }

    @Test
    fun listsReadsAndDeletesTheMeetingsNotifications() {
        // The expected ids are in the order the server returns them, and the server's list is the
        // one the source keeps.
        val list = TestSession.await(NotificationsSource.syncNotifications())
        // The speaker briefing is addressed to another user, the campus note to another meeting.
        assertEquals(listOf("nt-poll", "nt-keynote", "nt-welcome"), list.map { it.id })
        // polls() is a subset of the synced list, and here it holds only "nt-poll".
        assertEquals(listOf("nt-poll"), NotificationsSource.polls().map { it.id })

        // readNotification reports completion through a callback rather than a result to await, so
        // a flag set in the callback is polled until it turns true.
        var read = false
        NotificationsSource.readNotification("nt-welcome", { read = true })
        TestSession.idleUntil { read }
        assertTrue(NotificationsSource.notifications.first { it.id == "nt-welcome" }.isRead)
        // Comes before each new sync that must reflect a server-side change made just above it.
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(NotificationsSource.syncNotifications()).first { it.id == "nt-welcome" }.isRead)

        // delete yields true when the server accepted it; the new sync then shows the remaining
        // two in their original order.
        assertTrue(TestSession.await(NotificationsSource.delete("nt-keynote")))
        TestSession.pastHttpCache()
        assertEquals(listOf("nt-poll", "nt-welcome"), TestSession.await(NotificationsSource.syncNotifications()).map { it.id })

        // After clear completes, the local list is already empty before any new sync.
        assertTrue(TestSession.await(NotificationsSource.clear()))
        assertTrue(NotificationsSource.notifications.isEmpty())
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(NotificationsSource.syncNotifications()).isEmpty())
    }

    @Test
    fun surveysShowAsInboxRowsAndRememberBeingRead() {
        // syncSurveys returns surveys; surveyItems() turns them into inbox rows.
        val surveys = TestSession.await(NotificationsSource.syncSurveys())
        // Only the survey that asks to be announced is listed.
        assertEquals(listOf("sv-day1"), surveys.map { it.id })
        // single() also asserts that exactly one row is made from the one survey.
        val row = NotificationsSource.surveyItems().single()
        assertEquals(NotificationEntity.TYPE_SURVEY, row.linkType)
        assertFalse(row.isRead)

        assertTrue(TestSession.await(NotificationsSource.readSurvey("sv-day1")))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(NotificationsSource.syncSurveys()).single().isRead)
        // An unknown survey id gives false rather than an exception.
        assertFalse(TestSession.await(NotificationsSource.readSurvey("no-such-survey")))
    }

    @Test
    fun theEventHomesSurveysTileListsTheSurveysAndATapOpensOne() {
        // The meeting is fetched before MainActivity is built with it as the current meeting.
        TestSession.await(com.ixrodex.main.source.meetings.source.MeetingsApi().meeting("meeting-summit"))
        com.cyrozo.ixrodex.ui.main.MainActivity.setCurrentMeetingId("meeting-summit")
        val home = org.robolectric.Robolectric.buildActivity(com.cyrozo.ixrodex.ui.main.MainActivity::class.java).setup()
        val activity = home.get()
        // setup() returns before MainPage has a view, so the test waits for it before looking up
        // the surveys tile.
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is com.cyrozo.ixrodex.ui.main.MainPage && it.view != null } }
        activity.supportFragmentManager.fragments.filterIsInstance<com.cyrozo.ixrodex.ui.main.MainPage>().single()
            .requireView().findViewById<android.view.View>(com.cyrozo.ixrodex.R.id.surveys).performClick()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is NotificationsFragment && it.view != null } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>().single()
            .requireView().findViewById<RecyclerView>(com.ixrodex.R.id.container)
        // The adapter is filled asynchronously; the wait ends once it holds the single survey row.
        TestSession.idleUntil { list.adapter?.itemCount == 1 }
        // A RecyclerView creates child views only during layout, so it is measured and laid out at
        // a fixed 1080 x 1920 before getChildAt(0) can return the row.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("Day 1 feedback", list.getChildAt(0).findViewById<android.widget.TextView>(com.ixrodex.R.id.notification_item_name).text.toString())

        // A tap marks the survey read and opens its link in the in-app browser.
        list.getChildAt(0).findViewById<android.view.View>(com.ixrodex.R.id.notification_item_content).performClick()
        assertTrue(NotificationsSource.surveys.single().isRead)
        // The event home routes the tap as it routes a push: to itself, then to the survey's page.
        home.newIntent(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
        TestSession.idleUntil { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null }
        val browser = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.ixrodex.browser.BrowserActivity::class.java.name, browser.component?.className)
        assertEquals("https://survey.example/day1", browser.getStringExtra("BROWSER_URI"))
        assertEquals("Surveys", browser.getStringExtra("BROWSER_TITLE"))
        // Once: nothing else is started for the tap.
        TestSession.idle()
        // nextStartedActivity returns null when nothing more was queued, which proves the tap
        // started exactly one browser.
        org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theListPageShowsTheRowsAndTheEmptyNote() {
        // Another user, whose inbox the other tests leave as it was seeded.
        TestSession.signIn("bob.ng@example.com")
        // Comes after switching user, so this user's inbox is read from the server.
        TestSession.pastHttpCache()
        // The menu entry of the polls.
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // fromNaviUri starts its activity on the application, and the next line builds
        // RouterActivity from that queued intent.
        com.ixrodex.redirect.SimpleRouter.fromNaviUri(app, "p_notifications_polls", "Polls")
        val activity = org.robolectric.Robolectric.buildActivity(com.ixrodex.redirect.RouterActivity::class.java,
            org.robolectric.Shadows.shadowOf(app).nextStartedActivity).setup().get()
        TestSession.idleUntil { (activity.topFragment as? NotificationsFragment)?.view != null }
        val page = activity.topFragment as NotificationsFragment
        val list = page.requireView().findViewById<RecyclerView>(com.ixrodex.R.id.container)
        // page.items() must agree with the adapter's count of one row.
        TestSession.idleUntil { list.adapter?.itemCount == 1 }
        assertEquals(1, page.items().size)
        val cover = page.requireView().findViewById<android.view.View>(com.ixrodex.R.id.notifications_cover)
        // The empty-inbox cover stays hidden while any row is listed.
        assertEquals(android.view.View.GONE, cover.visibility)

        // Deleting every notification empties the page, which then says so.
        assertTrue(TestSession.await(NotificationsSource.clear()))
        // The list updates from the source's clear without a new sync; the cover then shows.
        TestSession.idleUntil { list.adapter?.itemCount == 0 }
        assertEquals(android.view.View.VISIBLE, cover.visibility)
    }
}
