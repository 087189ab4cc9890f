/*
 * Drives the legacy poll screen. Each test opens PollActivity from the intent that Navigator's
 * polls path or the event home starts, then works its PollActionFragment's ListView with
 * performClick and reads the adapter. The list switching to PollResultAdapter shows that a vote
 * was accepted or that the account voted earlier. The rows helper lays the list out so its child
 * views exist before they are clicked. The backend starts once per class; one test adds its own
 * poll to the store, and the two event-home tests check only the intent that is started.
 */
package com.ixrodex.notifications

import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.entity.PollAnswerVo
import com.cyrozo.ixrodex.ui.notification.PollResultAdapter
import com.google.gson.JsonParser
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.notifications.ui.list.NotificationsFragment
import com.melvetix.common.base.BasicActivity
import com.v6.ui.Navigator
import com.v6.ui.notification.poll.PollActionFragment
import com.v6.ui.notification.poll.PollActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job 11: a poll opened from its notification's page path: the question and answers, a vote with
 * no answer chosen (refused), a vote, then the results with the chart.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyPollTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    /**
     * Each test starts signed in with this account. A test that needs an account with an earlier
     * vote signs in again.
     */
    @Before
    fun signIn() = TestSession.signIn("dev.patel@example.com")

    /**
     * A ListView only creates child views during layout, so the list is measured and laid out at
     * 1080x1920 pixels before its children are read. Only rows that fit that height are returned,
     * and each call lays out again to pick up scrolling or a new adapter.
     */
    private fun rows(list: ListView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun voteThenSeeTheResults() {
        // The poll notification's page path, tapped in an inbox.
        val inbox = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        // Navigator starts an activity from the inbox; the intent it started is taken from the
        // shadow and used to build PollActivity, so the screen gets exactly what the path
        // produced.
        Navigator.GO().start(inbox, "p_notifications_polls", "poll-track")
        val activity = Robolectric.buildActivity(PollActivity::class.java, shadowOf(inbox).nextStartedActivity).setup().get()
        // The fragment's view must be visible before its question and answers are read.
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PollActionFragment && it.view?.visibility == View.VISIBLE } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<PollActionFragment>().single().requireView()
        val action = page.findViewById<TextView>(R.id.tv_action)
        val list = page.findViewById<ListView>(R.id.listview)
        assertEquals("Which track do you like best?", page.findViewById<TextView>(R.id.tv_ask).text.toString())
        assertEquals(listOf("Cloud", "Data", "Mobile"), rows(list).map { it.findViewById<TextView>(R.id.tv_answer).text.toString() })

        // No answer chosen: the app asks for one and sends nothing.
        action.performClick()
        TestSession.idle()
        // The refusal appears as a dialog whose message is read from the standard message view.
        assertEquals("please choose!", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        // The adapter is unchanged, so no vote was accepted.
        assertTrue(list.adapter !is PollResultAdapter)

        // Chooses the second answer before sending.
        rows(list)[1].findViewById<View>(R.id.click).performClick()
        action.performClick()
        TestSession.idleUntil { list.adapter is PollResultAdapter }
        // The rates count this vote plus the two earlier ones: 1 of 3 votes gives 33%, 2 of 3
        // gives 67%, none gives 0%.
        val results = (0 until list.adapter.count).map { list.adapter.getItem(it) as PollAnswerVo }
        // Bob and Cara voted before.
        assertEquals(listOf("33%", "67%", "0%"), results.map { it.rate })
        assertEquals("Thanks for voting!", page.findViewById<TextView>(R.id.tv_pollTip).text.toString())
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.pieChart).visibility)
    }

    @Test
    fun aResultRowTappedTwiceStaysChosen() {
        // Bob voted before, so the poll opens on its results.
        TestSession.signIn("bob.ng@example.com")
        val inbox = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        Navigator.GO().start(inbox, "p_notifications_polls", "poll-track")
        val activity = Robolectric.buildActivity(PollActivity::class.java, shadowOf(inbox).nextStartedActivity).setup().get()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PollActionFragment && it.view?.visibility == View.VISIBLE } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<PollActionFragment>().single().requireView().findViewById<ListView>(R.id.listview)
        // This account voted before, so the results adapter appears without any vote being sent.
        TestSession.idleUntil { list.adapter is PollResultAdapter }
        rows(list)[2].findViewById<View>(R.id.click).performClick()
        // The second tap on the same row must not clear the choice.
        rows(list)[2].findViewById<View>(R.id.click).performClick()
        val adapter = list.adapter as PollResultAdapter
        // Index 2 is the third row, the one tapped twice.
        assertEquals(2, adapter.currChooiceIndex)
        assertTrue(adapter.getItem(2).isChooice)
    }

    @Test
    fun aVoteOnAnAnswerPastTheSeventhShowsTheChartAndThePollOpensAgain() {
        // Twelve answers whose ids and labels are built from their index.
        val answers = (1..12).joinToString(",") { """{"_id": "ans-robot-$it", "answer": "Robot $it"}""" }
        // The poll is added to the store for this test, so no earlier vote exists for it.
        Backend.store().add("polls", JsonParser.parseString("""{"id": "poll-robots", "meetingId": "meeting-summit", "question": "Which robot?",
            "pollInfo": "Pick one.", "submitMessage": "Thanks!", "answers": [$answers]}""").asJsonObject)
        val inbox = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        // Each call starts a fresh PollActivity from the path and returns its fragment's view, so
        // a second call reads the saved vote from a new screen.
        fun open(): View {
            Navigator.GO().start(inbox, "p_notifications_polls", "poll-robots")
            val activity = Robolectric.buildActivity(PollActivity::class.java, shadowOf(inbox).nextStartedActivity).setup().get()
            TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PollActionFragment && it.view?.visibility == View.VISIBLE } }
            return activity.supportFragmentManager.fragments.filterIsInstance<PollActionFragment>().single().requireView()
        }
        val page = open()
        val list = page.findViewById<ListView>(R.id.listview)
        // Scrolls so that the twelfth answer is among the rows that layout creates; the row is
        // then found by its text.
        list.setSelection(11)
        rows(list).last { it.findViewById<TextView>(R.id.tv_answer).text.toString() == "Robot 12" }.findViewById<View>(R.id.click).performClick()
        page.findViewById<View>(R.id.tv_action).performClick()
        TestSession.idleUntil { list.adapter is PollResultAdapter }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.pieChart).visibility)
        // Opened again, the poll shows its results, chart included.
        val again = open()
        TestSession.idleUntil { again.findViewById<ListView>(R.id.listview).adapter is PollResultAdapter }
        // This is the poll's only vote, so the twelfth answer gets 1 of 1, which is 100%.
        assertEquals("100%", (again.findViewById<ListView>(R.id.listview).adapter.getItem(11) as PollAnswerVo).rate)
        assertEquals(View.VISIBLE, again.findViewById<View>(R.id.pieChart).visibility)
        // Every row's dot is drawn, past the sixth too.
        assertTrue(rows(again.findViewById(R.id.listview)).all { it.findViewById<ImageView>(R.id.indicator).drawable != null })
    }

    @Test
    fun aPollNotificationTappedOnTheEventHomeOpensThatPoll() {
        // The meeting is fetched before it becomes current and before the home is built.
        TestSession.await(com.ixrodex.main.source.meetings.source.MeetingsApi().meeting("meeting-summit"))
        com.cyrozo.ixrodex.ui.main.MainActivity.setCurrentMeetingId("meeting-summit")
        val home = Robolectric.buildActivity(com.cyrozo.ixrodex.ui.main.MainActivity::class.java).setup()
        val activity = home.get()
        TestSession.idleUntil { activity.topFragment is com.cyrozo.ixrodex.ui.main.MainPage }
        // The polls list from the event home's menu link, then a tap on the poll's notification.
        com.ixrodex.redirect.SimpleRouter.fromNaviUri(activity, "p_notifications_polls", "Polls")
        TestSession.idleUntil { (activity.topFragment as? NotificationsFragment)?.view != null }
        val list = (activity.topFragment as NotificationsFragment).requireView().findViewById<RecyclerView>(com.ixrodex.R.id.container)
        // The polls list holds exactly one notification.
        TestSession.idleUntil { list.adapter?.itemCount == 1 }
        // Laid out so the RecyclerView creates the row that is clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(0).findViewById<View>(com.ixrodex.R.id.notification_item_content).performClick()
        // The click starts an intent on the home. It is fed back to that same home as a new
        // intent, and the home must then start PollActivity.
        home.newIntent(shadowOf(activity).nextStartedActivity)
        // Peek does not consume the intent, so nextStartedActivity below still returns it.
        TestSession.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val poll = shadowOf(activity).nextStartedActivity
        assertEquals(PollActivity::class.java.name, poll.component?.className)
        assertEquals("poll-track", poll.getStringExtra("pollId"))
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun aTouchOnThePollsBulletinOnTheEventHomeOpensThatPoll() {
        TestSession.await(com.ixrodex.main.source.meetings.source.MeetingsApi().meeting("meeting-summit"))
        com.cyrozo.ixrodex.ui.main.MainActivity.setCurrentMeetingId("meeting-summit")
        val activity = Robolectric.buildActivity(com.cyrozo.ixrodex.ui.main.MainActivity::class.java).setup().get()
        val pager = activity.window.decorView.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.overview_meeting_notification)
        // Waits for more than two bulletins before searching the pages.
        TestSession.idleUntil { (pager?.adapter?.itemCount ?: 0) > 2 }
        // Swiped on to the "Quick poll" bulletin, then touched.
        (0 until pager.adapter!!.itemCount).first { i ->
            pager.setCurrentItem(i, false)
            // Lets the page switch settle before its text is searched.
            TestSession.idle()
            // first returns the first page that shows the bulletin, and throws if no page does.
            TestSession.shown(pager) { it is TextView && it.text.toString() == "Quick poll" } != null
        }
        TestSession.tap(TestSession.shown(pager) { it is TextView && it.text.toString() == "Quick poll" }!!)
        val poll = shadowOf(activity).nextStartedActivity
        assertEquals(PollActivity::class.java.name, poll?.component?.className)
        // The started intent must carry the poll's id as its pollId extra.
        assertEquals("poll-track", poll.getStringExtra("pollId"))
    }
}
