/*
 * A launch step that requests location permissions through the app's permissions builder. It picks
 * the background variant from the answer that AskBackgroundLocationAllowInterceptor saved, so that
 * step must run first for the flag to be set.
 */
package com.ixrodex.splash.launch.interceptors

import com.ixrodex.AppConfig
import com.ixrodex.accessBackgroundLocationPermissions
import com.ixrodex.accessLocationPermissions
import com.ixrodex.permissions

/**
 * Asks for the runtime permissions the build uses (location, and background location when the
 * user allowed it). The start goes on whether they are granted or denied.
 */
class PermissionsInterceptor : Interceptor() {

    override fun intercept(chain: InterceptorChain) {
        val activity = chain.activity
        if (!AppConfig.allowLocation) {
            chain.proceed()
            return
        }
        // This defaults to false, so without a saved answer only the foreground location
        // permissions are requested.
        val background = activity.launchPrefs().getBoolean(AskBackgroundLocationAllowInterceptor.KEY_ALLOWED, false)
        val builder = activity.permissions()
        if (background) {
            builder.accessBackgroundLocationPermissions { }
        } else {
            builder.accessLocationPermissions { }
        }
        builder.onItemGranted { chain.proceed() }
            .onItemDenied { chain.proceed() }
            .access()
    }
}
