/*
 * Drives the admin notification flow against the test backend: the admin options, the send screen,
 * the attendee picker, and then the recipients' inboxes. Each activity is built from the intent
 * the previous one started, which is taken from Robolectric's shadow. The picker's result is
 * handed back with receiveResult. Pickers and confirmations are dialogs reached through
 * ShadowDialog.getLatestDialog, so each helper must run right after the click that opens its
 * dialog. Reading an inbox signs in as that recipient, so the session's user changes at the end of
 * the send test.
 */
package com.ixrodex.notifications

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6ActivitySelectAttendeesBinding
import com.ixrodex.TestSession
import com.ixrodex.legacy.widget.recyclerView.IRecyclerView
import com.melvetix.common.base.BasicActivity
import com.ixrodex.main.source.meetings.source.MeetingsApi
import com.ixrodex.utils.GlobalHelper
import com.v6.IxroDex
import com.v6.ui.notification.admin.AdminOptionsActivity
import com.v6.ui.notification.admin.SendNotificationActivity
import com.v6.ui.notification.admin.attendees.SelectAttendeesActivity1
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job 12: an app admin opens the admin options (the kiosk link), then the send screen: a template
 * fills the form, the recipients are chosen attendees, and the notification reaches them; the
 * form's checks; a user who is not an admin can't stay on the screen.
 */
@RunWith(RobolectricTestRunner::class)
class AdminSendTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun start() = TestSession.startBackend()

        @AfterClass
        @JvmStatic
        fun stop() = TestSession.stopBackend()
    }

    /**
     * Loads meeting-summit after signing in; the kiosk link and the inbox reads below are checked
     * against that meeting's id.
     */
    private fun signIn(email: String) {
        TestSession.signIn(email)
        TestSession.await(MeetingsApi().meeting("meeting-summit"))
    }

    /**
     * Walks the tree depth-first and returns every view of the given type in child order; a
     * matching ViewGroup is returned itself, and its children are not searched.
     */
    private fun <T : View> find(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { find(v.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Opens one of the form's pickers and takes the entry at the index. */
    private fun pick(screen: Activity, row: Int, index: Int) {
        // The row's click opens a picker dialog, and getLatestDialog is the one it just opened.
        screen.findViewById<View>(row).performClick()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        // single fails if the dialog holds no NumberPicker or more than one; setting the value
        // picks the index directly, with no scrolling.
        find(root, NumberPicker::class.java).single().value = index
        // The done button is found by its text, compared with the app's done string.
        find(root, TextView::class.java).first { it.text == screen.getString(R.string.done) }.performClick()
        // Idles so the choice reaches the view model before the caller checks it.
        TestSession.idle()
    }

    /** Send, and Yes in the confirmation. */
    private fun submit(screen: Activity) {
        // The positive button of the confirmation is Yes; any validation toast is read by the
        // caller after this returns.
        screen.findViewById<View>(R.id.submit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSession.idle()
    }

    /**
     * Signs in as the given user, then reads the notifications for meeting-summit with "no-cache"
     * passed to the service, and returns their names.
     */
    private fun inbox(email: String): List<String> {
        TestSession.signIn(email)
        val token = GlobalHelper.user!!.token
        return TestSession.await(IxroDex.getInstance().apiServices.getOldNotifications(token, "meeting-summit", "no-cache")).map { it.name }
    }

    @Test
    fun anAdminSendsATemplateToChosenAttendees() {
        signIn("ann.lee@example.com")
        // The side menu's admin entry.
        val menu = Robolectric.buildActivity(BasicActivity::class.java).setup().get()
        // The static starter launches from the menu activity; Robolectric records the intent
        // rather than starting it, so the next activity is built from shadowOf(menu).
        AdminOptionsActivity.toAdminOptionsActivity(menu)
        val admin = Robolectric.buildActivity(AdminOptionsActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // The kiosk link: adding attendees on the web, for the current meeting.
        admin.findViewById<View>(R.id.to_add_attendee).performClick()
        // The browser intent's BROWSER_URI extra must carry the current meeting's id as its
        // meetingId query parameter.
        assertEquals("https://events.example/kiosk#/login-email?meetingId=meeting-summit",
            shadowOf(admin).nextStartedActivity.getStringExtra("BROWSER_URI"))
        admin.findViewById<View>(R.id.to_send_notification).performClick()
        val send = Robolectric.buildActivity(SendNotificationActivity::class.java, shadowOf(admin).nextStartedActivity).setup().get()
        // mSendInfo is set once the send screen's data has loaded, and the pickers depend on it.
        TestSession.idleUntil { send.mSendVM.mSendInfo.get() != null }

        pick(send, R.id.template, 1)
        // The link type is set asynchronously after the template is picked, so the test waits for
        // it before checking the filled form.
        TestSession.idleUntil { send.mSendVM.mSelectedLinkType2.get() != null }
        assertEquals("Keynote soon", send.findViewById<EditText>(R.id.subject).text.toString())
        assertEquals("ag-keynote", send.mSendVM.mSelectedLinkType2.get()!!.id)

        // Picks recipients index 1, the chosen-attendees option: with no attendee chosen yet, the
        // submit that follows is refused with the toast below.
        pick(send, R.id.recipients, 1)
        submit(send)
        assertEquals("You need to select attendees!", ShadowToast.getTextOfLatestToast())

        send.findViewById<View>(R.id.additional1).performClick()
        // The attendee picker lists the meeting's attendees when it opens; Cara is picked.
        val chooser = shadowOf(send).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(SelectAttendeesActivity1::class.java, chooser.intent).setup().get()
        val list = picker.findViewById<IRecyclerView>(R.id.i_recycler_view)
        TestSession.idleUntil { (list.iAdapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates no rows until it is measured and laid out; an exact 1080x1920
        // size makes it bind enough rows to find the attendee.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { row -> find(row, TextView::class.java).any { it.text == "Cara Diaz" } }.performClick()
        // The picker's submit stores the chosen attendees in its result intent, which is read just
        // below.
        picker.findViewById<View>(R.id.submit).performClick()
        // Delivers the picker's result to the send screen, as the system would when the picker
        // closes with RESULT_OK.
        shadowOf(send).receiveResult(chooser.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        TestSession.idle()
        assertEquals("Cara Diaz", send.findViewById<TextView>(R.id.description).text.toString())

        // An empty message is refused before anything is sent.
        send.findViewById<EditText>(R.id.message).setText("")
        submit(send)
        assertEquals("Message can not be empty! ", ShadowToast.getTextOfLatestToast())
        // The screen stays open, which shows the form was refused and nothing was sent.
        assertFalse(send.isFinishing)

        send.findViewById<EditText>(R.id.message).setText("The keynote starts in 15 minutes.")
        submit(send)
        // The send screen finishes only after a successful send, so waiting for that also waits
        // for the request.
        TestSession.idleUntil { send.isFinishing }
        assertEquals("Notification sent!", ShadowToast.getTextOfLatestToast())

        // Only the chosen attendee gets the notification; another attendee of the same meeting
        // does not.
        assertTrue("Keynote soon" in inbox("cara.diaz@example.com"))
        assertFalse("Keynote soon" in inbox("bob.ng@example.com"))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theAttendeePickerFindsATypedNameOnceItsFiltersHaveLoaded() {
        signIn("ann.lee@example.com")
        // Built with no intent, so the picker opens on its own, with no request from the send
        // screen.
        val picker = Robolectric.buildActivity(SelectAttendeesActivity1::class.java).setup().get()
        val list = picker.findViewById<IRecyclerView>(R.id.i_recycler_view)
        // Takes the view model from the data binding that holds the list, so its loading flag and
        // tags are the ones this screen uses.
        val vm = DataBindingUtil.findBinding<V6ActivitySelectAttendeesBinding>(list)!!.vm!!
        // Counts only name views that are shown, so hidden or recycled rows are left out.
        fun names() = find(list, TextView::class.java).filter { it.id == R.id.tv_leader_name && it.isShown }.map { it.text.toString() }
        // The company and tag lists ("All ..." first) have come, and everyone is listed.
        TestSession.idleUntil { vm.tags.get()!!.isNotEmpty() && !vm.dataLoading.get() }
        assertTrue(names().containsAll(listOf("Cara Diaz", "Ann Lee")))
        picker.findViewById<EditText>(R.id.edit_search).setText("cara")
        picker.findViewById<View>(R.id.btn_go).performClick()
        // Waits for the search's reload to end, so the names are read from the filtered list.
        TestSession.idleUntil { !vm.dataLoading.get() }
        assertEquals(listOf("Cara Diaz"), names())
    }

    @Test
    fun theSendScreenClosesForAUserWhoIsNotAnAdmin() {
        signIn("bob.ng@example.com")
        val send = Robolectric.buildActivity(SendNotificationActivity::class.java).setup().get()
        // A non-admin's screen is already finishing when setup returns, before any user action.
        assertTrue(send.isFinishing)
    }
}
