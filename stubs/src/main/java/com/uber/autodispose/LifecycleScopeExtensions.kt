// Stands in for the `autoDisposable(scope)` Kotlin extensions of AutoDispose's former ktx artifact, which no registry
// serves in a version that fits. The served AutoDispose 1.4.0 ships its Kotlin extensions but marks `autoDisposable`
// as an error ("renamed to autoDispose"); the app's code still calls `autoDisposable` with lifecycle scope providers,
// so this gives that form (more specific than the library's ScopeProvider one, so it is the one chosen), doing the
// same as the served AutoDispose.autoDisposable.
@file:JvmName("LifecycleScopeExtensions")

package com.uber.autodispose

import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

fun <T> Observable<T>.autoDisposable(provider: LifecycleScopeProvider<*>): ObservableSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable<T>(provider))

fun <T> Flowable<T>.autoDisposable(provider: LifecycleScopeProvider<*>): FlowableSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable<T>(provider))

fun <T> Single<T>.autoDisposable(provider: LifecycleScopeProvider<*>): SingleSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable<T>(provider))

fun <T> Maybe<T>.autoDisposable(provider: LifecycleScopeProvider<*>): MaybeSubscribeProxy<T> =
    this.`as`(AutoDispose.autoDisposable<T>(provider))

fun Completable.autoDisposable(provider: LifecycleScopeProvider<*>): CompletableSubscribeProxy =
    this.`as`(AutoDispose.autoDisposable<Any>(provider))
