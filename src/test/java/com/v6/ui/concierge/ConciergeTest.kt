/*
 * Drives ConciergeActivity through its data binding against the test backend: it waits for the
 * three topics to load, then presses send three times. The first two presses are refused with
 * toasts, first for a missing topic and then for a missing message. The third press stores one row
 * in the server's conciergeMessages, and that row's selectedItem holds the topic's id rather than
 * its shown value.
 */
package com.v6.ui.concierge

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.ActivityConciergeBinding
import com.ixrodex.TestSession
import com.ixrodex.backend.Backend
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * A request to the concierge (the slide menu's p_concierge page): without a topic, or without a
 * message, it is refused; a complete one reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
class ConciergeTest {

    companion object {
        @BeforeClass @JvmStatic fun start() = TestSession.startBackend()
        @AfterClass @JvmStatic fun stop() = TestSession.stopBackend()
    }

    @Before
    fun signIn() = TestSession.signIn()

    /**
     * Lists a view and all of its descendants depth-first, so the picker dialog's and the page's
     * inner views can be searched by type.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun pickATopicWriteAndSend() {
        val page = Robolectric.buildActivity(ConciergeActivity::class.java).setup().get()
        // The binding is read back from the first child of the content frame, which is the root
        // the activity inflated through data binding.
        val binding = DataBindingUtil.getBinding<ActivityConciergeBinding>(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        TestSession.idleUntil { binding.vm!!.mOptions.get()!!.size == 3 }
        val send = page.findViewById<View>(R.id.send)

        send.performClick()
        assertEquals(page.getString(R.string.concierge_no_topic), ShadowToast.getTextOfLatestToast())

        // the second topic on the picker's wheel
        binding.selectBox.performClick()
        val picker = views(ShadowDialog.getLatestDialog().window!!.decorView)
        // Index 1 is the second of the three loaded options. It reaches mSelectedOption once the
        // done button is clicked.
        picker.filterIsInstance<NumberPicker>().single().value = 1
        picker.filterIsInstance<TextView>().first { it.text == page.getString(R.string.done) }.performClick()
        assertEquals("Restaurant tips", binding.vm!!.mSelectedOption.get()!!.value)

        send.performClick()
        assertEquals(page.getString(R.string.concierge_no_message), ShadowToast.getTextOfLatestToast())

        val message = views(binding.root).filterIsInstance<EditText>().single()
        message.setText("A table for four near the venue, please.")
        send.performClick()
        // The cleared field marks a finished send, after which exactly one stored request is
        // expected.
        TestSession.idleUntil { message.text.isEmpty() }
        val stored = Backend.store().all("conciergeMessages").single()
        assertEquals("co-restaurant", stored.get("selectedItem").asString)
        assertEquals("A table for four near the venue, please.", stored.get("message").asString)
    }
}
