/*
 * The token lives in private shared preferences, and the server is called only when a user is
 * signed in and the token is not empty.
 */
package com.melvirex

import android.content.Context
import com.ixrodex.basic.BusinessApp
import com.ixrodex.notifications.source.remote.PushApi
import com.ixrodex.utils.GlobalHelper

/**
 * Keeps this device's push token and hands it to the server (/m/updatePushToken/) for the
 * signed-in user; without a user it is only kept, and sent with a later registration.
 */
object PushHelper {

    private const val PREFS = "push_helper"
    private const val KEY_TOKEN = "push_token"

    /**
     * A getter, so the preferences are fetched again from the application on each use.
     */
    private val prefs
        get() = BusinessApp.instance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @JvmStatic
    fun getPushToken(): String = prefs.getString(KEY_TOKEN, "") ?: ""

    @JvmStatic
    fun sendRegistrationToServer(token: String) {
        // Saved before the checks, so the token survives being signed out and can be read back
        // through getPushToken.
        prefs.edit().putString(KEY_TOKEN, token).apply()
        if (GlobalHelper.user == null || token.isEmpty()) return
        // Fire-and-forget: success is ignored and a failure is only printed, so the token is not
        // retried here.
        PushApi().updatePushToken(token).subscribe({}, { it.printStackTrace() })
    }
}
