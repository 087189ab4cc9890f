/*
 * A base ViewModel that collects Rx subscriptions and disposes them when the ViewModel is cleared,
 * and publishes the start and end of loading through one LiveData. Singles wrapped by
 * viewModelRxScope register their Disposable on subscribe and post a LOADING pair and then a FINAL
 * pair under the same timestamp string, so observers can match the two events.
 */
package com.melvetix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.Single
import io.reactivex.disposables.Disposable

open class BasicViewModel : ViewModel() {

    @Volatile
    private var clered: Boolean = false

    private val bagOfDisposables = arrayListOf<Disposable>()

    val loading: MutableLiveData<Pair<String, LoadState>> = MutableLiveData()

    override fun onCleared() {
        super.onCleared()
        clered = true
        if (bagOfDisposables.isNotEmpty()) {
            synchronized(bagOfDisposables) {
                bagOfDisposables.forEach {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
            }
        }
    }

    protected fun Disposable.autoDisposable() {
        bagOfDisposables.add(this)
    }

    // Keeps the subscription for disposal and reports start/end of loading under one timestamp key.
    protected fun <T : Any> Single<T>.viewModelRxScope(): Single<T> {
        // The key is taken when viewModelRxScope is called, not at each subscription, so
        // resubscribing the returned Single reuses the same key.
        val stamp = System.currentTimeMillis().toString()
        return this.doOnSubscribe {
            bagOfDisposables.add(it)
            loading.value = stamp to LoadState.LOADING
        }.doFinally {
            loading.value = stamp to LoadState.FINAL
        }
    }

    protected fun <T : Any?> MutableLiveData<T>.isNull(): Boolean {
        return this.value == null
    }

    enum class LoadState {
        LOADING, FINAL
    }
}
