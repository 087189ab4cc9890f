/*
 * Holds one attendee for the profile page and changes their follow and connect state. subscribe
 * loads the person from the meeting's repository into attendee. Both toggles read that field, call
 * the repository, and on success flip flags on the same object. changed then refreshes the
 * bindings and pushes the object to a stream that all instances share.
 */
package com.v6.ui.attendee.detail

import androidx.databinding.ObservableField
import com.cyrozo.ixrodex.entity.AttendeeItemVo
import com.v6.BaseViewModel
import com.v6.dagger2.MeetingInjection
import com.v6.data.source.attendee.AttendeeRepository
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * One attendee of the meeting (v6_page_attendee_profile): loads the person and follows or
 * unfollows, connects or disconnects; every change of a person is published to getAttendeeSub so
 * lists showing the person update.
 */
class AttendeeVm(val attendeeId: String) : BaseViewModel() {

    companion object {
        /**
         * Static, so every AttendeeVm publishes to one stream. Late subscribers get only later
         * changes, and hide() keeps callers from emitting into it.
         */
        private val attendeeSub = PublishSubject.create<AttendeeItemVo>()

        @JvmStatic
        fun getAttendeeSub(): Observable<AttendeeItemVo> = attendeeSub.hide()
    }

    val attendee = ObservableField<AttendeeItemVo>()
    val repository: AttendeeRepository by lazy { MeetingInjection.get().attendeeRepository }

    override fun subscribe() {
        addDisposable(repository.getAttendee(attendeeId).subscribe({ attendee.set(it) }, { it.printStackTrace() }))
    }

    private fun changed(a: AttendeeItemVo) {
        // Needed because the flags change inside the held object, and set() with the same object
        // would not notify.
        attendee.notifyChange()
        attendeeSub.onNext(a)
    }

    /** Follows the person, or stops following. */
    fun toggleFollow(onDone: (Boolean) -> Unit = {}) {
        // Does nothing until the person has loaded, and onDone is then never called.
        val a = attendee.get() ?: return
        addDisposable(repository.updateFollow(true, a.id, if (a.isFollow) "unfollow" else "follow").subscribe({ ok ->
            if (ok) {
                a.isFollow = !a.isFollow
                changed(a)
            }
            onDone(ok)
        }, {
            it.printStackTrace()
            onDone(false)
        }))
    }

    /** Asks to connect (the person has to accept), or ends the connection or the request. */
    fun toggleConnect(onDone: (Boolean) -> Unit = {}) {
        val a = attendee.get() ?: return
        // For example, connected or pending gives false and ends the connection or request;
        // neither gives true and sends a request, which leaves it pending.
        val connecting = !(a.isConnect || a.isConnectPending)
        addDisposable(repository.connect(a.id, connecting).subscribe({ ok ->
            if (ok) {
                a.isConnectPending = connecting
                if (!connecting) a.isConnect = false
                changed(a)
            }
            onDone(ok)
        }, {
            it.printStackTrace()
            onDone(false)
        }))
    }
}
