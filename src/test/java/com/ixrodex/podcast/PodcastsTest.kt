/*
 * Drives the podcast screens end to end against the test backend. PodcastActivity hosts
 * PodHomeFragment, whose ViewPager2 pages are the series list, the subscriptions and the playlist.
 * Each test builds the activity, pumps the main looper until the lists fill, and acts through
 * clicks or dispatched touch events. It then reads the server's state back through the API
 * classes, stepping past the HTTP cache first so the answer is fresh. Some tests change the
 * backend store or sign in as another user before the screen opens. Several set up the okdownload
 * content provider that episode rows need.
 */
package com.ixrodex.podcast

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixrodex.CampusHome
import com.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.mec.MecActivity
import com.ixrodex.news.source.remote.NewsApi
import com.ixrodex.podcast.data.PodcastApi
import com.ixrodex.podcast.ui.PodHomeFragment
import com.ixrodex.podcast.ui.PodMyListFragment
import com.v6.ui.news.detail.NewsDetailActivity
import com.v6.ui.podcast.ui.PodcastActivity
import com.v6.utils.CXGlobalTools
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

/**
 * The podcasts of the summit, opened as the meeting list opens them (PodcastActivity): the series
 * with their episode counts, a subscribe that the subscriptions page follows, the playlist in the
 * user's order (moved, saved, removed), and a series with a cover whose page keeps Subscribe on the
 * screen, its Subscriptions cell showing the placeholder once a series without a cover takes it;
 * on the campus, an episode opened from My PlayList, whose older page's footer shows and takes its
 * like, and a subscribed series without a cover shown on Subscriptions and opened from there.
 */
@RunWith(RobolectricTestRunner::class)
class PodcastsTest {

    /**
     * Starts the shared backend once for the class and stops it after the last test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = TestSession.stopBackend()
    }

    /**
     * Runs before every test, so each one starts signed in as the default user. Tests that need
     * someone else, or a campus, sign in again over it.
     */
    @Before
    fun signIn() = TestSession.signIn("cara.diaz@example.com")

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
     * default is the position. The result is null until both the home fragment and that page
     * exist, so callers can poll it inside idleUntil.
     */
    private fun page(activity: PodcastActivity, index: Int): Fragment? {
        val home = activity.supportFragmentManager.fragments.filterIsInstance<PodHomeFragment>().firstOrNull()
        return home?.childFragmentManager?.findFragmentByTag("f$index")
    }

    /**
     * -1 stands for a missing list or adapter, so it never matches an expected count while the
     * view is still being built.
     */
    private fun rows(list: RecyclerView?) = list?.adapter?.itemCount ?: -1

    /**
     * Reads each series' subscribe flag in the server's order. For example, the result is [true,
     * false] once only the first of two series is subscribed.
     */
    private fun subscribed() = TestSession.await(PodcastApi().getPodcasts()).data!!.map { it.isSubscribe }

    @Test
    fun listsTheSeriesAndSubscribesFromTheList() {
        // Built without extras, the activity opens on its first page, the list of all series.
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.podcasts_container) }
        // Waits until both series are bound. Row views are looked up only after this, because
        // earlier findViewHolderForAdapterPosition returns null.
        TestSession.idleUntil { rows(list()) == 2 }

        val first = list().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Edge Talks", first.findViewById<TextView>(R.id.podcasts_item_description_title).text.toString())
        // The subtitle is built from the series' episode count, three for the first series.
        assertEquals("3 episodes", first.findViewById<TextView>(R.id.podcasts_item_description_subtitle).text.toString())
        val subscribe = first.findViewById<TextView>(R.id.podcasts_item_subscribe)
        assertEquals("Subscribe", subscribe.text.toString())

        // A click on the row's own label subscribes to the series without opening it.
        subscribe.performClick()
        // The label changes only after the server answers, so the looper is pumped until it reads
        // Unsubscribe.
        TestSession.idleUntil { subscribe.text.toString() == "Unsubscribe" }
        // Without stepping past the HTTP cache, the list read next could be the cached answer from
        // before the subscribe.
        TestSession.pastHttpCache()
        assertEquals(listOf(true, false), subscribed())

        // the subscriptions page shows the one series subscribed to
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(1, false)
        // The subscriptions page is created only when the pager reaches it, so the helpers return
        // -1 until it exists and has loaded its single row.
        TestSession.idleUntil { rows(page(activity, 1)?.view?.findViewById(R.id.recyclerView)) == 1 }
    }

    @Test
    fun keepsThePlaylistInTheUsersOrder() {
        // The playlist is filled through the API before the screen opens, so the page finds both
        // episodes in the order they were added.
        assertTrue(TestSession.await(PodcastApi().addToPlaylist(true, "ep-edge-3")))
        assertTrue(TestSession.await(PodcastApi().addToPlaylist(true, "ep-people-1")))

        // The "index" extra of 2 opens the activity on its third page, My PlayList.
        val activity = Robolectric.buildActivity(PodcastActivity::class.java, Intent().putExtra("index", 2)).setup().get()
        val myList = { page(activity, 2) as? PodMyListFragment }
        // Titles come from the adapter's data, not from the row views, so rows that are not laid
        // out still count.
        val titles = { myList()!!.playListAdapter.data.map { it.title } }
        TestSession.idleUntil { myList()?.playListAdapter?.itemCount == 2 }
        assertEquals(listOf("Securing the edge", "Meet Dev Patel"), titles())

        // the second row dragged to the top and dropped: the new order is saved
        myList()!!.playListAdapter.move(1, 0)
        // After the move, saveOrder is called so the adapter's new order goes to the server. With
        // rows [A, B], move(1, 0) gives [B, A], and that order is what the server should now list.
        myList()!!.saveOrder()
        TestSession.idle()
        TestSession.pastHttpCache()
        // Episode ids are compared rather than titles, because the server's playlist answer is
        // read directly.
        assertEquals(listOf("ep-people-1", "ep-edge-3"), TestSession.await(PodcastApi().getPlayList()).data.map { it.newsId })

        // the remove button of the first row takes that episode off the playlist
        val list = myList()!!.view!!.findViewById<RecyclerView>(R.id.pod_my_list)
        // The row is taken from the RecyclerView itself so its remove button can be clicked.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_remove).performClick()
        // The row disappears only after the removal is handled, so the looper is pumped until one
        // entry is left.
        TestSession.idleUntil { myList()!!.playListAdapter.itemCount == 1 }
        assertEquals(listOf("Securing the edge"), titles())
        TestSession.pastHttpCache()
        // The server is read again past the cache to confirm the removal reached it, not just the
        // screen.
        assertEquals(listOf("ep-edge-3"), TestSession.await(PodcastApi().getPlayList()).data.map { it.newsId })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun myPlayListRowsAreReorderedByTheirHandleAndTakenOffByRemoveByTouch() {
        // The provider is set up only while okdownload has no context, that is, when no earlier
        // test in this process has set it up.
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // A different user signs in here, and two episodes are added to their playlist before the
        // screen opens.
        TestSession.signIn("dev.patel@example.com")
        assertTrue(TestSession.await(PodcastApi().addToPlaylist(true, "ep-edge-3")))
        assertTrue(TestSession.await(PodcastApi().addToPlaylist(true, "ep-people-1")))
        val activity = Robolectric.buildActivity(PodcastActivity::class.java, Intent().putExtra("index", 2)).setup().get()
        // Each lambda looks the list and its rows up again on every call, because holders are
        // rebound while the drag runs.
        val list = { activity.findViewById<RecyclerView>(R.id.pod_my_list) }
        val row = { i: Int -> list().findViewHolderForAdapterPosition(i)!!.itemView }
        // Every call steps past the HTTP cache and then reads the playlist's episode ids from the
        // server.
        val onServer = { TestSession.pastHttpCache(); TestSession.await(PodcastApi().getPlayList()).data.map { it.newsId } }
        TestSession.idleUntil { rows(list()) == 2 }

        // a long press on the first row's handle, then the finger down past the second row: the new order is sent
        // (the drop stays inside the list: past its edge the drag's auto-scroll repeats every frame, without end here)
        val handle = row(0).findViewById<View>(R.id.btn_drag)
        // The touch point is the handle's centre in window coordinates, because the events go to
        // the decor view, which works in those coordinates.
        val at = IntArray(2).also { handle.getLocationInWindow(it) }
        val x = at[0] + handle.width / 2f
        val y = at[1] + handle.height / 2f
        // The finger travels from the first row's bottom to 20 px below the second row's bottom.
        // With rows 100 px tall, drop is 120: six moves of 20 px each.
        val drop = row(1).bottom - row(0).bottom + 20
        // Checks that the handle is laid out and visible, and that the last touch point, 20 px
        // under the second row, still lies inside the list's height.
        assertTrue(handle.isShown && handle.width > 0 && row(1).bottom + 20 < list().height)
        val window = activity.window.decorView
        // Events go through the whole window, as a real finger's would, so the handle and the list
        // each see them in order.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // Idling between events lets the main looper run whatever the press posted before the
        // finger starts to move.
        TestSession.idle(); TestSession.idle(); TestSession.idle()
        (1..drop / 20).forEach { window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y + it * 20, 0)); TestSession.idle() }
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y + drop, 0))
        // The order is sent after the drop, so the looper is idled before the server is read.
        TestSession.idle(); TestSession.idle()
        assertEquals(listOf("ep-people-1", "ep-edge-3"), onServer())

        // a touch on the first row's Remove takes it off the list and the server
        TestSession.tap(row(0).findViewById(R.id.btn_remove))
        // Waits until the list holds one row before reading the server.
        TestSession.idleUntil { rows(list()) == 1 }
        assertEquals(listOf("ep-edge-3"), onServer())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun opensASeriesAndAddsAnEpisodeToThePlaylist() {
        // the episodes' download buttons need okdownload, which the app's provider starts with the app
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        val list = { activity.findViewById<RecyclerView>(R.id.podcasts_container) }
        // Waits for both series to load, then a click on the first row opens that series' page.
        TestSession.idleUntil { rows(list()) == 2 }
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // the series' episodes, the newest first
        val episodes = { activity.findViewById<RecyclerView>(R.id.podcast_detail_list) }
        // The first series has three episodes, and its page lists all three once they load.
        TestSession.idleUntil { rows(episodes()) == 3 }
        assertEquals("Edge Talks", activity.findViewById<TextView>(R.id.podcasts_detail_description_title).text.toString())
        val newest = episodes().findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Securing the edge", newest.findViewById<TextView>(R.id.tv_title).text.toString())

        // its add button puts it on the user's playlist (or takes it off, if it is there); a second tap undoes it
        val onList = { "ep-edge-3" in TestSession.await(PodcastApi().getPlayList()).data.map { it.newsId } }
        // The starting state is read rather than assumed, because the button toggles. The first
        // tap must flip it and the second must flip it back.
        val before = onList()
        // A zero width would mean the button is not laid out at this screen size, and the click
        // would test nothing visible.
        assertTrue(newest.findViewById<View>(R.id.btn_add_list).width > 0)
        newest.findViewById<View>(R.id.btn_add_list).performClick()
        TestSession.idle()
        TestSession.pastHttpCache()
        // The looper is idled and the cache stepped past before each check, so the server's
        // playlist reflects the tap just made.
        assertEquals(!before, onList())
        newest.findViewById<View>(R.id.btn_add_list).performClick()
        TestSession.idle()
        TestSession.pastHttpCache()
        assertEquals(before, onList())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSeriesWithACoverKeepsSubscribeOnItsPageAndSubscriptionsShowEachCellsOwnPicture() {
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // the second series has a 300x300 cover that the server serves
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "png", it) }
        // keepUpload stores the PNG given as a data URI. Its result is appended to the backend's
        // base URL and set as the second series' image.
        Backend.store().byId("podcasts", "pod-people").addProperty("image", Backend.url() + Backend.store().keepUpload("data:image/png;base64," + Base64.getEncoder().encodeToString(png.toByteArray())))
        // A user with no subscriptions yet signs in, so the later check expects only the second
        // series subscribed.
        TestSession.signIn("ann.lee@example.com")
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        val list = { id: Int -> activity.findViewById<RecyclerView>(id) }
        TestSession.idleUntil { rows(list(R.id.podcasts_container)) == 2 }
        // A tap on the second row opens the series that now has a cover.
        TestSession.tap(list(R.id.podcasts_container).findViewHolderForAdapterPosition(1)!!.itemView)

        // its page shows the cover and the episode, and a touch on Subscribe subscribes
        TestSession.idleUntil { activity.findViewById<ImageView>(R.id.podcasts_detail_cover)?.drawable != null && rows(list(R.id.podcast_detail_list)) == 1 }
        TestSession.tap(activity.findViewById(R.id.podcasts_detail_subscribe))
        TestSession.pastHttpCache()
        // Only the second series' flag is true, which shows the tap reached the series on this
        // page.
        assertEquals(listOf(false, true), subscribed())

        // Subscriptions shows that cover; Edge Talks, then subscribed on the list, takes its cell with the placeholder
        activity.onBackPressed()
        // Idling lets the back press finish, so the home's tabs are shown again before they are
        // tapped.
        TestSession.idle()
        // A TabLayout's first child holds the tab views in order, so child i of it is tab i.
        val tab = { i: Int -> (activity.findViewById<ViewGroup>(R.id.podcast_header_tab_layout).getChildAt(0) as ViewGroup).getChildAt(i) }
        // The picture of the first cell on the Subscriptions page, or null while any part of that
        // chain is missing.
        val cell = { page(activity, 1)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<ImageView>(R.id.pod_pic) }
        // Drawables loaded from the same resource share a ConstantState, so comparing constant
        // states tells whether a cell shows the placeholder.
        val placeholder = activity.getDrawable(R.drawable.placeholder_photo)!!.constantState
        TestSession.tap(tab(1))
        // The cell counts as loaded only when its drawable exists and is not the placeholder,
        // meaning the cover has arrived.
        TestSession.idleUntil { cell()?.drawable?.constantState.let { it != null && it != placeholder } }
        TestSession.tap(tab(0))
        // The first row of the all-series list is the first series, which has no cover. Its
        // subscribe label is tapped next.
        val edge = list(R.id.podcasts_container).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.podcasts_item_subscribe)
        TestSession.tap(edge)
        TestSession.idleUntil { edge.text.toString() == "Unsubscribe" }
        TestSession.tap(tab(1))
        // The first cell takes the first series' title as its content description once the
        // subscriptions list is rebound with it at the top.
        TestSession.idleUntil { cell()?.contentDescription == "Edge Talks" }
        // The cell that showed the other series' cover must now show the placeholder, because this
        // series has no image.
        assertEquals(placeholder, cell()!!.drawable.constantState)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anEpisodeOpenedFromMyPlayListOnTheCampusShowsAndTakesItsLike() {
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // the server holds Bob's like and comment on the campus episode, and Cara's save of it
        TestSession.signIn("bob.ng@example.com", "campus-harbor")
        // A different user's like and comment are stored first, so the episode page shows counts
        // of one before the signed-in user acts.
        assertTrue(TestSession.await(NewsApi().like("ep-harbor-1", true)))
        assertTrue(TestSession.await(NewsApi().comment("ep-harbor-1", "Nice spot")))
        // The second user, who views the page, saves the episode, so the footer shows Saved.
        TestSession.signIn("cara.diaz@example.com", "campus-harbor")
        assertTrue(TestSession.await(NewsApi().save("ep-harbor-1", true)))
        // and the episode's content-type logo and internal icon, a picture it serves
        val icon = Backend.url() + Backend.store().keepUpload("data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEElEQVR42mNgYPiPAw0pCQCpcD/B/MtF/AAAAABJRU5ErkJggg==")
        // The change goes straight into the backend store's first episode of the campus series.
        Backend.store().byId("podcasts", "pod-harbor").getAsJsonArray("episodes")[0].asJsonObject.apply { addProperty("contentTypeLogo", icon); addProperty("internalIcon", icon) }
        // The cache is stepped past so the screens below load the changed episode, not an earlier
        // answer.
        TestSession.pastHttpCache()

        // the campus's Podcasts icon, its series' episode added to My PlayList, opened from there
        val campus = TestSession.await(MeetingsApi().meeting("campus-harbor"))
        // The campus meeting is passed both as converted by meetingConvert2Old and as fetched, and
        // opens the campus home from a MecActivity.
        com.v6.ui.mec.MecActivity.toMainPage(Robolectric.buildActivity(MecActivity::class.java).setup().get(), CXGlobalTools.meetingConvert2Old(campus), campus)
        CampusHome.tap("Podcasts")
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Pumps the looper while draining recorded activity starts until one names the given
        // class, then returns it. Starts of other classes drained on the way are dropped.
        val opened = { name: String ->
            var intent: Intent? = null
            TestSession.idleUntil { generateSequence { started.nextStartedActivity }.firstOrNull { it.component?.className == name }?.also { intent = it } != null }
            intent
        }
        val podcasts = Robolectric.buildActivity(PodcastActivity::class.java, opened(PodcastActivity::class.java.name)).setup().get()
        val list = { id: Int -> podcasts.findViewById<RecyclerView>(id) }
        // The campus has a single series, which a click on its row opens.
        TestSession.idleUntil { rows(list(R.id.podcasts_container)) == 1 }
        list(R.id.podcasts_container).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestSession.idleUntil { rows(list(R.id.podcast_detail_list)) == 1 }
        // The episode's add button puts it on the signed-in user's playlist.
        list(R.id.podcast_detail_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_add_list).performClick()
        TestSession.idle()
        // The back press leaves the series' page, and the pager then moves to the playlist page.
        podcasts.onBackPressed()
        podcasts.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(2, false)
        TestSession.idleUntil { rows(list(R.id.pod_my_list)) == 1 }
        list(R.id.pod_my_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The row's click starts the episode page. The recorded intent is built into a
        // NewsDetailActivity.
        val page = Robolectric.buildActivity(NewsDetailActivity::class.java, opened(NewsDetailActivity::class.java.name)).setup().get()
        // its content-type logo and internal icon (the picture without an id, second in their column) loaded,
        // the episode's description shows on the screen under them
        val icons = page.findViewById<View>(R.id.indicator).parent as ViewGroup
        // Both icons load from the server, so the test waits until each has a drawable.
        TestSession.idleUntil { page.findViewById<ImageView>(R.id.indicator).drawable != null && (icons.getChildAt(1) as ImageView).drawable != null }
        TestSession.idle()
        val description = page.findViewById<View>(R.id.tv_description)
        // The description's bottom edge, in window coordinates, must not pass the root view's
        // height, or it would be off the screen.
        assertTrue(IntArray(2).also { description.getLocationInWindow(it) }[1] + description.height <= description.rootView.height)

        // the footer shows what the server holds, and a touch on Like likes it
        val footer = page.findViewById<ViewGroup>(R.id.sticker_footer)
        // Reads the one text shown inside a footer item.
        val shows = { id: Int -> CampusHome.texts(footer.findViewById(id)).single() }
        // The heart is the like item's first child. Its drawable's constant state identifies which
        // resource it shows.
        val heart = { (footer.findViewById<ViewGroup>(R.id.like).getChildAt(0) as ImageView).drawable?.constantState }
        // A like count of "1" shows the footer has loaded the server's counts, the like from the
        // other user.
        TestSession.idleUntil { shows(R.id.like) == "1" }
        // One comment, the saved state, and an unliked heart, because the viewing user has not
        // liked it yet.
        assertEquals(listOf("1", "Saved", page.getDrawable(R.drawable.news_footer_unlike)!!.constantState), listOf(shows(R.id.comment), shows(R.id.saved), heart()))
        val like = footer.findViewById<View>(R.id.like)
        val at = IntArray(2).also { like.getLocationInWindow(it) }
        // Checks the like item is visible and lies fully within the window before the touch.
        assertTrue(like.isShown && at[1] + like.height <= like.rootView.height)
        // A press and release at the item's centre, sent through the root view as a real finger's
        // touch would be.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            like.rootView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + like.width / 2f, at[1] + like.height / 2f, 0))
        }
        // The count rises from one to two, and the heart switches to the liked drawable.
        TestSession.idleUntil { shows(R.id.like) == "2" }
        assertEquals(page.getDrawable(R.drawable.news_footer_like)!!.constantState, heart())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSubscribedSeriesWithoutACoverShowsOnSubscriptionsAndOpens() {
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // Bob subscribed to the campus's series, which has no cover image
        TestSession.signIn("bob.ng@example.com", "campus-harbor")
        // The user subscribes to the campus series, which has no cover, before any screen opens.
        TestSession.await(PodcastApi().subscribePod(true, "pod-harbor"))
        TestSession.pastHttpCache()
        val campus = TestSession.await(MeetingsApi().meeting("campus-harbor"))
        com.v6.ui.mec.MecActivity.toMainPage(Robolectric.buildActivity(MecActivity::class.java).setup().get(), CXGlobalTools.meetingConvert2Old(campus), campus)
        CampusHome.tap("Podcasts")
        var intent: Intent? = null
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Drains recorded starts until the PodcastActivity intent appears, and keeps it to build
        // that activity.
        TestSession.idleUntil { generateSequence { started.nextStartedActivity }.firstOrNull { it.component?.className == PodcastActivity::class.java.name }?.also { intent = it } != null }
        val podcasts = Robolectric.buildActivity(PodcastActivity::class.java, intent).setup().get()
        // Sends a press and release at the view's centre through the decor view, so the touch goes
        // through the whole window.
        val touch = { v: View ->
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                podcasts.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
            }
        }

        // the Subscriptions tab shows the series as a cell, and a touch on it opens the series' page
        TestSession.idleUntil { CampusHome.texts(podcasts.findViewById(R.id.podcast_header_tab_layout)).contains("Subscriptions") }
        // The second child of the tab strip is the Subscriptions tab.
        touch(podcasts.findViewById<ViewGroup>(R.id.podcast_header_tab_layout).let { (it.getChildAt(0) as ViewGroup).getChildAt(1) })
        val list = { page(podcasts, 1)?.view?.findViewById<RecyclerView>(R.id.recyclerView) }
        // Waits until the page is created, loaded and its first cell is actually shown.
        TestSession.idleUntil { list()?.findViewHolderForAdapterPosition(0)?.itemView?.isShown == true }
        val cell = list()!!.findViewHolderForAdapterPosition(0)!!.itemView
        // The message reports the cell's size if it collapses to zero in either direction, where a
        // touch on it would miss.
        assertTrue("${cell.width}x${cell.height}", cell.width > 0 && cell.height > 0)
        touch(cell)
        // The series' page has opened once its title shows the campus series' name.
        TestSession.idleUntil { podcasts.findViewById<TextView>(R.id.podcasts_detail_description_title)?.text?.toString() == "Harbor Campus Radio" }
    }
}
