/*
 * A launch step that fetches the profile for the user in GlobalHelper, copies it onto that user
 * object and stores it back. Every outcome ends in proceed, so this step never stops the start;
 * only a refused session changes what happens next.
 */
package com.ixrodex.splash.launch.interceptors

import com.ixrodex.api.exception.UnauthorizedException
import com.ixrodex.user.source.remote.UserApi
import com.ixrodex.utils.GlobalHelper
import com.ixrodex.utils.ObjectUtils
import com.ixrodex.utils.io2main
import retrofit2.HttpException

/**
 * For a signed-in user, refreshes the stored profile from the server (/m/profile/). A session the
 * server refuses is forgotten, so the start goes to sign-in; when the server cannot be reached the
 * stored profile is kept.
 */
class ProfileInterceptor : Interceptor() {

    private val userApi = UserApi()

    override fun intercept(chain: InterceptorChain) {
        val user = GlobalHelper.user
        // With nobody signed in there is no profile to fetch.
        if (user == null) {
            chain.proceed()
            return
        }
        userApi.api.profile()
            .compose(io2main())
            .subscribe({ profile ->
                // the stored user (with its session token) takes the fields the server sends
                ObjectUtils.coverSameField(user, profile)
                GlobalHelper.user = user
                chain.proceed()
            }, { e ->
                e.printStackTrace()
                // Only an UnauthorizedException, or HTTP code 401 or 440, clears the cache. Other
                // errors, such as no network, keep the stored user.
                if (e is UnauthorizedException || (e is HttpException && (e.code() == 401 || e.code() == 440))) {
                    GlobalHelper.notiyCleanCache()
                }
                chain.proceed()
            })
    }
}
