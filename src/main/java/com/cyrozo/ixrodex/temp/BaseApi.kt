/*
 * Base class for API helpers. At construction it records the app singleton, the current meeting
 * and its id, the signed-in user, and that user's email and token. apiServices is fetched lazily
 * on first use. These vals are set once, so an instance built before a sign-in or meeting change
 * keeps the old values. getUser asks the app again on each call.
 */
package com.cyrozo.ixrodex.temp

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.v6.IxroDex
import com.v6.data.CxApiServices
import com.v6.ui.test.V62Meeting
import com.v6.utils.CXGlobalTools
import com.cyrozo.ixrodex.greendao.User

abstract class BaseApi {

    val context: IxroDex = IxroDex.getInstance()

    val apiServices: CxApiServices by lazy {
        context.apiServices
    }

    val meeting: V62Meeting? = CXGlobalTools.getCurrentMeeting()

    /**
     * The id is an empty string when no meeting is current, so callers never get null.
     */
    val meetingId: String = meeting?.id ?: ""

    val user: User? = context.currentUser

    /**
     * The user signed in now (not at construction); callers that use it need one.
     */
    @JvmName("currentUser")
    fun getUser(): User = context.getCurrentUser()

    /**
     * Like token below, this falls back to an empty string when no user is signed in at
     * construction.
     */
    val useremail: String = context.getCurrentUser()?.useremail ?: ""

    val token: String = context.getCurrentUser()?.token ?: ""

    /**
     * Cache-Control header values: this one asks for revalidation, and fromCache accepts a stale
     * cached response up to its max-stale age.
     */
    val fromNetwork = "public, no-cache"

    val fromCache = "public,  max-stale=2592000"

    fun timestamp() = System.nanoTime().toString()

    /**
     * Returns true only when an active network exists, reports connected and is in state
     * CONNECTED. It returns false when the app or the service is unavailable.
     */
    fun isNetworkAvailable(): Boolean {
        var result = false
        val connectivityManager = IxroDex.getApp()?.getSystemService(
            Context.CONNECTIVITY_SERVICE)
        if (connectivityManager is ConnectivityManager) {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected && networkInfo.state == NetworkInfo.State.CONNECTED) {
                result = true
            }
        }
        return result
    }


}
