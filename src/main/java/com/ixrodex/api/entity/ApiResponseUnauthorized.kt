/*
 * Turns a refused session into a retry prompt inside an Rx chain. It covers both forms a refusal
 * can take: an envelope value still flowing, and an UnauthorizedException already thrown. The
 * user's choice decides whether the chain restarts with a fresh request or ends with the original
 * refusal.
 */
@file:JvmName("ApiResponseUnauthorizedKt")

package com.ixrodex.api.entity

import com.ixrodex.api.exception.UnauthorizedException
import com.melvetix.common.base.BasicActivity
import com.melvetix.widget.dialog.CXDialog
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * A refused session (an unauthorized reply or an UnauthorizedException) asks the user whether to
 * try again: "Retry" goes on with the request [onRetry] builds, "Cancel" runs [onCancel] and passes
 * the refusal on. Anything else is passed on unchanged.
 */
fun <T> Single<T>.showUnauthorized(activity: BasicActivity, onCancel: () -> Unit, onRetry: () -> Single<T>): Single<T> =
    flatMap { value ->
        if (value is ApiResponse<*> && value.isUnauthorized) askRetry(activity, onCancel, onRetry) { Single.just(value) }
        else Single.just(value)
    }.onErrorResumeNext { e: Throwable ->
        if (e is UnauthorizedException) askRetry(activity, onCancel, onRetry) { Single.error(e) } else Single.error(e)
    }

/**
 * The dialog is shown on the main thread through subscribeOn. Nothing downstream runs until a
 * button completes the inner Single, and onRetry is called only then, so each retry builds a new
 * request.
 */
private fun <T> askRetry(activity: BasicActivity, onCancel: () -> Unit, onRetry: () -> Single<T>, refused: () -> Single<T>): Single<T> =
    Single.create<Boolean> { emitter ->
        CXDialog(activity).message("Your session was refused. Try again?")
            .onCancel {
                dismiss()
                emitter.onSuccess(false)
            }
            .onPositive("Retry") {
                dismiss()
                emitter.onSuccess(true)
            }
            .show()
    }.subscribeOn(AndroidSchedulers.mainThread()).flatMap { retry ->
        if (retry) onRetry() else {
            onCancel()
            refused()
        }
    }
