/*
 * Exercises the news feature against a test backend that starts once per class and is shared by
 * every test in it. Each test signs in first through TestSession. The API tests check feed counts,
 * filter and region combinations, likes and community posts. The screen tests build activities
 * under Robolectric, send synthetic touches through the decor view, and use TestSession.idleUntil
 * to wait for asynchronous loads. Before re-reading a value it has just written, a test calls
 * TestSession.pastHttpCache so the read reflects the write.
 */
package com.ixrodex.news

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.ui.main.MainActivity
import com.cyrozo.ixrodex.ui.main.MainPage
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.ixrodex.news.ui.list.NewsFeedDivision
import com.ixrodex.news.ui.list.NewsListRender
import com.ixrodex.news.ui.list.mainBinder.DefaultPostBean
import com.ixrodex.news.ui.list.mainBinder.WeekBean
import com.ixrodex.news.ui.search.NewsSearchResultFragment
import com.ixrodex.redirect.SimpleRouter
import com.melvetix.common.base.BasicActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The newer news screens on the seeded meeting: the feed and its search filters, the week
 * headers of the list, like and unlike (also of a member post), the newsroom scrolled to its last news,
 * an episode's like and comment on its page.
 */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    /**
     * Runs before every test, so each test starts signed in. Tests that need another meeting sign
     * in again with its id.
     */
    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun feedFiltersAndWeeks() {
        val api = NewsApi()
        val all = TestSession.await(api.getNews())
        // The seeded feed holds three news. The filtered results below are subsets of these.
        assertEquals(3, all.total)

        val groups = TestSession.await(api.getFilters())
        // The Labs filter is looked up by name across all groups because its id comes from the
        // server's response; first throws if no group contains it.
        val labs = groups.flatMap { it.filters }.first { it.name == "Labs" }
        val filtered = TestSession.await(api.getNews(filters = labs.id))
        // Compared as sets, so only which news match is checked, not their order.
        assertEquals(setOf("news-2", "news-3"), filtered.data.map { it.id }.toSet())
        // filters and region together narrow the list
        assertEquals(listOf("news-2"), TestSession.await(api.getNews(filters = labs.id, regions = "emea")).data.map { it.id })
        // A type alone, with no filter, narrows the feed to the single article.
        assertEquals(listOf("news-3"), TestSession.await(api.getNews(type = "article")).data.map { it.id })

        // The activity only supplies the renderer with a context.
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        // classifierAll groups the news, and generaAllNode turns the groups into nodes, starting
        // from an empty list.
        val nodes = NewsListRender(activity).generaAllNode(ArrayList(), NewsFeedDivision.classifierAll(all.data))
        assertTrue(nodes.all { it.raw is WeekBean })
        // The children add up to three, so every news lands in exactly one week group and none is
        // dropped.
        assertEquals(3, nodes.sumOf { it.child.size })
        assertTrue(nodes.flatMap { it.child }.all { it.raw is DefaultPostBean })
    }

    @Test
    fun likeAndUnlike() {
        val api = NewsApi()
        assertTrue(TestSession.await(api.like("news-1", true)))
        // Skipping the cache makes the next getNewsById return the state after the like, not an
        // earlier stored response.
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(api.getNewsById("news-1")).isLike)
        assertTrue(TestSession.await(api.like("news-1", false)))
        TestSession.pastHttpCache()
        assertFalse(TestSession.await(api.getNewsById("news-1")).isLike)
        // a member post (listed among the campus news) opens on the news page and is liked there
        TestSession.signIn(meetingId = "campus-harbor")
        // The post goes to the campus meeting the session just switched to.
        assertTrue(TestSession.await(api.postToCommunity("Coffee at Desk 2A", null)))
        // single throws on zero or several matches, so the title must appear exactly once in this
        // meeting's feed.
        val post = TestSession.await(api.getNews()).data.single { it.title == "Coffee at Desk 2A" }
        // The like uses the id the server assigned to the new post.
        assertTrue(TestSession.await(api.like(post.id, true)))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(api.getNewsById(post.id)).isLike)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anEpisodesPageKeepsItsLikeAndComment() {
        // a podcast episode opens on the news page (the player's download button needs okdownload)
        if (com.liulishuo.okdownload.OkDownloadProvider.context == null) Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java)
        // with a tall cover picture that the server serves
        val cover = Backend.url() + Backend.store().keepUpload("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAYCAIAAABIuytHAAAAFElEQVR42mNgYPiPA41KjEqQLQEAbym/QeEbY0MAAAAASUVORK5CYII=")
        // The cover URL is written into the first episode of the seeded podcast, so the detail
        // page fetches its image from the backend.
        Backend.store().byId("podcasts", "pod-edge").getAsJsonArray("episodes")[0].asJsonObject.addProperty("thumbnailImage", cover)
        // The page is opened as a route would open it: RouterActivity with the news-details path
        // and the episode id in its bundle.
        val intent = com.ixrodex.redirect.RouterActivity.intent(com.ixrodex.basic.BusinessApp.instance(),
                com.ixrodex.redirect.SimpleRouter.P_NEWS_DETAILS, android.os.Bundle().apply { putString("id", "ep-edge-1") })
        val screen = Robolectric.buildActivity(com.ixrodex.redirect.RouterActivity::class.java, intent).setup().get().window.decorView
        // Returns the first view whose text contains the given text (the search ignores case), or
        // null when none is on the screen.
        val shown = { text: String -> ArrayList<android.view.View>().also { (screen as android.view.ViewGroup).findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }
        // Sends DOWN then UP at the view's centre in window coordinates through the decor view, so
        // normal touch dispatch picks the receiving view; idle then lets the resulting work
        // finish.
        val tap = { v: android.view.View ->
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
                screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
            }
            TestSession.idle()
        }
        // Waits for both the like label and the cover's drawable, so the layout under the cover is
        // settled before the title's position is measured.
        TestSession.idleUntil { shown("0 Likes") != null && screen.findViewById<android.widget.ImageView>(R.id.news_detail_cover_image).drawable != null }
        TestSession.idle()
        // the episode's title shows on the screen under its cover
        val title = screen.findViewById<TextView>(R.id.news_detail_title)
        // The title's bottom edge, in window coordinates, must not pass the screen's height under
        // the 411x891dp qualifiers.
        assertTrue(IntArray(2).also { title.getLocationInWindow(it) }[1] + title.height <= screen.height)
        // The tap goes to the label's parent, not the label itself.
        tap(shown("0 Likes")!!.parent as android.view.View)
        TestSession.idleUntil { shown("1 Likes") != null }
        tap(shown("Comment")!!.parent as android.view.View)
        screen.findViewById<android.widget.EditText>(com.ixrodex.R.id.news_comments_input).setText("Great episode")
        tap(screen.findViewById(com.ixrodex.R.id.news_comments_send))
        TestSession.idleUntil { shown("Great episode") != null }
        // Reads the episode back from the server, bypassing the cache, to confirm the like and the
        // comment were stored.
        TestSession.pastHttpCache()
        val episode = TestSession.await(NewsApi().getNewsById("ep-edge-1"))
        assertEquals(1, episode.likes)
        assertEquals(listOf("Great episode"), episode.comments.map { it.comment })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theNewsroomScrollsToItsLastNewsWhichOpens() {
        // the forum's newsroom (the summit's news are counted above) with more news than the screen holds
        TestSession.signIn(meetingId = "meeting-forum")
        // Six new posts push the list past what one screen holds.
        repeat(6) { TestSession.await(NewsApi().postToCommunity("Forum post $it", null)) }
        // The meeting is fetched before it becomes current and before MainActivity is built.
        TestSession.await(MeetingsApi().meeting("meeting-forum"))
        MainActivity.setCurrentMeetingId("meeting-forum")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.idleUntil { activity.topFragment is MainPage }
        SimpleRouter.fromNaviUri(activity, "p_news", "News")
        val list = { activity.findViewById<RecyclerView>(R.id.recyclerView) }
        // Waits until the adapter holds more than seven rows, so the new posts have arrived.
        TestSession.idleUntil { (list()?.adapter?.itemCount ?: 0) > 7 }
        val screen = activity.window.decorView
        // Null while the last row has no laid-out view holder.
        val last = { list().findViewHolderForAdapterPosition(list().adapter!!.itemCount - 1)?.itemView }
        // Returns the visible rectangle only when the whole height of the last row is on screen; a
        // partly visible row gives null.
        val shown = { Rect().takeIf { r -> last()?.getGlobalVisibleRect(r) == true && r.height() == last()!!.height } }
        // finger swipes up the list until the last news is wholly on the screen
        repeat(5) {
            // Stops swiping once the last row is fully shown, so at most five swipes are sent.
            if (shown() != null) return@repeat
            val time = SystemClock.uptimeMillis()
            val x = screen.width / 2f
            // Each swipe goes DOWN at y=800, then ten MOVEs of 50px every 20ms (the tenth at
            // y=300, 200ms in), then UP at y=300 at 220ms.
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, 800f, 0))
            (1..10).forEach { screen.dispatchTouchEvent(MotionEvent.obtain(time, time + it * 20, MotionEvent.ACTION_MOVE, x, 800f - it * 50, 0)) }
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, 300f, 0))
            TestSession.idle()
        }
        // Fails with this message if five swipes never bring the last row fully into view.
        val at = checkNotNull(shown()) { "the last news never came wholly on the screen" }
        val title = last()!!.findViewById<TextView>(R.id.content).text.toString()
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The tap lands at the centre of the visible rectangle, which is the whole row at this
            // point.
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        TestSession.idleUntil { activity.topFragment is NewsDetailFragment }
        val page = (activity.topFragment as NewsDetailFragment).requireView()
        // The detail page must show the same text as the tapped row's content, proving the last
        // news was the one opened.
        assertEquals(title, page.findViewById<TextView>(R.id.news_detail_title).text.toString())
    }

    @Test
    fun aSearchsResultsStayWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(BasicActivity::class.java).setup()
        // The fragment gets its query through constructor arguments.
        screen.get().loadRootFragment(android.R.id.content, NewsSearchResultFragment("edge", "", "", ""))
        TestSession.idle()
        // a turn of the device makes the page again through its no-argument constructor
        screen.recreate()
        // After recreate the activity and fragment are new instances, so both are fetched again
        // from screen.get().
        TestSession.idleUntil { (screen.get().topFragment as NewsSearchResultFragment).searchAdapter.list.isNotEmpty() }
        assertEquals(listOf("news-3"), (screen.get().topFragment as NewsSearchResultFragment).searchAdapter.list.map { it.id })
    }
}
