/*
 * Drives the podcasts screens against the test backend and a real MusicService built for each
 * test, and checks the float player view, the session's playback state and the posted
 * notifications. The companion starts the backend once for the class. setUp signs in, resets
 * MusicSource to one episode, creates the service, builds a controller on its session token,
 * connects SessionRouting so transport commands reach the service's callback, and makes
 * bindService hand back this service's binder. Commands are posted to the main looper rather than
 * run inline, so every action is followed by idle or TestSession.idleUntil. tearDown drops the
 * routing before destroying the service, so no callback, metadata or controller carries into the
 * next test.
 */
package com.ixrodex.media

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixrodex.R
import com.ixrodex.CampusHome
import com.ixrodex.TestSession
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.mec.MecActivity
import com.ixrodex.media.floatWindow.getPodcastView
import com.ixrodex.media.player.MusicSource
import com.ixrodex.news.ui.detail.NewsDetailFragment
import com.ixrodex.podcast.data.PodcastApi
import com.liulishuo.okdownload.OkDownloadProvider
import com.v6.ui.news.detail.NewsDetailActivity
import com.v6.ui.podcast.ui.PodcastActivity
import com.v6.utils.CXGlobalTools
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * The float player on the podcasts screen: an episode that starts playing brings it up with the
 * episode's title; its play button pauses, its close button stops the music, takes its
 * notification and itself away, and the next episode then waits for Play. An episode opened from
 * its series plays from its page, at the speed chosen there; one opened from My PlayList on the
 * campus plays from the older page's panel. A series' page ends above the player, so its
 * Subscribe takes a touch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [SessionRouting::class, SessionRouting.RoutedSession::class, SessionRouting.RoutedController::class])
class FloatPlayerTest {

    /**
     * The backend is started once before the first test and stopped after the last, so every test
     * in the class shares it.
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
     * Created in each setUp and destroyed in tearDown; tests reach the running instance through
     * service.get().
     */
    private lateinit var service: ServiceController<MusicService>
    /**
     * A controller on the service's own session token; its transport controls drive playback, and
     * its playbackState and metadata are what the assertions read.
     */
    private lateinit var session: MediaControllerCompat

    @Before
    fun setUp() {
        TestSession.signIn("cara.diaz@example.com")
        // Clearing first leaves only this test's episode known; the URL it is keyed by is later
        // passed as the media id to playFromMediaId.
        MusicSource.clear()
        MusicSource.buildMediaMeta("https://media.example/ep-edge-1.mp3", "https://media.example/ep-edge-1.mp3",
            "What is the edge", "Edge Talks", 612, "Edge Talks", "Edge Talks", "ep-edge-1", "")
        // create() runs only onCreate; onStartCommand runs only when a test calls startCommand
        // itself.
        service = Robolectric.buildService(MusicService::class.java).create()
        session = MediaControllerCompat(RuntimeEnvironment.getApplication(), service.get().mediaSession.sessionToken)
        // connect reads the session's callback as it is at this moment, so it has to come after
        // create(), once the service has set that callback.
        SessionRouting.connect(service.get().mediaSession)
        val app = RuntimeEnvironment.getApplication()
        // Any bindService for the MusicService intent now gets this instance's binder, so screens
        // that bind to the service talk to the same service the test drives.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, MusicService::class.java),
            ComponentName(app, MusicService::class.java), service.get().onBind(Intent(app, MusicService::class.java)))
    }

    @After
    fun tearDown() {
        // Routing is dropped before destroy, so the next test starts with no callback, metadata,
        // queue or controllers.
        SessionRouting.disconnect()
        service.destroy()
        MusicSource.clear()
    }

    /**
     * Runs everything already queued on the main looper without moving the clock; tasks delayed
     * into the future stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the screen of [cls] that the app started (the screens it started before are passed over). */
    private fun <T : Activity> opened(cls: Class<T>): T {
        // Started activities are not launched by Robolectric; they wait in this application
        // shadow's queue until taken.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        // Takes started intents in order and discards those for other classes until one for cls
        // appears; idleUntil keeps the looper running, so a screen started late is still caught.
        // The discarded intents are gone from the queue.
        TestSession.idleUntil { generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == cls.name }?.also { intent = it } != null }
        // setup() takes the screen through create, start, post-create, resume and visible, with
        // the found intent.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun aPlayingEpisodeBringsUpTheFloatPlayer() {
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        // Before anything plays, the screen has no float player.
        assertNull(activity.getPodcastView())

        // The command is only posted through SessionRouting; the idle that follows runs it and
        // lets the player view appear.
        session.transportControls.playFromMediaId("https://media.example/ep-edge-1.mp3", Bundle())
        idle()
        val player = activity.getPodcastView()
        assertNotNull(player)
        assertEquals("What is the edge", player!!.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("Edge Talks", player.findViewById<TextView>(R.id.album).text.toString())

        player.findViewById<View>(R.id.pod_btn_play).performClick()
        idle()
        // One click on the player's play button while playing leaves the session paused.
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState?.state)
        player.findViewById<View>(R.id.pod_btn_play).performClick()
        idle()

        TestSession.tap(player.findViewById(R.id.btn_close))
        idle()
        // The view is removed straight away, before the service has handled the stop intent that
        // the close started.
        assertNull(activity.getPodcastView())
        // the system hands the stop to the service
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService).startCommand(0, 1)
        idle()
        // Only after the stop intent runs does the state reach NONE, with no notification left
        // posted.
        assertEquals(PlaybackStateCompat.STATE_NONE, session.playbackState?.state)
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        // the next episode, prepared as an episode's panel does, waits for Play; the float player then pauses it
        MusicSource.buildMediaMeta("https://media.example/ep-edge-2.mp3", "https://media.example/ep-edge-2.mp3",
            "Edge and 5G", "Edge Talks", 845, "Edge Talks", "Edge Talks", "ep-edge-2", "")
        // Prepared rather than played, the way an episode's panel sets up its episode.
        session.transportControls.prepareFromMediaId("https://media.example/ep-edge-2.mp3", Bundle())
        // Five seconds of looper time pass, delayed tasks included, and the position is still 0,
        // so preparing did not start playback.
        shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
        assertEquals(0L, service.get().exoPlayer.currentPosition)
        session.transportControls.play()
        idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState?.state)
        // Looked up again, because the earlier player view was removed by the close.
        val next = activity.getPodcastView()!!
        assertEquals("Edge and 5G", next.findViewById<TextView>(R.id.name).text.toString())
        next.findViewById<View>(R.id.pod_btn_play).performClick()
        idle()
        assertEquals(PlaybackStateCompat.STATE_PAUSED, session.playbackState?.state)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anEpisodeOpenedFromItsSeriesPlaysAtTheChosenSpeed() {
        // the episodes' download buttons need okdownload, which the app's provider starts with the app
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // The qualifiers fix the screen at 411 by 891 dp, so the layout and the positions of views
        // are the same in every run.
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        // The lambda looks the list up again on every poll, because the view may not exist yet
        // when polling starts.
        val list = { activity.findViewById<RecyclerView>(R.id.podcasts_container) }
        // The backend serves 2 series; the first opens a detail list with 3 episodes.
        TestSession.idleUntil { (list()?.adapter?.itemCount ?: 0) == 2 }
        list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val episodes = { activity.findViewById<RecyclerView>(R.id.podcast_detail_list) }
        TestSession.idleUntil { (episodes()?.adapter?.itemCount ?: 0) == 3 }
        episodes().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // the newest episode's page: its player plays it on the music service
        TestSession.idleUntil { (activity.topFragment as? NewsDetailFragment)?.view?.findViewById<TextView>(R.id.tv_speed)?.text?.toString() == "1.0x" }
        val page = (activity.topFragment as NewsDetailFragment).requireView()
        page.findViewById<View>(R.id.news_details_podcast_play).performClick()
        TestSession.idle()
        assertEquals(PlaybackStateCompat.STATE_PLAYING, session.playbackState?.state)
        // The foreground notification carries the episode's title, so the page's play button
        // played it on MusicService.
        assertEquals("Securing the edge", shadowOf(service.get()).lastForegroundNotification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())

        // One step of speed-up takes the label from 1.0x to 1.5x, and the same 1.5 reaches the
        // session's playback state.
        page.findViewById<View>(R.id.btn_speed_up).performClick()
        TestSession.idle()
        assertEquals("1.5x", page.findViewById<TextView>(R.id.tv_speed).text.toString())
        assertEquals(1.5f, session.playbackState!!.playbackSpeed)
        // The float player shows the same episode as the page.
        assertEquals("Securing the edge", activity.getPodcastView()!!.findViewById<TextView>(R.id.name).text.toString())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aSeriesPageKeepsItsSubscribeAboveTheFloatPlayer() {
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        val activity = Robolectric.buildActivity(PodcastActivity::class.java).setup().get()
        // Playback starts before the series opens, so the float player is already on screen while
        // the page loads; the wait below needs both.
        session.transportControls.playFromMediaId("https://media.example/ep-edge-1.mp3", Bundle())
        val list = { id: Int -> activity.findViewById<RecyclerView>(id) }
        TestSession.idleUntil { activity.getPodcastView() != null && (list(R.id.podcasts_container)?.adapter?.itemCount ?: 0) == 2 }
        list(R.id.podcasts_container).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestSession.idleUntil { (list(R.id.podcast_detail_list)?.adapter?.itemCount ?: 0) == 3 }

        // a finger on Subscribe's centre, through the window: the series is subscribed to on the server
        val subscribed = { TestSession.await(PodcastApi().getPodcasts()).data!!.first { it.id == "pod-edge" }.isSubscribe }
        val before = subscribed()
        // getGlobalVisibleRect gives the button's visible part in window coordinates. A touch at
        // its centre goes to whatever view lies on top there, so if the float player covered the
        // button the touch would miss it and the value would not change.
        val at = Rect().also { activity.findViewById<View>(R.id.podcasts_detail_subscribe).getGlobalVisibleRect(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // DOWN then UP share one time and have no meta state; dispatched from the decor view,
            // they go through the window's normal hit-testing and make a click.
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.exactCenterX(), at.exactCenterY(), 0))
        }
        TestSession.idle()
        TestSession.pastHttpCache()
        // A tap toggles the subscription, so the expected value is the opposite of the earlier
        // one, whichever it was.
        assertEquals(!before, subscribed())
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anEpisodeOpenedFromMyPlayListOnTheCampusPlaysFromItsPanel() {
        // Started only when its context is still unset, which it stays once set.
        if (OkDownloadProvider.context == null) Robolectric.setupContentProvider(OkDownloadProvider::class.java)
        // the campus picked on the chooser, its Podcasts icon, its series' episode added to My PlayList
        val campus = TestSession.await(MeetingsApi().meeting("campus-harbor"))
        // The chooser's step is made directly, with the campus given both converted to the older
        // form and as it came from the backend.
        com.v6.ui.mec.MecActivity.toMainPage(Robolectric.buildActivity(MecActivity::class.java).setup().get(), CXGlobalTools.meetingConvert2Old(campus), campus)
        CampusHome.tap("Podcasts")
        // The campus home's tap starts the podcasts screen, taken here from the started intents.
        val podcasts = opened(PodcastActivity::class.java)
        val list = { id: Int -> podcasts.findViewById<RecyclerView>(id) }
        // This campus has 1 series, and that series 1 episode.
        TestSession.idleUntil { (list(R.id.podcasts_container)?.adapter?.itemCount ?: 0) == 1 }
        list(R.id.podcasts_container).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestSession.idleUntil { (list(R.id.podcast_detail_list)?.adapter?.itemCount ?: 0) == 1 }
        list(R.id.podcast_detail_list).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_add_list).performClick()
        // Waits until the backend's store holds a playlist entry for this campus, so the add
        // reached the server.
        TestSession.idleUntil { com.ixrodex.backend.Backend.store().has("playlist", "meetingId", "campus-harbor") }
        // Back leaves the series detail; the pager's third page is My PlayList, set without
        // animation so no scroll has to settle.
        podcasts.onBackPressed()
        podcasts.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(2, false)
        TestSession.idleUntil { (list(R.id.pod_my_list)?.adapter?.itemCount ?: 0) == 1 }
        list(R.id.pod_my_list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // its page: the panel plays and pauses it on the music service
        val page = opened(NewsDetailActivity::class.java)
        val play = page.findViewById<View>(R.id.pod_control_panel).findViewById<ImageView>(R.id.pod_btn_play)
        // The play button's image is set once the panel has bound its episode.
        TestSession.idleUntil { play.drawable != null }
        assertEquals("A new cafe opens", page.findViewById<TextView>(R.id.title).text.toString())
        play.performClick()
        TestSession.idleUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PLAYING }
        // Progress above 0 shows the panel's seek bar follows the service's position while it
        // plays.
        TestSession.idleUntil { page.findViewById<SeekBar>(R.id.progress).progress > 0 }
        play.performClick()
        TestSession.idleUntil { session.playbackState?.state == PlaybackStateCompat.STATE_PAUSED }
    }
}
