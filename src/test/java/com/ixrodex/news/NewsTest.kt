package com.ixrodex.news

import com.ixrodex.TestSession
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.news.ui.list.NewsFeedDivision
import com.ixrodex.news.ui.list.NewsListRender
import com.ixrodex.news.ui.list.mainBinder.DefaultPostBean
import com.ixrodex.news.ui.list.mainBinder.WeekBean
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

/**
 * The newer news screens on the seeded meeting: the feed and its search filters, the week
 * headers of the list, like and unlike (also of a member post).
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

    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun feedFiltersAndWeeks() {
        val api = NewsApi()
        val all = TestSession.await(api.getNews())
        assertEquals(3, all.total)

        val groups = TestSession.await(api.getFilters())
        val labs = groups.flatMap { it.filters }.first { it.name == "Labs" }
        val filtered = TestSession.await(api.getNews(filters = labs.id))
        assertEquals(setOf("news-2", "news-3"), filtered.data.map { it.id }.toSet())
        // filters and region together narrow the list
        assertEquals(listOf("news-2"), TestSession.await(api.getNews(filters = labs.id, regions = "emea")).data.map { it.id })
        assertEquals(listOf("news-3"), TestSession.await(api.getNews(type = "article")).data.map { it.id })

        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        val nodes = NewsListRender(activity).generaAllNode(ArrayList(), NewsFeedDivision.classifierAll(all.data))
        assertTrue(nodes.all { it.raw is WeekBean })
        assertEquals(3, nodes.sumOf { it.child.size })
        assertTrue(nodes.flatMap { it.child }.all { it.raw is DefaultPostBean })
    }

    @Test
    fun likeAndUnlike() {
        val api = NewsApi()
        assertTrue(TestSession.await(api.like("news-1", true)))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(api.getNewsById("news-1")).isLike)
        assertTrue(TestSession.await(api.like("news-1", false)))
        TestSession.pastHttpCache()
        assertFalse(TestSession.await(api.getNewsById("news-1")).isLike)
        // a member post (listed among the campus news) opens on the news page and is liked there
        TestSession.signIn(meetingId = "campus-harbor")
        assertTrue(TestSession.await(api.postToCommunity("Coffee at Desk 2A", null)))
        val post = TestSession.await(api.getNews()).data.single { it.title == "Coffee at Desk 2A" }
        assertTrue(TestSession.await(api.like(post.id, true)))
        TestSession.pastHttpCache()
        assertTrue(TestSession.await(api.getNewsById(post.id)).isLike)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    fun anEpisodesPageKeepsItsLikeAndComment() {
        // a podcast episode opens on the news page (the player's download button needs okdownload)
        if (com.liulishuo.okdownload.OkDownloadProvider.context == null) Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider::class.java)
        val intent = com.ixrodex.redirect.RouterActivity.intent(com.ixrodex.basic.BusinessApp.instance(),
                com.ixrodex.redirect.SimpleRouter.P_NEWS_DETAILS, android.os.Bundle().apply { putString("id", "ep-edge-1") })
        val screen = Robolectric.buildActivity(com.ixrodex.redirect.RouterActivity::class.java, intent).setup().get().window.decorView
        val shown = { text: String -> ArrayList<android.view.View>().also { (screen as android.view.ViewGroup).findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.firstOrNull() }
        val tap = { v: android.view.View ->
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach {
                screen.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
            }
            TestSession.idle()
        }
        TestSession.idleUntil { shown("0 Likes") != null }
        tap(shown("0 Likes")!!.parent as android.view.View)
        TestSession.idleUntil { shown("1 Likes") != null }
        tap(shown("Comment")!!.parent as android.view.View)
        screen.findViewById<android.widget.EditText>(com.ixrodex.R.id.news_comments_input).setText("Great episode")
        tap(screen.findViewById(com.ixrodex.R.id.news_comments_send))
        TestSession.idleUntil { shown("Great episode") != null }
        TestSession.pastHttpCache()
        val episode = TestSession.await(NewsApi().getNewsById("ep-edge-1"))
        assertEquals(1, episode.likes)
        assertEquals(listOf("Great episode"), episode.comments.map { it.comment })
    }
}
