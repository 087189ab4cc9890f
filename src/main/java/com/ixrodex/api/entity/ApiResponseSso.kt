@file:JvmName("ApiResponseSsoKt")

package com.ixrodex.api.entity

import com.ixrodex.sso.CXSSO
import com.melvetix.common.base.BasicActivity
import io.reactivex.Single

/**
 * A reply that says the session is not authorized starts the single sign-on again; once it
 * succeeds the request is made again through retry. When it fails, onFailed runs and the
 * unauthorized reply is passed on.
 */
fun <T> Single<ApiResponse<T>>.showUnauthorized(
    activity: BasicActivity,
    onFailed: () -> Unit,
    retry: () -> Single<ApiResponse<T>>
): Single<ApiResponse<T>> = flatMap { response ->
    if (!response.isUnauthorized) {
        Single.just(response)
    } else {
        CXSSO.acquireTokenSilentAsync(activity, response)
            .flatMap { retry() }
            .onErrorResumeNext { _: Throwable ->
                activity.runOnUiThread { onFailed() }
                Single.just(response)
            }
    }
}
