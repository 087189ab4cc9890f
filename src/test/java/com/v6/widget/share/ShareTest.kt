/*
 * Robolectric tests of the two ways to share a news item, run against the test backend that
 * TestSession starts once for the class and signs into before each test. The first builds the feed
 * in a bare BasicActivity and clicks share on a row. It then goes through two popup windows, the
 * network chooser and the editor, and reads the chooser intent that posting starts. The second
 * starts the attendee share page for a news id, checks the refusal when nobody is picked, then a
 * successful send and the notification the backend stored.
 */
package com.v6.widget.share

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyrozo.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.melvetix.common.base.BasicActivity
import com.v6.ui.home.tab0.FeedFragment
import com.v6.ui.home.tab0.V6NewsAdapter
import com.v6.ui.news.share.MemberShareActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
 * Sharing a news item of the seeded meeting: from a row of the news feed to a social network
 * through the share window and its editor, and to other attendees (nobody picked is refused).
 */
@RunWith(RobolectricTestRunner::class)
class ShareTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    /** A list laid out as on a screen. */
    private fun layout(list: RecyclerView) {
        // Lays the list out at 1080 px wide and up to 4000 px tall so that Robolectric binds its
        // rows. Without this, findViewHolderForAdapterPosition returns null and the list has no
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
    }

    @Test
    fun aNewsRowSharedToLinkedIn() {
        val activity = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        val feed = FeedFragment.newInstance()
        activity.loadRootFragment(android.R.id.content, feed)
        // Waiting for all three rows makes sure the row to share has been bound.
        TestSession.idleUntil { feed.view != null && (feed.requireView().findViewById<IRecyclerView>(R.id.recylerView).iAdapter as V6NewsAdapter).data.size == 3 }
        val list = feed.requireView().findViewById<IRecyclerView>(R.id.recylerView)
        val position = (list.iAdapter as V6NewsAdapter).data.indexOfFirst { it.id == "news-2" }
        layout(list)
        // the IRecyclerView's refresh header and header views come before the adapter's rows
        list.findViewHolderForAdapterPosition(position + 2)!!.itemView.findViewById<View>(R.id.share).performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        // Picking the network opens the editor, which then becomes the latest popup window.
        app.latestPopupWindow.contentView.findViewById<View>(R.id.share_linkedIn).performClick()
        val editor = app.latestPopupWindow.contentView
        assertEquals("Share to LinkedIn", editor.findViewById<TextView>(R.id.header).text.toString())
        val text = editor.findViewById<EditText>(R.id.share_content)
        // The editor starts with an empty line followed by the news title.
        assertEquals("\nNew lab sessions", text.text.toString())
        text.setText("Hands-on labs on day two")
        editor.findViewById<View>(R.id.share_post).performClick()

        // Posting starts a chooser, and the share intent itself travels inside it as EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the edited text, then the news link, then a fixed trailing link, each
        // on its own line.
        assertEquals("Hands-on labs on day two\nhttps://summit.example/news/new-lab-sessions\nhttp://www.sharehub.example",
            shared.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Successfully Shared!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun toAttendeesNobodyPickedIsRefused() {
        val host = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        MemberShareActivity.toMemberShareActivity(host, "news-2")
        // The starter only records an intent on the host, so the test builds the page from that
        // intent.
        val page = Robolectric.buildActivity(MemberShareActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.attendees_list)
        // Waits for the attendee list to fill from the backend before any click.
        TestSession.idleUntil { (list.adapter?.itemCount ?: 0) > 1 }
        val share = page.findViewById<Button>(R.id.attendees_done)
        assertEquals("Share Now", share.text.toString())

        // Clicked with nobody picked: the send is refused with a toast, and the page stays open.
        share.performClick()
        assertEquals("You need to select attendees!", ShadowToast.getTextOfLatestToast())

        // The layout gives the list its child views, so the attendee's row can be found by name
        // and clicked.
        layout(list)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.attendees_item_name).text.toString() == "Bob Ng" }.performClick()
        share.performClick()
        TestSession.idleUntil { page.isFinishing }
        assertEquals("Share Successful!", ShadowToast.getTextOfLatestToast())
        // last() is the notification that this send stored.
        val sent = Backend.store().all("notifications").last()
        assertEquals("New lab sessions", sent.get("name").asString)
        // Only the picked attendee is addressed.
        assertEquals(listOf("user-bob"), sent.getAsJsonArray("toUserIds").map { it.asString })
    }
}
