package com.v6.ui.home.tab0

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.ixrodex.newstest.NewsSession
import com.v6.ui.news.save.SavedVM
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The older news feed on the seeded meeting: the list and its type filter, liking and taking the
 * like back, commenting (an empty comment is refused), saving.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {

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

    private fun loadedFeed(): NewListVM {
        val vm = NewListVM(ApplicationProvider.getApplicationContext())
        vm.subscribe()
        NewsSession.idleUntil { vm.newsList.get() != null && !vm.newDataLoading.get() }
        return vm
    }

    @Test
    fun feedListsTheMeetingsNewsAndFiltersThemByType() {
        val vm = loadedFeed()
        val all = vm.newsList.get()!!
        assertTrue(all.size >= 3)
        // the sticky news shows above the list
        assertEquals("news-1", vm.stickyContents.get()?.id)

        vm.onFiltersClickListener("article")
        NewsSession.idleUntil { vm.newsList.get()!!.all { it.type == "article" } && !vm.newDataLoading.get() }
        assertEquals(listOf("news-3"), vm.newsList.get()!!.map { it.id })

        vm.onFiltersClickListener("")
        NewsSession.idleUntil { vm.newsList.get()!!.size == all.size }
    }

    @Test
    fun likeAndUnlike() {
        val item = loadedFeed().newsList.get()!!.first { it.id == "news-2" }
        val likes = item.likes
        val news = NewsVm(ApplicationProvider.getApplicationContext())
        news.setItem(item)

        news.onLikeClick()
        NewsSession.idleUntil { item.isLike }
        assertEquals(likes + 1, item.likes)

        news.onLikeClick()
        NewsSession.idleUntil { !item.isLike }
        assertEquals(likes, item.likes)
    }

    @Test
    fun emptyCommentIsNotSentAndAWrittenOneIsAdded() {
        val item = loadedFeed().newsList.get()!!.first { it.id == "news-3" }
        val before = item.comments?.size ?: 0
        val news = NewsVm(ApplicationProvider.getApplicationContext())
        news.setItem(item)
        val input = EditText(ApplicationProvider.getApplicationContext())

        input.setText("   ")
        news.applyComment(input, true)
        NewsSession.idle()
        assertEquals(before, item.comments?.size ?: 0)
        assertEquals("Please write a comment first.", ShadowToast.getTextOfLatestToast())

        input.setText("Great labs")
        news.applyComment(input, true)
        NewsSession.idleUntil { (item.comments?.size ?: 0) == before + 1 }
        assertEquals("Great labs", item.comments!!.last().comment)
        assertEquals("", input.text.toString())
    }

    @Test
    fun savedNewsShowInTheSavedList() {
        val item = loadedFeed().newsList.get()!!.first { it.id == "news-2" }
        val news = NewsVm(ApplicationProvider.getApplicationContext())
        news.setItem(item)
        news.onSaveClick()
        NewsSession.idleUntil { item.isSaved }

        val saved = SavedVM()
        saved.onRefreshList()
        NewsSession.idleUntil { saved.mNewsResource.get() != null }
        assertTrue(saved.mNewsResource.get()!!.data.any { it.id == "news-2" })

        saved.remove(saved.mNewsResource.get()!!.data.first { it.id == "news-2" })
        NewsSession.idleUntil { saved.mNewsResource.get()!!.data.none { it.id == "news-2" } }
        assertFalse(item.isSaved && saved.mNewsResource.get()!!.data.any { it.id == "news-2" })
    }
}
