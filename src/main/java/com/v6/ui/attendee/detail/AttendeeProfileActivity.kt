/*
 * Shows one attendee's profile and acts on it. Every launch intent is built by one companion
 * helper, which sets the attendee id and adds FLAG_ACTIVITY_NEW_TASK when the caller is not an
 * Activity. onCreate builds the AttendeeVm, binds the page, wires the buttons and starts loading,
 * then handles the launch's location action. Follow and connect go through the view model;
 * location requests and answers go straight to AttendeeApi, and their results appear as toasts.
 */
package com.v6.ui.attendee.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.cyrozo.ixrodex.R
import com.cyrozo.ixrodex.databinding.V6PageAttendeeProfileBinding
import com.ixrodex.attendees.source.remote.AttendeeApi
import com.v6.BaseActivity
import com.v6.ui.chatroom.ChatActivity
import com.v6.utils.CXGlobalTools
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Another attendee of the meeting: who the person is, and follow, connect, message, e-mail,
 * LinkedIn and location sharing. Opened from a list, a link (p_attendees_detail), or a location
 * sharing push: a request to see my location (toRequesting) or the answer to mine (toMap).
 */
class AttendeeProfileActivity : BaseActivity() {

    companion object {
        private const val EXTRA_ID = "ATTENDEE_ID"
        private const val EXTRA_HIDE_MESSAGE = "HIDE_MESSAGE"
        private const val EXTRA_HIDE_FOLLOW = "HIDE_FOLLOW"
        private const val EXTRA_ACTION = "LOCATION_ACTION"
        private const val ACTION_REQUESTING = "requesting"
        private const val ACTION_MAP = "map"

        @JvmStatic
        @JvmOverloads
        fun toAttendee(context: Context, attendeeId: String?, isHideMessage: Boolean = false, isHideFollow: Boolean = false) {
            // A null or empty id starts nothing, so callers need no check of their own.
            if (attendeeId.isNullOrEmpty()) return
            context.startActivity(intent(context, attendeeId)
                .putExtra(EXTRA_HIDE_MESSAGE, isHideMessage)
                .putExtra(EXTRA_HIDE_FOLLOW, isHideFollow))
        }

        /** The person asks to see my location: the page asks me to answer. */
        @JvmStatic
        fun toRequesting(context: Context, attendeeId: String?) {
            if (attendeeId.isNullOrEmpty()) return
            context.startActivity(intent(context, attendeeId).putExtra(EXTRA_ACTION, ACTION_REQUESTING))
        }

        /** The person answered my request to see the location. */
        @JvmStatic
        fun toMap(context: Context, attendeeId: String?) {
            if (attendeeId.isNullOrEmpty()) return
            context.startActivity(intent(context, attendeeId).putExtra(EXTRA_ACTION, ACTION_MAP))
        }

        /**
         * Starting an activity from a context that is not an Activity, such as a service or the
         * application, requires a new task.
         */
        private fun intent(context: Context, attendeeId: String) = Intent(context, AttendeeProfileActivity::class.java)
            .putExtra(EXTRA_ID, attendeeId)
            .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
    }

    lateinit var vm: AttendeeVm
    lateinit var binding: V6PageAttendeeProfileBinding
    /**
     * Built on first use, by requestLocation or respond.
     */
    private val attendeeApi by lazy { AttendeeApi() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra(EXTRA_ID)
        // A launch without an id closes at once, and vm stays uninitialised, which onDestroy
        // checks.
        if (id.isNullOrEmpty()) {
            finish()
            return
        }
        vm = AttendeeVm(id)
        binding = DataBindingUtil.setContentView(this, R.layout.v6_page_attendee_profile)
        // Both flags default to false when a caller passes none, as the request and map launches
        // do.
        binding.isHideMessage = intent.getBooleanExtra(EXTRA_HIDE_MESSAGE, false)
        binding.isHideFollow = intent.getBooleanExtra(EXTRA_HIDE_FOLLOW, false)
        binding.vm = vm
        // The callback receives false for a failed or errored call, so only failures show a toast.
        binding.btnFollow.setOnClickListener { vm.toggleFollow { if (!it) toast(getString(R.string.network_error)) } }
        binding.btnConnect.setOnClickListener { vm.toggleConnect { if (!it) toast(getString(R.string.network_error)) } }
        binding.btnMessage.setOnClickListener {
            val a = vm.attendee.get() ?: return@setOnClickListener
            // The chat id is the attendee id followed by the current meeting's id; for example
            // "a12" and "m7" give "a12m7".
            ChatActivity.toChat(this, a.id + CXGlobalTools.getCurrentMeeting().id, a.id, a.name)
        }
        binding.btnEmail.setOnClickListener {
            val email = vm.attendee.get()?.email
            // Without an address the tap does nothing, instead of opening an empty mail draft.
            if (!email.isNullOrEmpty()) open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
        }
        binding.btnLinkedin.setOnClickListener {
            val url = vm.attendee.get()?.linkedInURL
            if (!url.isNullOrEmpty()) open(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        binding.btnShowLocation.setOnClickListener { requestLocation() }
        // These sections are always hidden on this page.
        binding.btnViewResume.visibility = View.GONE
        binding.digitalTransformationLayout.visibility = View.GONE
        binding.recruiterContainer.visibility = View.GONE
        // Loading starts before any location dialog appears, so the page fills in behind it.
        vm.subscribe()
        when (intent.getStringExtra(EXTRA_ACTION)) {
            ACTION_REQUESTING -> answerRequest(id)
            // The map action only confirms the answer in a dialog; nothing else is loaded for it.
            ACTION_MAP -> AlertDialog.Builder(this).setMessage(R.string.attendees_location_answered)
                .setPositiveButton(android.R.string.ok, null).show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against the early finish in onCreate, where vm was never assigned.
        if (::vm.isInitialized) vm.unSubscribe()
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** Asks the person to share the location with me. */
    private fun requestLocation() {
        val a = vm.attendee.get() ?: return
        // A false result shows the network error toast, while a thrown error is only logged.
        attendeeApi.invite(a.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ok -> toast(getString(if (ok) R.string.attendees_location_requested else R.string.network_error)) },
                { it.printStackTrace() })
    }

    /** The person asks to see my location: share it, or not. */
    private fun answerRequest(id: String) {
        AlertDialog.Builder(this).setMessage(R.string.attendees_location_request)
            .setPositiveButton(R.string.attendees_location_share) { _, _ -> respond(id, true) }
            .setNegativeButton(R.string.attendees_location_ignore) { _, _ -> respond(id, false) }
            .show()
    }

    private fun respond(id: String, accept: Boolean) {
        // Only a false result shows a message; success is silent and errors are logged.
        attendeeApi.respond(id, accept).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ok -> if (!ok) toast(getString(R.string.network_error)) }, { it.printStackTrace() })
    }
}
