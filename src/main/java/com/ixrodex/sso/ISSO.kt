/*
 * Contract for a sign-in provider: cached token and email, setup, a silent attempt and an email
 * prompt.
 */
package com.ixrodex.sso

import android.content.Context

import io.reactivex.Single

interface ISSO {

    val cacheToken: String?

    fun init()

    fun acquireTokenSilentAsync(context: Context, any: Any?): Single<SSOUserEntity>

    fun acquireTokenPrompt(email: String): Single<SSOUserEntity>

    val cacheEmail: String?

}
