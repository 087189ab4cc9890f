package com.v6.ui.chatroom

import android.view.View
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.greendao.ChatItemDao
import com.ixrodex.TestSession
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

/**
 * Messages of the seeded user: a conversation opened from the inbox (the slide menu's
 * p_messages page), an empty message not sent, a written one sent, and the conversation stored
 * in greenDAO.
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
        val host = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val inbox = MessageFragment.newInstance()
        host.loadRootFragment(android.R.id.content, inbox)
        TestSession.idleUntil { inbox.view != null }
        val rows = inbox.requireView().findViewById<IRecyclerView>(R.id.i_recycler_view)
        TestSession.idleUntil { rows.iAdapter.itemCount == 2 }
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, rows.measuredHeight)
        // the latest conversation first (Cara), then Bob's; the IRecyclerView's own two rows come first
        rows.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val open = shadowOf(host).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, open.component!!.className)

        // The conversation as ChatActivity.onCreate sets it up (the screen itself also registers
        // for Firebase pushes, which the test host has no Firebase configuration for).
        val vm = ChatVm(host)
        vm.attendId = open.getStringExtra("attendId")!!
        vm.subscribe()
        TestSession.idleUntil { vm.chatItems.get()!!.isNotEmpty() }
        assertEquals(listOf("See you at lunch?"), vm.chatItems.get()!!.map { it.message })

        vm.sendMsg()
        TestSession.idle()
        assertEquals(1, vm.chatItems.get()!!.size)

        vm.msg.set("See you at the keynote")
        vm.sendMsg()
        assertEquals("", vm.msg.get())
        TestSession.idleUntil { vm.chatItems.get()!![0].isSent }
        assertTrue(vm.chatItems.get()!![0].isMe)

        // the conversation opened again comes from the server and is stored on the device
        TestSession.pastHttpCache()
        ChatVm(host).apply { attendId = vm.attendId }.subscribe()
        val dao = IxroDex.getInstance().DBSession().chatItemDao
        TestSession.idleUntil { dao.queryBuilder().where(ChatItemDao.Properties.Message.eq("See you at the keynote")).count() == 1L }
        assertEquals(2L, dao.count())
    }
}
