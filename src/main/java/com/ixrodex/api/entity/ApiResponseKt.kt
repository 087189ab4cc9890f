/*
 * Rx helpers that tie Retrofit Singles to screens: scheduler switches, a loading view, an error
 * dialog, unwrapping the reply envelope into its data, and lifecycle-bound subscription. showError
 * inspects ApiResponse values only when it comes before toApiEntity; after it, failed replies
 * arrive as errors and are shown through errorMessage. errorMessage and toApiEntity share one
 * parsed envelope per HTTP error.
 */
@file:JvmName("ApiResponseKt")

package com.ixrodex.api.entity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.ixrodex.api.exception.UnauthorizedEntity
import com.ixrodex.api.exception.UnauthorizedException
import com.melvetix.common.base.BasicActivity
import com.melvetix.common.base.BasicFragment
import com.melvetix.widget.dialog.CXDialog
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/** The request runs on the IO scheduler. */
fun <T> Single<T>.subscribeIO(): Single<T> = subscribeOn(Schedulers.io())

/**
 * A plain function with this JVM signature would clash with the extension above, so the
 * Java-facing form gets its own name.
 */
@JvmName("subscribeIOOf")
fun <T> subscribeIO(single: Single<T>): Single<T> = single.subscribeIO()

/** The result is delivered on the main thread. */
fun <T> Single<T>.observeMain(): Single<T> = observeOn(AndroidSchedulers.mainThread())

@JvmName("observeMainOf")
fun <T> observeMain(single: Single<T>): Single<T> = single.observeMain()

/** The fragment's loading view shows while the request runs, until success, error or disposal. */
fun <T> Single<T>.showLoading(fragment: BasicFragment): Single<T> =
    doOnSubscribe { fragment.showLoading() }.doFinally { fragment.closeLoading() }

fun <T> Single<T>.showLoading(activity: BasicActivity): Single<T> =
    doOnSubscribe { activity.showLoading() }.doFinally { activity.closeLoading() }

/**
 * A failed request, or a reply the server marks as failed, shows the error in a dialog; OK closes
 * it and runs onError. The stream itself is passed on unchanged.
 */
fun <T> Single<T>.showError(fragment: BasicFragment, onError: (() -> Unit)? = null): Single<T> =
    showError({ fragment.activity as? BasicActivity }, onError)

fun <T> Single<T>.showError(activity: BasicActivity, onError: (() -> Unit)? = null): Single<T> =
    showError({ activity }, onError)

/**
 * The activity is looked up only when a failure arrives, so a fragment detached by then gives null
 * and no dialog.
 */
private fun <T> Single<T>.showError(activity: () -> BasicActivity?, onError: (() -> Unit)?): Single<T> =
    doOnSuccess {
        if (it is ApiResponse<*> && it.isError && !it.isUnauthorized) {
            // Unauthorized replies get no dialog here. The text falls back from error to code to
            // empty, so {"result":"failed","code":"500"} shows "500".
            errorDialog(activity(), it.message() ?: it.code ?: "", onError)
        }
    }.doOnError {
        // The error is only observed: it still reaches the subscriber after the dialog appears.
        errorDialog(activity(), errorMessage(it), onError)
    }

private fun errorDialog(activity: BasicActivity?, message: String, onError: (() -> Unit)?) {
    // With no usable activity the dialog is skipped, but onError still runs at once.
    if (activity == null || activity.isFinishing) {
        onError?.invoke()
        return
    }
    CXDialog(activity).message(message).onOK {
        dismiss()
        onError?.invoke()
    }.show()
}

/**
 * The text of an error: the server's "error" of an HTTP error reply, else the throwable's message.
 */
fun errorMessage(e: Throwable): String {
    if (e is HttpException) {
        // Without an envelope text, Retrofit's own message is used, in the form "HTTP 500 Internal
        // Server Error".
        errorResponse(e)?.message()?.let { return it }
        return e.message()
    }
    // A throwable without a message falls back to its class name.
    return e.message ?: e.javaClass.simpleName
}

/**
 * The server's reply envelope inside an HTTP error (400, 401, 500 ...), or null when the body is
 * not one. The body can be read once; the result is kept on the exception's response.
 */
private fun errorResponse(e: HttpException): ApiResponse<Any>? {
    val response = e.response() ?: return null
    // Locking on the exception means the body is read at most once, even when several subscribers
    // handle the same failure.
    synchronized(e) {
        parsedErrors[e]?.let { return it }
        val body = try {
            response.errorBody()?.string()
        } catch (ex: Exception) {
            null
        } ?: return null
        val parsed = try {
            Gson().fromJson<ApiResponse<Any>>(body, ApiResponse::class.java)
        } catch (ex: Exception) {
            null
        } ?: return null
        // An envelope without its own code takes the HTTP status, so a 500 reply with
        // {"error":"x"} gets code "500".
        if (parsed.code.isNullOrEmpty()) parsed.code = response.code().toString()
        parsedErrors[e] = parsed
        return parsed
    }
}

/**
 * Weak keys let an entry go away once its exception is no longer reachable.
 */
private val parsedErrors = java.util.WeakHashMap<HttpException, ApiResponse<Any>>()

/**
 * The data of a successful reply. An unauthorized reply, a reply marked failed and an HTTP error
 * reply end in an error (UnauthorizedException for a refused session, else an Exception with the
 * server's text); so does a reply without data.
 */
fun <T> Single<out ApiResponse<T>>.toApiEntity(): Single<T> =
    map<ApiResponse<T>> { it }.onErrorResumeNext { e: Throwable ->
        if (e is HttpException) {
            val response = errorResponse(e)
            if (response != null) {
                // An envelope whose code is missing or looks like success takes the HTTP status,
                // so the flatMap below fails it. An envelope that already names a failure keeps
                // its code: a 401 reply saying "440" stays 440.
                if (response.code.isNullOrEmpty() || !response.isUnauthorized && !response.isError) {
                    response.code = e.code().toString()
                }
                @Suppress("UNCHECKED_CAST")
                return@onErrorResumeNext Single.just(response as ApiResponse<T>)
            }
            // This is reached only when the body is not an envelope, and the UnauthorizedEntity is
            // then given the request URL.
            if (e.code() == 401 || e.code() == 440) {
                return@onErrorResumeNext Single.error(UnauthorizedException(UnauthorizedEntity(e.response()?.raw()?.request?.url?.toString())))
            }
        }
        Single.error(e)
    }.flatMap { response: ApiResponse<T> ->
        val data = response.data
        when {
            response.isUnauthorized -> Single.error(
                UnauthorizedException(UnauthorizedEntity(auth = response.auth))
            )
            // Unauthorized must be tested first, since 401 and 440 also fail isError.
            response.isError -> Single.error(Exception(response.message() ?: "Request failed (${response.code})"))
            data == null -> Single.error(NoSuchElementException("The reply has no data"))
            else -> Single.just(data)
        }
    }

/**
 * Subscribes until the owner reaches the event (by default its destruction); errors are printed.
 */
fun <T> Single<T>.subscribe(
    owner: LifecycleOwner,
    untilEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    onSuccess: (T) -> Unit = {}
): Disposable =
    `as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, untilEvent)))
        .subscribe({ onSuccess(it) }, { it.printStackTrace() })
