/*
 * Serves as the sign-in provider, reading the cached token and email from the current user in
 * GlobalHelper. The interactive path starts SSOActivity and then waits for its first result. The
 * silent path never produces a user. When given an ApiResponse with a non-empty auth value, it
 * opens that value as a web address, and every outcome is an UnauthorizedException error.
 */
package com.ixrodex.sso

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent

import com.ixrodex.AppConfig
import com.ixrodex.api.entity.ApiResponse
import com.ixrodex.api.exception.UnauthorizedException
import com.ixrodex.browser.BrowserActivity
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.openBrowser

import io.reactivex.Single

object CXSSO : ISSO {

    override fun init() {

    }

    override val cacheToken: String?
        get() = GlobalHelper.user?.token

    override val cacheEmail: String?
        get() = GlobalHelper.user?.email

    override fun acquireTokenPrompt(email: String): Single<SSOUserEntity> {
        SSOActivity.start(email)
        // Only the first result is taken. A result flagged isOnError becomes an error signal; any
        // other result emits its value.
        return SSOActivity
                .listenerSSOResult()
                .firstOrError()
                .flatMap { if (it.isOnError) Single.error(it.error) else Single.just(it.value) }
    }

    override fun acquireTokenSilentAsync(context: Context, any: Any?): Single<SSOUserEntity> {
        if (any is ApiResponse<*>) {
            val auth = any.auth
            if (auth.isNullOrEmpty()) {
                return Single.error(UnauthorizedException(null))
            }
            // If external is "1", the address opens in the system browser. Otherwise it opens in a
            // custom tab when AppConfig enables them, or else in the in-app BrowserActivity.
            if (any.external == "1") {
                context.openBrowser(auth)
            } else {
                if (AppConfig.isCustomTabSSO) {
                    val tabsIntent = CustomTabsIntent.Builder().build()
                    tabsIntent.intent.data = Uri.parse(auth)
                    // Assigning flags replaces any flags the builder set, leaving only NO_HISTORY.
                    tabsIntent.intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                    context.startActivity(tabsIntent.intent)
                } else {
                    BrowserActivity.start(context, auth)
                }
            }
            return Single.error(UnauthorizedException(null))
        }
        return Single.error(UnauthorizedException(null))
    }
}
