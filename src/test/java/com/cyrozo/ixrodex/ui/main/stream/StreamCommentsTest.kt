/*
 * Calls the stream and news APIs and the comments view model against the test backend after a
 * sign-in. The comment test reads the feeds and likes the first one. It then drives CommentsVM
 * through a refused blank comment and a posted one, comparing the comment count before and after a
 * refresh.
 */
package com.cyrozo.ixrodex.ui.main.stream

import com.cyrozo.ixrodex.http.Apis.NewsApi
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM
import com.ixrodex.TestSession
import com.ixrodex.overview.meeting.stream.StreamApi
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The activity stream on the seeded meeting: the feeds, liking a post, its comments (an empty
 * comment is refused); the NEWS tab's list of the picked event.
 */
@RunWith(RobolectricTestRunner::class)
class StreamCommentsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun feedsLikeAndComments() {
        val api = StreamApi()
        val feeds = TestSession.await(api.fetchFeeds("", 0))
        assertTrue(feeds.size >= 3)
        val feed = feeds.first()
        assertTrue(TestSession.await(api.like(feed._id, "like")))

        val vm = CommentsVM(feed._id)
        // Records the string resource id the view model reports, which stays 0 until it reports
        // one.
        var message = 0
        vm.onMessage = { message = it }
        vm.refreshComments()
        TestSession.idleUntil { vm.mFeedDetailObs.get() != null }
        val before = vm.mFeedDetailObs.get()!!.comments.size

        // Two spaces count as empty, so the post is refused with the empty-comment message.
        vm.mPostContentObs.set("  ")
        vm.postComment()
        TestSession.idle()
        assertEquals(com.cyrozo.ixrodex.R.string.v6_comment_empty, message)

        var posted = false
        vm.onPosted = { posted = true }
        vm.mPostContentObs.set("See you at the lab")
        vm.postComment()
        TestSession.idleUntil { posted }
        // A posted comment clears the input.
        assertEquals("", vm.mPostContentObs.get())
        TestSession.pastHttpCache()
        vm.refreshComments()
        // Exactly one more comment than before, with the new one last, shows that the post was
        // stored and comes back in order.
        TestSession.idleUntil { vm.mFeedDetailObs.get()!!.comments.size == before + 1 }
        assertEquals("See you at the lab", vm.mFeedDetailObs.get()!!.comments.last().content)
    }

    @Test
    fun theNewsTabListsThePickedEventsNews() {
        // the event picked on the chooser, as its pick sets it
        TestSession.signIn(meetingId = "meeting-forum")
        MainActivity.setCurrentMeetingId("meeting-forum")
        val news = TestSession.await(NewsApi().fetchNews("0", 4))
        assertEquals(listOf("Cloud Forum speakers announced"), news.map { it.title })
    }
}
