/*
 * Pages through attendees for a participant picker and loads delegate bookings into the selection,
 * using the holders the base strategy exposes. getParticipants keeps a page cursor in
 * attendeesIndex: a refresh resets it, subscribing clears the list when starting at page zero,
 * success advances or ends it, and results are merged and sorted by name. getDelegateUsers turns
 * sharing attendees into attendee entities, sets them as the selection and marks delegatesLoaded.
 * Both set isLoading around the request and tie the subscription to the lifecycle from
 * getLifecycleScope.
 */
package com.ixrodex.spaces.seebookings.colleague.viewer

import com.ixrodex.CxMetrics
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.source.remote.AttendeeApi
import com.ixrodex.spaces.participants.strategy.AbsParticipantsVMStrategy
import com.ixrodex.spaces.seebookings.colleague.api.ColleagueApi
import com.melvetix.common.ext.get
import com.melvetix.common.ext.notifyChanged
import com.melvetix.common.ext.toArrayList
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class ViewerVMStrategy : AbsParticipantsVMStrategy() {

    /**
     * Page cursor: 0 is the first page, each full page adds one, and -1 means the last page has
     * arrived.
     */
    private var attendeesIndex = 0

    /** Whether the current viewers have loaded into the selection. */
    var delegatesLoaded = false
        private set

    private val api: ColleagueApi = ColleagueApi()

    private val attendeeApi: AttendeeApi = AttendeeApi()

    override fun getParticipants(
        refresh: Boolean,
        onLoaded: (isSuccess: Boolean) -> Unit,
        onNonNext: () -> Unit
    ) {
        // Resetting the cursor makes doOnSubscribe clear the current list, so a refresh replaces
        // the entries instead of appending to them.
        if (refresh) {
            attendeesIndex = 0
        }

        // Track non-empty search keywords
        if (getKeywords().get().isNotEmpty()) {
            CxMetrics.tracking(107, getKeywords().get())
        }

        attendeeApi.getAttendees(
            attendeesIndex,
            keyword = getKeywords().get()
        )
            .map { it.attendees }
            .doOnSubscribe {
                isLoading().value = true
                // The list is cleared only on the first page, so later pages append to what is
                // shown; notifyChanged pushes the emptied list to observers.
                if (attendeesIndex == 0) {
                    getParticipantEntities().apply {
                        value?.clear()
                        notifyChanged()
                    }
                }
            }
            .doOnSuccess {
                // A page shorter than 20 ends paging: from index 2, a page of 20 items gives 3,
                // while a page of 15 gives -1.
                attendeesIndex = if (it.size < 20) -1 else attendeesIndex + 1
            }
            .doFinally {
                isLoading().value = false
            }
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycleScope().invoke().lifecycle)))
            .subscribe({ list ->
                val oldList = getParticipantEntities().value ?: arrayListOf()
                // Adds to the held list in place, then assigns a sorted copy so observers get a
                // new value; the whole list is re-sorted on every page.
                oldList.addAll(list)

                getParticipantEntities().value = oldList.sortedBy { it.name }.toArrayList()

                // doOnSuccess has already run, so -1 here means this page was the last and
                // onNonNext is called instead of onLoaded.
                if (attendeesIndex == -1) {
                    onNonNext.invoke()
                } else {
                    onLoaded.invoke(true)
                }
            }, {
                it.printStackTrace()
                // A failure leaves attendeesIndex unchanged, so the next non-refresh call asks for
                // the same page again.
                onLoaded.invoke(false)
            })
    }

    /**
     * Delegate Bookings.
     */
    fun getDelegateUsers() {
        api.getSharingAttendees()
            .subscribeIO()
            .observeMain()
            .doOnSubscribe {
                isLoading().value = true
            }
            .doFinally {
                isLoading().value = false
            }
            .toApiEntity()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycleScope().invoke().lifecycle)))
            .subscribe({
                val attendeeEntities = it.map { sharingAttendeeEntity ->
                    with(AttendeeEntity()) participantEntity@{
                        // Null fields from the response become empty strings, so every mapped
                        // attendee has non-null text.
                        this@participantEntity.company =
                            sharingAttendeeEntity.company ?: ""
                        this@participantEntity.id = sharingAttendeeEntity.id ?: ""
                        this@participantEntity.name = sharingAttendeeEntity.name ?: ""
                        this@participantEntity.image = sharingAttendeeEntity.image ?: ""
                        this@participantEntity.title = sharingAttendeeEntity.title ?: ""
                        return@participantEntity this@participantEntity
                    }
                }
                // Set only on success; on error the flag stays false and the selection is left as
                // it was.
                delegatesLoaded = true
                getSelectedParticipants().value = attendeeEntities.toArrayList()
            }, {
                it.printStackTrace()
            })
    }

}
