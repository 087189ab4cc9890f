/*
 * Runs the config request and then the version request, and decides from the outcome whether the
 * launch chain moves on. Only the version result is inspected here; the config response itself is
 * not read in this step.
 */
package com.ixrodex.splash.launch.interceptors

import com.ixrodex.R
import com.ixrodex.main.source.config.source.ConfigApi
import com.ixrodex.utils.GlobalHelper
import com.melvetix.common.ext.openBrowser
import com.melvetix.widget.dialog.CXDialog

/**
 * Loads the server configuration (/m/config/) and the version check (/m/version/) into
 * GlobalHelper. A build older than the minimum version stops here with an update prompt. When the
 * server cannot be reached the config saved from an earlier start is used; without one the user
 * is asked to try again.
 */
class ConfigureInterceptor : Interceptor() {

    private val configApi = ConfigApi()

    override fun intercept(chain: InterceptorChain) {
        val activity = chain.activity
        configApi.config()
            .flatMap { configApi.version() }
            .subscribe({ version ->
                if (version.isBelowMiniVersion(activity)) {
                    // The update dialog never dismisses and never calls proceed, so a build below
                    // the minimum cannot get past this step. An empty androidLink makes the button
                    // do nothing.
                    CXDialog(activity)
                        .title(R.string.launch_update_title)
                        .message(R.string.launch_update_message)
                        .cancelable(false)
                        .onPositive(R.string.launch_update_button) {
                            if (version.androidLink.isNotEmpty()) activity.openBrowser(version.androidLink)
                        }
                        .show()
                } else {
                    chain.proceed()
                }
            }, { e ->
                e.printStackTrace()
                // A config already held in GlobalHelper is enough to go on, even when either
                // request failed.
                if (GlobalHelper.config != null) {
                    chain.proceed()
                } else {
                    CXDialog(activity)
                        .title(R.string.launch_config_error_title)
                        .message(R.string.launch_config_error_message)
                        .cancelable(false)
                        .onPositive(R.string.launch_config_retry) {
                            dismiss()
                            // Retrying re-runs both requests. The chain's index already points
                            // past this step, so a later proceed still moves on to the next
                            // interceptor.
                            intercept(chain)
                        }
                        .show()
                }
            })
    }
}
