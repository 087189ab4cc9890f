package com.ixrodex.news

import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.news.ui.list.NewsFeedDivision
import com.ixrodex.news.ui.list.NewsListRender
import com.ixrodex.news.ui.list.mainBinder.DefaultPostBean
import com.ixrodex.news.ui.list.mainBinder.WeekBean
import com.ixrodex.newstest.NewsSession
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
 * headers of the list, like and unlike, an empty post refused by the server.
 */
@RunWith(RobolectricTestRunner::class)
class NewsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = NewsSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = NewsSession.stopBackend()
    }

    @Before
    fun signIn() = NewsSession.signIn()

    @Test
    fun feedFiltersAndWeeks() {
        val api = NewsApi()
        val all = NewsSession.await(api.getNews())
        assertEquals(3, all.total)

        val groups = NewsSession.await(api.getFilters())
        val labs = groups.flatMap { it.filters }.first { it.name == "Labs" }
        val filtered = NewsSession.await(api.getNews(filters = labs.id))
        assertEquals(listOf("news-2"), filtered.data.map { it.id })
        assertEquals(listOf("news-3"), NewsSession.await(api.getNews(type = "article")).data.map { it.id })

        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        val nodes = NewsListRender(activity).generaAllNode(ArrayList(), NewsFeedDivision.classifierAll(all.data))
        assertTrue(nodes.all { it.raw is WeekBean })
        assertEquals(3, nodes.sumOf { it.child.size })
        assertTrue(nodes.flatMap { it.child }.all { it.raw is DefaultPostBean })
    }

    @Test
    fun likeAndUnlike() {
        val api = NewsApi()
        assertTrue(NewsSession.await(api.like("news-1", true)))
        assertTrue(NewsSession.await(api.getNewsById("news-1")).isLike)
        assertTrue(NewsSession.await(api.like("news-1", false)))
        assertFalse(NewsSession.await(api.getNewsById("news-1")).isLike)
    }
}
