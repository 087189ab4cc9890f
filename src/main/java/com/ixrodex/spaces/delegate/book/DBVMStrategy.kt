/*
 * Supplies the participant list for delegate booking. It loads delegate users from DelegateApi on
 * an IO thread, keeps the raw list, and publishes a filtered, converted list into
 * participantEntities. Filtering runs again on every keywords change and after each successful
 * load, always against the cached raw list. isLoading is true while the request is in flight, and
 * the subscription is disposed with the lifecycle.
 */
package com.ixrodex.spaces.delegate.book

import androidx.lifecycle.Observer
import com.ixrodex.api.entity.observeMain
import com.ixrodex.api.entity.subscribeIO
import com.ixrodex.api.entity.toApiEntity
import com.ixrodex.attendees.source.entities.AttendeeEntity
import com.ixrodex.spaces.delegate.DelegateApi
import com.ixrodex.spaces.delegate.entities.DelegateUserEntity
import com.ixrodex.spaces.participants.strategy.AbsParticipantsVMStrategy
import com.melvetix.common.base.BasicFragment
import com.melvetix.common.ext.get
import com.melvetix.common.ext.toArrayList
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

class DBVMStrategy(fragment: BasicFragment) : AbsParticipantsVMStrategy() {

    private val mApi = DelegateApi()
    /**
     * Unfiltered result of the last successful load. It starts empty, so keyword changes before
     * the first load publish an empty list.
     */
    private var participants = arrayListOf<DelegateUserEntity>()

    init {
        keywords.observe(fragment, Observer {
            setParticipants(it, participants)
        })
    }

    override fun getParticipants(
        refresh: Boolean,
        onLoaded: (success: Boolean) -> Unit,
        onNonNext: () -> Unit
    ) {
        val lifecycle = lifecycleScope().lifecycle
        mApi.getDelegateForUsers()
            .subscribeIO()
            .observeMain()
            .doOnSubscribe {
                isLoading.value = true
            }
            .doFinally {
                isLoading.value = false
            }
            .toApiEntity()
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe({
                participants.clear()
                participants = it
                setParticipants(keywords.get(), participants)

                // On success both callbacks run; on error only onNonNext runs, so onLoaded is
                // never called with false here.
                onLoaded.invoke(true)
                onNonNext.invoke()
            }, {
                it.printStackTrace()
                onNonNext.invoke()

            })
    }


    private fun setParticipants(mKeyword: String, mParticipants: ArrayList<DelegateUserEntity>) {
        participantEntities.value = mParticipants.filter {
            // Case-insensitive substring match on the name; users whose name is null are dropped.
            it.name?.contains(mKeyword, ignoreCase = true) == true
        }.map {
            AttendeeEntity().apply {
                company = it.company ?: ""
                id = it.id ?: ""
                name = it.name ?: ""
                image = it.photo ?: ""
                title = it.title ?: ""
                // The name is split on spaces: "Ann Lee Park" gives firstName "Ann" and lastName
                // "Park", and a single word leaves lastName empty.
                val names = it.name?.split(" ") ?: arrayListOf()
                firstName = names.firstOrNull() ?: ""
                lastName = if (names.size > 1) {
                    names.lastOrNull() ?: ""
                } else {
                    ""
                }
            }

        }.toArrayList()
    }
}
