/*
 * Robolectric tests that drive the feed fragment inside a bare BasicActivity against the test
 * backend, which TestSession starts once per class and signs into before each test. feed() builds
 * the activity, attaches the fragment and waits until its three rows have loaded. rows() reaches
 * the news adapter through the list's iAdapter, and holder() lays a list out at a fixed size so
 * that row views exist to be clicked. Each test then clicks real views and checks the adapter's
 * data, the next started activity, a toast, or what the backend API returns afterwards.
 */
package com.v6.ui.home.tab0

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.melvetix.common.base.BasicActivity
import com.v6.dagger2.MeetingInjection
import com.v6.ui.home.MultiFilterAdapter
import com.v6.ui.news.search.SearchResultActivity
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The older news feed (FeedFragment, the news page the meeting home opens) on the seeded meeting:
 * the news of one type picked in its filter menu, like and unlike from a row, and a comment (an
 * empty one refused).
 */
@RunWith(RobolectricTestRunner::class)
class OlderNewsFeedTest {

    companion object {
        /**
         * Started once before the first test and stopped after the last, so all three tests share
         * one backend.
         */
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    /**
     * Runs before each test and after start(), so every test begins signed in.
     */
    @Before
    fun signIn() = TestSession.signIn()

    /**
     * Set by feed(); later steps read the activities it started through shadowOf(activity).
     */
    private lateinit var activity: BasicActivity

    /** The feed on screen with its rows loaded. */
    private fun feed(): FeedFragment {
        activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        val feed = FeedFragment.newInstance()
        activity.loadRootFragment(android.R.id.content, feed)
        // Waits for the view and for exactly three rows; the tests below look their rows up by id
        // among these three.
        TestSession.idleUntil { feed.view != null && rows(feed).data.size == 3 }
        return feed
    }

    /**
     * The feed's own adapter, whose data indexes leave out the list's header rows; the tests add 2
     * to such an index to get a list position.
     */
    private fun rows(feed: FeedFragment) =
        feed.requireView().findViewById<IRecyclerView>(R.id.recylerView).iAdapter as V6NewsAdapter

    /** The row views of a list, laid out as on a screen. */
    private fun holder(list: RecyclerView, position: Int): RecyclerView.ViewHolder {
        // Robolectric creates no view holders without a measure and layout pass. The width is
        // fixed at 1080 px and the height may grow up to 4000 px, so rows past the first get bound
        // too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        // The !! fails the test when that position has no holder, for example when the height
        // limit leaves the row out of the layout.
        return list.findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun newsOfATypePickedInTheFilterMenu() {
        val feed = feed()
        // Opens the filter popup, which Robolectric records as the application's latest popup
        // window.
        feed.popupSearch(feed.requireView())
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val menu = popup.findViewById<RecyclerView>(R.id.filter)
        val filter = menu.adapter as MultiFilterAdapter
        // More than two items means the types have arrived after the two fixed rows at the top.
        TestSession.idleUntil { filter.itemCount > 2 }
        // the meeting's types under the header and "all content" rows
        assertEquals(listOf("news", "article", "podcasts"), filter.data.drop(2).map { it.left.id })

        // Position 3 is the second type, article: position 0 is the header, 1 is "all content" and
        // 2 is news.
        holder(menu, 3).itemView.findViewById<View>(R.id.left_container).performClick()
        assertTrue(filter.data[3].left.localSelect)
        // The search action on the popup's field starts the search; no text is typed, so only the
        // picked type narrows it.
        popup.findViewById<EditText>(R.id.edit_search).onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        val search = shadowOf(activity).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, search.component!!.className)
        // The recorded intent is replayed into a real SearchResultActivity so that its results can
        // be read.
        val found = Robolectric.buildActivity(SearchResultActivity::class.java, search).setup().get()
            .findViewById<IRecyclerView>(R.id.recylerView).iAdapter
        TestSession.idleUntil { found.itemCount > 0 }
        assertEquals(1, found.itemCount)
    }

    @Test
    fun likeAndUnlikeFromARow() {
        val feed = feed()
        val list = feed.requireView().findViewById<IRecyclerView>(R.id.recylerView)
        // Looked up by id, so the test does not depend on the order in which the rows arrive.
        val position = rows(feed).data.indexOfFirst { it.id == "news-2" }
        val item = rows(feed).data[position]
        // The baseline count: the first click must add exactly one like, and the second must bring
        // the count back to this value.
        val likes = item.likes
        // the IRecyclerView's refresh header and header views come before the adapter's rows
        val like = holder(list, position + 2).itemView.findViewById<View>(R.id.like)

        like.performClick()
        // The click's request completes later, so the test waits on the item object itself, which
        // the adapter changes in place.
        TestSession.idleUntil { item.isLike }
        assertEquals(likes + 1, item.likes)
        TestSession.pastHttpCache()
        val api = MeetingInjection.get().newsApi
        // Checks the stored state through the app's own API, not just the row on screen.
        assertTrue(TestSession.await(api.getNewsById("meeting-summit", "news-2")).isLike)

        like.performClick()
        TestSession.idleUntil { !item.isLike }
        assertEquals(likes, item.likes)
        TestSession.pastHttpCache()
        assertFalse(TestSession.await(api.getNewsById("meeting-summit", "news-2")).isLike)
    }

    @Test
    fun anEmptyCommentIsRefusedAWrittenOneAdded() {
        val feed = feed()
        val list = feed.requireView().findViewById<IRecyclerView>(R.id.recylerView)
        val position = rows(feed).data.indexOfFirst { it.id == "news-3" }
        // Uses the same +2 header offset as the like test.
        holder(list, position + 2).itemView.findViewById<View>(R.id.comment).performClick()
        // The comment button starts CommentsActivity; its recorded intent is replayed to build the
        // page.
        val page = Robolectric.buildActivity(CommentsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val shown = page.findViewById<RecyclerView>(R.id.comments_view).adapter!!
        // Counted before posting, so both checks below are relative to the comments already there.
        val before = shown.itemCount
        val input = page.findViewById<EditText>(R.id.post_content)
        val send = page.findViewById<View>(R.id.send)

        // Text of only whitespace counts as empty: it gives the toast and adds no item.
        input.setText("  ")
        send.performClick()
        assertEquals(page.getString(R.string.v6_comment_empty), ShadowToast.getTextOfLatestToast())
        assertEquals(before, shown.itemCount)

        input.setText("Great explainer")
        send.performClick()
        TestSession.idleUntil { shown.itemCount == before + 1 }
        // A sent comment also clears the input.
        assertEquals("", input.text.toString())
    }
}
