package com.v6.ui.home.tab3

import com.ixrodex.newstest.NewsSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The inbox of the seeded user: one row per conversation, narrowed by the name searched.
 */
@RunWith(RobolectricTestRunner::class)
class InboxTest {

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
    fun conversationsAndNameSearch() {
        val vm = InBoxVm()
        vm.onRefreshList()
        NewsSession.idleUntil { vm.inboxItems.get() != null && !vm.dataLoading.get() }
        assertEquals(2, vm.inboxItems.get()!!.size)
        assertEquals(true, vm.needTips.get())

        vm.onTextChanged("cara", 0, 0, 4)
        assertEquals(listOf("Cara"), vm.inboxItems.get()!!.map { it.firstName })

        vm.onTextChanged("", 0, 4, 0)
        assertEquals(2, vm.inboxItems.get()!!.size)
    }
}
