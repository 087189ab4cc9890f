/*
 * Keeps the map screen's loading flag and tracked friend as LiveData for the UI to observe.
 * onFriendUpdate wraps a MeridianHelper friends callback in an Observable and writes each matching
 * friend into mTargetFriend. isLoading turns true on subscribe and false when the stream ends or
 * is disposed, and disposal happens at the owner's ON_DESTROY.
 */
package com.ixrodex.map.map

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valrorio.meridian.locationsharing.Friend
import com.ixrodex.map.MeridianHelper
import com.ixrodex.utils.GlobalHelper
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.uber.autodispose.autoDisposable
import io.reactivex.Observable

class MRMapVM: ViewModel() {
    var mAppId: String? = null
    var mFriendId: String? = null
    var mlifecycleOwner: LifecycleOwner? = null
    var lastUpdateTime: Long = 0

    val isLoading = MutableLiveData<Boolean>(false)

    val mTargetFriend = MutableLiveData<Friend>()

    /**
     * Computed once at construction from the meeting wayfinding ids, dropping null or empty ones;
     * if meetings is null the list holds a single empty-string entry.
     */
    val appIds = GlobalHelper.meetings?.map {it.wayfindingId ?: ""}?.filter { it.isNotEmpty() } ?: listOf("")

    /**
     * Emits the friend with the given key whenever Meridian reports a friends update.
     */
    @SuppressLint("CheckResult")
    fun onFriendUpdate(lifecycleOwner: LifecycleOwner, friendId: String) {
        // The emitter never completes, so isLoading stays true until disposal, and updates without
        // the requested key emit nothing.
        Observable.create<Friend> { emitter ->
            MeridianHelper.onFriendsUpdate{ friends ->
                friends.firstOrNull { it.key == friendId }?.let {
                    emitter.onNext(it)
                }
            }
        }.doOnSubscribe { isLoading.value = true }
            .doFinally { isLoading.value = false }
            .autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY))
            .subscribe({
                    // Each later matching update replaces the previous friend value.
                    mTargetFriend.value = it
            }, {
                // Errors are only printed, and doFinally still clears isLoading.
                it.printStackTrace()
            })
    }
}
