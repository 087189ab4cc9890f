/*
 * Drives delegate selection: it pages attendees into participantEntities, loads the current
 * delegates into selectedParticipants and posts the selected ids back. getParticipants keeps a
 * page index that resets on refresh, advances after each full page of 20 and becomes -1 after a
 * short page. getDelegateUsers must succeed before postDelegateUsers sends anything, because
 * delegatesLoaded gates posting. Each request sets isLoading for its lifetime and is tied to the
 * lifecycle returned by lifecycleScope.
 */
package com.ixrodex.spaces.delegate.manager

import com.ixrodex.CxMetrics
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.attendees.source.remote.AttendeeApi
import com.ixrodex.spaces.delegate.DelegateApi
import com.ixrodex.spaces.participants.strategy.AbsParticipantsVMStrategy
import com.melvetix.common.ext.get
import com.melvetix.common.ext.notifyChanged
import com.melvetix.common.ext.toArrayList
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class DMVMStrategy : AbsParticipantsVMStrategy() {

    private val api = DelegateApi()
    private val attendeeApi = AttendeeApi()
    /**
     * Page index for attendee requests, where -1 marks that the last page has arrived; pages of
     * 20, 20 and 7 items leave it at 1, 2 and then -1.
     */
    private var attendeesIndex = 0
    /** Whether the current delegates have loaded into the selection. */
    private var delegatesLoaded = false

    override fun getParticipants(
        refresh: Boolean,
        onLoaded: (success: Boolean) -> Unit,
        onNonNext: () -> Unit,
    ) {
        // Restarting at page 0 on refresh is the only way out of the -1 end marker.
        if (refresh) attendeesIndex = 0
        // Only searches with a non-empty keyword are tracked.
        if (keywords.get().isNotEmpty()) CxMetrics.tracking(
            107,
            keywords.get()
        )
        attendeeApi
            .getAttendees(
                index = attendeesIndex,
                keyword = keywords.get()
            )
            .map { it.attendees }
            .doOnSubscribe {
                isLoading.value = true
                // The first page clears the old list when the request starts, so results from an
                // earlier query or refresh are not mixed into the new one.
                if (attendeesIndex == 0) {
                    participantEntities.apply {
                        value?.clear()
                        notifyChanged()
                    }
                }
            }
            .doOnSuccess {
                // A short page means there is nothing more to load
                if (it.size < 20) attendeesIndex = -1
                else attendeesIndex++
            }
            .doFinally {
                isLoading.value = false
            }
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(
                        lifecycleScope.invoke().lifecycle
                    )
                )
            )
            .subscribe(
                {
                    (participantEntities.value ?: ArrayList()).apply {
                        // The page is appended in place, then a new list sorted by name is set, so
                        // observers get a fresh value rather than only the mutated one.
                        addAll(it)
                    }
                        .sortedBy { i -> i.name }
                        .toArrayList().let(participantEntities::setValue)
                    // A -1 index set in doOnSuccess means this page was the last one, so onNonNext
                    // is called instead of onLoaded.
                    if (attendeesIndex < 0) {
                        onNonNext()
                    } else {
                        onLoaded(true)
                    }
                },
                {
                    it.printStackTrace()
                    // A failure leaves attendeesIndex unchanged, so the next call asks for the
                    // same page again.
                    onLoaded(false)
                }
            )
    }

    fun postDelegateUsers(onPosted: (success: Boolean) -> Unit) {
        // Until the current delegates have loaded, the selection lacks them and posting it would
        // drop them, so it counts as a failed post.
        if (!delegatesLoaded) return onPosted(false)
        api
            .postDelegateUsers((selectedParticipants.value ?: ArrayList()).map { it.id })
            .subscribeIO()
            .observeMain()
            .doOnSubscribe {
                isLoading.value = true
            }
            .doFinally {
                isLoading.value = false
            }
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycleScope.invoke().lifecycle)
                )
            )
            .subscribe(
                {
                    // Only a result field equal to the string "200" counts as success; any other
                    // value reports false.
                    onPosted(it["result"].asString == "200")
                },
                {
                    onPosted(false)
                }
            )
    }

    fun getDelegateUsers() {
        api
            .getDelegateUsers()
            .subscribeIO()
            .observeMain()
            .doOnSubscribe {
                isLoading.value = true
            }
            .doFinally {
                isLoading.value = false
            }
            .toApiEntity()
            .`as`(
                AutoDispose.autoDisposable(
                    AndroidLifecycleScopeProvider.from(lifecycleScope.invoke().lifecycle)
                )
            )
            .subscribe(
                {
                    // The flag is set once delegates arrive; after a failed load it stays false,
                    // so postDelegateUsers keeps reporting false until a later load succeeds.
                    delegatesLoaded = true
                    selectedParticipants.value = it.map {
                        AttendeeEntity().apply {
                            company = it.company ?: ""
                            id = it.id ?: ""
                            name = it.name ?: ""
                            image = it.photo ?: ""
                            title = it.title ?: ""
                            (it.name?.split(" ") ?: ArrayList<String>()).let {
                                firstName = it.firstOrNull() ?: ""
                                lastName = (if (it.size > 1) it.lastOrNull() else "") ?: ""
                            }
                        }
                    }.toArrayList()
                },
                {
                    it.printStackTrace()
                }
            )
    }
}
