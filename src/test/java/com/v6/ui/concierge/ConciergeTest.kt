package com.v6.ui.concierge

import com.ixrodex.newstest.NewsSession
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A request to the concierge: no topic or no message is refused, a complete one is sent.
 */
@RunWith(RobolectricTestRunner::class)
class ConciergeTest {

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
    fun pickATopicWriteAndSend() {
        val vm = ConciergeVM()
        vm.subscribe()
        NewsSession.idleUntil { vm.mOptions.get()!!.isNotEmpty() }
        assertEquals(3, vm.mOptions.get()!!.size)
        assertEquals(ConciergeVM.Problem.NO_TOPIC, vm.check())

        vm.select("co-taxi")
        assertEquals("Book a taxi", vm.mSelectedOption.get()!!.value)
        assertEquals(ConciergeVM.Problem.NO_MESSAGE, vm.check())

        vm.mMessage.set("A taxi to the airport at 6 pm, please.")
        assertEquals(null, vm.check())
        var sent: Boolean? = null
        vm.send { ok, _ -> sent = ok }
        NewsSession.idleUntil { sent != null }
        assertTrue(sent!!)
        assertEquals("", vm.mMessage.get())
    }
}
