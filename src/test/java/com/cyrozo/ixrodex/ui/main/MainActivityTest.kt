/*
 * Opens MainActivity in Robolectric against the test backend, as the chooser would, and drives its
 * screens. Each test signs in and loads the seeded meeting. openStream then marks that meeting
 * current, builds the activity, waits for MainPage's view and taps its stream entry. rows lays the
 * list out at a fixed size so its children exist. Checks reach fragments through the fragment
 * manager and web content and intents through shadows. Server data is changed through Backend's
 * store before a screen opens.
 */
package com.cyrozo.ixrodex.ui.main

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.ui.main.news.ContentAdapter
import com.cyrozo.ixrodex.ui.main.news.PageContentDetail
import com.cyrozo.ixrodex.ui.main.specialEvent.SpeEventPage
import com.cyrozo.ixrodex.ui.main.stream.PostVM
import com.google.android.material.tabs.TabLayout
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.attendees.ui.list.AttendeesFragment
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.utils.GlobalHelper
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The older event home (job 6): MainActivity opened for the chosen meeting shows MainPage with the
 * meeting's name; on a special-event meeting its agenda tile opens the special events calendar
 * (job 14) with the meeting's seeded events; on its activity stream a news row is liked from its
 * like block and opens the news page, a photo post (also one posted from the new post page) shows its photo and a
 * wall post that targets an "APP Page" opens that page of the meeting; with a full page (20) of news,
 * the NEWS tab touched after ALL shows the news rows, and a refresh shows page 0 alone and pages on from page 1;
 * a news page whose content-type logo and author picture the server serves keeps its Comment tab and Send on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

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
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
    }

    @Test
    fun theEventHomeOpensTheSpecialEventsCalendar() {
        // What the v6 chooser's toMainPage sets before it starts MainActivity; the seeded meeting
        // is taken as a special-event meeting here.
        GlobalHelper.meeting = GlobalHelper.meeting!!.copy(specialEvent = true)
        // Marked current once the special-event copy is in place and before the activity is built,
        // so the home is created with both.
        MainActivity.setCurrentMeetingId("meeting-summit")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is MainPage && it.view != null } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MainPage>().single().requireView()
        assertEquals("Harbor Tech Summit 2025", page.findViewById<TextView>(R.id.meet_title).text.toString())

        page.findViewById<View>(R.id.agenda).performClick()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is SpeEventPage && it.view != null } }
        val list = activity.supportFragmentManager.fragments.filterIsInstance<SpeEventPage>().single()
            .requireView().findViewById<RecyclerView>(R.id.recylerView)
        TestSession.idleUntil { (list.adapter?.itemCount ?: 0) == 2 }
        // A RecyclerView creates child views only when it is laid out, so it is measured and laid
        // out at 1080 by 1920 pixels, room for both rows; childCount then counts the bound rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val titles = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
        assertEquals(listOf("Harbor Night", "Lab passport"), titles)
    }

    @Test
    fun aNewsRowOfTheStreamOpensItsNewsPage() {
        val (activity, page) = openStream()
        // Tab 0 is ALL and tab 1 is NEWS; the tab's custom view is the view that gets clicked.
        page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.customView!!.performClick()
        val list = page.findViewById<RecyclerView>(R.id.recylerView)
        // Evaluated anew on each call, so rows bound after a change are read afresh; singleOrNull
        // gives null while the row is missing or appears twice.
        val row = { rows(list).singleOrNull { it.findViewById<TextView>(R.id.ttitle)?.text.toString() == "Summit app is live" } }
        // The list has another adapter until the NEWS list takes over, so the row is looked up
        // only after ContentAdapter is in place.
        TestSession.idleUntil { list.adapter is ContentAdapter && row() != null }
        // its like block, as shown, likes it
        row()!!.findViewById<View>(R.id.layout_like).apply { assertTrue(height > 0) }.performClick()
        TestSession.idleUntil { row()!!.findViewById<View>(R.id.chk_like).isSelected }
        row()!!.performClick()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PageContentDetail && it.view != null } }
        val body = activity.supportFragmentManager.fragments.filterIsInstance<PageContentDetail>().single().requireView().findViewById<WebView>(R.id.webView)
        // The page body reaches the WebView as data with a base URL, which the shadow records.
        assertTrue(shadowOf(body).lastLoadDataWithBaseURL.data.contains("<p>Find the agenda, people and more in the app.</p>"))
    }

    @Test
    fun aPhotoPostShowsItsPhotoAndAnAppPageWallPostOpensItsPage() {
        val (activity, page) = openStream()
        val list = page.findViewById<RecyclerView>(R.id.recylerView)
        val photo = { rows(list).singleOrNull { it.findViewById<TextView>(R.id.content)?.text.toString() == "View from the expo floor" }?.findViewById<ImageView>(R.id.middle) }
        TestSession.idleUntil { photo()?.drawable != null }
        // A drawable alone is not enough: the image view must be on screen with a non-zero size.
        assertTrue(photo()!!.isShown && photo()!!.width > 0 && photo()!!.height > 0)
        val row = { rows(list).singleOrNull { it.findViewById<TextView>(R.id.content)?.text.toString() == "Meet the people here" } }
        TestSession.idleUntil { row() != null }
        row()!!.performClick()
        // The tap starts another MainActivity by intent, and building it from that intent runs
        // what a real start would.
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val error = { ShadowDialog.getShownDialogs().any { it is AlertDialog && shadowOf(it).message == "Oop! Have a error meeting!" } }
        // Waits for either outcome, so a failed meeting load ends the wait at once instead of
        // running it out; the next two lines tell which one happened.
        TestSession.idleUntil { home.topFragment is AttendeesFragment || error() }
        assertFalse(error())
        assertTrue(home.topFragment is AttendeesFragment)
    }

    /**
     * Native graphics make the JPEG written below real image data, so the size of the loaded
     * bitmap, 40 by 30, can be checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoPostedFromTheNewPostPageShowsItsPhoto() {
        val (activity, page) = openStream()
        val file = File(activity.cacheDir, "post.jpg").apply { outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        // what the new post page sends, then its refresh of the stream
        val vm = PostVM(activity).apply { mContentObs.set("Our team at the booth"); mPhotoFileObs.set(file) }
        vm.post()
        TestSession.idleUntil { vm.isPostSucceedObs.get() == true }
        MainPage.getInstance().resetFetchFeeds()
        val list = page.findViewById<RecyclerView>(R.id.recylerView)
        val photo = { rows(list).singleOrNull { it.findViewById<TextView>(R.id.content)?.text.toString() == "Our team at the booth" }?.findViewById<ImageView>(R.id.middle) }
        // the row's picture is the posted photo, loaded from where the server keeps it (not the placeholder)
        TestSession.idleUntil { (photo()?.drawable as? BitmapDrawable)?.bitmap?.let { it.width == 40 && it.height == 30 } == true }
    }

    /**
     * A fixed screen size keeps the number of rows on screen, and so how far the scrolls below
     * reach, the same on every run.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aFullPageOfNewsShowsItsOwnRowsAfterAllThenNewsAndARefreshStartsItsPagesOver() {
        // a meeting with more than a page (20) of news
        val seed = Backend.store().byId("news", "news-1")
        // Adds twenty-one copies of the seeded news-1, each with its own id, title and date. 10 +
        // i keeps the day two-digit and in range, from 11 for i = 1 up to 31 for i = 21. With
        // news-1 itself that makes at least 22 items, more than one page of 20.
        for (i in 1..21) Backend.store().add("news", seed.deepCopy().apply {
            addProperty("id", "news-page-$i"); addProperty("title", "Older note $i"); addProperty("articleDate", "2024-01-${10 + i} 09:00:00")
        })
        val (_, page) = openStream()
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        val list = page.findViewById<RecyclerView>(R.id.recylerView)
        TestSession.idleUntil { tabs.isShown && list.childCount > 0 }
        // ALL is touched first and then NEWS, which is the switch under test.
        TestSession.tap(tabs.getTabAt(0)!!.customView!!)
        TestSession.tap(tabs.getTabAt(1)!!.customView!!)
        val news = { list.adapter as? ContentAdapter }
        TestSession.idleUntil { (news()?.basicItemCount ?: 0) >= 20 }
        TestSession.idle()
        // the first row on screen is the adapter's first news item
        assertEquals(news()!!.getItem(0).title, list.getChildAt(0)?.findViewById<TextView>(R.id.ttitle)?.text?.toString())
        // scrolled down, the next page comes; a refresh shows page 0 alone, and paging starts over at page 1
        val down = { repeat(40) { list.scrollBy(0, 400); TestSession.idle() } }
        // Forty scrolls of 400 pixels, 16000 in all with an idle after each, carry the list past
        // its end so the next page is requested.
        down()
        TestSession.idleUntil { news()!!.basicItemCount > 20 }
        val twoPages = news()!!.basicItemCount
        down()
        // The refresh listener is a private field, so it is read by reflection and called as a
        // pull-down would call it.
        val swipe = page.findViewById<SwipeRefreshLayout>(R.id.SwipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Exactly 20 means the refresh replaced the list with page 0 alone rather than adding to
        // it.
        TestSession.idleUntil { news()!!.basicItemCount == 20 }
        down()
        // Matching the count that pages 0 and 1 gave before the refresh shows that the page after
        // page 0 is page 1 again.
        TestSession.idleUntil { news()!!.basicItemCount == twoPages }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aNewsPageWithAContentTypeLogoKeepsItsCommentAndSendOnTheScreen() {
        // the news' content-type logo and its author's picture, a small PNG the server serves
        val png = Backend.url() + Backend.store().keepUpload("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEklEQVR4nGP4z8CAFWEXHbQSACj/P8Fu7N9hAAAAAElFTkSuQmCC")
        // keepUpload's result is appended to the backend's URL to make the link, and both image
        // fields of news-3 are pointed at it.
        Backend.store().byId("news", "news-3").apply { addProperty("contentTypeLogo", png); addProperty("authorProfile", png) }
        val (activity, page) = openStream()
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        TestSession.idleUntil { tabs.isShown && page.findViewById<RecyclerView>(R.id.recylerView).childCount > 0 }
        TestSession.tap(tabs.getTabAt(1)!!.customView!!)
        val row = { TestSession.shown(page) { it is TextView && it.text.toString() == "Edge computing explained" } }
        TestSession.idleUntil { row() != null }
        TestSession.tap(row()!!)
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is PageContentDetail && it.view != null } }
        val detail = activity.supportFragmentManager.fragments.filterIsInstance<PageContentDetail>().single().requireView()
        // Both images must have loaded before the layout is checked. If the avatar view is absent,
        // ?. gives null and this wait does not end.
        TestSession.idleUntil { detail.findViewById<ImageView>(R.id.indicator).drawable != null && detail.findViewById<ImageView>(R.id.avatar)?.drawable != null }
        TestSession.idle()
        // its Comment tab, then Send, as shown, lie on the screen
        TestSession.tap(detail.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.customView!!)
        val send = detail.findViewById<View>(R.id.send)
        val at = IntArray(2).also { send.getLocationInWindow(it) }
        // The bottom of Send, its top in the window plus its height, must not pass the root view's
        // height; for example, a top at 1700 with a height of 120 gives 1820, which fits only a
        // root at least 1820 tall.
        assertTrue(send.isShown && send.height > 0 && at[1] + send.height <= send.rootView.height)
    }

    /** The event home as the chooser opens it, with its activity stream opened. */
    private fun openStream(): Pair<MainActivity, View> {
        MainActivity.setCurrentMeetingId("meeting-summit")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSession.idleUntil { activity.supportFragmentManager.fragments.any { it is MainPage && it.view != null } }
        val page = activity.supportFragmentManager.fragments.filterIsInstance<MainPage>().single().requireView()
        page.findViewById<View>(R.id.stream_tap).performClick()
        return activity to page
    }

    /**
     * Lays the list out at 1080 by 1920 before reading children, since a RecyclerView holds only
     * the rows of its last layout; running on every lookup picks up rows bound since.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
