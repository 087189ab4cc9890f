/*
 * Runs the messages inbox and a conversation screen against the test backend as the signed-in
 * seeded user. openInbox hosts MessageFragment in a BaseActivity and waits until the two seeded
 * conversations are shown. The first test opens ChatActivity from the intent a row click starts,
 * sends through the screen's ChatVm, and checks that a fresh ChatVm stores the server's
 * conversation in the greenDAO chat table. The pull tests put one extra message on the server
 * through whileDevWrites, which always removes it again, and compare a pull longer than the
 * refresh header with a shorter one.
 */
package com.v6.ui.chatroom

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.gson.JsonObject
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.greendao.ChatItemDao
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.v6.BaseActivity
import com.v6.IxroDex
import com.v6.ui.home.tab3.MessageFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Messages of the seeded user: a conversation opened from the inbox (the slide menu's
 * p_messages page), an empty message not sent, a written one sent, and the conversation stored
 * in greenDAO; a pull at the top of the inbox brings a message written meanwhile, a short one does not.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    @Test
    fun openFromTheInboxThenSend() {
        val (host, rows) = openInbox()
        // The list is measured and laid out by hand at a fixed width so that its view holders
        // exist; without a layout, findViewHolderForAdapterPosition gives null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        // the latest conversation first (Cara), then Bob's; the IRecyclerView's own two rows come first
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val open = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, open.component!!.className)

        // The conversation screen registers for Firebase pushes: the app's Firebase, which a
        // content provider sets up on a device (none runs under Robolectric).
        FirebaseApp.initializeApp(host, FirebaseOptions.Builder().setApplicationId("1:1:android:1")
            .setApiKey("A" + "x".repeat(38)).setProjectId("test").build())
        // The screen is built from the intent that the row click started, so it opens on that
        // row's conversation.
        val screen = Robolectric.buildActivity(ChatActivity::class.java, open).setup()
        val vm = ViewModelProvider(screen.get()).get(ChatVm::class.java)
        TestSession.idleUntil { vm.chatItems.get()!!.isNotEmpty() }
        assertEquals(listOf("See you at lunch?"), vm.chatItems.get()!!.map { it.message })

        val send = screen.get().findViewById<View>(R.id.send)
        send.performClick()
        TestSession.idle()
        assertEquals(1, vm.chatItems.get()!!.size)

        val input = screen.get().findViewById<EditText>(R.id.post_content)
        input.setText("See you at the keynote")
        send.performClick()
        // The cleared input marks the local send. The second wait covers the server's reply, which
        // sets isSent on the item just sent at index 0.
        TestSession.idleUntil { input.text.isEmpty() }
        TestSession.idleUntil { vm.chatItems.get()!![0].isSent }
        assertTrue(vm.chatItems.get()!![0].isMe)

        // the conversation opened again comes from the server and is stored on the device
        TestSession.pastHttpCache()
        // Moving past the HTTP cache makes this second ChatVm fetch from the server instead of
        // reusing the earlier response. It then stores two rows: the seeded message and the one
        // just sent.
        ChatVm(host).apply { attendId = vm.attendId }.subscribe()
        val dao = IxroDex.getInstance().DBSession().chatItemDao
        TestSession.idleUntil { dao.queryBuilder().where(ChatItemDao.Properties.Message.eq("See you at the keynote")).count() == 1L }
        assertEquals(2L, dao.count())
        // The screen is torn down and the Firebase instances are cleared so that the next test can
        // initialize Firebase again.
        screen.pause().stop().destroy()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aPullAtTheTopOfTheInboxBringsANewMessage() {
        val (_, rows) = openInbox()
        whileDevWrites {
            // a finger pulls the list down from its top by 600 px and lets go: the inbox reloads
            TestSession.pull(rows, 600)
            TestSession.idleUntil { rows.iAdapter.itemCount == 3 }
            TestSession.idle()
            // Position 2 is the first conversation row after the list's own two rows, and the
            // newest conversation, the one just written, appears there.
            assertEquals("Dev Patel", rows.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.inbox_name).text.toString())
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun aShortPullSpringsBackWithoutAReload() {
        val (_, rows) = openInbox()
        whileDevWrites {
            // 80 px of finger give a header shorter than its own height: let go, it springs back
            TestSession.pull(rows, 80)
            // The HTTP cache is still passed, so a reload would have brought the waiting message.
            // The count staying at two shows that no reload ran, and the refresh header at
            // position 0 is back to zero height.
            TestSession.pastHttpCache()
            TestSession.idle()
            assertEquals(2, rows.iAdapter.itemCount)
            assertEquals(0, rows.findViewHolderForAdapterPosition(0)!!.itemView.height)
        }
    }

    /** Runs block while a message Dev wrote to the user waits at the server (past the app's cache of the inbox). */
    private fun whileDevWrites(block: () -> Unit) {
        val message = JsonObject().apply {
            listOf("id" to "msg-dev", "meetingId" to "meeting-summit", "fromUserId" to "user-dev", "toUserId" to "user-ann",
                "text" to "Are you at the lab?", "sentAt" to "2025-06-10 12:30:00").forEach { (k, v) -> addProperty(k, v) }
        }
        // The message is added before the cache is passed, so the inbox's next request reaches the
        // server and finds it.
        Backend.store().add("messages", message)
        TestSession.pastHttpCache()
        try {
            block()
        } finally {
            // Removal matches by identity, so only this object leaves the store even if another
            // message has equal fields; finally runs it when block fails too.
            Backend.store().remove("messages") { it === message }
        }
    }

    /** The messages inbox with its two seeded conversations shown; its host and list. */
    private fun openInbox(): Pair<BaseActivity, IRecyclerView> {
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val inbox = MessageFragment.newInstance()
        host.loadRootFragment(android.R.id.content, inbox)
        TestSession.idleUntil { inbox.view != null }
        val rows = inbox.requireView().findViewById<IRecyclerView>(R.id.i_recycler_view)
        TestSession.idleUntil { rows.iAdapter.itemCount == 2 }
        return host to rows
    }
}
