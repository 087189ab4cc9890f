/*
 * Drives the admin send-notification screen under Robolectric against a backend that is started
 * once for the class and stopped after it. The test signs in and loads a meeting before it builds
 * the send screen, then waits for that screen's send info. It sets the link target through the
 * picker dialog and opens the session picker from the intent the send screen started. Finally it
 * watches the legacy list's adapter count, first as the picker opens and again after a keyword
 * search.
 */
package com.ixrodex.core

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import com.cyrozo.ixrodex.R
import com.ixrodex.TestSession
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.v6.ui.notification.admin.SendNotificationActivity
import com.v6.ui.notification.admin.newsItem.NewsItemActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The older lists (IRecyclerView) load when their view model raises the loading flag bound to the list's
 * refreshing state: job 12's picker of the session a notification links to loads the meeting's sessions as it
 * opens, and again for the keyword after "Go".
 */
@RunWith(RobolectricTestRunner::class)
class LegacyListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    /**
     * Depth-first search of a view tree that returns every view of the given type in child order.
     * A view that matches is returned on its own, and its children are not searched.
     */
    private fun <T : View> find(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), type) }
        else -> emptyList()
    }

    @Test
    fun raisingTheLoadingFlagLoadsTheList() {
        TestSession.signIn("ann.lee@example.com")
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
        val send = Robolectric.buildActivity(SendNotificationActivity::class.java).setup().get()
        // Waits until the view model holds its send info before clicking, so the link target acts
        // on loaded data.
        TestSession.idleUntil { send.mSendVM.mSendInfo.get() != null }
        // Link: "Agenda session", then the picker of sessions.
        send.findViewById<View>(R.id.link_target).performClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // single() fails the test unless the dialog holds exactly one NumberPicker.
        find(dialog, NumberPicker::class.java).single().value = 1
        // The Done button is found by its shown text rather than by an id; first() fails if no
        // TextView carries that text.
        find(dialog, TextView::class.java).first { it.text == send.getString(R.string.done) }.performClick()
        TestSession.idle()
        send.findViewById<View>(R.id.m_additional2_option).performClick()
        // The picker is built from the intent the send screen started for a result, so it gets the
        // same extras it would get in the app.
        val picker = Robolectric.buildActivity(NewsItemActivity::class.java, shadowOf(send).nextStartedActivityForResult.intent).setup().get()
        val list = picker.findViewById<IRecyclerView>(R.id.i_recycler_view)
        // Six rows are expected from the meeting's sessions loaded on open; the keyword search
        // below narrows them to one.
        TestSession.idleUntil { list.iAdapter.itemCount == 6 }

        picker.findViewById<EditText>(R.id.input).setText("keynote")
        picker.findViewById<View>(R.id.btn_go).performClick()
        TestSession.idleUntil { list.iAdapter.itemCount == 1 }
    }
}
